package pager;

import app.home.HomeFragment;

/**
 * Auto-advance of a pager, chosen by kind: 15 moves the HOME page's bottom pager one page on,
 * with animation.
 */
public final class PageAdvancer implements Runnable {
    public final Object target;
    public final int kind;

    public PageAdvancer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 15: {
                HomeFragment f = (HomeFragment) target;
                f.binding.bottomPager.setCurrentItem(f.bannerIndex + 1, true);
                return;
            }
            default:
                return;
        }
    }
}
