package app.event;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus: screens post events and subscribe to {@link #subject} by event type.
 */
public final class EventBus {
    public static final EventBus instance = new EventBus();

    public final Subject<Object> subject = PublishSubject.create().toSerialized();

    private EventBus() {
    }

    public void post(Object event) {
        subject.onNext(event);
    }
}
