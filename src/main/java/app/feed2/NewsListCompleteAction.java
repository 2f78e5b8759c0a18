/*
 * Completion action for two fetchers, chosen by mode: 0 treats target as a NewsFetcher and stops
 * the list's refresh indicator when a view is attached, and any other value treats it as a
 * TopHomeFetcher and only logs.
 */
package app.feed2;

import io.reactivex.functions.Action;

import timber.log.Timber;
import app.deeplink.MovieListFragment;

public final class NewsListCompleteAction implements Action {
    public final int mode;
    public final Object target;
    public NewsListCompleteAction(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }
        @Override
        public final void run() { switch (mode){
            case 0:
                NewsFetcher newsFetcher = (NewsFetcher) target;
                if (newsFetcher.listView != null)
                ((MovieListFragment)newsFetcher.listView).resetRefreshing();
                break;

            default:
                TopHomeFetcher topHomeFetcher = (TopHomeFetcher) target;
                // getClass() throws NullPointerException when target is null, before anything is
                // logged.
                topHomeFetcher.getClass();
                Timber.tag(TopHomeFetcher.TAG).d("fetchTopList onCompleted()");
                break;
        }

        }
    }
