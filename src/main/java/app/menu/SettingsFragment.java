package app.menu;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

public class SettingsFragment
extends PreferenceFragmentCompat {
    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The whole screen comes from one preferences XML resource; it is opened from settings row
        // 207.
        this.addPreferencesFromResource(2132279299);
    }
}
