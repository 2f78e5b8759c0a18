package app.callback;

import android.content.DialogInterface;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

/**
 * Button of the forced-update dialog shown on resume (kind 0): opens the app's store listing.
 */
public final class ForceUpdateListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ForceUpdateListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openStoreListing();
    }
}
