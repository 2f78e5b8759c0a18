package app.home;

import android.view.View;

/**
 * Click on a HOME list's button, chosen by kind: 1 (the news card's "more") logs the tap and opens
 * the NEWS page of the MENU tab.
 */
public final class ListClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public ListClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                HomeFragment.trackNavigation(3, "NEWS");
                fragment.openMenu("NEWS");
                return;
            default:
                return;
        }
    }
}
