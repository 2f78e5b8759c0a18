/*
 * Gives each cell of PhotoDetailFragment's photo grid the spanSize of its PhotoGridItem, and one
 * span for any other item.
 */
package app.feed;

import androidx.recyclerview.widget.GridLayoutManager;

public final class PhotoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

	public final PhotoDetailFragment detailFragment;

    public PhotoSpanSizeLookup(PhotoDetailFragment detailFragment) {
		this.detailFragment = detailFragment;
	}

    @Override
    public final int getSpanSize(int position) {
        Object item = detailFragment.photoAdapter.getItem(position);
        if (item instanceof PhotoGridItem) {
			return ((PhotoGridItem) item).spanSize;
		}
		return 1;
	}
}
