/*
 * Consumer for NewsFetcher whose mode picks the role: 0 shows a page of news, 1 stops the refresh
 * indicator, and any other value logs a sub-category error. fetchNewsList uses it as onNext with 0
 * and as onSubscribe with 1, and fetchSubCategories uses it as onError with 2.
 */
package app.feed2;

import io.reactivex.functions.Consumer;

import java.util.List;

import app.contract.NewsView;
import timber.log.Timber;
import app.deeplink.MovieListFragment;
import app.viewmodel.NewsListViewModel;

public final class SubCategoryConsumer implements Consumer {
        public final int mode;
    public final NewsFetcher owner;
        public SubCategoryConsumer(NewsFetcher owner, int mode) {

        this.owner = owner;
        this.mode = mode;
        }
        @Override
        public final void accept(Object obj) {
        if (mode == 0) {
            List newsList = (List)obj;
            if (newsList.get(0) == null) {
                NewsView view = owner.listView;
                if (view != null)
                    view.onLoadingFailed();

            } else {
                NewsListViewModel newsListModel = NewsListViewModel.fromNewsResponses(newsList);
                NewsView view = owner.listView;
                if (view != null)
                    view.showNewsList(newsListModel);
            }
        }
        else if (mode == 1) {
            // listView is cast without a null check, so it must already hold a MovieListFragment
            // when the request is subscribed.
            MovieListFragment fragment = (MovieListFragment) owner.listView;
            fragment.resetRefreshing();
        }
        else {
            Throwable err = (Throwable) obj;
            Timber.e("fetchSubCategory onError. " + err.toString(), new Object[0]);
            // The callback receives null in place of a model; subCategoryCallback itself must be
            // set.
            owner.subCategoryCallback.onUpdate(null);
        }

        }
    }
