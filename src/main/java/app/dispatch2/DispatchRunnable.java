package app.dispatch2;

import app.deeplink.TabPagerFragment;

/**
 * Delayed task chosen by kind: 12 runs TabPagerFragment.loadTabs again (the retry posted while
 * the menu model is not loaded yet).
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12:
                ((TabPagerFragment) target).loadTabs();
                return;
            default:
                return;
        }
    }
}
