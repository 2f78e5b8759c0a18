/*
 * Poster row holding MovieInfo, a position and a view type. Span is fixed at 1, and ratio 0.5602
 * differs from defaultScale 1.0, so hasScale is always true and getScale always returns 0.5602.
 */
package app.feed;

import app.deeplink.ScaleConfig;
import app.viewmodel.MovieInfo;

public final class PosterItem extends ScaleConfig {
    public final MovieInfo data;
    public final int position;
    public final int viewType;
    public final float defaultScale = 1.0f;
    public final float ratio = 0.5602f;
    public final int span = 1;

    public PosterItem(MovieInfo movieInfo, int position, int viewType) {
        this.data = movieInfo;
        this.position = position;
        this.viewType = viewType;
    }

    @Override
    public final int getSpanCount() {
        return this.span;
    }

    @Override
    public final float getScale() {
        return this.ratio;
    }

    @Override
    public final boolean hasScale() {
        return this.ratio != this.defaultScale;
    }
}
