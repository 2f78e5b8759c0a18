package app.completion;

import io.reactivex.rxjava3.functions.Action;

import jp.quatedor.emtgecmodule.utility.Logger;

public final class LogCompletionAction implements Action {
    // 0 logs the verification id completion, any other value the cart info completion
    public final int kind;

    public LogCompletionAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only 0 selects the verification id message; negative and all other values log the cart
        // info message.
        if (kind == 0) {
            Logger.INSTANCE.d("getVerificationId onCompleted()");
        } else {
            Logger.INSTANCE.d("getStoreCartInfo onCompleted()");
        }
    }
}
