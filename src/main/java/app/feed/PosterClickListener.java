/*
 * Poster tap handler created by ShowAdapter.bindPoster. It reads the adapter's listener at click
 * time and, if one is set, hands it the item id and the poster ImageView, which may be null.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;

import app.common.PosterClickHandler;

public final class PosterClickListener implements View.OnClickListener {
    public final ShowAdapter adapter;
    public final ImageView imageView;
    public final int position;

    public PosterClickListener(ShowAdapter showAdapter, ImageView imageView, int position) {
        this.adapter = showAdapter;
        this.imageView = imageView;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        PosterClickHandler handler = this.adapter.listener;
        if (handler != null) {
            handler.onPosterClick(this.position, this.imageView);
        }
    }
}
