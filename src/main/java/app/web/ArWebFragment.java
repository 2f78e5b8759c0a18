/*
 * Shows a fixed web page in a WebView inside a pull-to-refresh layout, with toolbar clicks
 * delegated to shared listener classes. A pull reloads the page and blocks further pulls until the
 * load finishes. A custom-scheme link opens the AR SDK with the user's uid and aid appended. Back
 * presses close the AR tab in the main activity, and between onStart and onStop the fragment
 * listens on the app event bus for AR page events.
 */
package app.web;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import settings.ApiSettings;
import app.core.DispatchingListener;
import app.databinding.SwipeWebBaseBinding;
import app.databinding.ImageRelativeGridBaseBinding;
import app.deeplink.DeepLinkFragment;
import app.event.ArPageEvent;
import app.event.EventBus;
import app.callback.BackPressHandler;
import listeners.Refreshable;
import app.ui.clicks.ActionClickListener;
import app.ui.clicks.FragmentClickHandler;
import app.util.AppUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.Subject;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.activities.MainActivity;

import studio.gallatec.kudanar.config.EtgmARSDK;

public class ArWebFragment extends DeepLinkFragment implements BackPressHandler, Refreshable {
    public SwipeWebBaseBinding binding;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Shows the spinner and disables swiping before the reload, so a second pull cannot start
     * another load; ArWebViewClient.onPageFinished turns swiping back on.
     */
    public final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
        public void onRefresh() {
            ArWebFragment.this.binding.refreshLayout.setRefreshing(true);
            ArWebFragment.this.binding.refreshLayout.setEnabled(false);
            ArWebFragment.this.binding.webView.loadUrl("https://sp.fanclub.example/feature/fan_ar2");
        }
    };

    public final class ArWebViewClient extends WebViewClient {

        @Override // android.webkit.WebViewClient
        public void onPageFinished(WebView view, String url) {
            // Runs for every finished load, including the first one from onCreateView, so the
            // layout ends up enabled whether or not a pull started the load.
            ArWebFragment.this.binding.refreshLayout.setRefreshing(false);
            ArWebFragment.this.binding.refreshLayout.setEnabled(true);
        }

        @Override // android.webkit.WebViewClient
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            // Only the host of the fragment's own page URL gets the fixed credentials; any other
            // host falls back to the default WebViewClient handling.
            String pageHost = Uri.parse("https://sp.fanclub.example/feature/fan_ar2").getHost();
            if (host != null && host.equalsIgnoreCase(pageHost)) {
                handler.proceed("YOUR_HTTP_AUTH_USER", "YOUR_HTTP_AUTH_PASSWORD");
            } else {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }
        }

        @Override // android.webkit.WebViewClient
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only an exact match opens the SDK, with "?uid=U&aid=A&status=product" appended to
            // the scheme URL; the activity and request code 1000 are passed along.
            if (url.equals("fanclubbrowsingutil://showARSDK")) {
                StringBuilder withUid = new StringBuilder(url).append("?uid=");
                withUid.append(ApiSettings.instance.uid);
                StringBuilder withAid = new StringBuilder(withUid.toString()).append("&aid=");
                withAid.append(ApiSettings.getAid());
                String arUrl = withAid.toString() + "&status=product";
                EtgmARSDK.startUrl(ArWebFragment.this.getActivity(), 1000, arUrl);
            }
            // Returning true for every URL stops the WebView from navigating on its own, so any
            // link other than the custom scheme does nothing.
            return true;
        }
    }

    @Override // app.deeplink.PendingSchemeFragment
    public void applyScheme(int index) {
    }

    @Override // listeners.Refreshable
    public void setActive(boolean success) {
    }

    @Override // listeners.Refreshable
    public void setPullToRefreshEnabled(boolean success) {
    }

    @Override // app.navigation.BackPressHandler
    public boolean onBackPressed() {
        MainActivity mainActivity;
        FragmentActivity activity = getActivity();
        if ((activity instanceof MainActivity) && (mainActivity = (MainActivity) activity).arTab != null) {
            mainActivity.popAllBackStack();
            mainActivity.removeFragment(mainActivity.arTab);
        }
        return true;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageRelativeGridBaseBinding toolBarBinding;
        this.binding = (SwipeWebBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_ar, container, false);
        this.binding.refreshLayout.setOnRefreshListener(this.refreshListener);
        // The client is set before the first loadUrl below, so that load's finish already reaches
        // ArWebViewClient and re-enables the layout.
        this.binding.webView.setWebViewClient(new ArWebViewClient());
        this.binding.webView.getSettings().setJavaScriptEnabled(true);
        this.binding.webView.setScrollListener(new DispatchingListener(this, 11));
        toolBarBinding = this.binding.toolBar.getViewWebFragmentToolBar();
        toolBarBinding.imageRightUpper.setVisibility(View.VISIBLE);
        toolBarBinding.imageRightUpper.setOnClickListener(new ActionClickListener(this, 9));
        toolBarBinding.imageRightLower.setOnClickListener(new FragmentClickHandler(this, 9));
        toolBarBinding.imageLeftUpper.setVisibility(View.GONE);
        this.binding.webView.loadUrl("https://sp.fanclub.example/feature/fan_ar2");
        // Logged on every view creation, separately from the delayed logging that each ArPageEvent
        // triggers.
        AppUtils.logPageView("ar");
        return this.binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // dispose, unlike the clear in onStop, leaves the set unusable, so the field is nulled;
        // the null check skips a set that was already released.
        if (this.disposables != null) {
            this.disposables.dispose();
            this.disposables = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // Subscribes on each start, and the subscription lives until onStop clears the set.
        // Each ArPageEvent logs an ar page view one second later.
        this.disposables.add(((Subject) EventBus.instance.subject).ofType(ArPageEvent.class).subscribe(new ConsumerDispatcher(0)));
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
        // clear disposes the subscription made in onStart but keeps the set usable, so the next
        // onStart can add a fresh one.
        this.disposables.clear();
    }
}
