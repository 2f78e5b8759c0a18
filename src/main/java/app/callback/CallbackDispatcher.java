package app.callback;

import io.reactivex.functions.Consumer;

import app.feed2.MenuPresenter;
import timber.log.Timber;

/**
 * Rx handler of the presenters, chosen by kind: 2 is the add-point result of PointPresenter,
 * 3 the menu error of MenuPresenter, 4 the white-list error of WhiteListPresenter.
 */
public final class CallbackDispatcher implements Consumer {
    public final Object target;
    public final int kind;

    public CallbackDispatcher(final Object target, final int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(final Object o) {
        switch (kind) {
            case 2:
                Timber.d("postAddPoint onNext() " + o);
                break;
            case 3:
                Timber.e("fetchMenu onError() " + o);
                MenuPresenter presenter = (MenuPresenter) target;
                if (presenter.view instanceof SplashCallbacks) {
                    ((SplashCallbacks) presenter.view).onDataError();
                }
                break;
            case 4:
                Timber.e("fetchWhiteList onError() " + o);
                break;
            default:
                break;
        }
    }
}
