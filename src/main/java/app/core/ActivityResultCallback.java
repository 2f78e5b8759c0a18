/*
 * Routes a pull-to-refresh gesture by kind: kind 13 casts target to HomeFragment, marks it
 * refreshing and reloads its content; any other kind does nothing.
 */
package app.core;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.HomeFragment;

/**
 * Pull-to-refresh handler, chosen by kind: 13 reloads the HOME page, asking for fresh data.
 */
public final class ActivityResultCallback implements SwipeRefreshLayout.OnRefreshListener {
    public final Object target;
    public final int kind;

    public ActivityResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        switch (kind) {
            case 13: {
                HomeFragment f = (HomeFragment) target;
                // A target that is not a HomeFragment makes the cast above throw. The flag is set
                // before loadContent, so it is already true while the reload runs.
                f.refreshing = true;
                f.loadContent();
                return;
            }
            default:
                return;
        }
    }
}
