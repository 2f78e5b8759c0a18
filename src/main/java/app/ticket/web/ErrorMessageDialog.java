/*
 * Runs on the UI thread when a billing call fails with a text message. It hides the owner's
 * loading overlay if present, then shows that text in an alert whose OK button only dismisses it.
 */
package app.ticket.web;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class ErrorMessageDialog implements Runnable {
    public final BillingListener listener;
    public final FragmentActivity activity;
    public final String message;
    public ErrorMessageDialog(BillingListener billingListener, FragmentActivity hostActivity, String errorMessage) {
        listener = billingListener;
        activity = hostActivity;
        message = errorMessage;
    }
    @Override
    public final void run() {
        View loadingOverlay = listener.owner.loadingOverlay;
        if(loadingOverlay != null) {
            loadingOverlay.setVisibility(View.GONE);
        }

        // The message is shown exactly as the billing repository reported it, with no title or
        // formatting.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
