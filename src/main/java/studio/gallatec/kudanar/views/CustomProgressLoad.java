/*
 * Holds at most one ProgressDialog in a lazily created, synchronized singleton. showLoading opens
 * the dialog, updateProgress writes the percent into its message, and hideProgress dismisses and
 * drops it so the next showLoading builds a fresh one.
 */
package studio.gallatec.kudanar.views;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one loading dialog of the AR library: a spinner that shows the download progress in percent.
 */
public class CustomProgressLoad {
    private static CustomProgressLoad instance;
    private ProgressDialog progressDialog;

    public static synchronized CustomProgressLoad getInstance() {
        if (instance == null) {
            instance = new CustomProgressLoad();
        }
        return instance;
    }

    public void showLoading(Context context, boolean cancelable) {
        // A dialog already on screen is kept, so a repeated call neither stacks a second dialog
        // nor changes its context or cancelable flag.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage("");
        progressDialog.show();
    }

    public void updateProgress(int progress) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage(progress + "%");
        }
    }

    public void hideProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }
}
