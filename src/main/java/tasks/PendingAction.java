package tasks;

import jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar;

/**
 * Work deferred until a view is ready. Kind 14: the bottom bar selects the tab it was given before
 * its items were known.
 */
public final class PendingAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public PendingAction(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14:
                ((CustomBottomNavigationViewBar) target).selectTab((CustomBottomNavigationViewBar.TabItem) arg);
                break;
            default:
                break;
        }
    }
}
