/*
 * Reverses TabBarButtonClickListener: that listener sets tabBarHidden and animates with 1, while
 * this one clears the flag and animates with 0.
 */
package app.main;

import android.view.View;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

/**
 * Tap on the banner frame shown by TabBarButtonClickListener: hides it again.
 */
public final class TabBarLayoutClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public TabBarLayoutClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // While the banner is not shown, taps do nothing, so repeated taps start no extra
        // animation.
        if (!activity.tabBarHidden) {
            return;
        }
        activity.tabBarHidden = false;
        MainActivity.animateBannerVisibility(activity, 0);
    }
}
