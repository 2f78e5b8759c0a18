package app.rx;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * doOnNext step that logs a response; kind names the request (2: white list).
 */
public final class ResponseLogger implements Consumer<Object> {
    public final int kind;

    public ResponseLogger(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(final Object response) {
        Timber.d("response(" + kind + "): " + response);
    }
}
