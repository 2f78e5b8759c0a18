/*
 * A preference screen built from the settings XML resource when the preference framework creates
 * it.
 */
package app.menu;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import jp.co.jalmevel.emtgapp.R;

public class SettingsFragment
extends PreferenceFragmentCompat {
    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        this.addPreferencesFromResource(R.xml.settings);
    }
}
