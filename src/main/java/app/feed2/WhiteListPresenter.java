/*
 * Presenter for the white list: loadWhiteList fetches on the io scheduler and hands each result to
 * ResultConsumer kind 4, which builds the WhiteListViewModel for the view field.
 */
package app.feed2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.callback.CallbackDispatcher;
import app.deeplink.PermissionFragment;
import app.rx.ResponseLogger;
import app.web.ConsumerDispatcher;
import jp.co.jalmevel.emtgapp.model.EmtgDataAcquirer;

public final class WhiteListPresenter {
    /**
     * 通知更新用View
     */
    public PermissionFragment view;
    public final EmtgDataAcquirer acquirer;

    public WhiteListPresenter(final EmtgDataAcquirer emtgDataAcquirer) {
        this.acquirer = emtgDataAcquirer;
    }

    public final void loadWhiteList() {
        // The callbacks are onNext, onError, onComplete and onSubscribe, in that order. doOnNext
        // follows observeOn, so ResponseLogger runs on the main thread before ResultConsumer.
        acquirer.getWhiteListObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new ResponseLogger(2))
                .subscribe(
                        new ResultConsumer(this, 4),
                        new CallbackDispatcher(this, 4),
                        new WhiteListCompleteAction(1),
                        new ConsumerDispatcher(4));
    }
}
