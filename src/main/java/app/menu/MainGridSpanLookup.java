/*
 * Gives each position in the main menu grid its column count: MenuItem2.span, or 1 for any other
 * item. The fragment's mainAdapter is read on every call, so it must exist before layout.
 */
package app.menu;

import androidx.recyclerview.widget.GridLayoutManager;

import app.deeplink.ScaleConfig;

public final class MainGridSpanLookup
extends GridLayoutManager.SpanSizeLookup {
    public final MenuFragment fragment;

    public MainGridSpanLookup(MenuFragment menuFragment) {
        this.fragment = menuFragment;
    }

    @Override
    public int getSpanSize(int position) {
        ScaleConfig item = fragment.mainAdapter.getItem(position);
        return item instanceof MenuItem2 ? ((MenuItem2)item).span : 1;
    }
}
