/*
 * When the menu stream completes, this logs and then asks the attached view, cast to
 * MenuCallbacks, to refresh its menu state; a null view is skipped.
 */
package app.feed2;

import io.reactivex.functions.Action;

import app.deeplink.PermissionFragment;
import timber.log.Timber;
import app.view.MenuCallbacks;

public final class MenuCompletion implements Action {
    public final MenuPresenter presenter;

    public MenuCompletion(final MenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        Timber.d("%s", "fetchMenu onCompleted()");
        PermissionFragment view = presenter.view;
        if (view != null) {
            ((MenuCallbacks) view).updateMenuState();
        }
    }
}
