package app.callback;

import android.content.DialogInterface;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

/**
 * Update button of the new-version notice (kind 0): opens the app's store listing.
 */
public final class NewVersionListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public NewVersionListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openStoreListing();
    }
}
