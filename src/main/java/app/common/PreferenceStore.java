package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import jp.soltara.tixpluslib.helper.SoltaraHelperPlugin;

/**
 * The app's plain preferences: X-APP-ID, APP-UID, APP-AID and the permission flags. They share
 * the ticket SDK's file, which reads the UID and AID and writes the login session.
 */
public final class PreferenceStore {
    private static final String FILE = SoltaraHelperPlugin.EMTG_PREFERENCES;

    private PreferenceStore() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** the AID saved with the UID */
    public static String getAid(Context context) {
        return getPreferences(context).getString("APP-AID", "");
    }

    /** the id the API calls send for this device (X_SMARTPHONE_AID): the saved AID */
    public static String getDeviceId(Context context) {
        return getAid(context);
    }
}
