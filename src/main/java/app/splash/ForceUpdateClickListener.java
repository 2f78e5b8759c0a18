/*
 * The kind field and the button index do not change the result: any tap asks the hosting
 * MainActivity to open the store listing.
 */
package app.splash;

import android.content.DialogInterface;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

/**
 * The splash's forced-update dialog button (kind 0): opens the app's store listing.
 */
public final class ForceUpdateClickListener implements DialogInterface.OnClickListener {
    public final SplashFragment fragment;
    public final int kind;

    public ForceUpdateClickListener(SplashFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // When the fragment is detached or hosted elsewhere, this check fails and the tap does
        // nothing.
        if (fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getActivity()).openStoreListing();
        }
    }
}
