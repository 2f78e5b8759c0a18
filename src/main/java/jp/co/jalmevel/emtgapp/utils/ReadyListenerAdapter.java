/*
 * Forwards each successfully loaded drawable to a WrapGlide.ReadyCallback and ignores failures;
 * both handlers return false, so Glide still delivers the result or error to its target.
 */
package jp.co.jalmevel.emtgapp.utils;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ReadyListenerAdapter implements RequestListener<Drawable> {

    /**
     * Must be non-null, because onResourceReady calls it without a check.
     */
    public final WrapGlide.ReadyCallback callback;

    public ReadyListenerAdapter(WrapGlide.ReadyCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

        callback.onReady(drawable);

        return false;
    }
}
