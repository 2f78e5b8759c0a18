/*
 * Holds the data and version acquirers plus the MainActivity that result handlers update;
 * ResultConsumer kind 0 reads this activity to show version dialogs or modals. postAddPoint posts
 * on the io scheduler and delivers the result or the error on the Android main thread to
 * CallbackDispatcher kind 2 and ErrorDispatcher kind 3.
 */
package app.feed2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.callback.CallbackDispatcher;
import app.callback.ErrorDispatcher;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.model.EmtgDataAcquirer;
import jp.co.jalmevel.emtgapp.model.VersionAcquirer;

public final class PointPresenter {
    public final EmtgDataAcquirer acquirer;
    /**
     * 通知更新用View
     */
    public MainActivity activity;
    public final VersionAcquirer versionAcquirer;

    public PointPresenter(final EmtgDataAcquirer emtgDataAcquirer, final VersionAcquirer versionAcquirer) {
        this.acquirer = emtgDataAcquirer;
        this.versionAcquirer = versionAcquirer;
    }


    /**
     * Each call starts a new subscription; only success and error callbacks are given, with no
     * completion handler.
     */
    public final void postAddPoint() {
        acquirer.postAddPointObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new CallbackDispatcher(this, 2),
                        new ErrorDispatcher(this, 3)
                );
    }

}
