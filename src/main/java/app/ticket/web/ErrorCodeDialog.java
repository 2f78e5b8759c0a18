/*
 * Runs on the UI thread when a billing call fails with an integer code. It hides the owner's
 * loading overlay, if one exists, then shows an alert with a single OK button that only dismisses
 * it.
 */
package app.ticket.web;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class ErrorCodeDialog implements Runnable {
    public final BillingListener listener;
    public final FragmentActivity activity;
    public final int messageResId;
    public ErrorCodeDialog(BillingListener billingListener, FragmentActivity hostActivity, int msgResId) {
        listener = billingListener;
        activity = hostActivity;
        messageResId = msgResId;
    }
    @Override
    public final void run() {
        View loadingOverlay = listener.owner.loadingOverlay;
        if(loadingOverlay != null) {
            loadingOverlay.setVisibility(View.GONE);
        }

        // setMessage(int) resolves messageResId as a string resource, so the value must be a valid
        // resource id.
        new AlertDialog.Builder(activity)
                .setMessage(messageResId)
                .setPositiveButton("OK", null)
                .show();
    }
}
