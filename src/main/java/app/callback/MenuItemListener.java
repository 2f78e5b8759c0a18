package app.callback;

import android.view.View;

/**
 * Told by the menu grids when an item is bound and when it is tapped (by its item id).
 */
public interface MenuItemListener {
    void onItemBound(int itemId, View view);

    void onMenuItemClick(int itemId);
}
