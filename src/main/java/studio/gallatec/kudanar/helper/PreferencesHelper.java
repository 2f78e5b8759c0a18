/*
 * Keeps one lazily created instance behind a synchronized getter and reads a private
 * SharedPreferences file.
 */
package studio.gallatec.kudanar.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The AR library's preferences.
 */
public class PreferencesHelper {
    private static final String PREFERENCES_NAME = "kudanar_preferences";
    private static final String KEY_OPEN_WARNING_MOBILE_DATA = "open_warning_enable_mobile_data_used";
    private static PreferencesHelper instance;

    private final SharedPreferences preferences;

    private PreferencesHelper(Context context) {
        // The application context is used, so the singleton does not keep the first caller's
        // Activity alive.
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferencesHelper getInstance(Context context) {
        if (instance == null) {
            // Later calls ignore their context and return this first instance.
            instance = new PreferencesHelper(context);
        }
        return instance;
    }

    /** Whether to ask before a large download over mobile data (on unless turned off). */
    public boolean isOpenWarningEnableMobileDataUsed() {
        return preferences.getBoolean(KEY_OPEN_WARNING_MOBILE_DATA, true);
    }
}
