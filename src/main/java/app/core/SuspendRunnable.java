package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A Runnable as the block of a coroutine builder (LifecycleCoroutineScope.launchWhenStarted...):
 * the block runs the Runnable and completes.
 */
public final class SuspendRunnable implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Runnable runnable;
    public final Continuation<? super Unit> completion;

    public SuspendRunnable(Runnable runnable, Continuation<? super Unit> completion) {
        this.runnable = runnable;
        this.completion = completion;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        runnable.run();
        return Unit.INSTANCE;
    }
}
