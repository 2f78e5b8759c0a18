package app.click;

import android.view.View;

import app.deeplink.MediaListAdapter;

/**
 * Reports a tap on a list item to its adapter by position (kind 1: a poster list, kind 2: a news
 * list; both go through MediaListAdapter.onItemChanged).
 */
public final class PositionClickListener implements View.OnClickListener {
    public final MediaListAdapter adapter;
    public final int position;
    public final int kind;

    public PositionClickListener(MediaListAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onItemChanged(this.position);
    }
}
