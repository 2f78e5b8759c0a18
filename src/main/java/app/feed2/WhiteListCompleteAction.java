/*
 * Completion action whose mode 0 does nothing, as fetchSubCategories uses it, and whose other
 * modes log a completion message.
 */
package app.feed2;

import io.reactivex.functions.Action;

import timber.log.Timber;

public final class WhiteListCompleteAction implements Action {
    public final int mode;
    public WhiteListCompleteAction(int mode) {

        this.mode = mode;
    }

    private void doNothing() {
    }
        @Override
        public final void run() {
            switch (mode){
                case 0:
                    break;

                default:

                    Timber.d("fetchWhiteList onCompleted()");
                    break;

            }

        }
    }
