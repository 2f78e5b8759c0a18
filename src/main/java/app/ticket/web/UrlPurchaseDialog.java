/*
 * Runs on the UI thread after a purchase or restore succeeds. It hides the owner's loading
 * overlay, if present, and shows a completion message. The dialog cannot be cancelled, so OK is
 * the only way out. OK marks the purchase as completed on the owner, closes its web view and opens
 * a WebPageFragment at the URL passed in by the billing result.
 */
package app.ticket.web;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.deeplink.BaseFragment2;

import jp.co.jalmevel.emtgapp.R;

public final class UrlPurchaseDialog implements Runnable {
    public final BillingListener listener;
    public final FragmentActivity activity;
    public final String url;
    public UrlPurchaseDialog(BillingListener billingListener, FragmentActivity hostActivity, String uRL) {
        listener = billingListener;
        activity = hostActivity;
        url = uRL;
    }
    @Override
    public final void run() {
        View loadingOverlay = listener.owner.loadingOverlay;
        if(loadingOverlay != null) {
            loadingOverlay.setVisibility(View.GONE);
        }

        new AlertDialog.Builder(activity)
                .setMessage(R.string.proMemberCompletedMessage)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Set first, so the flag is already true while closeWebView and the new
                        // fragment's display run.
                        listener.owner.isPurchaseCompleted = true;
                        Uri uri = Uri.parse(url);

                        WebViewFragment2 f = listener.owner;
                        // For a modal owner, closeWebView goes through the activity's back press;
                        // the new page is added right after, with no animation.
                        f.closeWebView();
                        WebPageFragment webPageFragment = WebPageFragment.newInstance(uri.toString(), null);
                        f.showFragment(webPageFragment, BaseFragment2.AnimationType.NONE, true);
                    }
                })
                .setCancelable(false)

                .show();

    }
}
