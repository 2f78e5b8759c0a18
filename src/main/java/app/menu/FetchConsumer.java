/*
 * Handles values from RxJava streams in one of two ways chosen by kind. Kind 0 treats each value
 * as an app event and schedules an analytics log. Any other kind treats the value as a list of
 * movie responses and caches it.
 */
package app.menu;

import android.os.Handler;

import app.event.AppEvent;
import timber.log.Timber;
import app.web.AnalyticsLogRunnable;

import io.reactivex.functions.Consumer;

import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgMovieResponse;
import jp.co.jalmevel.emtgapp.model.EmtgCacheStorage;

public final class FetchConsumer implements Consumer {
    public final int kind;

    public FetchConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                AppEvent appEvent = (AppEvent) object;
                // new Handler() binds to the calling thread's looper, so the runnable runs on that
                // thread 1000 ms later.
                new Handler().postDelayed(new AnalyticsLogRunnable(3), 1000L);
                return;
            }
            default: {
                List list = (List) object;
                Timber.d("fetchVideoList doOnNext()");
                // Only responses that were not already served from the cache are stored
                if (list.get(0) != null && !((EmtgMovieResponse) list.get(0)).isMyCached()) {
                    // The whole list is stored under cache key "3", though only the first
                    // element's flag is checked.
                    EmtgCacheStorage.getInstance().addMovieResponse("3", list);
                }
                return;
            }
        }
    }
}
