/*
 * A BottomNavigationView whose slots change meaning with state: the nav_menu slot cycles among
 * menu, close and home, and the nav_member slot switches between member and close. On attach it
 * restyles each item view through reflection and records their view ids in child order; before
 * that, tab changes that need those views are skipped or deferred through pendingAction. A tap
 * goes to handleMenuItemClick, which reads the tapped item's title to learn the slot's state,
 * redraws icons, titles and highlights with updateMenuItems, and reports the new tab to
 * MainActivity through applyTab. currentTab is the state that selectTab and applyTab compare and
 * update.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import app.feed2.NavigationConsumer;

import app.util.AppUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.transition.TransitionSet;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

import app.event.EventBus;
import app.event.MemberOpenEvent;
import app.event.MenuCloseEvent;

import app.font.FontLoader;

import app.deeplink.ContainerFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Objects;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.activities.MainActivity;

import listeners.MainTabSelectedListener;

import listeners.ActivityCallback;

import screens.LeavableFragment;

import tasks.PendingAction;

public class CustomBottomNavigationViewBar extends BottomNavigationView {

    // ==============================================================================================
    // static field

    public static final int DEFAULT_INDEX = 0;

    // ==============================================================================================
    // object field

    public OnTabSelectedListener tabSelectedListener = null;
    /**
     * Starts as MENU; compared with a requested tab to detect reselection and updated by selectTab
     * and applyTab.
     */
    public TabItem currentTab;
    /**
     * View ids of the item views in child order, filled on attach. The list is empty before
     * attach, which getNavigationItemView and setCurrentItem treat as not ready.
     */
    public final ArrayList<Integer> navigationItemIds;
    /**
     * Action deferred by setCurrentItem; it is run and cleared at the end of the next attach.
     */
    public PendingAction pendingAction;

    // ==============================================================================================
    // constructor

    public CustomBottomNavigationViewBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        currentTab = TabItem.MENU;
        navigationItemIds = new ArrayList<>();
        pendingAction = null;

        // The returned value tells the view whether to show the item as selected; a null item is
        // rejected.
        setOnNavigationItemSelectedListener(item -> {
            if (item != null) {
                return handleMenuItemClick(item);
            }
            return false;
        });
    }

    // ==============================================================================================
    // override method

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Cleared first so that a repeated attach does not append the same ids twice.
        navigationItemIds.clear();
        // Searches from the root view, so the first BottomNavigationMenuView found depth first
        // anywhere in the window hierarchy is used.
        BottomNavigationMenuView bottomNavigationMenuView = findMenuView(getRootView());
        if (bottomNavigationMenuView != null) {
            for (int i = 0; i < bottomNavigationMenuView.getChildCount(); i++) {
                View view = bottomNavigationMenuView.getChildAt(i);
                if (view instanceof BottomNavigationItemView) {
                    BottomNavigationItemView item = (BottomNavigationItemView) view;

                    // Android標準以外のリフレクション使用(ライブラリによってはR8難読化対象外の記述じゃないと動作しなくなるので注意)
                    TextView smallLabel = null;
                    // Reads a private field of the Material item view. If the field is missing or
                    // renamed, the exception is swallowed and the value stays null, which skips
                    // the matching styling below; the same holds for the other reflective reads
                    // here.
                    try {
                        Field field = NavigationBarItemView.class.getDeclaredField("smallLabel");
                        field.setAccessible(true);
                        smallLabel = (TextView) field.get(item);
                    } catch (Exception ignored) {
                    }

                    TextView largeLabel = null;
                    try {
                        Field field = NavigationBarItemView.class.getDeclaredField("largeLabel");
                        field.setAccessible(true);
                        largeLabel = (TextView) field.get(item);
                    } catch (Exception ignored) {
                    }

                    // Both labels get the same bold Roboto face and 0.1 em letter spacing, so the
                    // font does not change between them; the large label is hidden and the small
                    // one shown.
                    if (smallLabel != null && largeLabel != null) {
                        largeLabel.setVisibility(View.GONE);
                        smallLabel.setVisibility(View.VISIBLE);

                        smallLabel.setTypeface(FontLoader.load(getContext(), "Roboto-Bold.ttf"));
                        smallLabel.setLetterSpacing(0.1f);
                        largeLabel.setTypeface(FontLoader.load(getContext(), "Roboto-Bold.ttf"));
                        largeLabel.setLetterSpacing(0.1f);
                    }

                    View v = null;
                    try {
                        Field field = NavigationBarItemView.class.getDeclaredField("icon");
                        field.setAccessible(true);
                        v = (View) field.get(item);
                    } catch (Exception ignored) {
                    }
                    // Lets the icon view take its drawable's own size.
                    if (v != null) {
                        v.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }

                    // Ids are added only for BottomNavigationItemView children, so the list index
                    // follows their order in the menu view.
                    navigationItemIds.add(item.getId());
                }
            }

            // Android標準以外のリフレクション使用(ライブラリによってはR8難読化対象外の記述じゃないと動作しなくなるので注意)
            TransitionSet set = null;
            try {
                Field field = NavigationBarMenuView.class.getDeclaredField("set");
                field.setAccessible(true);
                set = (TransitionSet) field.get(bottomNavigationMenuView);
            } catch (Exception ignored) {
            }

            // A zero duration removes the animation of the menu view's transition set when items
            // change.
            if (set != null) {
                // アニメーション時間の変更
                set.setDuration(0L);
            }
        }

        // Runs after the ids are recorded, so the action deferred by setCurrentItem sees the item
        // views; it is then cleared so it runs once.
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    // ==============================================================================================
    // public method

    /**
     * BottomNavigationMenuViewの探索
     * @param v : 探索対象のView
     * @return BottomNavigationMenuView
     */
    public static BottomNavigationMenuView findMenuView(View v) {
        // Depth-first search in child order. Returns the first match, or null when the subtree has
        // none, as for a plain non-group view.
        if (v instanceof BottomNavigationMenuView) {
            return (BottomNavigationMenuView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup view = (ViewGroup) v;
            for (int i = 0; i < view.getChildCount(); i++) {
                BottomNavigationMenuView result = findMenuView(view.getChildAt(i));
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * 現在選択中のタブを取得
     * @return 現在選択中のタブ
     */
    public TabItem getCurrentItem() {
        return currentTab;
    }

    /**
     * ID保持Listの要素数を取得
     * @return 要素数
     */
    public int getNavigationItemIdListSize() {
        return navigationItemIds.size();
    }

    /**
     * Before the first attach there are no item views to restyle, so the request is stored. A
     * second call before attach replaces the first, so only the last tab is applied.
     */
    public void setCurrentItem(TabItem tabItem) {
        if (navigationItemIds.size() == 0) {
            // アイテムの取得前はアタッチ時まで選択を保留する
            pendingAction = new PendingAction(14, this, tabItem);
        } else {
            selectTab(tabItem);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    /**
     * タブ選択時のコールバック
     */
    public interface OnTabSelectedListener {
    }

    // タブ種別
    public enum TabItem {
        /**
         * Several entries share a menu item id (MENU, CLOSE and HOME; MEMBER and MEMBER_CLOSE), so
         * a tab cannot be found from an id alone. CLOSE and MEMBER_CLOSE also share icon and
         * title.
         */
        MENU(R.id.nav_menu, R.drawable.global_navi_menu_drawable, R.string.bottom_navigation_tab_menu),
        TICKET(R.id.nav_ticket, R.drawable.global_navi_ticket_drawable, R.string.bottom_navigation_tab_ticket),
        MY_PAGE(R.id.nav_mypage, R.drawable.global_navi_my_page_drawable, R.string.bottom_navigation_tab_my_page),

        // メニューシステム
        CLOSE(R.id.nav_menu, R.drawable.global_navi_close_drawable, R.string.bottom_navigation_tab_close),
        HOME(R.id.nav_menu, R.drawable.global_navi_home_drawable, R.string.bottom_navigation_tab_home),
        MEMBER(R.id.nav_member, R.drawable.global_navi_member_drawable, R.string.bottom_navigation_tab_member),
        MEMBER_CLOSE(R.id.nav_member, R.drawable.global_navi_close_drawable, R.string.bottom_navigation_tab_close),

        SHOP(R.id.nav_shop, R.drawable.global_navi_shop_drawable, R.string.bottom_navigation_tab_shop);

        public final int menuItemId;
        public final int iconRes;
        public final int titleRes;

        TabItem(int menuItemId, int iconRes, int titleRes) {
            this.menuItemId = menuItemId;
            this.iconRes = iconRes;
            this.titleRes = titleRes;
        }
    }

    // ==============================================================================================
    // private method

    /**
     * タブの選択
     * @param tabItem : 選択タブ
     */
    public final void selectTab(TabItem tabItem) {
        // Reselecting the current tab changes nothing, and this method never notifies the
        // listener.
        if (currentTab.equals(tabItem)) {
            return;
        }

        updateMenuItems(tabItem);

        currentTab = tabItem;

        // 選択状態の設定
        boolean shouldSetSelected =
                tabItem == TabItem.TICKET
                        || tabItem == TabItem.MY_PAGE
                        || tabItem == TabItem.SHOP;
        // Only TICKET, MY_PAGE and SHOP are marked checked in the menu; other tabs change only
        // icons, titles and highlight.
        if (shouldSetSelected) {
            getMenu().findItem(tabItem.menuItemId).setChecked(true);
        }
    }

    public final View getNavigationItemView(int index) {
        // Null when the index is past the recorded ids, for example before attach or when
        // indexOfTab found no item.
        return index < navigationItemIds.size() ? findViewById(navigationItemIds.get(index)) : null;
    }

    public final Drawable getTabIcon(TabItem tabItem) {
        // A resource id of -1 means none and gives null; getTabTitle uses the same rule.
        return tabItem.iconRes != -1 ? ContextCompat.getDrawable(getContext(), tabItem.iconRes) : null;
    }

    public final String getTabTitle(TabItem tabItem) {
        return tabItem.titleRes != -1 ? getContext().getString(tabItem.titleRes) : null;
    }

    /**
     * タブのインデックスを取得
     * @param tabItem : タブ種別
     * @return タブのインデックス
     */
    public final int indexOfTab(TabItem tabItem) {
        // Linear search by menu item id that returns menu.size() when no item matches. Each group
        // sharing an id maps to one index; for example, with nav_menu at index 1,
        // indexOfTab(MENU), indexOfTab(CLOSE) and indexOfTab(HOME) are all 1.
        Menu menu = getMenu();
        int index = 0;
        while (index < menu.size()) {
            if (menu.getItem(index).getItemId() == tabItem.menuItemId) {
                break;
            }
            index++;
        }
        return index;
    }

    /**
     * タブ選択のハンドリング
     * @param item : クリックされたタブ
     */
    public final boolean handleMenuItemClick(MenuItem item) {
        Context cx = getContext();
        // The title tells which state a shared slot is in, because the item id is the same for
        // menu, close and home.
        String title = item.getTitle().toString();
        // HOME is the result whenever a branch sets no other tab, for example when closing the
        // member or menu slot.
        TabItem nextTab = TabItem.HOME;

        switch (item.getItemId()) {
            case R.id.nav_member:
                // If member is shown, post MemberOpenEvent and switch to MEMBER. If close is
                // shown, restore the member slot and switch to HOME. Any other title rejects the
                // tap.
                if (title.equals(cx.getString(R.string.bottom_navigation_tab_member))) {
                    // member -> member close

                    updateMenuItems(TabItem.MEMBER_CLOSE);

                    // tracker
                    AppUtils.logTapEvent("tab_aimmember");

                    // メンバーズを開く
                    EventBus.instance.post(new MemberOpenEvent());

                    nextTab = TabItem.MEMBER;

                } else if (title.equals(cx.getString(R.string.bottom_navigation_tab_close))) {
                    // close -> member

                    updateMenuItems(TabItem.MEMBER);

                    // tracker
                    AppUtils.logTapEvent("tab_aimmember" + cx.getString(R.string.bottom_navigation_tab_close));
                } else {
                    return false;
                }

                applyTab(nextTab);
                return true;

            case R.id.nav_menu:
                // If home is shown, the slot shows menu again and the tab goes to HOME. If menu is
                // shown, the slot shows close, MenuCloseEvent is posted and the tab goes to MENU.
                // If close is shown, the slot shows menu and the tab goes to HOME.
                if (title.equals(cx.getString(R.string.bottom_navigation_tab_home))) {
                    // home -> menu

                    updateMenuItems(TabItem.MENU);

                } else if (title.equals(cx.getString(R.string.bottom_navigation_tab_menu))) {
                    // menu -> close

                    updateMenuItems(TabItem.CLOSE);

                    // tracker
                    AppUtils.logTapEvent("tab_" + cx.getString(R.string.bottom_navigation_tab_menu));

                    // メニューを開く
                    EventBus.instance.post(new MenuCloseEvent());

                    nextTab = TabItem.MENU;

                } else if (title.equals(cx.getString(R.string.bottom_navigation_tab_close))) {
                    // close -> menu

                    updateMenuItems(TabItem.MENU);

                    // メニューを閉じる tracker
                    AppUtils.logTapEvent("tab_" + cx.getString(R.string.bottom_navigation_tab_menu) + cx.getString(R.string.bottom_navigation_tab_close));
                } else {
                    return false;
                }

                applyTab(nextTab);
                return true;

            // MY_PAGE, SHOP and TICKET each own a slot, so their taps always return true and
            // switch tabs.
            case R.id.nav_mypage:
                updateMenuItems(TabItem.MY_PAGE);

                applyTab(TabItem.MY_PAGE);

                // tracker
                AppUtils.logTapEvent("tab_" + cx.getString(R.string.bottom_navigation_tab_my_page));

                return true;

            case R.id.nav_shop:
                updateMenuItems(TabItem.SHOP);

                applyTab(TabItem.SHOP);

                return true;

            case R.id.nav_ticket:

                updateMenuItems(TabItem.TICKET);

                applyTab(TabItem.TICKET);

                // tracker
                AppUtils.logTapEvent("tab_" + cx.getString(R.string.bottom_navigation_tab_ticket));

                return true;

            default:
                break;
        }

        // Unknown ids return false, so the view does not select them.
        return false;
    }

    public final void updateMenuItems(TabItem tabItem) {

        Menu menu = getMenu();
        // homeItem is the nav_menu slot item, reached through HOME's id.
        MenuItem homeItem = menu.getItem(indexOfTab(TabItem.HOME));
        TabItem selectTab = tabItem;

        // メニュー位置のタブは現在のタイトルから表示を決める
        if (tabItem == TabItem.MENU || tabItem == TabItem.CLOSE || tabItem == TabItem.HOME) {
            // For the three nav_menu tabs the argument only picks the slot, and the state toggles
            // on the slot's current title: a menu title becomes CLOSE, anything else becomes MENU.
            // For example, a menu title with argument MENU still gives CLOSE.
            if (homeItem.getTitle().toString().equals(getContext().getString(R.string.bottom_navigation_tab_menu))) {
                selectTab = TabItem.CLOSE;
            } else {
                selectTab = TabItem.MENU;
            }
        }

        int index = indexOfTab(selectTab);
        View navigationItemView = getNavigationItemView(index);
        // Before attach no item view is recorded, so the call changes nothing, not even titles.
        if (navigationItemView == null) {
            return;
        }

        // メニュー位置のアイコン・タイトルを更新
        if (selectTab == TabItem.MY_PAGE || selectTab == TabItem.TICKET || selectTab == TabItem.SHOP) {
            // Moving to a tab with its own slot turns the nav_menu slot into HOME; moving to
            // member resets it to MENU.
            homeItem.setIcon(getTabIcon(TabItem.HOME));
            homeItem.setTitle(getTabTitle(TabItem.HOME));
        } else if (selectTab == TabItem.MEMBER_CLOSE || selectTab == TabItem.MEMBER) {
            homeItem.setIcon(getTabIcon(TabItem.MENU));
            homeItem.setTitle(getTabTitle(TabItem.MENU));
        }

        // メンバーズを初期表示に戻す
        if (selectTab != TabItem.MEMBER_CLOSE) {
            // Any tab other than MEMBER_CLOSE puts the member slot back to its member icon and
            // title without highlight.
            int memberIndex = indexOfTab(TabItem.MEMBER);
            MenuItem memberItem = menu.getItem(memberIndex);
            memberItem.setIcon(getTabIcon(TabItem.MEMBER));
            memberItem.setTitle(getTabTitle(TabItem.MEMBER));

            View memberView = getNavigationItemView(memberIndex);
            tintBackground(memberView, false);
        }

        // 全タブのハイライトを解除
        for (int i = 0; i < navigationItemIds.size(); i++) {
            View v = findViewById(navigationItemIds.get(i));
            tintBackground(v, false);
        }

        // index belongs to selectTab, which can differ from the argument for the nav_menu tabs.
        MenuItem selectItem = menu.getItem(index);
        selectItem.setIcon(getTabIcon(selectTab));
        selectItem.setTitle(getTabTitle(selectTab));

        // Only MENU and MEMBER use the activated state. Every other tab, including CLOSE and
        // MEMBER_CLOSE, gets the highlight background and is deactivated.
        if (selectTab == TabItem.MENU || selectTab == TabItem.MEMBER) {
            // color: 選択として設定
            navigationItemView.setActivated(true);
        } else {
            // color: 選択ハイライト
            tintBackground(navigationItemView, true);
            navigationItemView.setActivated(false);
        }
    }

    /**
     * ハイライトの制御
     * @param view : Viewレイアウト
     * @param hightlight : true->ON / false->OFF
     */
    public final void tintBackground(View view, boolean hightlight) {
        // Null views, such as an item missing before attach, are ignored.
        if (view == null) {
            return;
        }

        if (hightlight) {
            view.setBackgroundColor(getResources().getColor(R.color.navigation_bar_select_color));
        } else {
            view.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    /**
     * 選択タブを反映し、MainActivityに通知
     * @param tab : 選択タブ
     */
    public final void applyTab(TabItem tab) {
        // Reselecting TICKET, MY_PAGE or MEMBER is still processed as a switch. Reselecting any
        // other tab only clears its back stack as a duplicate tap.
        boolean isSameTab = currentTab.equals(tab);
        boolean needsProcessing = !isSameTab;
        boolean canLeave = true;
        if (isSameTab) {
            needsProcessing = tab.equals(TabItem.TICKET) || tab.equals(TabItem.MY_PAGE) || tab.equals(TabItem.MEMBER);
        }
        // currentTab is updated before the listener check, so it changes even with no listener or
        // while the activity tab is INVALID.
        currentTab = tab;
        OnTabSelectedListener listener = tabSelectedListener;
        if (listener != null) {
            // The listener must be a MainTabSelectedListener holding a MainActivity; any other
            // implementation fails these casts.
            MainTabSelectedListener mainListener = (MainTabSelectedListener) listener;
            MainActivity activity = (MainActivity) mainListener.activity;
            // While the activity's tab is INVALID, nothing further happens.
            if (ActivityCallback.Tab.INVALID.equals(activity.currentTab)) {
                Objects.toString(activity.currentTab);
            } else if (needsProcessing) {
                ContainerFragment hostFragment = activity.getTabFragment(activity.currentTab);
                // Only for the activity tab with ordinal 5 is the shown fragment asked whether it
                // may leave.
                if (activity.currentTab.ordinal() == 5) {
                    Fragment fragment = hostFragment.getCurrentFragment();
                    if (fragment instanceof LeavableFragment) {
                        canLeave = ((LeavableFragment) fragment).canLeave();
                    }
                }
                // If the current fragment refuses to leave, only its back stack is kept. The new
                // tab is still saved and the switch is still posted.
                if (canLeave) {
                    ContainerFragment tabFragment = activity.getTabFragment(activity.currentTab);
                    if (tabFragment != null) {
                        tabFragment.requestClearBackStack(false);
                    }
                }
                // subscribeOn trampoline emits on the calling thread, and observeOn hands the tab
                // to NavigationConsumer on the main thread in a later message.
                MainActivity.saveSelectedTab(tab);
                Observable.just(tab).subscribeOn(Schedulers.trampoline()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NavigationConsumer(2, activity, tab));
            } else {
                // Passes true here and false on a switch above; a null fragment skips the call.
                ContainerFragment tabFragment = activity.getTabFragment(activity.currentTab);
                if (tabFragment != null) {
                    tabFragment.requestClearBackStack(true);
                }
            }
        }
    }
}
