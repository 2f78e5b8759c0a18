/*
 * Click handler that MovieAdapter attaches to each feed row; a tap passes the bound item's own
 * stored position, not the adapter position, to the adapter's onItemChanged.
 */
package app.feed;

import android.view.View;

public final class ItemClickListener2 implements View.OnClickListener {
    public final MovieAdapter adapter;
    public final ContentItem item;

    public ItemClickListener2(MovieAdapter movieAdapter, ContentItem contentItem) {
        this.adapter = movieAdapter;
        this.item = contentItem;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onItemChanged(this.item.position);
    }
}
