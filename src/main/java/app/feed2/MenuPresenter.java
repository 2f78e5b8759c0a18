/*
 * Presenter for the menu: loadMenu fetches the menu on the io scheduler and delivers the results
 * on the Android main thread to callbacks that read the view field.
 */
package app.feed2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.callback.CallbackDispatcher;
import app.deeplink.PermissionFragment;
import jp.co.jalmevel.emtgapp.model.EmtgDataAcquirer;

public final class MenuPresenter {
    /**
     * 通知更新用View
     */
    public PermissionFragment view;
    public final EmtgDataAcquirer acquirer;

    public MenuPresenter(final EmtgDataAcquirer emtgDataAcquirer) {
        this.acquirer = emtgDataAcquirer;
    }

    public final void loadMenu() {

        // The four arguments are the onNext, onError, onComplete and onSubscribe callbacks, in
        // RxJava 2's order.
        acquirer.getMenuObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new MenuConsumer(this, 0),
                        new CallbackDispatcher(this, 3),
                        new MenuCompletion(this),
                        new MenuConsumer(this, 1)
                );
    }

}
