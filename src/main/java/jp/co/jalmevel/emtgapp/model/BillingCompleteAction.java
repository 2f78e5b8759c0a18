/*
 * An RxJava Action whose run only calls BillingRepository.logVerifyCompleted, so it can be passed
 * where an Action callback is expected.
 */
package jp.co.jalmevel.emtgapp.model;

import io.reactivex.functions.Action;

public final class BillingCompleteAction implements Action {
    @Override
    public final void run() throws Exception {
        BillingRepository.logVerifyCompleted();
    }
}
