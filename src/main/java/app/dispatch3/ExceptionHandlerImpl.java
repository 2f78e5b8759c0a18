package app.dispatch3;

import V5.f_2;

import y7.w_2;

public final class ExceptionHandlerImpl extends V5.a_2 implements w_2 {
    private volatile Object _preHandler;

    public ExceptionHandlerImpl() {
        super(w_2.a_2.a);
        this._preHandler = this;
    }

    /**
     * Every exception passed here is dropped: nothing is logged, rethrown or recorded.
     */
    @Override
    public void p(f_2 context, Throwable exception) {
    }
}
