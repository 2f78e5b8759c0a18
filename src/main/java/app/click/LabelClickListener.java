package app.click;

import android.view.View;

import app.callback.MenuItemListener;
import app.menu.MenuAdapter;

/**
 * Click on a labelled settings row of the menu grid. Kind 1 reports the row's item id to the
 * adapter's listener as a settings tap.
 */
public final class LabelClickListener implements View.OnClickListener {
    public final int itemId;
    public final int kind;
    public final MenuAdapter adapter;

    public LabelClickListener(int itemId, int kind, MenuAdapter adapter) {
        this.itemId = itemId;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                MenuItemListener listener = adapter.listener;
                if (listener != null) {
                    listener.onSettingsItemClick(itemId);
                }
                return;
            }
            default:
                return;
        }
    }
}
