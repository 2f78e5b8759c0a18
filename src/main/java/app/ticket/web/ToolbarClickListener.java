/*
 * Shared toolbar click listener chosen by action: 0 closes the owner's web view, and any other
 * value moves forward in the WebView history when a forward entry exists and otherwise does
 * nothing. Unlike ReloadClickListener it does not check webView for null, so the forward action
 * needs the WebView to exist when clicked.
 */
package app.ticket.web;

import android.view.View;

import timber.log.Timber;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final WebViewFragment2 owner;

    public ToolbarClickListener(WebViewFragment2 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                WebViewFragment2 fragment = this.owner;
                Timber.d("closeButton click!");
                fragment.closeWebView();
                return;
            }
            default: {
                WebViewFragment2 fragment = this.owner;
                Timber.d("arrowRedo click!");
                if(!fragment.webView.canGoForward()) {
                    return;
                }

                Timber.d("arrowRedo forward!");
                fragment.webView.goForward();
                return;
            }
        }
    }
}
