/*
 * Web page fragment whose back, pause and resume handlers act only while isPageLoaded is set, the
 * flag that TicketWebViewClient.onPageFinished raises after a failed load. In that state back
 * finishes the activity, pause dismisses the shared dialog and resume retries by reloading.
 */
package app.ticket.web;

import android.webkit.WebView;

import app.common.DialogFactory;

public class TicketWebScreen extends WebPageFragment {
    public TicketWebScreen() {
        super();
    }

    @Override
    public final boolean onBackPressed() {
        if(this.isPageLoaded) {
            this.getActivity().finish();
        }

        // Back is always consumed, so outside that state it does nothing.
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        if(this.isPageLoaded) {
            DialogFactory.instance.dismiss();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(this.isPageLoaded) {
            WebView webView = this.webView;
            if(webView != null) {
                this.isResumable = true;
                webView.reload();
            }
        }
    }

}
