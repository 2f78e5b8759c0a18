package app.dispatch;

import android.view.View;

import app.deeplink.MovieListFragment;
import app.home.HomeFragment;
import app.viewmodel.TopV2ListViewModel;

/**
 * Click on a contents title, chosen by kind: 2 opens the category panel of a MovieListFragment
 * (the panel slides down from above its own height over 400 ms); 5 opens the MENU page of a home
 * section.
 */
public final class ContentsTitleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ContentsTitleClickListener(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                View panel = (View) arg;
                // The panel starts invisible (see MovieListFragment.onCreateView). It is placed
                // above its final position first, so it slides in the opposite way to the close.
                panel.setTranslationY((float) (-panel.getMeasuredHeight()));
                panel.setVisibility(View.VISIBLE);
                panel.animate().translationY(0f).setDuration(400).start();
                return;
            }
            case 5: {
                HomeFragment fragment = (HomeFragment) target;
                TopV2ListViewModel.TopV2Info info = (TopV2ListViewModel.TopV2Info) arg;
                fragment.openMenu(info.areaName);
                return;
            }
            default:
                return;
        }
    }
}
