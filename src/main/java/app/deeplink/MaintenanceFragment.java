/*
 * Shows a maintenance image picked from the user's first preferred locale. The layout is inflated
 * through view binding, and Icepick-restored fields come back from the saved state. The URL chosen
 * by language, script and region goes to ImageLoader with a bundled drawable.
 */
package app.deeplink;

import android.os.Bundle;
import android.os.LocaleList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.FragmentMaintenanceBinding;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.utils.ImageLoader;

import icepick.Icepick;

import java.util.Locale;

public class MaintenanceFragment extends BaseFragment2 {
    public FragmentMaintenanceBinding binding;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentMaintenanceBinding.inflate(inflater, container, false);
        if (savedInstanceState != null) {
            Icepick.restoreInstanceState(this, savedInstanceState);
        }

        final Locale locale = LocaleList.getDefault().get(0);

        String url;

        final String country = locale.getCountry().toUpperCase();
        final String script = locale.getScript();
        // Only ja, ko and zh get their own image; en and every other language fall through to the
        // English one.
        switch (locale.getLanguage()) {
            case "en":
            default:
                url = "https://assets.example/maintenance/app_maintenance_en.png";
                break;
            case "ja":
                url = "https://assets.example/maintenance/app_maintenance.png";
                break;
            case "ko":
                url = "https://assets.example/maintenance/app_maintenance_ko.png";
                break;
            case "zh":
                // Script is checked before region: zh-Hans-CN and zh-SG both get the simplified
                // image, while zh-TW, zh-Hant-HK or a bare zh with no script and no region get the
                // traditional one.
                if ("Hans".equals(script) || "SG".equals(country)) {
                    // Hans = Simplified Chinese(簡体字・兽体字・简体中文)
                    url = "https://assets.example/maintenance/app_maintenance_zh_cn.png";
                } else {
                    // Hant = Traditional Chinese(繁体字・正體中文)
                    url = "https://assets.example/maintenance/app_maintenance_zh_tw.png";
                }
                break;
        }

        // The bundled drawable is handed to the loader next to the remote URL.
        ImageLoader.load(binding.maintenanceImage, url, R.drawable.maintenance_3);


        return binding.getRoot();
    }
}
