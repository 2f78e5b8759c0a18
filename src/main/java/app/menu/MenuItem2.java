/*
 * Describes one cell of a menu grid. It holds the menu data or label shown, the id passed to click
 * listeners, the view type that picks the layout, the column span and a height factor. The adapter
 * multiplies the cell width by heightUnits, fixed at 1 here, and then by heightFactor when
 * hasScale is true.
 */
package app.menu;

import app.deeplink.ScaleConfig;
import app.viewmodel.MenuViewModel;

public final class MenuItem2
extends ScaleConfig {
    public final float defaultScale;
    public final MenuViewModel.MenuInfo data;
    public final MenuItemLabel title;
    public final int itemId;
    public final int viewType;
    public final int span;
    public final float heightFactor;
    public final int heightUnits;

    public MenuItem2(MenuViewModel.MenuInfo menuInfo, MenuItemLabel menuItemLabel, int itemId, int viewType, int span, float heightFactor) {
        this.defaultScale = 1.0f;
        this.data = menuInfo;
        this.title = menuItemLabel;
        this.itemId = itemId;
        this.viewType = viewType;
        this.span = span;
        this.heightFactor = heightFactor;
        this.heightUnits = 1;
    }

    /**
     * Returns heightUnits, not span; the span lookups read the span field directly.
     */
    @Override
    public int getSpanCount() {
        return this.heightUnits;
    }

    @Override
    public float getScale() {
        return this.heightFactor;
    }

    @Override
    public boolean hasScale() {
        // Exact float comparison: a factor of 1.0f means no scaling, so the row is exactly one
        // column width tall.
        return this.heightFactor != this.defaultScale;
    }

    public static final class MenuItemLabel {
        public final String text;

        public MenuItemLabel(String text) {
            this.text = text;
        }
    }

}
