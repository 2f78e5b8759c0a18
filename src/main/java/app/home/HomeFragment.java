/*
 * Sets up the home screen: schedule and news lists backed by StoreHolder, an FCM list, a top and a
 * bottom ViewPager, and a pull-to-refresh layout, then loads their content. onAttach builds the
 * two fetchers from the application's data acquirer and makes this fragment their view, and
 * onViewCreated wires the views and then calls loadContent. loadContent requests the white list
 * and the top data off the main thread and hands the results to consumer objects on the main
 * thread. The loading flag blocks overlapping loads until finishLoading clears it. Two runnables
 * are posted on the handler after a delay and removed on pause, and onDestroy cancels pending
 * subscriptions.
 */
package app.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import databinding.FragmentHomeBinding;

import app.deeplink.DeepLinkFragment;
import app.deeplink.TabPagerFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.model.EmtgDataAcquirer;

import app.core.ActivityResultCallback;
import app.dispatch.ContentsTitleClickListener;
import app.dispatch.DispatchRunnable;
import app.ui.clicks.ActionClickListener;
import pager.PageAdvancer;
import errors.ErrorConsumer;
import app.util.NumberRounding;
import app.web.ConsumerDispatcher;
import app.util.AppUtils;
import app.feed2.NewsListCompleteAction;
import app.feed2.TopHomeConsumer;
import app.feed2.TopHomeFetcher;
import app.feed2.WhiteListPresenter;
import settings.ApiSettings;
import app.common.AppSession;
import app.common.ConfigInitializer;
import app.callback.SplashCallbacks;
import app.callback.PermissionCallbacks;
import listeners.Refreshable;
import app.viewmodel.MenuViewModel;
import app.viewmodel.NewsListViewModel;
import app.viewmodel.TopV2ListViewModel;
import app.viewmodel.WhiteListViewModel;

public class HomeFragment extends DeepLinkFragment
        implements SplashCallbacks, PermissionCallbacks, Refreshable {
    // ページ自動送りの間隔 (ミリ秒)
    private static final int BANNER_FLIP_INTERVAL = 3000;
    /**
     * Assigned in onCreateView, so loadContent, finishLoading and bindItems need the view to
     * exist.
     */
    public FragmentHomeBinding binding;
    // 時間割リスト用
    public StoreHolder scheduleAdapter;
    // お知らせリスト用
    public StoreHolder newsAdapter;
    // 上部ページャー用
    public BannerPagesAdapter bannerPages;
    // 上部ページャーの現在位置
    public int newsIndex;
    // 下部ページャー用
    public BannerAdapter bannerAdapter;
    // 下部ページャーの現在位置
    public int bannerIndex;
    /**
     * Created in onViewCreated with an empty item list and this fragment as its listener.
     */
    public FcmAdapter fcmAdapter;
    // メインハンドラー
    public final Handler handler = new Handler();
    // disposable ObservableをまとめてDispose
    public CompositeDisposable disposables = new CompositeDisposable();
    // 読み込み中かどうか
    public boolean loading;
    // 更新中かどうか
    public boolean refreshing = false;
    // ホームカードリスト
    public List<View> cardViews;
    // 下部ページャー用、上部ページャー用の自動送り
    public final PageAdvancer bannerAdvance = new PageAdvancer(this, 15);
    public final DispatchRunnable newsAdvance = new DispatchRunnable(this, 17);
    // トップ情報取得クラス
    public TopHomeFetcher topPresenter;
    // ホワイトリスト取得クラス
    public WhiteListPresenter fcmPresenter;

    /**
     * Maps a tap event to an area and a destination and logs it: 1 schedule, 2 home banner, 3
     * news, 4 FCM menu. The category is passed through to the named tap.
     */
    public static void trackNavigation(int event, String category) {
        String dest = "";
        String area = dest;
        switch (event) {
            case 4:
                dest = "standbyyoumore";
                area = "fcmenu";
                break;
            case 3:
                dest = "whatsnewmore";
                area = "news";
                break;
            case 2:
                dest = "banner";
                area = "home";
                break;
            case 1:
                dest = "schedulemore";
                area = "schedule";
                break;
        }
        if (event == 0) AppUtils.logTapEvent(area);
        else if (event == 2) AppUtils.logNamedTap("home", dest, category);
        else if (!dest.isEmpty()) {
            AppUtils.logNamedTap(area, dest, category);
            if (!area.equals("news")) AppUtils.logTapEvent(area);
        }
    }

    @Override
    public final void setPullToRefreshEnabled(boolean enabled) {
    }

    @Override
    public final void applyScheme(int page) {
    }

    @Override
    public final void setActive(boolean loading) {
    }

    @Override
    public final void onDataError() {
        throw null;
    }

    /**
     * An empty result falls back to the resource string array and leaves containTypes1Or7 false, so
     * the next loadContent asks for the white list again. A non-empty result keeps only the URLs
     * of type "1" or "7", and it sets containTypes1Or7 true even when none match.
     */
    @Override
    public final void applyItemList(WhiteListViewModel model) {
        ArrayList<String> items = new ArrayList<>();
        int total = model.infoList.size();
        boolean hasItems = false;
        if (total == 0) {
            // 取得結果が空の場合はリソースのリストを使う
            TypedArray array = getContext().getResources().obtainTypedArray(R.array.entries_browse_white_list);
            for (int i = 0; i < array.length(); i++) items.add(array.getString(i));
            // Recycling returns the TypedArray for reuse, so it must come after the last
            // getString.
            array.recycle();
        } else {
            for (int i = 0; i < model.infoList.size(); i++) {
                WhiteListViewModel.WhiteListInfo item = (WhiteListViewModel.WhiteListInfo) model.infoList.get(i);
                // Types are compared as strings. For example, entries of types "1", "3" and "7"
                // store two URLs, in the order received.
                if (item.type.equals("1") || item.type.equals("7")) {
                    items.add(item.url);
                }
            }
            hasItems = true;
        }
        ApiSettings settings = ApiSettings.instance;
        settings.whiteList = items;
        settings.containTypes1Or7 = hasItems;
    }

    @Override
    public final void loadDefaultList() {
    }

    @Override
    public final void setVersionInfo(MenuViewModel viewModel, boolean hasNetwork) {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Both fetchers share the application's data acquirer; they must exist before
        // onViewCreated, because loadContent uses them.
        EmtgDataAcquirer da = ((EMTGApplication) this.getActivity().getApplication()).getEmtgDataAcquirer();
        topPresenter = new TopHomeFetcher(da);
        // Registers this fragment as the object each fetcher reports back to.
        topPresenter.listView = this;
        fcmPresenter = new WhiteListPresenter(da);
        fcmPresenter.view = this;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        // The null check and the reset make a second call skip the dispose.
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        // Drops the fetcher's reference to this fragment before the fetcher itself is released.
        super.onDetach();
        topPresenter.listView = null;
        topPresenter = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removing both runnables keeps them from running while the fragment is paused.
        handler.removeCallbacks(bannerAdvance);
        handler.removeCallbacks(newsAdvance);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // ページの自動送りを開始
        handler.removeCallbacks(bannerAdvance);
        handler.postDelayed(bannerAdvance, BANNER_FLIP_INTERVAL);
        handler.removeCallbacks(newsAdvance);
        handler.postDelayed(newsAdvance, BANNER_FLIP_INTERVAL);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 時間割データの作成
        scheduleAdapter = new StoreHolder(getContext(), this);
        // compact = true makes bindItems fill this adapter without separator or trailer rows.
        scheduleAdapter.mode = 1;
        scheduleAdapter.compact = true;
        binding.scheduleList.setFocusable(false);
        binding.scheduleList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.scheduleList.setAdapter(scheduleAdapter);
        // お知らせデータの作成
        newsAdapter = new StoreHolder(getContext(), this);
        newsAdapter.mode = 1;
        newsAdapter.compact = true;
        binding.newsList.setFocusable(false);
        binding.newsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.newsList.setAdapter(newsAdapter);
        // 上部ページャーの作成
        binding.topPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.home_banner_page_margin));
        this.bannerPages = new BannerPagesAdapter();
        this.bannerPages.items = new ArrayList<>();
        this.bannerPages.owner = this;
        // 上部ページャーの設定
        binding.topPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A page selection on the top pager records the position and restarts
                // newsAdvance's wait, so a manual swipe postpones its next run.
                newsIndex = position;
                handler.removeCallbacks(newsAdvance);
                handler.postDelayed(newsAdvance, BANNER_FLIP_INTERVAL);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Starts at the middle of the adapter's count by integer division: a count of 10 gives
        // page 5, and an empty adapter gives page 0.
        newsIndex = bannerPages.getCount() / 2;
        binding.topPager.setAdapter(bannerPages);
        binding.topPager.setCurrentItem(newsIndex);
        binding.scheduleMore.setOnClickListener(new SectionClickListener(this, 0));
        binding.newsMore.setOnClickListener(new ListClickListener(this, 1));
        // Fcmデータの作成
        fcmAdapter = new FcmAdapter(getContext(), LayoutInflater.from(getContext()));
        fcmAdapter.items = new ArrayList<>();
        fcmAdapter.listener = this;
        fcmAdapter.mode = 1;
        fcmAdapter.compact = true;
        binding.fcmList.setFocusable(false);
        binding.fcmList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.fcmList.setAdapter(fcmAdapter);
        // 下部ページャーの作成
        binding.bottomPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.home_brother_page_margin));
        bannerAdapter = new BannerAdapter();
        bannerAdapter.items = new ArrayList<>();
        bannerAdapter.owner = this;
        // 下部ページャーの設定
        binding.bottomPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors the top pager: records bannerIndex and restarts bannerAdvance's wait.
                bannerIndex = position;
                handler.removeCallbacks(bannerAdvance);
                handler.postDelayed(bannerAdvance, BANNER_FLIP_INTERVAL);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        bannerIndex = bannerAdapter.getCount() / 2;
        binding.bottomPager.setAdapter(bannerAdapter);
        binding.bottomPager.setCurrentItem(bannerIndex);
        binding.fcmMore.setOnClickListener(new ActionClickListener(this, 16));
        binding.fcmHelp.setOnClickListener(new SectionClickListener(this, 1));
        // Spinner offsets are given in dp and scaled to pixels. With density 2.0, the spinner
        // starts at -80 px and rests at 96 px.
        binding.refreshLayout.setProgressViewOffset(false, (int) (-40 * getResources().getDisplayMetrics().density),
                (int) (48 * getResources().getDisplayMetrics().density));
        binding.refreshLayout.setOnRefreshListener(new ActivityResultCallback(this, 13));
        // loadContent uses binding.refreshLayout and both fetchers, so it runs after the view
        // setup.
        loadContent();
        cardViews = Arrays.asList(new View[]{binding.scheduleCard, binding.fcmCard});
    }

    // 読み込み開始
    public final void loadContent() {
        // A call made while a load is running is dropped, not queued.
        if (loading) return;
        loading = true;
        // The spinner stays on until finishLoading turns it off.
        binding.refreshLayout.setRefreshing(true);
        // The white list is requested only until a white list from the server has been stored.
        if (!ApiSettings.instance.containTypes1Or7) {
            // ホワイトリストをロード
            fcmPresenter.loadWhiteList();
        }
        String.valueOf(AppSession.sessionState);
        // Any session state other than 1 fetches the top data. The request runs on the IO
        // scheduler, ConsumerDispatcher(3) sees each item on the main thread before the next
        // consumer, and subscribe takes next, error, complete and on-subscribe handlers. The
        // returned Disposable goes into disposables, so onDestroy cancels it.
        if (AppSession.sessionState != 1) {
            TopHomeFetcher presenter = this.topPresenter;
            disposables.add(presenter.dataAcquirer.getTopV2Observable("v4", this.refreshing).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new ConsumerDispatcher(3))
                    .subscribe(new TopHomeConsumer(presenter, 0), new ErrorConsumer(presenter, 4),
                            new NewsListCompleteAction(presenter, 1), new TopHomeConsumer(presenter, 1)));
        } else {
            // Session state 1 skips the fetch, runs ConfigInitializer and ends the load at once.
            // It then sets the state to 3, so the next loadContent fetches.
            cardViews = Arrays.asList(new View[]{binding.scheduleCard, binding.fcmCard});
            ConfigInitializer.initialize();
            // 読み込み終了
            finishLoading();
            AppSession.sessionState = 3;
        }
    }

    // 読み込みが終わった時
    public final void finishLoading() {
        // Clears both flags so the next loadContent is accepted and passes false to
        // getTopV2Observable.
        loading = false;
        binding.refreshLayout.setRefreshing(false);
        refreshing = false;
    }

    public final void openMenu(String key) {
        // Builds a MenuInfo with only the key set, in order to look up its tab index.
        int subTab = TabPagerFragment.tabIndexOf(new MenuViewModel.MenuInfo(key, "", false, true, 0, false, 0, false, ""));
        MainActivity activity = (MainActivity) getActivity();
        // getActivity returns null once the fragment is detached; in that case nothing is
        // selected.
        if (activity != null) {
            activity.selectMenuPage(subTab);
        }
    }

    // 一覧に対する表示開始
    public final void bindItems(StoreHolder arrayAdapter, View group, TopV2ListViewModel.TopV2Info model, Boolean next) {
        // Each TopV2Item becomes a NewsInfo wrapped as a type 1 row, with empty strings in the
        // NewsInfo fields the item does not supply.
        ArrayList<ViewItem> entries = new ArrayList<>();
        for (TopV2ListViewModel.TopV2Info.TopV2Item item : (ArrayList<TopV2ListViewModel.TopV2Info.TopV2Item>) model.itemList) {
            NewsListViewModel.NewsInfo i = new NewsListViewModel.NewsInfo(item.id, item.categoryName, item.title, "", item.startTime, "", item.eventStartTime, item.eventEndTime, item.place, item.detailUrl);
            entries.add(new ViewItem(i, 1));
        }
        // next is unboxed here, so it must not be null.
        boolean hasMore = next;
        // An empty item list leaves the adapter's rows and hasMore as they were.
        if (!entries.isEmpty()) {
            arrayAdapter.hasMore = hasMore;
            ArrayList items = arrayAdapter.items;
            items.clear();
            items.addAll(entries);
            if (!arrayAdapter.compact) {
                // 日付 (MMdd) が変わる位置に種別 2 の行を挟み、末尾に種別 3 の行を追加
                if (items.size() > 0) {
                    String day = NumberRounding.format(((ViewItem) items.get(0)).news.startTime, "MMdd");
                    // Example with start days 0301, 0301 and 0302: a type 2 row goes in at index
                    // 2, giving a, b, separator, c, then the trailer. index++ steps past the
                    // shifted item, so the separator's null news is never formatted.
                    for (int index = 1; index < items.size(); index++) {
                        String current = NumberRounding.format(((ViewItem) items.get(index)).news.startTime, "MMdd");
                        if (!current.equals(day)) {
                            items.add(index, new ViewItem(null, 2));
                            index++;
                            day = current;
                        }
                    }
                }
                items.add(new ViewItem(null, 3));
            }
            arrayAdapter.notifyDataSetChanged();
        }
        // The title click listener is bound to this model even when no rows were bound.
        group.setOnClickListener(new ContentsTitleClickListener(5, this, model));
    }
}
