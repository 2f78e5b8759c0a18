package app.splash;

import android.content.DialogInterface;

/**
 * Button of the dialog shown when a phone permission is denied for good (kind 0 and 1): opens the
 * app's settings screen so the user can grant it there.
 */
public final class PermissionDeniedListener implements DialogInterface.OnClickListener {
    public final SplashFragment fragment;
    public final int kind;

    public PermissionDeniedListener(SplashFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.openAppSettings();
    }
}
