package actions;

import io.reactivex.functions.Consumer;

import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar.TabItem;

/**
 * Delivers a bottom-bar tab choice on the main thread. Kind 2: MainActivity switches to the tab
 * (a reselected tab is switched again).
 */
public final class TabSwitchAction implements Consumer<Object> {
    public final int kind;
    public final Object target;
    public final Object arg;

    public TabSwitchAction(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            case 2:
                MainActivity activity = (MainActivity) target;
                activity.selectTab(MainActivity.tabFromBarItem((TabItem) arg), true);
                break;
            default:
                break;
        }
    }
}
