package listeners;

import androidx.fragment.app.Fragment;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar.TabItem;

/**
 * What the screens ask of the main activity: the tabs, the shop, the maintenance modal, modal web
 * pages and the walkthrough's end.
 */
public interface ActivityCallback {

    /**
     * The bottom tabs. The ordinals are used by MainActivity.getTabFragment; id is the saved
     * value, position the bar item.
     */
    enum Tab {
        MENU(R.id.nav_menu, TabItem.MENU),
        TICKET(R.id.nav_ticket, TabItem.TICKET),
        MY_PAGE(R.id.nav_mypage, TabItem.MY_PAGE),
        HOME(R.id.nav_home, TabItem.HOME),
        MEMBER(R.id.nav_member, TabItem.MEMBER),
        SHOP(R.id.nav_shop, TabItem.SHOP),
        INVALID(-1, TabItem.HOME);

        public final int id;
        public final TabItem position;

        Tab(int id, TabItem position) {
            this.id = id;
            this.position = position;
        }
    }

    void showShopTab();

    void showModal(boolean display);

    void openModalWeb(Fragment source, String url);

    void onKeywordChanged(String keyword);
}
