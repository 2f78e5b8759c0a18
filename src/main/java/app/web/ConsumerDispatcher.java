/*
 * A single RxJava Consumer whose behaviour depends on dispatchType: delayed analytics logging for
 * AR and member page events, caching of a top-list response, or debug logging. Each case casts the
 * incoming object to the type it expects, so an object of another type throws ClassCastException.
 */
package app.web;

import android.os.Handler;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgTopHomeResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgTopV2Response;
import jp.co.jalmevel.emtgapp.model.EmtgCacheStorage;

import app.event.ArPageEvent;
import app.event.MemberPageEvent;
import timber.log.Timber;

public final class ConsumerDispatcher implements Consumer<Object> {
    public final int dispatchType;

    public ConsumerDispatcher(int dispatchType) {
        this.dispatchType = dispatchType;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.dispatchType) {
            case 0:
                ArPageEvent arEvent = (ArPageEvent) obj;
                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one; the "ar" page view is logged one second later.
                new Handler().postDelayed(new AnalyticsLogRunnable(0), 1000L);
                return;
            case 1:
                MemberPageEvent memberEvent = (MemberPageEvent) obj;
                // Same delayed path, logging the "fanmember" page view instead.
                new Handler().postDelayed(new AnalyticsLogRunnable(2), 1000L);
                return;
            case 2:
                Disposable d = (Disposable) obj;
                return;
            case 3:
                EmtgTopHomeResponse response = (EmtgTopHomeResponse) obj;
                Timber.d("fetchTopList doOnNext()", new Object[0]);
                List<EmtgTopV2Response> items = response.getTop();
                // Stores the list only when it is non-empty and its first item is present and not
                // already from cache, so cached data is not written back.
                if (!items.isEmpty() && items.get(0) != null) {
                    if (!items.get(0).isMyCached()) {
                        EmtgCacheStorage.getInstance().addTopV2FirstViewResponse(items);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Every dispatchType other than 0 to 3 lands here.
                Timber.d("%s", new Object[]{"fetchWhiteList onSubscribe()"});
                return;
        }
    }
}
