/*
 * Handles taps on the menu logo by returning to the home tab. It taps the bottom bar's home item
 * in code, then selects page 0 of the main activity's menu.
 */
package app.menu;

import android.view.View;

import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar;

public final class HomeClickListener
implements View.OnClickListener {
    public final MenuFragment fragment;

    public HomeClickListener(MenuFragment menuFragment) {
        this.fragment = menuFragment;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = (MainActivity)this.fragment.getActivity();
        CustomBottomNavigationViewBar.TabItem tabItem = CustomBottomNavigationViewBar.TabItem.HOME;
        CustomBottomNavigationViewBar navigation = mainActivity.binding.bottomBar;
        View homeView = navigation.getNavigationItemView(navigation.indexOfTab(tabItem));
        // callOnClick returns false when the view has no click listener, so the page switch
        // follows only a tap that was handled.
        if (homeView == null ? false : homeView.callOnClick()) {
            mainActivity.selectMenuPage(0);
        }
    }
}
