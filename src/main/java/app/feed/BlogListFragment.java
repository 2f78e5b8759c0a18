/*
 * Shows the blog articles of one SNS uid as a single-column list. tryStartLoading derives the uid
 * from the screen title and requests ten articles; onKeywordChanged switches to the given uid,
 * restarts from the start page and requests articles together with the category list. Responses go
 * to subscribers built around the BlogPresenter, whose view is this fragment while attached.
 * appendPage turns a BlogResponse into BlogItems, putting a category header before the first
 * article of a fresh list. items is handed to the adapter once, and each later change is made to
 * both lists in the same order.
 */
package app.feed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.model.EmtgDataAcquirer;

import app.deeplink.MediaListAdapter;
import app.deeplink.MovieListFragment;
import app.deeplink.ScaleConfig;
import app.feed2.BlogPresenter;
import app.feed2.CompletionAction;
import app.feed2.ErrorConsumer;
import app.feed2.ListCacheConsumer;
import app.feed2.NavigationConsumer;
import app.feed2.ResponseCacher;
import app.functions.StringConcat;
import app.rx.SubscribeConsumer;
import app.common.AppSession;
import app.common.ConfigInitializer;
import app.ui.FeedCallback;
import app.ui.PageState;
import app.viewmodel.BlogCategory;
import app.viewmodel.BlogResponse;

public class BlogListFragment extends MovieListFragment implements FeedCallback {

    /**
     * Read as BlogCategory elements; while null, appendPage adds no header and
     * updateSpinnerPosition yields 0.
     */
    public ArrayList categories2; // ブログカテゴリ
    public BlogPresenter presenter;
    public String title = "";
    public String snsUid = "";
    /**
     * Only its emptiness is checked: a non-empty list makes onKeywordChanged recompute
     * spinnerPosition.
     */
    public final ArrayList<String> pendingUids = new ArrayList<>();
    /**
     * 0 when no category matches, otherwise the matching index plus one; kept across recreation
     * through the saved instance state.
     */
    public int spinnerPosition = 0;

    // リストアダプタ
    public GridLayoutManager layoutManager = null;
    /**
     * Created once by createAdapter and reused, so the span lookup and the list updates act on the
     * same instance.
     */
    public BlogAdapter adapter3 = null;

    // 記事データ
    public final ArrayList<? super ScaleConfig> items = new ArrayList<>();

    @Override
    public final void applyScheme(int scheme) {
    }

    /**
     * Scans items for the BlogItem with this itemId and opens its article URL; header and
     * placeholder rows carry no page, so tapping them does nothing, as does an id that matches no
     * row.
     */
    @Override
    public final void onItemTapped(int itemId) {
        ArrayList<? super ScaleConfig> nonAdItems = items;
        BlogItem tapped = null;
        if (nonAdItems != null && !nonAdItems.isEmpty()) {

            for (int i = 0; i < nonAdItems.size(); ++i) {
                BlogItem item = (BlogItem) nonAdItems.get(i);
                if (item.itemId == itemId) {
                    tapped = item;
                    break;
                }
            }

        }

        if (tapped != null) {
            BlogResponse.BlogPage blogPage = tapped.blogPage;

            if (blogPage != null) {
                openLink(blogPage.url);
            }
        }

    }

    @Override
    public final MediaListAdapter createAdapter(LayoutInflater inflater) {
        // Returning the existing adapter keeps its rows when the list view is rebuilt; a new one
        // is seeded with items, so rows loaded earlier reappear.
        if (adapter3 != null) {
            return adapter3;
        }

        adapter3 = new BlogAdapter(getContext().getApplicationContext(), inflater);

        // スペースの型を設定
        adapter3.columns = 1;

        // 読み込み済みデータの追加
        adapter3.setItems(items);

        // 状態変化処理
        adapter3.state = PageState.VISIBLE_FIRST_ANIME;

        return adapter3;
    }

    @Override
    public final RecyclerView.LayoutManager createLayoutManager() {
        layoutManager = new GridLayoutManager(getContext(), 1);

        // size change
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public final int getSpanSize(int position) {
                // Reads adapter3, so createAdapter must have run before the grid asks for span
                // sizes; each BlogItem spans 1, which in this one-column grid is the full width.
                ScaleConfig item = adapter3.getItem(position);
                return (item instanceof BlogItem) ? ((BlogItem) item).spanSize : 1;
            }
        });

        return layoutManager;
    }

    @Override
    public final String getScreenName() {
        return title;
    }

    /**
     * An empty keyword is ignored. Otherwise the presenter is created here if it does not exist
     * yet, and the request is sent only when AppSession.sessionState is not 1.
     */
    @Override
    public final void onKeywordChanged(String keyword) {

        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        this.snsUid = keyword;

        if (!pendingUids.isEmpty()) {
            updateSpinnerPosition();
        }
        // A new keyword is a new list: it starts again from the first page, which replaces the
        // rows shown (appendPage on page 0).
        page = getStartPage();
        if (presenter == null) {
            presenter = new BlogPresenter(((EMTGApplication) getActivity().getApplication()).getEmtgDataAcquirer());
            presenter.view = this;
        }
        super.tryStartLoading();

        String.valueOf(AppSession.sessionState);
        if (AppSession.sessionState != 1) {
            // データ通信を行う準備
            final String finalSnsId = snsUid;
            // Read after the page reset above, so this request always asks for the start page.
            String page = getPageParam();
            // The article and category requests each subscribe on a new thread, so they run
            // concurrently; zip emits only once both have produced a value, combined by
            // StringConcat(5).
            EmtgDataAcquirer acquirer = presenter.acquirer;

            // 記事とカテゴリを同時に取得
            Observable.zip(acquirer.getBlogObservable(finalSnsId, page, "10", refreshing).subscribeOn(Schedulers.newThread()),
                            acquirer.getBlogCategoryObservable().subscribeOn(Schedulers.newThread()),
                            new StringConcat(5))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new ListCacheConsumer(finalSnsId, 0))
                    .subscribe(new NavigationConsumer(1, presenter, finalSnsId),
                            new ErrorConsumer(presenter, 1),
                            new CompletionAction(presenter, 1),
                            new SubscribeConsumer(presenter, 1));
        } else {
            ConfigInitializer.initialize();
            if (adapter3 != null) {
                // showPlaceholders works on adapter3, so without an adapter only the loading flag
                // is cleared.
                showPlaceholders();
            } else {
                loading = false;
            }
        }
    }

    /**
     * Returns false without requesting when the base tryStartLoading returns true; otherwise it
     * requests or shows placeholders and returns true.
     */
    @Override
    public final boolean tryStartLoading() {
        if (super.tryStartLoading()) {
            return false;
        }

        pendingUids.size();

        // タイトルから取得するSNS UIDを決定
        String title = this.title;
        // Each call replaces snsUid from the title: "DIARY" gives "9", "STAFF BLOG" gives "7", any
        // other title an empty uid.
        if (title.equals("DIARY")) {
            this.snsUid = "9";
        }
        else if (title.equals("STAFF BLOG")) {
            this.snsUid = "7";
        }
        else {
            this.snsUid = "";
        }

        String.valueOf(AppSession.sessionState);
        if (AppSession.sessionState != 1) {
            // データ通信を行う準備
            final String finalSnsId = snsUid;
            String page = getPageParam();

            // presenter must already exist; onCreateView creates it before calling this. Only
            // articles are requested here, and the response passes through ResponseCacher rather
            // than ListCacheConsumer.
            presenter.acquirer.getBlogObservable(finalSnsId, page, "10", refreshing)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new ResponseCacher(finalSnsId, 0))
                    .subscribe(new NavigationConsumer(0, presenter, finalSnsId),
                            new ErrorConsumer(presenter, 0),
                            new CompletionAction(presenter, 0),
                            new SubscribeConsumer(presenter, 2));
        } else {
            ConfigInitializer.initialize();
            showPlaceholders();
        }
        return true;

    }

    @Override
    public final void onDataRefreshed() {
    }

    // 選択中のカテゴリからスピナー位置を求める
    public final void updateSpinnerPosition() {
        int pos = 0;
        if (categories2 != null && !categories2.isEmpty()) {

            for (int k = 0; k < categories2.size(); k++) {
                BlogCategory cat = (BlogCategory) categories2.get(k);

                if (cat.uid.equals(snsUid)) {
                    // Example: with categories of uid "7" then "9" and snsUid "9", the loop stops
                    // at k = 1 and the position is 2.
                    pos = k + 1;
                    break;
                }
            }
        }
        spinnerPosition = pos;
    }

    public final void appendPage(BlogResponse data) {

        final ArrayList<? super ScaleConfig> nonAdItems = items;
        // On page 0 the old rows are removed from both the local list and the adapter before the
        // new page is added.
        if (page == 0) {
            nonAdItems.clear();
            adapter3.clearItemDataList();
        }

        ArrayList newItems = new ArrayList();

        for (int i = 0; i < data.pages.size(); i++) {
            // True only before the first article of a fresh list, so at most one header is added
            // per list; the header needs a category whose uid equals snsUid and whose imageUrl is
            // not empty.
            if (nonAdItems.isEmpty() && newItems.isEmpty()) {

                BlogItem item = null;
                // カテゴリ見出しを追加
                if (categories2 != null) {
                    for (int pos = 0; pos < categories2.size(); pos++) {

                        if (snsUid.equals(((BlogCategory) categories2.get(pos)).uid)
                                && !TextUtils.isEmpty(((BlogCategory) categories2.get(pos)).imageUrl)) {
                            // The header takes item id 0 and view type 2, which BlogAdapter binds
                            // from the category.
                            item = new BlogItem(null, (BlogCategory) categories2.get(pos), 0, 2, snsUid);
                            break;
                        }
                    }
                }
                if (item != null) {
                    newItems.add(item);
                }

            }

            // 記事を追加
            BlogResponse.BlogPage blog = (BlogResponse.BlogPage) data.pages.get(i);
            newItems.add(new BlogItem(
                    blog,
                    null,
                    nonAdItems.size() + newItems.size() + 1,
                    1,
                    snsUid
            ));

        }

        if (!newItems.isEmpty()) {

            nonAdItems.addAll(newItems);

            adapter3.appendItems(newItems);

            binding.recyclerView.invalidate();

            // The page advances only when rows were added, so an empty response leaves the next
            // request on the same page.
            page += 1;
        }
        resetRefreshing();
    }

    // データの読み込み前の状態
    public final void showPlaceholders() {
        // Only a list at page 0 is replaced; on later pages the rows shown are kept and only the
        // refreshing state is reset.
        if (page == 0) {

            // 読み込み前の仮データ表示
            final ArrayList<? super ScaleConfig> nonAdItems = items;
            nonAdItems.clear();
            adapter3.clearItemDataList();

            ArrayList newItems = new ArrayList();
            for (int i = 0; i < 5; i++) {

                // Five rows of view type 3 with ids 1 to 5, which BlogAdapter shows with the
                // placeholder visible.
                newItems.add(new BlogItem(

                        null,
                        null,
                        i + 1,
                        3,
                        snsUid
                ));
            }

            nonAdItems.addAll(newItems);
            adapter3.appendItems(newItems);

            binding.recyclerView.invalidate();

        }

        resetRefreshing();
    }

    @Override
    public final void showError() {
        throw null;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        View root = super.onCreateView(inflater, container, savedInstanceState);

        //復帰用に保持しているデータを復元
        if (savedInstanceState != null) {
            // Uses the same keys that onSaveInstanceState writes; a missing uid defaults to
            // "snsuid_all".
            snsUid = savedInstanceState.getString("sns_uid", "snsuid_all");
            spinnerPosition = savedInstanceState.getInt("spinner_current_position", 0);
        }

        if (getArguments() != null) {
            title = getArguments().getString("title_name");
        }

        // Must precede tryStartLoading, which reads presenter.acquirer.
        if (presenter == null) {
            presenter = new BlogPresenter(((EMTGApplication) getActivity().getApplication()).getEmtgDataAcquirer());
            presenter.view = this;
        }
        tryStartLoading();

        return root;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (presenter != null) {
            // Drops the presenter's reference to this fragment once it is detached.
            presenter.view = null;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("sns_uid", snsUid);
        outState.putInt("spinner_current_position", spinnerPosition);
    }

    @Override
    public final void onFragmentReady() {
    }

}
