package app.web;

import app.util.AppUtils;

/**
 * Maps logId to a page-view name: 0 is ar, 2 is fanmember, and any other value except 1 is menu. 1
 * logs nothing.
 */
public final class AnalyticsLogRunnable implements Runnable {
    public final int logId;

    public AnalyticsLogRunnable(int logId) {
        this.logId = logId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.logId) {
            case 0:
                AppUtils.logPageView("ar");
                return;
            case 1:
                // The empty Runnable of datatransport's AlarmManagerSchedulerBroadcastReceiver
                // (lambda$onReceive$0), merged into this class: nothing to do.
                return;
            case 2:
                AppUtils.logPageView("fanmember");
                return;
            default:
                AppUtils.logPageView("menu");
                return;
        }
    }
}
