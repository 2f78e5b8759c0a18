/*
 * Image-load callback created by ShowAdapter.bindPoster for one poster. On success it passes the
 * drawable to a TopCropImageView, on error it resets the view's scroll, and in both cases it may
 * start the detail fragment's postponed enter transition. The adapter's shared TransitionState
 * flag lets only the first qualifying callback start it.
 */
package app.feed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import timber.log.Timber;
import jp.co.jalmevel.emtgapp.utils.WrapGlide;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

public final class PosterLoadCallback implements WrapGlide.ImageLoadCallback {
    public final ShowAdapter adapter;
    public final String url;
    public final ImageView imageView;
    public final int position;

    public PosterLoadCallback(ShowAdapter showAdapter, String url, ImageView imageView, int position) {
        this.adapter = showAdapter;
        this.url = url;
        this.imageView = imageView;
        this.position = position;
    }

    @Override // jp.co.jalmevel.emtgapp.utils.WrapGlide.ImageLoadCallback
    public final void onBitmapReady(Drawable resource) {
        Timber.d("BitMapReady : " + this.url, new Object[0]);
        ImageView imageView = this.imageView;
        if (imageView instanceof TopCropImageView) {
            ((TopCropImageView) imageView).setScrollY(resource);
        }
        ShowAdapter.TransitionState transitionState = this.adapter.transitionState;
        // The id is shifted down by one before it is compared with currentPosition, so a poster
        // with id 3 matches when currentPosition is 2. getAndSet returns false only for the first
        // caller.
        int targetPosition = this.position - 1;
        PhotoDetailFragment photoDetailFragment = transitionState.fragment;
        if (photoDetailFragment.currentPosition == targetPosition) {
            if (!transitionState.transitionDone.getAndSet(true)) {
                photoDetailFragment.startPostponedEnterTransition();
            }
        }
    }

    @Override // jp.co.jalmevel.emtgapp.utils.WrapGlide.ImageLoadCallback
    public final void onError() {
        ImageView imageView = this.imageView;
        if (imageView instanceof TopCropImageView) {
            // The error path also starts the transition, so a failed image does not leave the
            // fragment's enter transition postponed.
            imageView.setScrollY(0);
        }
        ShowAdapter.TransitionState transitionState = this.adapter.transitionState;
        int targetPosition = this.position - 1;
        PhotoDetailFragment photoDetailFragment = transitionState.fragment;
        if (photoDetailFragment.currentPosition == targetPosition) {
            if (!transitionState.transitionDone.getAndSet(true)) {
                photoDetailFragment.startPostponedEnterTransition();
            }
        }
    }
}
