package app.callback;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Rx error handler of the presenters, chosen by kind: 3 is the add-point error of PointPresenter.
 */
public final class ErrorDispatcher implements Consumer {
    public final Object target;
    public final int kind;

    public ErrorDispatcher(final Object target, final int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(final Object o) {
        Timber.e("postAddPoint onError() " + o);
    }
}
