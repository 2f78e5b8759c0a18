package base;

import android.content.DialogInterface;

import timber.log.Timber;

/**
 * Cancel listener of the Google Play services error dialog: the app goes on without them.
 */
public final class ErrorDialogCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public void onCancel(DialogInterface dialog) {
        Timber.d("google play services error dialog cancelled");
    }
}
