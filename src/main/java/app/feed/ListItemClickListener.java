/*
 * Click handler for a news row: it stores the adapter and the item's columnIndex given by
 * ListAdapter and passes that value to the adapter's onItemChanged on each tap.
 */
package app.feed;

import android.view.View;

public final class ListItemClickListener implements View.OnClickListener {
    public final ListAdapter adapter;
    public final int position;

    public ListItemClickListener(ListAdapter listAdapter, int position) {
        this.adapter = listAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.adapter.onItemChanged(this.position);
    }
}
