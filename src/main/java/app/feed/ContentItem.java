/*
 * Wraps a TopInfo record with its feed position and view type. getScale returns scale3, and
 * hasScale is true only when scale3 differs from defaultScale. The three-argument constructor sets
 * both to 1.0, so its items report no scale until scale3 is changed.
 */
package app.feed;

import app.deeplink.ScaleConfig;
import app.viewmodel.TopListViewModel.TopInfo;

public final class ContentItem extends ScaleConfig {
    public float defaultScale;
    public TopInfo data;
    public int position;
    public int viewType;
    public float scale3;

    static {
        Integer.parseInt("13");
        Integer.parseInt("18");
    }

    @Override
    public final float getScale() {
        return this.scale3;
    }

    @Override
    public final boolean hasScale() {
        return this.scale3 != this.defaultScale;
    }

    public ContentItem(TopInfo topInfo, int position, int viewType) {
        this.defaultScale = 1.0f;
        this.data = topInfo;
        this.position = position;
        this.viewType = viewType;
        this.scale3 = 1.0f;
    }

    public ContentItem() {
        throw null;
    }

    public ContentItem(int ignored) {
    }
}
