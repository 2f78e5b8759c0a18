/*
 * Stores fresh responses in the EmtgCacheStorage singleton under cacheKey: kind 0 as blog
 * responses, and any other kind as live responses read from a news list. A list is stored only
 * when its first element is non-null and not marked as cached, so lists replayed from the cache
 * are not written back.
 */
package app.feed2;

import io.reactivex.functions.Consumer;

import java.util.List;

import timber.log.Timber;
import jp.co.jalmevel.emtgapp.api.entities.EmtgBlogResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgNewsResponse;
import jp.co.jalmevel.emtgapp.model.EmtgCacheStorage;

public final class ResponseCacher implements Consumer {
    public final String cacheKey;
    public final int kind;

    public ResponseCacher(final String cacheKey, final int kind) {
        this.kind = kind;
        this.cacheKey = cacheKey;
    }

    @Override
    public final void accept(final Object o) {
        List responses;
        switch (kind) {
            case 0:
                // get(0) throws on an empty list, so the stream must emit at least one element.
                responses = (List) o;

                Timber.d("fetchBlogList doOnNext()");

                //キャッシュが元になっているイベントの場合には処理しない
                if ((responses.get(0) != null) && (!((EmtgBlogResponse) responses.get(0)).isMyCached())) {
                    EmtgCacheStorage.getInstance().addBlogResponse(responses, cacheKey);
                }
                break;
            default:
                responses = (List) o;

                // Unlike kind 0, this branch writes no log.
                if ((responses.get(0) != null) && (!((EmtgNewsResponse) responses.get(0)).isMyCached())) {
                    EmtgCacheStorage.getInstance().addLiveResponse(cacheKey, responses);
                }
                break;
        }
    }
}
