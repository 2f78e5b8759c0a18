/*
 * Turns billing results for a WebViewFragment2 into dialogs. Purchase and restore share the same
 * handling. A success runs UrlPurchaseDialog, an integer failure runs ErrorCodeDialog, and a
 * string failure runs ErrorMessageDialog. Each runnable reaches the fragment's overlay and flags
 * through the owner field.
 */
package app.ticket.web;

import androidx.fragment.app.FragmentActivity;

import jp.co.jalmevel.emtgapp.model.BillingRepositoryListener;

public final class BillingListener implements BillingRepositoryListener {
    /**
     * The fragment that receives every result; the dialog runnables read loadingOverlay and
     * isPurchaseCompleted through this reference.
     */
    public final WebViewFragment2 owner;

    @Override
    public final void onPurchaseSuccess(String url) {
        // UIスレッドに戻す
        FragmentActivity activity = owner.getActivity();
        // If the fragment is no longer attached there is no activity, and the result is dropped
        // without any dialog.
        if(activity != null) {
            activity.runOnUiThread(new UrlPurchaseDialog(this, activity, url));
        }
    }

    @Override
    public final void onRestoreSuccess(String url) {
        // UIスレッドに戻す
        FragmentActivity activity = owner.getActivity();
        if(activity != null) {
            activity.runOnUiThread(new UrlPurchaseDialog(this, activity, url));
        }
    }

    @Override
    public final void onPurchaseFailed(int errorCode) {
        // UIスレッドに戻す
        FragmentActivity activity = owner.getActivity();
        if(activity != null) {
            // The integer goes on unchanged and is later used as a string resource id for the
            // dialog message.
            activity.runOnUiThread(new ErrorCodeDialog(this, activity, errorCode));
        }
    }

    @Override
    public final void onRestoreFailed(int errorCode) {
        // UIスレッドに戻す
        FragmentActivity activity = owner.getActivity();
        if(activity != null) {
            activity.runOnUiThread(new ErrorCodeDialog(this, activity, errorCode));
        }
    }

    @Override
    public final void onPurchaseFailed(String errorMessage) {
        // UIスレッドに戻す
        FragmentActivity activity = owner.getActivity();
        if(activity != null) {
            activity.runOnUiThread(new ErrorMessageDialog(this, activity, errorMessage));
        }
    }

    @Override
    public final void onRestoreFailed(String errorMessage) {
        // UIスレッドに戻す
        FragmentActivity activity = owner.getActivity();
        if(activity != null) {
            activity.runOnUiThread(new ErrorMessageDialog(this, activity, errorMessage));
        }
    }

    public BillingListener(WebViewFragment2 owner) {
        this.owner = owner;
    }
}
