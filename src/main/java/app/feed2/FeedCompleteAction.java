package app.feed2;

import io.reactivex.functions.Action;

import timber.log.Timber;
import app.deeplink.MovieListFragment;

/**
 * A completion action shared by three fetch paths. Mode decides how object is cast: 0 to a
 * VideoListHolder, 1 to a NewsFetcher; any other value is the older top page's TopListFetcher,
 * which stays out of the build with that page (README), so it is only logged. A mismatched pair
 * throws ClassCastException.
 */
public final class FeedCompleteAction implements Action {
    public final int mode;
    public final Object object;
    public FeedCompleteAction(Object object, int mode) {
        this.mode = mode;
        this.object = object;
    }
    @Override
        public final void run() {
        switch (mode){
            case 0:
                VideoListHolder holder = (VideoListHolder) object;
                Timber.d("fetchVideoList onCompleted()");
                break;

            case 1:
                NewsFetcher newsFetcher = (NewsFetcher) object;
                // Loading is closed only while a view is attached.
                if (newsFetcher.listView != null) {
                    ((MovieListFragment) newsFetcher.listView).resetRefreshing();
                }
                break;
            default:
                Timber.d("fetchTopList onCompleted()");
                break;
        }

        }
    }
