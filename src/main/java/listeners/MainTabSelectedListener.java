package listeners;

import jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar;

/**
 * The bottom bar's tab listener: holds the main activity that the bar switches tabs on.
 */
public class MainTabSelectedListener implements CustomBottomNavigationViewBar.OnTabSelectedListener {
    public final Object activity;

    public MainTabSelectedListener(Object activity) {
        this.activity = activity;
    }
}
