/*
 * Shows the menu screen as three grids. The main list and the movie list are built from a
 * MenuViewModel; a fixed list of spacers and labelled rows holds the barcode reader, settings and
 * legal pages. onResume starts a MenuPresenter load; setVersionInfo takes a model, stores it with
 * the login state in ApiSettings, rebuilds the lists and hands them to the adapters. onCreateView
 * must run before setVersionInfo, because it creates those adapters. Taps in all three grids go to
 * menuListener, which routes by item id, while the logo and the notice header have their own
 * handlers.
 */
package app.menu;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import settings.ApiSettings;
import app.callback.BackPressHandler;
import app.callback.MenuItemListener;
import app.ui.ModalListener;
import listeners.Refreshable;
import app.callback.SplashCallbacks;
import app.view.MenuCallbacks;
import app.viewmodel.WhiteListViewModel;
import app.databinding.ListPanelsBinding;
import app.databinding.ViewTextBaseBinding;
import app.deeplink.DeepLinkFragment;
import app.deeplink.MovieListFragment;
import app.deeplink.ScaleConfig;
import app.deeplink.TabPagerFragment;
import app.event.AppEvent;
import app.event.EventBus;
import app.feed2.MenuPresenter;
import timber.log.Timber;
import app.util.AppUtils;
import app.viewmodel.MenuViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;

import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.model.EmtgRepository;
import jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar;

public class MenuFragment
extends MovieListFragment
implements SplashCallbacks,
MenuCallbacks,
ModalListener,
BackPressHandler,
Refreshable {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Made anew on each load in onResume or setAdapterRestored, with this fragment as its view;
     * onDetach clears that view reference.
     */
    public MenuPresenter presenter;
    public EMTGApplication app;
    public ListPanelsBinding binding;
    public ViewTextBaseBinding noticeBinding;
    public EmtgRepository repository;
    /**
     * One listener is given to all three adapters.
     */
    public final MenuItemListener menuListener;
    public MenuAdapter mainAdapter;
    public MenuAdapter noticeAdapter;
    public MenuAdapter movieAdapter;
    /**
     * Holds the login state from the last setVersionInfo; setAdapterRestored reloads only when it
     * is true.
     */
    public boolean loggedIn;
    public final boolean showMovieList;
    /**
     * Rebuilt by the build methods and passed to the main, movie and notice adapters respectively.
     */
    public final ArrayList<? super ScaleConfig> mainItems;
    public final ArrayList<? super ScaleConfig> movieItems;
    public final ArrayList<? super ScaleConfig> menuItems;
    /**
     * Holds the event bus subscription made in onStart, which onStop clears.
     */
    public final CompositeDisposable disposables;
    /**
     * Installed as the application's push listener in onResume and removed in onPause.
     */
    public final Object pushCallback;

    @Override
    public void loadDefaultList() {
    }

    @Override
    public void applyItemList(WhiteListViewModel data) {
    }

    @Override
    public void setAdapterRestored(boolean restored) {
        // Reloads the menu only when the adapter was restored and the last known state was logged
        // in.
        if (restored && this.loggedIn) {
            this.presenter = new MenuPresenter(((EMTGApplication)this.getActivity().getApplication()).getEmtgDataAcquirer());
            this.presenter.view = this;
            this.presenter.loadMenu();
        }
    }

    @Override
    public void onDataError() {
    }

    @Override
    public void onLoadingChanged(boolean loading) {
    }

    @Override
    public void applyScheme(int scheme) {
    }

    /**
     * Keeps entries with neither thumbnailFlag nor membersOnly and numbers them by their position
     * in mainItems. For example, entries A (kept), B (skipped) and C (kept) get ids 1 and 2. They
     * use view type 2, span 1 (two per row) and height factor 0.8333. The listener maps ids 1 to
     * 99 to this list, so ids stay in that range only up to 99 entries.
     */
    public final void buildMainItems(MenuViewModel menuViewModel) {
        this.mainItems.clear();
        ArrayList list = menuViewModel.getMenuList();
        int i = 0;
        while (i < list.size()) {
            MenuViewModel.MenuInfo menuInfo = (MenuViewModel.MenuInfo)list.get(i);
            if (!menuInfo.thumbnailFlag && !menuInfo.membersOnly) {
                this.mainItems.add(new MenuItem2(menuInfo, null, this.mainItems.size() + 1, 2, 1, 0.8333f));
            }
            ++i;
        }
    }

    /**
     * Keeps entries with both thumbnailFlag and membersOnly, numbered from 101 with view type 3.
     * An entry with only one of the two flags lands in neither list.
     */
    public final void buildMovieItems(MenuViewModel menuViewModel) {
        this.movieItems.clear();
        ArrayList list = menuViewModel.getMenuList();
        int i = 0;
        while (i < list.size()) {
            MenuViewModel.MenuInfo menuInfo = (MenuViewModel.MenuInfo)list.get(i);
            if (menuInfo.thumbnailFlag && menuInfo.membersOnly) {
                this.movieItems.add(new MenuItem2(menuInfo, null, this.movieItems.size() + 101, 3, 1, 0.8333f));
            }
            ++i;
        }
    }

    /**
     * Builds the fixed rows: a divider, then spacers that span both columns between left and right
     * pairs of labelled rows (types 8 and 9, span 1). Each row's height is a fraction of the
     * column width.
     */
    public final void buildMenuItems() {
        this.menuItems.clear();
        this.menuItems.add(new MenuItem2(null, null, 0, 7, 2, 0.0094f));
        this.menuItems.add(new MenuItem2(null, null, 0, 4, 2, 0.1388f));
        // Ids 201 to 207 must match the cases in onSettingsItemClick; changing an id here stops
        // its tap from doing anything.
        this.menuItems.add(new MenuItem2(null, new MenuItem2.MenuItemLabel(this.getString(R.string.emtg_menu_list_other_item_barcode_reader_title)), 201, 8, 1, 0.1111f));
        this.menuItems.add(new MenuItem2(null, new MenuItem2.MenuItemLabel(this.getString(R.string.emtg_menu_list_other_item_settings_title)), 207, 9, 1, 0.1111f));
        this.menuItems.add(new MenuItem2(null, null, 0, 4, 2, 0.0666f));
        this.menuItems.add(new MenuItem2(null, new MenuItem2.MenuItemLabel(this.getString(R.string.emtg_menu_list_other_item_privacy_policy_title)), 202, 8, 1, 0.1111f));
        this.menuItems.add(new MenuItem2(null, new MenuItem2.MenuItemLabel(this.getString(R.string.emtg_menu_list_other_item_membership_contract_title)), 204, 9, 1, 0.1111f));
        this.menuItems.add(new MenuItem2(null, null, 0, 4, 2, 0.0666f));
        this.menuItems.add(new MenuItem2(null, new MenuItem2.MenuItemLabel(this.getString(R.string.emtg_menu_list_other_item_help_title)), 203, 8, 1, 0.1111f));
        this.menuItems.add(new MenuItem2(null, new MenuItem2.MenuItemLabel(this.getString(R.string.emtg_menu_list_other_item_specified_commercial_transaction_law_title)), 205, 9, 1, 0.1111f));
        this.menuItems.add(new MenuItem2(null, null, 0, 4, 2, 0.0666f));
        this.menuItems.add(new MenuItem2(null, new MenuItem2.MenuItemLabel(this.getString(R.string.emtg_menu_list_other_item_reproduction_of_content_title)), 206, 8, 1, 0.1111f));
        this.menuItems.add(new MenuItem2(null, null, 0, 4, 2, 0.4183f));
    }

    public MenuFragment() {
        // onMenuItemClick handles ids from the main and movie grids; onSettingsItemClick handles
        // the 2xx ids given to the fixed rows in buildMenuItems.
        this.menuListener = new MenuItemListener(){

            @Override
            public void onItemBound(int itemId, View view) {
            }

            @Override
            public void onMenuItemClick(int itemId) {
                ArrayList items;
                MenuViewModel.MenuInfo menuInfo = null;
                // Ids 1..99 belong to the main list, everything else to the movie list
                if (itemId < 100 && itemId > 0) {
                    items = MenuFragment.this.mainItems;
                } else {
                    items = MenuFragment.this.movieItems;
                }
                // Linear search by itemId. An id with no match, including 0, leaves menuInfo null
                // and only logs an error.
                int i = 0;
                while (i < items.size()) {
                    MenuItem2 menuItem2 = (MenuItem2)items.get(i);
                    if (menuItem2.itemId == itemId) {
                        menuInfo = menuItem2.data;
                        break;
                    }
                    ++i;
                }
                if (menuInfo != null) {
                    int tabIndex;
                    // Entries with homeFlag switch to a tab from TabPagerFragment.tabIndexOf; the
                    // others open their url.
                    if (menuInfo.homeFlag) {
                        tabIndex = TabPagerFragment.tabIndexOf(menuInfo);
                        AppUtils.logPageView("menuscreen");
                    } else {
                        String url = menuInfo.url;
                        MenuFragment.this.handleUrl(url, null);
                        // The tap is logged under the entry name with spaces removed and
                        // lower-cased, so "My Page" becomes "mypage".
                        AppUtils.logNamedTap("menuscreen", menuInfo.name.replace(" ", "").toLowerCase(), url);
                        tabIndex = -1;
                    }
                    // URL items keep tabIndex at -1, which skips the tab switch; a tabIndexOf
                    // result of -1 skips it too.
                    if (-1 != tabIndex) {
                        MainActivity activity = (MainActivity)MenuFragment.this.getActivity();
                        CustomBottomNavigationViewBar.TabItem tabItem = CustomBottomNavigationViewBar.TabItem.HOME;
                        CustomBottomNavigationViewBar navigation = activity.binding.bottomBar;
                        // Uses the same simulated home tap as HomeClickListener, then selects the
                        // computed page only if that tap was handled.
                        View view = navigation.getNavigationItemView(navigation.indexOfTab(tabItem));
                        if (view != null ? view.callOnClick() : false) {
                            activity.selectMenuPage(tabIndex);
                        }
                    }
                    return;
                }
                Timber.e("MenuInfo is nothing itemid =" + itemId);
            }

            @Override
            public void onSettingsItemClick(int itemId) {
                // Ids up to 200, and any id without a case below, do nothing.
                if (200 < itemId) {
                    switch (itemId) {
                        case 201: {
                            // Without the permission it is requested with request code 4, and the
                            // scanner is not opened on this tap.
                            if (ContextCompat.checkSelfPermission(MenuFragment.this.getContext(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                                MenuFragment.this.requestPermissions(new String[]{"android.permission.CAMERA"}, 4);
                                return;
                            }
                            MenuFragment.this.showFragment(new ScannerFragment(), DeepLinkFragment.AnimationType.SLIDE_BOTTOM, true);
                            AppUtils.logMenuTap("barcode");
                            return;
                        }
                        case 202: {
                            // Each link id opens a fixed page through handleUrl and logs the tap
                            // under a short name.
                            MenuFragment.this.handleUrl("https://sp.fanclub.example/feature/privacy", null);
                            AppUtils.logNamedTap("menuscreen", "privacy", "https://sp.fanclub.example/feature/privacy");
                            return;
                        }
                        case 203: {
                            MenuFragment.this.handleUrl("https://sp.fanclub.example/faq/", null);
                            AppUtils.logNamedTap("menuscreen", "help", "https://sp.fanclub.example/faq/");
                            return;
                        }
                        case 204: {
                            MenuFragment.this.handleUrl("https://sp.fanclub.example/feature/terms", null);
                            AppUtils.logNamedTap("menuscreen", "membership", "https://sp.fanclub.example/feature/terms");
                            return;
                        }
                        case 205: {
                            MenuFragment.this.handleUrl("https://sp.fanclub.example/feature/deals", null);
                            AppUtils.logNamedTap("menuscreen", "specified", "https://sp.fanclub.example/feature/deals");
                            return;
                        }
                        case 206: {
                            MenuFragment.this.handleUrl("https://sp.fanclub.example/news/detail/697", null);
                            AppUtils.logNamedTap("menuscreen", "reproduction", "https://sp.fanclub.example/news/detail/697");
                            return;
                        }
                        case 207: {
                            // The settings screen gets an empty arguments bundle and slides in
                            // from the bottom.
                            SettingsFragment settingsFragment = new SettingsFragment();
                            settingsFragment.setArguments(new Bundle());
                            MenuFragment.this.showFragment(settingsFragment, DeepLinkFragment.AnimationType.SLIDE_BOTTOM, true);
                            AppUtils.logMenuTap("movieauto");
                            return;
                        }
                        default: {
                            return;
                        }
                    }
                }
            }
        };
        // showMovieList is always true here, so onCreateView always creates movieAdapter, which
        // setVersionInfo uses without a check.
        this.mainAdapter = null;
        this.noticeAdapter = null;
        this.movieAdapter = null;
        this.loggedIn = false;
        this.showMovieList = true;
        this.mainItems = new ArrayList<>();
        this.movieItems = new ArrayList<>();
        this.menuItems = new ArrayList<>();
        this.disposables = new CompositeDisposable();
        this.pushCallback = new Object() {};
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onResume and onPause use app and repository, so both are set before the view exists.
        this.app = (EMTGApplication)this.getActivity().getApplication();
        this.repository = new EmtgRepository(this.getContext().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (ListPanelsBinding)DataBindingUtil.inflate(layoutInflater, R.layout.fragment_recycler_menu_list, viewGroup, false);
        // The footer is shown only when the movie grid is enabled.
        this.binding.footerLayout.setVisibility(this.showMovieList ? View.VISIBLE : View.GONE);
        // Builds the lists from the view model a previous load stored. Without one, the grids
        // start empty until setVersionInfo runs.
        if (ApiSettings.instance.menuViewModel != null) {
            this.buildMainItems(ApiSettings.instance.menuViewModel);
            this.buildMovieItems(ApiSettings.instance.menuViewModel);
            this.buildMenuItems();
        }
        // The main grid has two columns, with spans from MainGridSpanLookup; the lookup reads
        // mainAdapter, which is assigned just below, before the list is laid out.
        GridLayoutManager mainLayoutManager = new GridLayoutManager(this.getContext(), 2);
        mainLayoutManager.setSpanSizeLookup(new MainGridSpanLookup(this));
        this.binding.secondaryList.setLayoutManager(mainLayoutManager);
        this.mainAdapter = new MenuAdapter(this.getContext().getApplicationContext(), layoutInflater);
        this.mainAdapter.columns = 2;
        this.mainAdapter.listener = this.menuListener;
        this.mainAdapter.setItems(this.mainItems);
        this.binding.secondaryList.setAdapter(this.mainAdapter);
        if (this.showMovieList) {
            GridLayoutManager movieLayoutManager = new GridLayoutManager(this.getContext(), 2);
            movieLayoutManager.setSpanSizeLookup(new MovieGridSpanLookup(this));
            this.binding.primaryList.setLayoutManager(movieLayoutManager);
            this.movieAdapter = new MenuAdapter(this.getContext().getApplicationContext(), layoutInflater);
            this.movieAdapter.columns = 2;
            this.movieAdapter.listener = this.menuListener;
            this.movieAdapter.setItems(this.movieItems);
            this.binding.primaryList.setAdapter(this.movieAdapter);
        }
        // The third grid shows the fixed rows from buildMenuItems, with spans from
        // NoticeGridSpanLookup.
        GridLayoutManager noticeLayoutManager = new GridLayoutManager(this.getContext(), 2);
        noticeLayoutManager.setSpanSizeLookup(new NoticeGridSpanLookup(this));
        this.binding.tertiaryList.setLayoutManager(noticeLayoutManager);
        this.noticeAdapter = new MenuAdapter(this.getContext(), layoutInflater);
        this.noticeAdapter.columns = 2;
        this.noticeAdapter.listener = this.menuListener;
        this.noticeAdapter.setItems(this.menuItems);
        this.binding.tertiaryList.setAdapter(this.noticeAdapter);
        // Tapping the logo returns to the home tab.
        this.binding.topPanel.findViewById(R.id.logo).setOnClickListener(new HomeClickListener(this));
        // noticeBinding is created only if the header contains this container; onResume and
        // NoticeClickListener both read it.
        ViewGroup noticeContainer = (ViewGroup)this.binding.topPanel.findViewById(R.id.menu_header_item_base_layout);
        if (noticeContainer != null) {
            this.noticeBinding = (ViewTextBaseBinding)DataBindingUtil.inflate(layoutInflater, R.layout.menu_header_item_view, noticeContainer, true);
            this.noticeBinding.textView.setText(this.getText(R.string.emtg_menu_header_notice_title));
            this.noticeBinding.getRoot().setOnClickListener(new NoticeClickListener(this));
        }
        // A page view is logged each time the view is created.
        AppUtils.logPageView("menu");
        return this.binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter stays but loses its reference to this fragment.
        MenuPresenter menuPresenter = this.presenter;
        if (menuPresenter != null) {
            menuPresenter.view = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Push events are not delivered to this screen while it is paused.
        this.app.pushListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads when no model is stored yet, or when the stored state is logged in; a logged-out
        // user with a stored model reuses it without a new request.
        if (ApiSettings.instance.menuViewModel == null || ApiSettings.instance.loggedIn) {
            this.presenter = new MenuPresenter(((EMTGApplication)this.getActivity().getApplication()).getEmtgDataAcquirer());
            this.presenter.view = this;
            this.presenter.loadMenu();
        }
        // Restores the notice header highlight from the stored incoming-push flag;
        // NoticeClickListener clears both.
        boolean pushIncoming = this.repository.loadPushNotificationIncoming();
        this.noticeBinding.view.setSelected(pushIncoming);
        this.app.pushListener = this.pushCallback;
    }

    @Override
    public void setVersionInfo(MenuViewModel menuViewModel, boolean loggedIn) {
        // The model and login state are stored first, so a recreated view can rebuild the lists in
        // onCreateView.
        this.loggedIn = loggedIn;
        ApiSettings.instance.menuViewModel = menuViewModel;
        ApiSettings.instance.loggedIn = loggedIn;
        this.buildMainItems(menuViewModel);
        if (this.showMovieList) {
            this.buildMovieItems(menuViewModel);
        }
        this.buildMenuItems();
        // Each adapter gets its list only after all lists are rebuilt.
        this.noticeAdapter.setItems(this.menuItems);
        this.movieAdapter.setItems(this.movieItems);
        this.mainAdapter.setItems(this.mainItems);
    }

    @Override
    public void updateMenuState() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every AppEvent on the bus goes to FetchConsumer(0), which schedules a delayed analytics
        // log.
        Disposable disposable = ((Subject)EventBus.instance.subject).ofType(AppEvent.class).subscribe(new FetchConsumer(0));
        this.disposables.add(disposable);
    }

    @Override
    public void onStop() {
        // clear disposes the subscriptions but leaves the container usable, so the next onStart
        // can add to it again.
        this.disposables.clear();
        super.onStop();
    }
}
