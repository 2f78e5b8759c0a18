package app.feed2;

import io.reactivex.functions.Consumer;

import java.util.List;

import app.contract.NewsView;
import app.error.ErrorNotifier;
import timber.log.Timber;
import app.deeplink.MovieListFragment;
import app.feed.NewsListFragment;
import app.viewmodel.NewsListViewModel;

/**
 * Mode 0 treats obj as the Throwable from onError. Mode 1 treats it as a news page from onNext.
 * Any other mode ignores obj and closes the loading view.
 */
public final class NewsListConsumer implements Consumer {
    public final int mode;
    public final NewsFetcher owner;
public NewsListConsumer(NewsFetcher owner, int mode){
        this.owner = owner;
        this.mode = mode;
}

@Override
public final void accept(Object obj) {
        NewsFetcher self=owner;

        if (mode == 0) {
        Throwable err = (Throwable)obj;
        Timber.e("fetchNewsList onError,, err=" + err.toString(), new Object[0]);


        // With no view attached, the error is only logged. Otherwise the order is: notify the
        // error, show the error state, then close loading.
        NewsView callbackLoadingFailed = self.listView;
        if (callbackLoadingFailed != null){
        ErrorNotifier.notifyError();
        ((NewsListFragment)callbackLoadingFailed).onLoadError();
        MovieListFragment closeLoadingDisplayNewsList = (MovieListFragment) self.listView;
        closeLoadingDisplayNewsList.closeLoading();
        }
        return;
        }
        if (mode != 1) {
        ((MovieListFragment) self.listView).closeLoading();
        return;
        }
        List newsResponseList = (List)obj;
        // A null first element counts as a failed load, so no list is shown.
        if (newsResponseList.get(0) == null) {
        NewsView callbackLoadingFailed = self.listView;
        if (callbackLoadingFailed != null)
        ((NewsListFragment)callbackLoadingFailed).onLoadingFailed();

        } else {
        NewsListViewModel newsListViewModelArrayList = NewsListViewModel.fromList(newsResponseList);
        NewsView callbackLoadingFailed = self.listView;
        if (callbackLoadingFailed != null)
        ((NewsListFragment) callbackLoadingFailed).showNewsList(newsListViewModelArrayList);
        }

        }
        }
