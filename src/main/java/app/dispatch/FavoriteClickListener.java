package app.dispatch;

import android.view.View;

/**
 * Click on an icon of a panel, chosen by kind: 2 closes the category panel of a
 * MovieListFragment, sliding it up by its own measured height over 400 ms as a category tap does.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public FavoriteClickListener(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                View panel = (View) arg;
                panel.animate().translationY((float) (-panel.getMeasuredHeight())).setDuration(400).start();
                return;
            }
            default:
                return;
        }
    }
}
