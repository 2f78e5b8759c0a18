/*
 * Hosts a looping horizontal pager of tab pages built from the server menu, with an animated
 * three-row title bar that shows each page's neighbours. loadTabs, called from onAttach, maps menu
 * entries to Tab constants and must fill tabs before onCreateView wraps each tab in a
 * ContainerFragment held in fragments. The adapter only serves those prebuilt fragments. The
 * page-change callback drives the wrap-around at either end, the title slide and fade, and
 * transition logging. updatePage rewrites the title texts and passes page status to
 * MovieListFragment contents. currentPosition, lastPosition and the shared enum fields tie these
 * steps together.
 */
package app.deeplink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.callback.BackPressHandler;
import app.ui.ModalListener;
import app.ui.PageState;
import listeners.Refreshable;
import app.databinding.MainBinding;
import app.dispatch.DispatchClickListener;
import app.dispatch2.DispatchRunnable;
import app.feed.BlogListFragment;
import app.feed.MovieFragment;
import app.feed.NewsListFragment;
import app.feed.ShowsFragment;
import app.home.HomeFragment;
import timber.log.Timber;
import settings.ApiSettings;
import app.ticket.web.ToolbarWebFragment;
import app.ui.clicks.ActionClickListener;
import app.ui.clicks.FragmentClickHandler;
import app.util.AppUtils;
import app.viewmodel.MenuViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TabPagerFragment extends DeepLinkFragment implements ModalListener, Refreshable, BackPressHandler {

    /**
     * Each constant's index is fixed and is independent of its position in the tabs list. title,
     * subtitle and enabled are mutable state on the shared enum constants, overwritten by loadTabs
     * on every load.
     */
    public enum Tab {
        HOME(0, HomeFragment.class, "HOME"),
        NEWS(1, NewsListFragment.class, "NEWS"),
        MEDIA(2, NewsListFragment.class, "MEDIA"),
        LIVE(3, ShowsFragment.class, "LIVE"),
        VIDEO(4, NewsListFragment.class, "VIDEO"),
        MOVIE(5, MovieFragment.class, "MOVIE"),
        STAFF_BLOG(6, BlogListFragment.class, "STAFF BLOG"),
        DIARY(7, BlogListFragment.class, "DIARY"),
        AIM_NEWS(8, NewsListFragment.class, "AIM NEWS"),
        AIMYON_10th(9, ToolbarWebFragment.class, "ARTIST 10th"),
        /**
         * Returned by tabAt for positions past the end of tabs; its enabled flag stays false
         * unless a menu entry maps to it.
         */
        INVALID(-1, null, "");

        public final int index;
        public final Class fragmentClass;
        public String title;
        public String subtitle;
        public boolean enabled;

        Tab(int index, Class fragmentClass, String title) {
            this.index = index;
            this.fragmentClass = fragmentClass;
            this.title = title;
            this.enabled = false;
        }
    }

    /**
     * Maps a menu name to the fixed enum index, not to a pager position: "STAFF BLOG" becomes
     * "STAFF_BLOG" and yields 6. An unknown name is logged and gives -1, and any other throwable,
     * such as a null name, is swallowed and also gives -1.
     */
    public static int tabIndexOf(final MenuViewModel.MenuInfo menuInfo) {
        int index = -1;
        try {
            Tab tab = null;
            try {
                // Exclamation marks and spaces become underscores and the characters ∞ and ’ are
                // removed, so the result can match a constant name exactly.
                String name = menuInfo.name.replaceAll("!| ", "_");
                name = name.replaceAll("∞|’", "");
                tab = Tab.valueOf(name);
            } catch (IllegalArgumentException e) {
                Timber.e("Unknown name: " + menuInfo.name, new Object[0]);
            }
            if (tab == null) {
                index = -1;
            } else {
                index = tab.index;
            }
        } catch (Throwable e) {
        }
        return index;
    }

    public static final int FIRST_INDEX = 0;

    /**
     * The adapter never creates fragments itself: createFragment returns the instance already held
     * in fragments, so that list must be filled before setAdapter runs.
     */
    public final class TabPagerAdapter extends FragmentStateAdapter {

        public TabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @Override
        public final Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public final int getItemCount() {
            return fragments.size();
        }
    }

    public MainBinding binding;
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public int currentPosition = 0;

    /**
     * Tracks one drag at a time: dragging records the start page, and the first scroll callback
     * after it clears isDragged, so the title-bar logic in onPageScrolled runs once per drag.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        public int dragStartItem = -1;
        public boolean isDragged = false;

        @Override
        public final void onPageScrollStateChanged(final int state) {
            super.onPageScrollStateChanged(state);
            switch (state) {
                case ViewPager2.SCROLL_STATE_IDLE:
                    isDragged = false;
                    dragStartItem = binding.viewPager.getCurrentItem();
                    return;
                // lastPosition is set only here, so onPageSelected logs a non-programmatic
                // transition only for user drags; the neighbour titles above and below are made
                // visible for the slide.
                case ViewPager2.SCROLL_STATE_DRAGGING:
                    if (dragStartItem == -1) {
                        dragStartItem = binding.viewPager.getCurrentItem();
                    }
                    isDragged = true;
                    lastPosition = currentPosition;
                    binding.titleBar.text3.setAlpha(1);
                    binding.titleBar.text2.setAlpha(1);
                    return;
                case ViewPager2.SCROLL_STATE_SETTLING:
                default:
                    return;
            }
        }

        @Override
        public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            if (!isDragged) {
                return;
            }
            isDragged = false;
            final int size = fragments.size();
            int newPosition = 0;
            int upperPosition = 0;
            // ViewPager2 reports the left-hand page while moving forward, so position equal to
            // currentPosition means a forward drag.
            final boolean movingForward = (currentPosition == position);
            // A forward drag on the last page cannot move, so the pager jumps to the start
            // instead: with 5 tabs and currentPosition 4, upperPosition 5 wraps to 0.
            if (movingForward && position == size - 1 && positionOffset == 0 && positionOffsetPixels == 0) {
                if (tabs == null || tabs.isEmpty()) {
                    newPosition = 0;
                } else {
                    int tSize = tabs.size();
                    upperPosition = currentPosition + 1;
                    newPosition = (tSize <= upperPosition) ? (upperPosition - tSize) : upperPosition;
                }
                selectPage(newPosition);
                return;
            }
            // A zero-offset drag reported at the first page, while currentPosition is 0, jumps to
            // the last tab through previousIndex.
            if (movingForward && position == 0 && positionOffset == 0 && positionOffsetPixels == 0) {
                selectPage(previousIndex());
                return;
            }
            // The three title rows move together by one row height per page: with height 40 and a
            // forward offset of 0.25, text1 goes to -10, text3 to -50 and text2 to 30.
            final int height = binding.titleBar.text1.getMeasuredHeight();
            float upper = 0.0f;
            float down = 0.0f;
            float y = 0.0f;
            if (currentPosition == position) {
                // Scroll Down
                upper = positionOffset;
                down = 1 - positionOffset;
                y = height * upper * -1;
                newPosition = currentPosition + 1;
                if (newPosition > tabs.size() - 1) {
                    newPosition = 0;
                }
            } else {
                // Scroll Up
                down = positionOffset;
                upper = 1 - positionOffset;
                y = height * upper;
                newPosition = currentPosition - 1;
                if (newPosition < 0) {
                    newPosition = tabs.size() - 1;
                }
                // upperPosition now marks a backward drag, which picks the text6 and text9 rows to
                // fade in; the forward branch leaves it 0 and fades in text5 and text8.
                upperPosition = 1;
            }
            binding.titleBar.text1.setY(y);
            binding.titleBar.text3.setY(y - height);
            binding.titleBar.text2.setY(y + height);
            if (upperPosition == 0) {
                binding.titleBar.text4.setAlpha(down);
                binding.titleBar.text7.setAlpha(down);
                binding.titleBar.text5.setAlpha(upper);
                binding.titleBar.text8.setAlpha(upper);
            } else {
                binding.titleBar.text4.setAlpha(down);
                binding.titleBar.text7.setAlpha(down);
                binding.titleBar.text6.setAlpha(upper);
                binding.titleBar.text9.setAlpha(upper);
            }
            final Tab currentTab = tabAt(currentPosition);
            final Tab nextTab = tabAt(newPosition);
            // The frame fades only when the two pages differ in their members-only flag: out as
            // the page leaving is enabled, in as the page arriving is enabled.
            if (currentTab.enabled != nextTab.enabled) {
                if (tabAt(currentPosition).enabled) {
                    binding.titleBar.frame.setAlpha(down);
                } else {
                    binding.titleBar.frame.setAlpha(upper);
                }
            }
        }

        @Override
        public final void onPageSelected(int position) {
            super.onPageSelected(position);
            // The title is read before updatePage moves currentPosition, so it names the page
            // being left; lastTabKey keeps it afterwards.
            final String pagerTitle = titleAt(currentPosition);
            if (lastPosition >= 0 && lastPosition != position) {
                AppUtils.logTransitionEvent(pagerTitle, tabAt(position).title, false);
            }
            // Cleared so a later programmatic selection is not logged here; selectPage logs those
            // itself.
            lastPosition = -1;
            updatePage(position, true);
            resetTabAlphas();
            binding.titleBar.indicator.updateSelection(position);
            lastTabKey = pagerTitle;
        }
    };

    /**
     * Must keep at least as many entries as fragments, since updatePage and onSaveInstanceState
     * index tabs with fragment positions.
     */
    public final ArrayList<Tab> tabs = new ArrayList<>();
    /**
     * One entry per page; an entry turns from VISIBLE_FIRST_ANIME to VISIBLE_NO_ANIME the first
     * time updatePage shows that page.
     */
    public PageState[] pageStates = null;

    public int lastPosition = -1;
    public String lastTabKey = "";

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = null;

    // 通信断の状態を監視
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
    /**
     * Holds the login state seen at the last loadTabs. setAdapterRestored reloads when the
     * current state differs.
     */
    public boolean needsReload = false;

    /**
     * Any connectivity change is forwarded as onDeepLinkFallback to the current page's content, if
     * it is a MovieListFragment.
     */
    public final class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(final Context context, Intent intent) {
            if (context == null) {
                return;
            }
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                onDeepLinkFallback();
            }
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // Tabs are loaded here so they exist before onCreateView builds one fragment per tab; if
        // the menu data is not ready yet, tabs stay empty.
        loadTabs();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Objects.toString(savedInstanceState);

        int initialPage = 0;
        // A fresh start opens on the tab whose constant has index 9, if the menu includes it, and
        // otherwise on page 0; a restore reopens the saved position.
        if (savedInstanceState == null) {
            for (int i = 0; i < tabs.size(); ++i) {
                if (tabs.get(i) == Tab.AIMYON_10th) {
                    initialPage = i;
                    break;
                }
            }
        } else {
            initialPage = savedInstanceState.getInt("current_position");
        }

        binding = MainBinding.inflate(inflater, container, false);

        // Fragments that this fragment's child FragmentManager kept under the saved tags are reused, so
        // no duplicate instance is created. A missing or empty tag is rebuilt from the tab at the
        // same index. Saved tags beyond tabs.size() are dropped.
        if (savedInstanceState != null) {
            fragments.clear();
            final ArrayList<String> fragmentTags = savedInstanceState.getStringArrayList("fragment_tags");
            if (fragmentTags != null && !fragmentTags.isEmpty()) {
                for (int i = 0; i < fragmentTags.size(); ++i) {
                    final String tag = fragmentTags.get(i);
                    if (!TextUtils.isEmpty(tag)) {
                        final ContainerFragment savedFragment =
                                (ContainerFragment) getChildFragmentManager().findFragmentByTag(tag);
                        // A tag found in the child FragmentManager is reused only while its index
                        // still has a tab, so no page is created twice.
                        if (savedFragment != null && i < tabs.size()) {
                            fragments.add(savedFragment);
                            continue;
                        }
                    }

                    if (i < tabs.size()) {
                        final Tab tab = tabs.get(i);
                        fragments.add(ContainerFragment.newInstanceWithTitle(tab.fragmentClass, tab.title, tab.subtitle));
                    }
                }
            } else {
                for (int i = 0; i < tabs.size(); ++i) {
                    final Tab tab = tabs.get(i);
                    fragments.add(ContainerFragment.newInstanceWithTitle(tab.fragmentClass, tab.title, tab.subtitle));
                }
            }
        } else {
            fragments.clear();
            for (int i = 0; i < tabs.size(); ++i) {
                fragments.add(ContainerFragment.newInstanceWithTitle(tabs.get(i).fragmentClass, tabs.get(i).title, tabs.get(i).subtitle));
            }
        }

        // The starting page is shown without the first-time animation; every other page keeps it
        // for its first visit.
        pageStates = new PageState[fragments.size()];

        for (int i = 0; i < pageStates.length; i++) {
            if(i == initialPage){
                pageStates[i] = PageState.VISIBLE_NO_ANIME;
            } else {
                pageStates[i] = PageState.VISIBLE_FIRST_ANIME;
            }
        }

        // Title texts are filled before the adapter is attached, so the bar already shows the
        // right titles on the first frame.
        updatePage(initialPage, false);
        resetTabAlphas();


        /** init tool bar **/
        final TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), getLifecycle());
        // The indicator gets one dot per tab, and the page callback is registered after the
        // adapter so the first selection reaches updatePage.
        binding.titleBar.indicator.setIndicatorSize(tabs.size());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener);
        binding.titleBar.indicator.updateSelection(initialPage);
        binding.titleBar.layout3.setOnClickListener(new FragmentClickHandler(this, 8));
        binding.titleBar.layout4.setOnClickListener(new DispatchClickListener(this, 7));
        binding.titleBar.layout2.setOnClickListener(new ActionClickListener(this, 8));

        /** Animationは「1回のみ」、表示後(GlobalLayout後)に遅れて実行される必要がある */
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // 上からのスライドインアニメーション
                final int offset = binding.titleBar.layout1.getHeight() * -1;
                binding.titleBar.layout1.setTranslationY(offset);
                binding.titleBar.layout1.animate().translationY(0).setDuration(750).start();

                // GlobalLayoutListenerは解除する
                binding.titleBar.layout1.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                layoutListener = null;
            }
        };
        binding.titleBar.layout1.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // Moving to the starting page after the adapter is attached fires onPageSelected, which
        // refreshes the titles and alphas again for that page.
        binding.viewPager.setCurrentItem(initialPage);

        return binding.getRoot();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // BroadcastReceiverを解除
        getActivity().unregisterReceiver(connectivityReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // BroadcastReceiverを登録(画面表示中のみの受け取りにする
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(connectivityReceiver, intentFilter);
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        if (fragments != null && !fragments.isEmpty()) {
            final ArrayList<String> tags = new ArrayList<>();
            // Iterates tabs while indexing fragments, so fragments must hold at least tabs.size()
            // entries here.
            for (int i = 0; i < tabs.size(); ++i) {
                String tabString = tabs.get(i).fragmentClass.toString();
                final ContainerFragment fragment = (ContainerFragment)fragments.get(i);
                tags.add(fragment.getTag());
                // Each tag is also stored under the tab's fragment class name; tabs sharing a
                // class, such as NEWS and MEDIA, use the same key, and the later tab's tag is the
                // one kept.
                outState.putSerializable(tabString, fragment.getTag());
            }
            if (!tags.isEmpty()) {
                outState.putStringArrayList("fragment_tags", tags);
            }
        }
        outState.putInt("current_position", currentPosition);
    }

    @Override
    public final void setAdapterRestored(final boolean isVisible) {
        final MovieListFragment current = currentFragment();
        if (current != null) {
            if (isVisible) {
                if (needsReload != ApiSettings.instance.loggedIn) {
                    // Reload required
                    loadTabs();
                    updatePage(currentPosition, false);
                }
            }
            current.setAdapterRestored(isVisible);
        }
    }

    @Override
    public final void applyScheme(final int scheme) {

    }

    @Override
    public final void setActive(final boolean isShown) {
        // Forwards to the current page only when its content is a MovieListFragment; other pages
        // are not told.
        final MovieListFragment current = currentFragment();
        if (current != null) {
            current.onLoadingChanged(isShown);
        }
    }

    public final void onPageHidden() {

    }

    @Override
    public final void onDeepLinkFallback() {
        final DeepLinkFragment fragment = currentFragment();
        if (fragment != null) {
            fragment.onDeepLinkFallback();
        }
    }

    public final void onReload() {

    }

    public final String titleAt(final int position) {
        // No range check: a position outside tabs throws IndexOutOfBoundsException.
        return tabs.get(position).title;
    }

    public final Tab tabAt(final int position) {
        // Past-the-end positions give INVALID instead of throwing; a negative position still
        // throws.
        return position < tabs.size() ? tabs.get(position) : Tab.INVALID;
    }

    /**
     * Wraps backwards: with 5 tabs and currentPosition 0 the result is 4; an empty tabs list gives
     * 0.
     */
    public final int previousIndex() {
        int previousIndex = currentPosition;
        if (tabs == null || tabs.isEmpty()) {
            previousIndex = 0;
        } else {
            final int size = tabs.size();
            if (--previousIndex < 0) {
                previousIndex += size;
            }
        }
        return previousIndex;
    }

    /**
     * Settles the bar on the current title: only text1, text4 and text7 stay visible, and the rows
     * the scroll handler fades in start hidden.
     */
    public final void resetTabAlphas() {
        binding.titleBar.text3.setAlpha(0);
        binding.titleBar.text2.setAlpha(0);

        binding.titleBar.text4.setAlpha(1);
        binding.titleBar.text6.setAlpha(0);
        binding.titleBar.text5.setAlpha(0);

        binding.titleBar.text7.setAlpha(1);
        binding.titleBar.text9.setAlpha(0);
        binding.titleBar.text8.setAlpha(0);
    }

    public final void selectPage(final int position) {
        // Out-of-range positions are ignored, so nothing is logged and the pager does not move.
        if (tabs == null || tabs.isEmpty() || position < 0 || position >= tabs.size()) {
            return;
        }
        String from = titleAt(currentPosition);
        String to = titleAt(position);
        AppUtils.logTransitionEvent(from, to, true);

        // setCurrentItem triggers onPageSelected, which then calls updatePage with page-view
        // logging.
        binding.viewPager.setCurrentItem(position);
    }

    public final void updatePage(final int position, final boolean logPageView) {
        if (binding.titleBar == null) {
            return;
        }
        final int size = fragments.size();
        if (size <= 0 || position < 0 || position >= size) {
            return;
        }
        Fragment fragment = fragments.get(position);
        if (fragment.getView() != null) {
            fragment.getView().invalidate();
        }

        // Neighbours wrap around the ring: with 5 pages at position 0, back is 4, next is 1,
        // back-of-back is 3 and next-of-next is 2.
        int currentPosition = (size <= position) ? (size - 1) : position;
        int backPosition = currentPosition - 1;
        if (backPosition < 0) {
            backPosition += size;
        }
        int notePosition = currentPosition + 1;
        if (size <= notePosition) {
            notePosition -= size;
        }
        int backPositionB = backPosition - 1;
        if (backPositionB < 0) {
            backPositionB += size;
        }
        int notePositionB = notePosition + 1;
        if (size <= notePositionB) {
            notePositionB -= size;
        }

        String title0 = titleAt(currentPosition);
        String title1 = titleAt(backPosition);
        String title2 = titleAt(notePosition);

        String title3 = titleAt(backPositionB);
        String title4 = titleAt(notePositionB);

        // text1 shows the current title, with the previous title above it (text3) and the next one
        // below it (text2); the other six rows hold the titles that onPageScrolled fades between.
        binding.titleBar.text1.setText(title0);
        binding.titleBar.text3.setText(title1);
        binding.titleBar.text2.setText(title2);

        binding.titleBar.text4.setText(title1);
        binding.titleBar.text6.setText(title3);
        binding.titleBar.text5.setText(title0);

        binding.titleBar.text7.setText(title2);
        binding.titleBar.text9.setText(title0);
        binding.titleBar.text8.setText(title4);

        if (logPageView) {
            AppUtils.logPageView(title0);
        }

        final Tab tab = tabAt(position);

        // currentPosition changes only after the titles are set, and only for positions that
        // passed the range check.
        this.currentPosition = position;
        if (!fragments.isEmpty()) {
            MovieListFragment currentMovieListFragment = null;
            // Every MovieListFragment content except the shown page is marked as not shown; the
            // shown one is remembered and handled after the loop.
            for (int i = 0; i < fragments.size(); ++i) {
                final BaseFragment2 baseFragment = ((ContainerFragment) fragments.get(i)).content;
                if (baseFragment == null || !(baseFragment instanceof MovieListFragment)) {
                    continue;
                }
                boolean isShown = (i == position);
                MovieListFragment movieListFragment = (MovieListFragment) baseFragment;
                if (isShown) {
                    // この時点でiとpositionが同じならそのcurrentMovieListFragmentが対象
                    currentMovieListFragment = movieListFragment;
                } else {
                    movieListFragment.setPageStatus(isShown);

                    // isShown is always false in this branch
                    if (isShown) {
                        PageState cState = pageStates[i];
                        if (cState == PageState.VISIBLE_FIRST_ANIME) {
                            pageStates[i] = PageState.VISIBLE_NO_ANIME;
                        }
                        MediaListAdapter adapter = movieListFragment.adapter;
                        if (adapter.state != PageState.VISIBLE_NO_ANIME) {
                            adapter.notifyDataSetChanged();
                        }
                        adapter.state = cState;
                    }
                }
            }
            if (currentMovieListFragment != null) {
                currentMovieListFragment.setPageStatus(true);

                // もし、カーソル移動時（visibleでのカーソル移動時）にnotifyが実行された場合はこのタブの状態は再び表示される(VISIBLE_NO_ANIME)・・・
                PageState cState = pageStates[position];
                if (cState == PageState.VISIBLE_FIRST_ANIME) {
                    pageStates[position] = PageState.VISIBLE_NO_ANIME;
                }
                MediaListAdapter adapter = currentMovieListFragment.adapter;
                if (adapter.state != PageState.VISIBLE_NO_ANIME) {
                    adapter.notifyDataSetChanged();
                }
                adapter.state = cState;
            }
        }
    }

    public final void loadTabs() {
        // Tabs are cleared first, so if the menu data is not ready the list stays empty until a
        // later load.
        tabs.clear();

        final MenuViewModel menuViewModel = ApiSettings.instance.menuViewModel;
        if (menuViewModel == null) {
            // delay 1 second, ざっくり
            Handler handler = new Handler();
            // The Handler is bound to the calling thread's Looper, and the runnable is posted
            // there one second later.
            handler.postDelayed(new DispatchRunnable(this, 12), 1000);
            return;
        }
        List<MenuViewModel.MenuInfo> menuInfoList = menuViewModel.getHomeMenuList();
        // Records the login flag of this load, which setAdapterRestored compares against.
        needsReload = ApiSettings.instance.loggedIn;


        for (int i = 0; i < menuInfoList.size(); ++i) {
            String name = "";
            boolean enabled = false;
            String subtitle = "";
            Tab tab = null;
            try {
                // A null menu name would throw a NullPointerException, which is not caught here
                // and ends the load.
                name = menuInfoList.get(i).name;
                enabled = menuInfoList.get(i).membersOnly;
                subtitle = menuInfoList.get(i).url;

                String nameStr = name.replaceAll("!| ", "_");
                nameStr = nameStr.replaceAll("∞|’", "");
                tab = Tab.valueOf(nameStr);
            } catch (IllegalArgumentException e) {
                Timber.e("Unknown name: " + name, new Object[0]);
            }

            // to prevent inflation of wrong menu
            if (tab != null){
                // The fields are written on the shared enum constant, so a name appearing twice
                // adds the same constant twice, with both entries showing the last values written.
                tab.title = name;
                tab.enabled = enabled;
                tab.subtitle = subtitle;
                tabs.add(tab);
            }
        }
    }

    /** Back goes to the shown page's container, which closes what lies on its own back stack. */
    @Override
    public final boolean onBackPressed() {
        // Gives false when currentPosition has no fragment, which lets the host handle Back
        // itself.
        return fragments.size() > currentPosition && ((ContainerFragment) fragments.get(currentPosition)).onBackPressed();
    }

    /**
     * Returns the shown page's inner content only when it is a MovieListFragment; an empty list,
     * an out-of-range position or any other content gives null.
     */
    public final MovieListFragment currentFragment() {
        if (fragments == null || fragments.isEmpty()) {
            return null;
        }
        final int size = fragments.size();
        if (size > currentPosition) {
            final ContainerFragment fragment = (ContainerFragment) fragments.get(currentPosition);
            final BaseFragment2 baseFragment = fragment.content;
            if (baseFragment != null && baseFragment instanceof MovieListFragment) {
                return (MovieListFragment) baseFragment;
            }
        }
        return null;
    }
}
