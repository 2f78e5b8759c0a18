/*
 * Shows a paged list of news items for one category in a one-column grid. tryStartLoading creates
 * the NewsFetcher, registers this fragment as its listView and calls loadShows, whose RxJava chain
 * fetches on the io scheduler and observes on the main thread. The fragment implements the
 * NewsView callbacks showNewsList and showPlaceholders, and both clear and fill listItems and the
 * adapter together. page counts loaded pages, and page 0 means the next result replaces everything
 * shown. onItemTapped finds the tapped row in listItems by columnIndex and opens its detail URL.
 */
package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import app.contract.NewsView;
import app.ui.PageState;
import app.deeplink.MediaListAdapter;
import app.deeplink.MovieListFragment;
import app.deeplink.ScaleConfig;
import app.feed2.FeedCompleteAction;
import app.feed2.NewsFetcher;
import app.feed2.NewsListConsumer;
import app.feed2.ResponseCacher;
import app.feed2.SubCategoryResultConsumer;
import app.viewmodel.NewsListViewModel;
import jp.co.jalmevel.emtgapp.EMTGApplication;
import ui.listeners.FragmentCallbackHandler;

public class ShowsFragment extends MovieListFragment implements NewsView {
    public NewsFetcher vm;
    public GridLayoutManager layoutManager = null;
    public ListAdapter adapter2 = null;
    public ArrayList results = new ArrayList();
    /**
     * Holds the same rows as the adapter and is kept in step with it on every clear and append;
     * onItemTapped searches it.
     */
    public final ArrayList<? super ScaleConfig> listItems = new ArrayList<>();

    @Override
    public final void applyScheme(int position) {
    }

    @Override
    public final void onItemTapped(int position) {
        ArrayList<? super ScaleConfig> list = this.listItems;
        ShowListItem tappedItem = null;
        if (list != null && !list.isEmpty()) {
            // Linear search by columnIndex. The cast requires every entry to be a ShowListItem,
            // and a placeholder or an unmatched index opens nothing.
            for (int index = 0; index < list.size(); index++) {
                ShowListItem candidate = (ShowListItem) list.get(index);
                if (candidate.columnIndex == position) {
                    tappedItem = candidate;
                    break;
                }
            }
        }
        if (tappedItem != null) {
            NewsListViewModel.NewsInfo show = tappedItem.show;
            if (show != null) {
                openLink(show.detailUrl);
            }
        }
    }

    @Override
    public final MediaListAdapter createAdapter(LayoutInflater layoutInflater) {
        // The adapter is created once and reused on later calls.
        if (this.adapter2 != null) {
            return this.adapter2;
        }
        ListAdapter listAdapter = new ListAdapter(getContext().getApplicationContext(), layoutInflater);
        this.adapter2 = listAdapter;
        listAdapter.columns = 1;
        // listItems is handed to the adapter when it is created; later changes go through
        // clearItemDataList and appendItems.
        listAdapter.setItems(this.listItems);
        MediaListAdapter adapter = this.adapter2;
        adapter.state = PageState.VISIBLE_FIRST_ANIME;
        return adapter;
    }

    @Override
    public final RecyclerView.LayoutManager createLayoutManager() {
        // Single-span grid in which each ShowListItem spans rowIndex (1) columns, so every row
        // takes the full width.
        this.layoutManager = new GridLayoutManager(getContext(), 1);
        this.layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public final int getSpanSize(int position) {
                ScaleConfig item = ShowsFragment.this.adapter2.getItem(position);
                return item instanceof ShowListItem ? ((ShowListItem) item).rowIndex : 1;
            }
        });
        return this.layoutManager;
    }

    @Override
    public final String getScreenName() {
        return "SHOWS";
    }

    @Override
    public final void reportMissingOverride() {
        // Relies on vm having already been created by tryStartLoading.
        loadShows();
    }

    @Override
    public final boolean tryStartLoading() {
        // When the base class reports true, this returns false and creates no fetcher.
        if (super.tryStartLoading()) {
            return false;
        }
        this.vm = new NewsFetcher(((EMTGApplication) getActivity().getApplication()).getEmtgDataAcquirer());
        this.vm.listView = this;
        loadShows();
        // Sub-categories are fetched only while results is empty.
        if (this.results.size() == 0) {
            NewsFetcher newsFetcher = this.vm;
            newsFetcher.subCategoryCallback = new FragmentCallbackHandler(this, 7);
            newsFetcher.fetchSubCategories();
        }
        return true;
    }

    @Override
    public final void onDataRefreshed() {
    }

    public final void loadShows() {
        NewsFetcher newsFetcher = this.vm;
        String categoryId = this.categoryId;
        // A missing categoryId defaults to the string 3, and only that category sends a null
        // sub-category; every other category sends the string 1.
        if (categoryId == null) {
            categoryId = "3";
        }
        String pageParam = getPageParam();
        boolean refreshing = this.refreshing;
        String subCategory = "3".equals(categoryId) ? null : "1";
        // ResponseCacher sees each response before the consumers. The four subscribe arguments are
        // RxJava's onNext, onError, onComplete and onSubscribe handlers.
        newsFetcher.dataAcquirer.getLiveObservable("v2", categoryId, subCategory, pageParam, "10", refreshing).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new ResponseCacher(categoryId, 1)).subscribe(new NewsListConsumer(newsFetcher, 1), new SubCategoryResultConsumer(newsFetcher, 0), new FeedCompleteAction(newsFetcher, 1), new NewsListConsumer(newsFetcher, 2));
    }

    @Override
    public final void onLoadingFailed() {
        showPlaceholders();
    }

    @Override
    public final void showNewsList(NewsListViewModel newsListViewModel) {
        // Page 0 replaces everything, so placeholders left by a failed first load are removed by
        // the first success.
        if (this.page == 0) {
            this.listItems.clear();
            this.adapter2.clearItemDataList();
        }
        ArrayList newItems = new ArrayList();
        for (int index = 0; index < newsListViewModel.newsInfoArray.size(); index++) {
            NewsListViewModel.NewsInfo newsInfo = (NewsListViewModel.NewsInfo) newsListViewModel.newsInfoArray.get(index);
            int size = this.listItems.size();
            // Column indexes continue from the rows already shown: with 10 rows present, the new
            // batch starts at 11.
            int columnIndex = newItems.size() + size + 1;
            newItems.add(new ShowListItem(newsInfo, columnIndex, 1));
        }
        // An empty response neither appends rows nor advances page.
        if (!newItems.isEmpty()) {
            this.listItems.addAll(newItems);
            this.adapter2.appendItems(newItems);
            this.binding.recyclerView.invalidate();
            this.page++;
        }
        resetRefreshing();
    }

    @Override
    public final void showPlaceholders() {
        // Placeholders apply only while page is 0, and a failure on a later page keeps the loaded
        // rows. The five placeholders get columnIndex 1 to 5 and type 2, and page stays 0.
        if (this.page == 0) {
            this.listItems.clear();
            this.adapter2.clearItemDataList();
            ArrayList placeholders = new ArrayList();
            int columnIndex = 0;
            for (int count = 0; count < 5; count++) {
                columnIndex++;
                placeholders.add(new ShowListItem(null, columnIndex, 2));
            }
            this.listItems.addAll(placeholders);
            this.adapter2.appendItems(placeholders);
            this.binding.recyclerView.invalidate();
        }
        resetRefreshing();
    }

    @Override
    public final void onLoadError() {
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewOnCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Loading starts each time the view is created.
        tryStartLoading();
        return viewOnCreateView;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        super.onDetach();
        NewsFetcher newsFetcher = this.vm;
        // Clears the fetcher's references to this fragment and to its sub-category callback.
        if (newsFetcher != null) {
            newsFetcher.listView = null;
            newsFetcher.subCategoryCallback = null;
        }
    }

    @Override
    public final void onFragmentReady() {
    }
}
