/*
 * Side-effect step that stores freshly fetched responses in the EmtgCacheStorage singleton under
 * cacheKey, choosing the storage method by kind. Kind 0 takes a Pair whose first item is a blog
 * list, kind 1 takes a news list, and any other kind takes a top list. A list whose first element
 * is null, or marks itself as cached, is not stored again.
 */
package app.feed2;

import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

import timber.log.Timber;
import androidx.core.util.Pair;
import jp.co.jalmevel.emtgapp.api.entities.EmtgBlogResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgNewsResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgTopResponse;
import jp.co.jalmevel.emtgapp.model.EmtgCacheStorage;

public final class ListCacheConsumer implements Consumer {
    public final String cacheKey;
    public final int kind;

    public ListCacheConsumer(final String cacheKey, final int kind) {
        this.kind = kind;
        this.cacheKey = cacheKey;
    }

    @Override
    public final void accept(final Object o) {
        List responses;
        switch (kind) {
            case 0:
                // Only pair.first is cached; the category list in pair.second is ignored here.
                Pair pair = (Pair) o;

                Timber.d("fetchBlogAndCategory doOnNext()");

                // Reading get(0) throws on an empty list, so the stream must deliver at least one
                // element in every branch.
                if ((((List) pair.first).get(0) != null) && (!((EmtgBlogResponse) ((List) pair.first).get(0)).isMyCached())) {
                    EmtgCacheStorage.getInstance().addBlogResponse((List) pair.first, cacheKey);
                }
                break;
            case 1:
                responses = (List) o;

                if ((responses.get(0) != null) && (!((EmtgNewsResponse) responses.get(0)).isMyCached())) {
                    EmtgCacheStorage.getInstance().addNewsResponse(cacheKey, responses);
                }
                break;
            default:
                responses = (List) o;

                Timber.d("fetchTopList doOnNext()");

                //キャッシュが元になっているイベントの場合には処理しない
                if ((responses.get(0) != null) && (!((EmtgTopResponse) responses.get(0)).isMyCached())) {

                    // A null or empty cacheKey stores the list as the first-view top response. Any
                    // other key stores it as a repeat-view response under that key.
                    if (TextUtils.isEmpty(cacheKey)) {
                        EmtgCacheStorage.getInstance().addTopFirstViewResponse(responses);
                    } else {
                        EmtgCacheStorage.getInstance().addTopRepeatViewResponse(responses, cacheKey);
                    }
                }
                break;
        }
    }
}
