/*
 * Consumer whose mode picks the role it plays for NewsFetcher: 0 handles an error, 1 turns a list
 * of news responses into a view model, and any other value only stops the refresh indicator. The
 * error and list branches cast obj to the type they expect, so a mode that doesn't match the
 * callback slot throws ClassCastException.
 */
package app.feed2;

import io.reactivex.functions.Consumer;

import java.util.List;

import app.contract.NewsView;
import app.common.ConfigInitializer;
import timber.log.Timber;
import app.deeplink.MovieListFragment;
import app.viewmodel.NewsListViewModel;

public final class NewsListConsumer implements Consumer {
    public final int mode;
    public final NewsFetcher owner;
public NewsListConsumer(NewsFetcher owner, int mode){
        this.owner = owner;
        this.mode = mode;
}

@Override
public final void accept(Object obj) {

        if (mode == 0) {
        Throwable err = (Throwable)obj;
        Timber.e("fetchNewsList onError,, err=" + err.toString(), new Object[0]);


        NewsView view = owner.listView;
        if (view != null){
        // ConfigInitializer.initialize() runs before the view hears of the error, and only when a
        // view is attached.
        ConfigInitializer.initialize();
        view.onLoadError();
        MovieListFragment fragment = (MovieListFragment) owner.listView;
        fragment.resetRefreshing();
        }
        return;
        }
        if (mode != 1) {
        ((MovieListFragment) owner.listView).resetRefreshing();
        return;
        }
        List newsResponseList = (List)obj;
        // A null first element marks a failed load; the rest of the list is then ignored.
        if (newsResponseList.get(0) == null) {
        NewsView view = owner.listView;
        if (view != null)
        view.onLoadingFailed();

        } else {
        NewsListViewModel newsListModel = NewsListViewModel.fromNewsResponses(newsResponseList);
        NewsView view = owner.listView;
        if (view != null)
        view.showNewsList(newsListModel);
        }

        }
        }
