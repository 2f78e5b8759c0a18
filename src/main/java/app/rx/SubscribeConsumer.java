package app.rx;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * onSubscribe handler of the blog fetches; it only logs: kind 2 for fetchBlogList, any other kind
 * for fetchBlogAndCategory.
 */
public final class SubscribeConsumer implements Consumer {
    public final Object presenter;
    public final int kind;

    public SubscribeConsumer(final Object presenter, final int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(final Object o) {
        if (kind == 2) {
            Timber.d("fetchBlogList onSubscribe()");
        } else {
            Timber.d("fetchBlogAndCategory onSubscribe()");
        }
    }
}
