/*
 * Event bus on an RxJava PublishSubject: send pushes events, and toObservable hands subscribers
 * only events of one class.
 */
package jp.quatedor.emtgecmodule.model.event

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

class EventBus {
    /**
     * toSerialized lets send be called from several threads.
     */
    private val mBus: Subject<Any?> = PublishSubject.create<Any?>().toSerialized()

    /**
     * サブスクライブ(イベント登録)
     */
    fun <T> toObservable(eventClass: Class<T>): Observable<T> {
        // Subscribers receive only events sent after they subscribe.
        return mBus
                .ofType(eventClass)
    }

    /**
     * イベントを発行
     */
    fun send(event: IEvent) {
        mBus.onNext(event)
    }
}
