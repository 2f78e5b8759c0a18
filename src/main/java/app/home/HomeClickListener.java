package app.home;

import android.view.View;

/**
 * Click on a HOME pager's button, chosen by kind: 0 (the video pager's list button) opens the
 * MOVIE page of the MENU tab.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public HomeClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.openMenu("MOVIE");
                return;
            default:
                return;
        }
    }
}
