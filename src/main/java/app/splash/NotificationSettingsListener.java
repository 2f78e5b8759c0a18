package app.splash;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Button of the dialog shown when the notification permission is denied for good: opens the app's
 * notification settings.
 */
public final class NotificationSettingsListener implements DialogInterface.OnClickListener {
    public final SplashFragment fragment;
    public final int kind;

    public NotificationSettingsListener(SplashFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, fragment.getActivity().getPackageName());
        fragment.startActivity(intent);
    }
}
