/*
 * Click handler that MenuAdapter attaches to grid items whose id is above 0; it passes that id to
 * the adapter's MenuItemListener.
 */
package app.menu;

import android.view.View;

import app.callback.MenuItemListener;

public final class ItemClickListener
implements View.OnClickListener {
    public final MenuAdapter adapter;
    public final int position;

    public ItemClickListener(MenuAdapter menuAdapter, int itemId, boolean ignored) {
        this.adapter = menuAdapter;
        this.position = itemId;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one set or cleared after binding still takes
        // effect.
        MenuItemListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onMenuItemClick(this.position);
        }
    }
}
