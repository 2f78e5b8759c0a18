package studio.gallatec.kudanar.config;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import studio.gallatec.kudanar.activitys.ARViewActivity;

/**
 * Entry of the AR library for the host app.
 */
public class EtgmARSDK {
    /** Opens the AR screen for the given page URL (with the user's uid and aid). */
    public static void startUrl(Activity activity, int requestCode, String url) {
        EtgmARManagement.getInstance().setup(activity);
        Intent intent = new Intent(activity, ARViewActivity.class);
        intent.setData(Uri.parse(url));
        activity.startActivityForResult(intent, requestCode);
    }
}
