/*
 * Adapts a Glide drawable request to WrapGlide.ImageLoadCallback. A failed load calls onError, and
 * a finished load passes the drawable to onBitmapReady, each only when a callback was supplied.
 */
package jp.co.jalmevel.emtgapp.utils;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

final class GlideRequestListener implements RequestListener<Drawable> {

    /**
     * Null is allowed; both handlers then only return false.
     */
    private final WrapGlide.ImageLoadCallback callback;

    GlideRequestListener(WrapGlide.ImageLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if(callback != null){
            e.getMessage();
            callback.onError();
        }
        // Returning false keeps Glide's default handling, so the target still receives the failure
        // and shows any error drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if(callback != null){
            callback.onBitmapReady(drawable);
        }
        return false;
    }
}
