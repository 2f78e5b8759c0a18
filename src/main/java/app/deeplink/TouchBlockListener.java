/*
 * Touch listener that swallows every touch on its view while the owning MovieListFragment is
 * refreshing, and lets touches through otherwise.
 */
package app.deeplink;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlockListener implements View.OnTouchListener {
    public final MovieListFragment fragment;

    public TouchBlockListener(MovieListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes the event, so the list cannot be scrolled or tapped mid-refresh.
        if (this.fragment.refreshing) {
            return true;
        }
        return false;
    }
}
