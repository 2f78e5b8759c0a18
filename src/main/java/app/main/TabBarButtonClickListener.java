package app.main;

import android.view.View;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

/**
 * Tap on the HOME tab bar's left button: shows the banner frame (MainActivity.contentFrame) and
 * marks the tab bar as hidden behind it.
 */
public final class TabBarButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public TabBarButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.tabBarHidden) {
            return;
        }
        activity.tabBarHidden = true;
        activity.binding.contentFrame.setVisibility(View.VISIBLE);
        MainActivity.animateBannerVisibility(activity, 1);
    }
}
