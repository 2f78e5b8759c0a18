package studio.gallatec.kudanar.common.helpers;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Keeps the screen on while AR tracks, and lets it sleep again when tracking stops.
 */
public final class TrackingStateHelper {
    private final Activity activity;

    public TrackingStateHelper(Activity activity) {
        this.activity = activity;
    }

    /** Tracking: the screen stays on. */
    public static void applyTrackingState(TrackingStateHelper helper) {
        helper.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Not tracking: the screen may turn off again. */
    public static void refreshState(TrackingStateHelper helper) {
        helper.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
