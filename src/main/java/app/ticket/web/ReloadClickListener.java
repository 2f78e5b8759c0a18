/*
 * One click listener shared by two buttons and chosen by action: 0 closes the owner's web view,
 * and any other value reloads the current page. Before reloading it sets isResumable, which
 * TicketWebViewClient.shouldHandleUrl reads to choose between opening the native login screen and
 * closing the web view.
 */
package app.ticket.web;

import android.view.View;

import timber.log.Timber;

public final class ReloadClickListener implements View.OnClickListener {
    public final int action;
    public final WebViewFragment2 owner;

    public ReloadClickListener(WebViewFragment2 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                WebViewFragment2 fragment = this.owner;
                Timber.d("closeKnob click!");
                fragment.closeWebView();
                return;
            }
            default: {
                WebViewFragment2 fragment = this.owner;
                Timber.d("btnUpdate click!");
                // Does nothing if the WebView has not been created yet.
                if(fragment.webView == null) {
                    return;
                }

                fragment.isResumable = true;
                fragment.webView.reload();
                return;
            }
        }
    }
}
