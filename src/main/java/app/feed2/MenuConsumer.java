/*
 * Menu stream handler chosen by kind. Kind 0 receives the menu list, wraps it in a MenuViewModel
 * and passes it, with false, to the attached view as SplashCallbacks. Any other kind runs at
 * subscription and asks the view, as MenuCallbacks, to update its menu state.
 */
package app.feed2;

import io.reactivex.functions.Consumer;

import java.util.List;

import app.deeplink.PermissionFragment;
import timber.log.Timber;
import app.view.MenuCallbacks;
import app.callback.SplashCallbacks;
import app.viewmodel.MenuViewModel;

public final class MenuConsumer implements Consumer {
    public final MenuPresenter presenter;
    public final int kind;

    public MenuConsumer(final MenuPresenter presenter, final int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(final Object o) {
        switch (kind) {
            case 0:
                List list = (List) o;
                Timber.d("%s", "fetchMenu onNext()");
                MenuViewModel menu = new MenuViewModel(list);
                PermissionFragment view = presenter.view;
                if (view != null) {
                    ((SplashCallbacks) view).setVersionInfo(menu, false);
                }
                break;
            default:
                // MenuPresenter passes this kind as the subscribe callback, so this branch runs
                // before any item arrives.
                Timber.d("%s", "fetchMenu onSubscribe()");
                ((MenuCallbacks) presenter.view).updateMenuState();
                break;
        }
    }
}
