/*
 * WebViewClient for WebViewFragment2 that routes navigation and tracks whether the main page
 * loaded. shouldHandleUrl, reached from both shouldOverrideUrlLoading overloads, first asks the
 * fragment's resolveUrl. It then checks, in order, close URLs, the login page with or without a
 * redirect, deep links, subscribe and restore purchases, ecmodule links, tel, mailto, PDFs and
 * finally the external-link rule; true means the WebView does not load the URL itself.
 * onPageStarted records currentUrl and resets pageLoadOk, the error callbacks clear pageLoadOk
 * only for that URL, and onPageFinished uses the flag to show or hide the error layout.
 */
package app.ticket.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.Locale;
import java.util.regex.Pattern;

import timber.log.Timber;
import listeners.NavigationListener;
import app.common.AppSession;
import app.dialog.DialogClickListener;

import jp.co.jalmevel.emtgapp.R;

public final class TicketWebViewClient extends WebViewClient {
    public final WebViewFragment2 owner;
    public final LinearLayout layout;
    /**
     * True until an error arrives for the URL currently loading; each onPageStarted resets it.
     */
    public boolean pageLoadOk;
    /**
     * The URL of the load in progress; onPageFinished clears it, so errors that arrive later match
     * nothing in onLoadFailed.
     */
    public String currentUrl;

    public TicketWebViewClient(WebViewFragment2 owner, LinearLayout layout) {
        this.pageLoadOk = true;
        this.currentUrl = null;
        this.owner = owner;
        this.layout = layout;
    }

    /**
     * Case-insensitive match for the staging host itself or any subdomain:
     * "API.stg-sp.artist.example" is accepted, but "xstg-sp.artist.example" is not, because the
     * suffix check requires the leading dot.
     */
    private static boolean isStagingHost(String host) {
        if(TextUtils.isEmpty(host)) {
            return false;
        }

        String normalized = host.toLowerCase(Locale.ROOT);
        return normalized.equals("stg-sp.artist.example") || normalized.endsWith(".stg-sp.artist.example");
    }

    /**
     * Returns "" when product_id is missing or the URI cannot be queried; getQueryParameter throws
     * UnsupportedOperationException on opaque URIs such as mailto:.
     */
    public static String getProductId(Uri uri) {
        String productId = "";
        try {
            String queryParameter = uri.getQueryParameter("product_id");
            if(queryParameter != null) {
                productId = queryParameter;
            }
        }
        catch(Exception ignored) {
        }

        return productId;
    }

    /**
     * Only errors for the main page URL count; a failing subresource with a different URL leaves
     * pageLoadOk unchanged.
     */
    public final void onLoadFailed(Uri uri) {
        if(uri.toString().equals(this.currentUrl)) {
            Timber.d("load page failed : " + this.currentUrl);
            this.pageLoadOk = false;
        }
    }

    public final boolean shouldHandleUrl(Uri uri) {
        String url = uri.toString();
        WebViewFragment2 fragment = this.owner;
        // The fragment's decision comes first: "no" lets WebView load the URL, "yes" consumes it,
        // and null or any other value falls through to the checks below.
        String decision = fragment.resolveUrl(url);
        if(decision != null) {
            if(decision.equals("no")) {
                return false;
            }

            if(decision.equals("yes")) {
                return true;
            }
        }

        if((fragment.getActivity() instanceof NavigationListener) && uri.toString().startsWith("http://artistappwebviewclose/")) {
            Timber.d("WebView Close url: " + uri);
            String snsUid = "";
            String closeUrl = uri.toString();
            if(!TextUtils.isEmpty(closeUrl) && closeUrl.indexOf("sns_uid=") >= 0) {
                String[] parts = closeUrl.split("sns_uid=", 0);
                if(1 < parts.length) {
                    snsUid = parts[parts.length - 1];
                }
            }

            ((NavigationListener)fragment.getActivity()).onCloseWebView(snsUid);
            return true;
        }

        String redirect = "";
        String loginUrl = uri.toString();
        // A login URL with a redirect must contain the login prefix and split on "?url=" into more
        // than one piece, as ".../login/?url=x" does.
        boolean isLoginWithRedirect = !TextUtils.isEmpty(loginUrl)
                && loginUrl.indexOf("https://secure.example/artist/1/login/") >= 0
                && 1 < loginUrl.split("\\?url=", 0).length;

        if(isLoginWithRedirect) {
            // isResumable, set by a reload, allows one hand-off to the native login screen; it is
            // cleared first, so the next matching URL closes the web view instead. If the activity
            // is not a NavigationListener, the URL falls through to the scheme checks.
            if(fragment.isResumable) {
                if((fragment.getActivity() instanceof NavigationListener)) {
                    fragment.isResumable = false;
                    String[] parts = uri.toString().split("https://secure.example/artist/1/login/");
                    if(parts.length > 1 && !TextUtils.isEmpty(parts[1])) {
                        redirect = parts[1];
                    }

                    ((NavigationListener)fragment.getActivity()).openUrl(fragment, "myapp:///ticketsdk/ipass_login/artist" + redirect);
                    return true;
                }
            }
            else if((fragment.getActivity() instanceof NavigationListener)) {
                ((NavigationListener)fragment.getActivity()).onCloseWebView("");
                return true;
            }
        }
        else {
            String pageUrl = uri.toString();
            // The bare login page with no redirect loads the menu page through loadUrlWithSession
            // instead.
            if(!TextUtils.isEmpty(pageUrl) && pageUrl.equals("https://secure.example/artist/1/login/")) {
                fragment.getActivity().getApplicationContext();
                fragment.loadUrlWithSession("https://ticket.example/menu/artist".replace("https://ticket.example", "https://ticket.example"));
                return true;
            }

            if(!TextUtils.isEmpty(uri.toString()) && uri.toString().startsWith("net.artist.sp://showARSDKPage")) {
                AppSession.openDeepLink(fragment.getContext(), uri.toString(), true);
                return true;
            }

            boolean isSubscribe;
            // Purchase links need a billing repository and a non-empty product_id; then
            // "subscribe=1" anywhere in the URL starts a purchase.
            if(!TextUtils.isEmpty(uri.toString()) && fragment.billingRepository != null && !TextUtils.isEmpty(TicketWebViewClient.getProductId(uri))) {
                isSubscribe = Pattern.compile(".*subscribe=1.*").matcher(uri.toString()).matches();
            }
            else {
                isSubscribe = false;
            }

            if(isSubscribe) {
                // The overlay stays visible during billing until the next onPageFinished hides it.
                if(fragment.loadingOverlay != null) {
                    fragment.loadingOverlay.setVisibility(View.VISIBLE);
                }

                String productId = TicketWebViewClient.getProductId(uri);
                try {
                    // The return URL stays "" if the url_after_registerd parameter is absent or
                    // cannot be read.
                    String afterRegistered = uri.getQueryParameter("url_after_registerd");
                    if(afterRegistered != null) {
                        redirect = afterRegistered;
                    }
                }
                catch(Exception ignored) {
                }

                fragment.billingRepository.purchase(productId, redirect);
                return true;
            }

            boolean isRestore;
            // Same gate as the purchase check; a URL that carries both flags purchases, because
            // that branch returns first.
            if(!TextUtils.isEmpty(uri.toString()) && fragment.billingRepository != null && !TextUtils.isEmpty(TicketWebViewClient.getProductId(uri))) {
                isRestore = Pattern.compile(".*restore=1.*").matcher(uri.toString()).matches();
            }
            else {
                isRestore = false;
            }

            if(isRestore) {
                if(fragment.loadingOverlay != null) {
                    fragment.loadingOverlay.setVisibility(View.VISIBLE);
                }

                String productId = TicketWebViewClient.getProductId(uri);
                try {
                    String afterRegistered = uri.getQueryParameter("url_after_registerd");
                    if(afterRegistered != null) {
                        redirect = afterRegistered;
                    }
                }
                catch(Exception ignored) {
                }

                fragment.billingRepository.restore(productId, redirect);
                return true;
            }

            // ecmodule links are opened only when they carry a name parameter; without it they go
            // on to the scheme checks below.
            if(uri.toString().startsWith("ecmodule://") && uri.getQueryParameter("name") != null) {
                AppSession.openDeepLink(fragment.getContext(), uri.toString(), false);
                return true;
            }
        }

        String scheme = uri.getScheme();
        if(scheme.equals("tel")) {
            // substring(4) drops "tel:", so "tel:0312345678" gives "0312345678".
            String number = uri.toString().substring(4);
            // Without CALL_PHONE the number is kept on the fragment and the permission is
            // requested with code 1; no dialog is shown in this branch.
            if(ContextCompat.checkSelfPermission(fragment.getContext(), "android.permission.CALL_PHONE") != 0) {
                fragment.phoneNumber = number;
                fragment.requestPermissions(new String[]{"android.permission.CALL_PHONE"}, 1);
            }
            else {
                Context context = fragment.getContext();
                // With the permission granted, a confirmation dialog shows the number, and the
                // call is placed only from its positive button.
                CallConfirmListener listener = new CallConfirmListener(this, number);
                new AlertDialog.Builder(context).setMessage(number).setPositiveButton(R.string.common_make_a_call, listener).setNegativeButton(R.string.common_cancel, null).create().show();
            }

            return true;
        }

        if(scheme.equals("mailto")) {
            AppSession.startActivitySafely(fragment.getContext(), new Intent("android.intent.action.SENDTO", uri));
            return true;
        }

        // A PDF goes to an external viewer in a new task; if starting it fails, the exception is
        // swallowed and the URL still counts as handled.
        if(uri.toString().endsWith(".pdf")) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(uri, "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                fragment.startActivity(intent);
            }
            catch(Exception ignored) {
            }

            return true;
        }

        // Last check: the fragment's whitelist and linkTransitionMode decide whether the URL opens
        // outside; any URL not claimed here loads in the WebView.
        if(WebViewFragment2.shouldLaunchExternal(fragment.getContext(), fragment.whiteList, uri, fragment.linkTransitionMode)) {
            return true;
        }

        return false;
    }

    @Override
    @Deprecated
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Both error overloads lead to onLoadFailed, so either one marks only the current page as
        // failed.
        Timber.e("onReceivedError failingUrl: " + failingUrl + ", description: " + description);
        this.onLoadFailed(Uri.parse(failingUrl));
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        WebViewFragment2 fragment = this.owner;
        // After a completed purchase the history is cleared, so going back cannot reach pages
        // loaded before the purchase.
        if(fragment.isPurchaseCompleted) {
            fragment.isPurchaseCompleted = false;
            fragment.webView.clearHistory();
        }

        fragment.updateNavButtons();
        String title = view.getTitle();
        if(!TextUtils.isEmpty(title)) {
            TextView titleView = (TextView)this.layout.findViewById(R.id.title);
            if(fragment.getActivity() != null) {
                fragment.getActivity().getApplicationContext();
                // A page whose title is the menu URL is shown as "MY PAGE".
                if(title.equals("https://ticket.example/menu/artist".replace("https://ticket.example", "https://ticket.example"))) {
                    title = "MY PAGE";
                }
            }

            titleView.setText(title);
        }

        // On success the error layout is hidden; on failure isPageLoaded is set, the layout is
        // shown and a network error dialog appears.
        if(this.pageLoadOk) {
            fragment.isPageLoaded = false;
            if(fragment.rootLayout != null) {
                fragment.rootLayout.setVisibility(View.GONE);
            }
        }
        else {
            fragment.isPageLoaded = true;
            if(fragment.rootLayout != null) {
                fragment.rootLayout.setVisibility(View.VISIBLE);
            }

            fragment.showErrorDialog(R.string.dialog_network_error_title, R.string.dialog_network_error_msg, R.string.dialog_error_btn_close, new DialogClickListener(3));
        }

        this.currentUrl = null;
        // Runs after every finished load, successful or not, before the overlay is hidden.
        fragment.onWebViewClosed();
        if(fragment.loadingOverlay != null) {
            fragment.loadingOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        WebViewFragment2 fragment = this.owner;
        fragment.updateNavButtons();
        this.pageLoadOk = true;
        this.currentUrl = url;
        if(fragment.loadingOverlay != null) {
            fragment.loadingOverlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Timber.e("onReceivedError url: " + request.getUrl() + ", error: " + error.getDescription());
        this.onLoadFailed(request.getUrl());
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // Basic auth is only answered for the staging host.
        if(TicketWebViewClient.isStagingHost(host)) {
            handler.proceed("<BASIC_AUTH_USER>", "<BASIC_AUTH_PASSWORD>");
        }
        else {
            handler.cancel();
        }
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // HTTP error responses are only logged and do not clear pageLoadOk, so an error page still
        // counts as loaded.
        Timber.e("onReceivedHttpError url: " + request.getUrl() + ", errorResponse: " + errorResponse.getReasonPhrase());
    }

    @Override
    public final void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        Timber.d("onReceivedLoginRequest realm: " + realm);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Certificate errors are only accepted for the staging host.
        String errorUrl = error != null ? error.getUrl() : null;
        // A null error or an empty URL falls through to cancel.
        if(!TextUtils.isEmpty(errorUrl) && TicketWebViewClient.isStagingHost(Uri.parse(errorUrl).getHost())) {
            handler.proceed();
        }
        else {
            handler.cancel();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return this.shouldHandleUrl(request.getUrl());
    }

    /**
     * Both overloads share shouldHandleUrl, so the string and request callbacks route URLs the
     * same way.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        return this.shouldHandleUrl(Uri.parse(url));
    }
}
