/*
 * A coroutine context element registered under CoroutineExceptionHandler.Key whose handleException
 * does nothing with the exception it receives.
 */
package app.dispatch3;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandlerImpl extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    private volatile Object _preHandler;

    public ExceptionHandlerImpl() {
        // Passing this Key lets context lookups for an exception handler return this element.
        super(CoroutineExceptionHandler.Key);
        this._preHandler = this;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
    }
}
