package app.callback;

import android.view.View;

/**
 * Told by the menu grids when an item is bound and when it is tapped (by its item id).
 */
public interface MenuItemListener {
    void onItemBound(int itemId, View view);

    void onMenuItemClick(int itemId);

    /** a fixed settings row (ids 201..207) was tapped */
    void onSettingsItemClick(int itemId);
}
