package app.home;

import android.view.View;

/**
 * Click on a HOME card's button, chosen by kind: 0 (the schedule card's "more") logs the tap and
 * opens the LIVE page of the MENU tab; 1 (the FC card's help) opens the help page.
 */
public final class SectionClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public SectionClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                HomeFragment.trackNavigation(1, "LIVE");
                fragment.openMenu("LIVE");
                return;
            case 1:
                fragment.handleUrl("https://sp.fanclub.example/faq/", null);
                return;
            default:
                return;
        }
    }
}
