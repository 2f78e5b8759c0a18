/*
 * Shows the home feed as a single-column list and autoplays video in it. tryStartLoading requests
 * a page from the TopListFetcher's data source, forcing a fresh fetch at the start page of -1,
 * while a session state of 1 puts placeholder rows in place instead. Taps are resolved against
 * banners by itemId and open either a photo detail screen or the banner URL. When scrolling stops,
 * the visible rows with a player URL are collected and one is chosen by scroll direction;
 * lifecycle, loading and page-status changes start or stop autoplay.
 */
package app.feed;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.api.entities.EmtgTopResponse;

import app.collections.CollectionPicker;
import app.deeplink.BaseFragment2;
import app.deeplink.MediaListAdapter;
import app.deeplink.MovieListFragment;
import app.deeplink.ScaleConfig;
import app.util.LinkTransitionUtil;
import app.feed2.FeedCompleteAction;
import app.feed2.ListCacheConsumer;
import app.feed2.ResultConsumer;
import app.feed2.TopListConsumer;
import app.feed2.TopListFetcher;
import timber.log.Timber;
import settings.ApiSettings;
import app.common.AppSession;
import app.settings.ConfigInitializer;
import app.text.TagWrapper;
import app.ui.FeedCallback;
import app.ui.PageState;
import app.util.AppUtils;
import app.viewmodel.TopListViewModel;

public class HomeFragment extends MovieListFragment implements FeedCallback {

    /**
     * Created in onCreateView before the first load, with this fragment as its listView until
     * onDetach.
     */
    public TopListFetcher presenter;

    // リストアダプタ
    public GridLayoutManager layoutManager = null;
    /**
     * Created once by createAdapter and reused across view rebuilds.
     */
    public MovieAdapter adapter4 = null;

    // 直前のスクロール時点の位置を保存
    public int lastFirstVisible = 0;
    public int lastTopOffset = 0;

    // コンテンツ内容
    public final ArrayList<? super ScaleConfig> items = new ArrayList<>();
    // バナーの詳細データ
    public final ArrayList<TopListViewModel.TopInfo> banners = new ArrayList<>();

    @Override
    public final void applyScheme(int scheme) {
    }

    @Override
    public final void onRefreshRequested() {
        this.applyAutoPlayState();
    }

    /**
     * Looks up banner itemId - 1, so item 1 maps to banners[0], while ids of 0 or past the list
     * size do nothing. A found banner is logged as "home_banner_ev_tap" (spaces removed,
     * lowercased) with its detail URL, and the URL is sent before the destination is chosen.
     */
    @Override
    public final void onItemTapped(int itemId) {
        String str_id = "itemId:";
        Object[] formatArgs = new Object[0];
        Timber.d(TagWrapper.concat(itemId, str_id), formatArgs);
        TopListViewModel.TopInfo banner = null;
        final ArrayList<TopListViewModel.TopInfo> banners = this.banners;
        if (banners != null && !banners.isEmpty()) {

            int index = itemId - 1;
            if (index >= 0 && banners.size() > index) {
                banner = banners.get(index);
            }
        }
        if (banner == null) {
            return;
        }

        String eventName = "home_banner";
        String trimmed = eventName.replace(" ", "");
        String logName = trimmed.toLowerCase() + "_ev_tap";
        String topInfoUrl = banner.detailUrl;

        AppUtils.logSelectContent(logName, ApiSettings.toContentParam(topInfoUrl));
        AppUtils.sendUrl(topInfoUrl);
        int iconKindId;

        try {
            iconKindId = banner.iconKindId;
        } catch (NumberFormatException e) {
            Object[] errorArgs = new Object[0];
            Timber.e("icon kind unavailable", errorArgs);
            iconKindId = 0;
        }

        // Only icon kind 5 differs; kind 7 and every other kind open the detail URL.
        if (iconKindId != 5) {
            if (iconKindId != 7) {
                this.openUrl(topInfoUrl);
            } else {
                this.openUrl(topInfoUrl);
            }
        } else {
            // Each banner image becomes a PhotoItem with its image URL and title, in list order.
            ArrayList photoItems = new ArrayList();

            List imageList = banner.images;
            if (!imageList.isEmpty()) {
                for (int i = 0; i < imageList.size(); ++i) {
                    EmtgTopResponse.Images images = (EmtgTopResponse.Images) imageList.get(i);
                    String image = images.getImage();
                    String title = images.getTitle();
                    PhotoItem newPhotoItem = new PhotoItem();
                    newPhotoItem.url = image;
                    newPhotoItem.title = title;
                    photoItems.add(newPhotoItem);
                }
            }

            // The photo detail screen opens only for a logged-in banner with at least one image;
            // otherwise the detail URL opens as for other kinds.
            if (banner.loggedIn && !photoItems.isEmpty()) {
                androidx.fragment.app.l_2 fragment = new PhotoDetailFragment();
                Bundle args = new Bundle();
                args.putString("photo_detail_title", banner.title);
                args.putString("photo_detail_date", banner.startTime);
                args.putSerializable("photo_detail_images", photoItems);
                fragment.setArguments(args);
                this.openFragment(fragment, BaseFragment2.AnimationType.SLIDE_BOTTOM, true);
            } else {
                this.openUrl(topInfoUrl);
            }
        }
    }

    @Override
    public final MediaListAdapter createAdapter(LayoutInflater inflater) {
        // Built once and returned on later calls, so rows already loaded survive a rebuilt list
        // view; it starts with visibleCount2 at 0, one column, the shared items list and the
        // VISIBLE_FIRST_ANIME state.
        if (this.adapter4 != null) {
            return this.adapter4;
        } else {

            // List adapter
            this.adapter4 = new MovieAdapter(getContext().getApplicationContext(), inflater);

            MovieAdapter adapter = this.adapter4;
            adapter.visibleCount2 = 0;
            //loading time state
            PageState loadingState = PageState.VISIBLE_FIRST_ANIME;
            adapter.state = loadingState;

            // type of space
            this.adapter4.columns = 1;

            // already loaded data
            this.adapter4.setItems(items);

            // state change
            this.adapter4.state = loadingState;
            return this.adapter4;
        }
    }

    @Override
    public final int getStartPage() {
        // -1 marks the first request: tryStartLoading compares page with it to force a refresh,
        // and showHomePlaceholders replaces the list only at this page.
        return -1;
    }

    @Override
    public final RecyclerView.LayoutManager createLayoutManager() {
        getContext();

        // One span; BannerSpanSizeLookup gives every position that single column.
        layoutManager = new GridLayoutManager(1);

        layoutManager.K_3 = new BannerSpanSizeLookup();
        return layoutManager;
    }

    @Override
    public final String getScreenName() {
        return "HOME";
    }

    @Override
    public final void onDataLoaded() {
        // Resetting page to the start value makes the following load a forced refresh of the first
        // page.
        this.page = -1;
        tryStartLoading();
    }

    @Override
    public final void setPageStatus(boolean newPageStatus) {
        super.setPageStatus(newPageStatus);
        // Autoplay follows the page status: resumed when the page becomes active, stopped
        // otherwise.
        if (newPageStatus) {
            this.updateAutoPlay();
        } else {
            this.stopAutoPlay();
        }
    }

    @Override
    public final boolean tryStartLoading() {
        // Returns false without requesting when the base tryStartLoading returns true; otherwise
        // returns true, even when no activity is attached and nothing was requested.
        if (super.tryStartLoading()) {
            return false;
        }

        boolean refreshing = this.refreshing;
        if (this.getActivity() != null) {
            String page = this.getPageParam();

            // 先頭ページの読み込み時は常に再取得
            if (this.page == this.getStartPage()) {
                refreshing = true;
                page = "";
            }

            String.valueOf(AppSession.sessionState);
            if (AppSession.sessionState != 1) {
                // データ通信を行う準備
                final TopListFetcher fetcher = this.presenter;
                // finalSnsId holds the page value here; it is passed both to the request and to
                // ListCacheConsumer.
                String finalSnsId = page;
                boolean flag = refreshing;

                fetcher.dataAcquirer.getTopObservable(finalSnsId, flag)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new ListCacheConsumer(finalSnsId, 2))
                        .subscribe(new TopListConsumer(fetcher, 0),
                                new ResultConsumer(fetcher, 3),
                                new FeedCompleteAction(fetcher, 2),
                                new TopListConsumer(fetcher, 1));
            } else {
                // With session state 1 no request is made; placeholder rows are shown instead.
                ConfigInitializer.initialize();
                showHomePlaceholders();
            }

        }

        return true;
    }

    @Override
    public final void onScrollStateUpdated(int newState) {
        // The playing item is chosen again only when scrolling stops.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Scanning needs loaded rows and at least one child view, since the first child's top
            // is read below.
            final ArrayList<? super ScaleConfig> nonAdItems = this.items;
            if (!nonAdItems.isEmpty()) {

                RecyclerView recyclerView = this.databinding.recyclerView;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                if (layoutManager instanceof GridLayoutManager && recyclerView.getChildCount() > 0) {

                    GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
                    // startIndex and counter bound the scanned positions, both inclusive.
                    int startIndex = gridManager.R0();
                    int counter = gridManager.S0();

                    // Requires more items than counter, so get(index) stays in range for every
                    // index up to counter.
                    if (nonAdItems.size() > counter) {

                        // 表示範囲内で動画を持つアイテムの位置を集める
                        ArrayList indexListBuffered = new ArrayList();
                        for (int index = startIndex; index <= counter; index++) {
                            ContentItem contentItem = (ContentItem) nonAdItems.get(index);
                            // A row is a candidate only when its viewType equals 1 by
                            // LinkTransitionUtil.equal and its data has a non-empty playerUrl.
                            if (LinkTransitionUtil.equal(contentItem.viewType, 1)) {
                                TopListViewModel.TopInfo info = contentItem.data;
                                if (info != null && !TextUtils.isEmpty(info.playerUrl)) {
                                    indexListBuffered.add(Integer.valueOf(index));
                                }
                            }
                        }

                        if (indexListBuffered.isEmpty()) {
                            // With no candidate in view, playingPosition becomes -1 and the stored
                            // scroll position is left as it was.
                            this.adapter4.playingPosition = -1;
                        } else {
                            int top = recyclerView.getChildAt(0).getTop();
                            int lastFirst = this.lastFirstVisible;
                            // スクロール方向に応じて再生するアイテムを選ぶ
                            select:
                            {
                                // Compares the first visible index and its child's top with the
                                // stored pair. Example with stored (3, -40): now (3, -10) picks
                                // the first candidate; now (3, -40) returns without storing
                                // anything; now (3, -60) or (5, any top) falls through to
                                // CollectionPicker.pick(1, ...).
                                if (lastFirst >= startIndex) {
                                    int lastTop;
                                    if (startIndex < lastFirst || (lastTop = this.lastTopOffset) < top) {
                                        int intIndex = (Integer) indexListBuffered.get(0);
                                        MediaListAdapter adapter = this.adapter4;
                                        adapter.playingPosition = intIndex;
                                        // selectItem receives the same index just stored as
                                        // playingPosition.
                                        adapter.selectItem(intIndex);
                                        break select;
                                    }
                                    if (top >= lastTop) {
                                        return;
                                    }
                                }
                                int intIndex = (Integer) CollectionPicker.pick(1, indexListBuffered);
                                MediaListAdapter adapter = this.adapter4;
                                adapter.playingPosition = intIndex;
                                adapter.selectItem(intIndex);
                            }
                            // Stored only after a selection, so the next idle state compares
                            // against the last position that chose a row.
                            this.lastFirstVisible = startIndex;
                            this.lastTopOffset = top;
                        }
                    }
                }

            }
        }
    }

    @Override
    public final void onLoadingChanged(boolean loading) {
        // Autoplay stops while a load runs and resumes when it ends.
        if (!loading) {
            this.updateAutoPlay();
        } else {
            this.stopAutoPlay();
        }

    }

    @Override
    public final void onDataRefreshed() {
    }

    @Override
    public final void setAdapterRestored(boolean isPlaying) {
        // Sets playing on the base class's adapter field before starting or stopping autoplay.
        MediaListAdapter adapter = this.adapter;
        adapter.playing = isPlaying;
        if (isPlaying) {
            this.updateAutoPlay();
        } else {
            this.stopAutoPlay();
        }
    }

    public final void showHomePlaceholders() {
        // ロードする場所が先頭の時だけクリア
        if (this.page == this.getStartPage()) {
            // Banners are cleared with the rows, so banner taps do nothing until banners are
            // filled again.
            this.banners.clear();
            final ArrayList<? super ScaleConfig> nonAdItems = this.items;
            nonAdItems.clear();
            this.adapter4.clearItemDataList();

            // Ids 1 to 11 become ten rows: 1–6 and 9–11 with view type 2, and 7 and 8 as a single
            // view-type-1 row with id 7 and aspect ratio 1.0.
            ArrayList newItems = new ArrayList();

            // プレースホルダー用オブジェクト
            for (int i = 1; i <= 11; i++) {

                // 7番目と8番目は1つの項目にまとめる
                if (i == 7) {
                    ArrayList pairItems = new ArrayList();
                    pairItems.add(new ContentItem(
                            null,
                            i,
                            2
                    ));
                    pairItems.add(new ContentItem(
                            null,
                            i + 1,
                            2
                    ));
                    ContentItem pairItem = new ContentItem(0);
                    pairItem.defaultScale = 1.0F;
                    pairItem.data = null;
                    pairItem.itemId = i;
                    pairItem.viewType = 1;
                    pairItem.aspectRatio = 1.0F;
                    newItems.add(pairItem);
                } else if (i != 8) {
                    newItems.add(new ContentItem(
                            null,
                            i,
                            2
                    ));
                }

            }

            nonAdItems.addAll(newItems);
            //データ登録
            this.adapter4.appendItems(newItems);
            this.databinding.recyclerView.invalidate();
        }

        // Runs even when the list was not replaced.
        this.updateLoadingState();
    }

    @Override
    public final void showError() {
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation only, the page is marked active through the base setPageStatus, which
        // skips this class's autoplay handling.
        if (savedInstanceState == null) {
            super.setPageStatus(true);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        // If the layout has a view_pager, it gets the rounded dimension as padding on left, top
        // and right, none at the bottom, plus a background color.
        RelativeLayout rl = (RelativeLayout) root.findViewById(R.id.view_pager);
        if (rl != null) {
            Resources res = getResources();
            int padding = Math.round(res.getDimension(R.dimen.emtg_4));

            rl.setPadding(padding, padding, padding, 0);
            rl.setBackgroundResource(R.color.emtg_layer_04_breadth);
        }

        // Must precede tryStartLoading, which reads presenter.dataAcquirer.
        if (this.presenter == null) {
            this.presenter = new TopListFetcher(((EMTGApplication) getActivity().getApplication()).getEmtgDataAcquirer());
            this.presenter.listView = this;
        }

        tryStartLoading();
        return root;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.presenter != null) {
            this.presenter.listView = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Autoplay is stopped on pause, and resumed on resume, only while the page status is
        // active.
        if (this.pageStatus) {
            this.stopAutoPlay();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.pageStatus) {
            this.updateAutoPlay();
        }
    }

    @Override
    public final void onFragmentReady() {
    }

    /**
     * Gives every position one span, the full width of the one-span grid.
     */
    public static final class BannerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        @Override
        public final int getSpanSize(int position) {
            return 1;
        }
    }

}
