/*
 * Click handler for the back button in PhotoDetailFragment; each click calls that fragment's
 * goBack.
 */
package app.feed;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {

    public final PhotoDetailFragment activity;

    public BackClickListener(PhotoDetailFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 現在のFragmentを終了
        activity.goBack();
    }
}
