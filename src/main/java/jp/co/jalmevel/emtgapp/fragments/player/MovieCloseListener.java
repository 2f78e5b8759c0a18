/*
 * Close-button handler for MovieFragment. It leaves through the activity's back press when the
 * fragment is modal, and through closeFragment otherwise.
 */
package jp.co.jalmevel.emtgapp.fragments.player;

import android.view.View;

import timber.log.Timber;

public final class MovieCloseListener implements View.OnClickListener {
    public final MovieFragment fragment;

    public MovieCloseListener(MovieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        MovieFragment parents = fragment;
        Timber.d("tap close button");
        // Set before leaving, so the fragment's onBackPressed sees the close as already under way.
        parents.isClosing = true;
        if (parents.mIsModal) {
            parents.getActivity().onBackPressed();
        } else {
            parents.closeFragment();
        }
    }
}
