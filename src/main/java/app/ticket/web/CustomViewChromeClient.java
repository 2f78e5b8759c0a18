/*
 * Lets page content take over the fragment's container in full screen, and opens the system file
 * chooser for file inputs. onShowCustomView hides the WebView, stores the supplied view in the
 * owner's placeholderView and adds it to webContainer; onHideCustomView undoes those steps, so a
 * non-null placeholderView means a custom view is showing. Orientation follows the sensor while a
 * custom view is shown and returns to portrait when it is hidden. File chooser requests hand
 * WebView's callback to the fragment and start its activity-result launcher.
 */
package app.ticket.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

public final class CustomViewChromeClient extends WebChromeClient {
    public final WebViewFragment2 owner;
    public final WebView webView;

    public CustomViewChromeClient(WebViewFragment2 owner, WebView webView) {
        this.owner = owner;
        this.webView = webView;
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        this.owner.webContainer.removeView(this.owner.placeholderView);
        this.owner.placeholderView = null;
        this.webView.setVisibility(View.VISIBLE);

        // Only an IllegalStateException is caught here, so the view teardown above still stands
        // when the orientation cannot be set.
        try {
            this.owner.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        catch(IllegalStateException ignored) {
        }
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Only one custom view at a time: a second request is declined at once by reporting it as
        // hidden.
        if(this.owner.placeholderView != null) {
            callback.onCustomViewHidden();
            return;
        }

        try {
            this.owner.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        catch(IllegalStateException ignored) {
        }

        // The custom view fills the container and is centered in it.
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        this.owner.placeholderView = view;
        this.owner.webContainer.bringToFront();
        this.webView.setVisibility(View.GONE);
        this.owner.webContainer.setVisibility(View.VISIBLE);
        this.owner.webContainer.addView(view);
    }

    @Override
    public final boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams params) {
        WebViewFragment2 fragment = this.owner;
        Intent intent = params.createIntent();
        try {
            // The callback is stored before launching so the fragment's result handling can pass
            // the chosen URIs back to WebView.
            fragment.filePathCallback = filePathCallback;
            fragment.activityResultLauncher.launch(intent);
        }
        catch(ActivityNotFoundException e) {
            Context context = fragment.getContext();
            if(context != null) {
                Toast.makeText(context, "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
            }

            // False leaves the request to WebView's default handling after the toast, or silently
            // when the fragment has no context.
            return false;
        }

        // Returning true tells WebView the stored callback will be invoked later with the result.
        super.onShowFileChooser(this.webView, filePathCallback, params);
        return true;
    }
}
