/*
 * Reports each page selected in PhotoViewerFragment's pager. It stores the page as
 * selectedPosition, then passes it as the "photo_hullscreen_item_position" extra to the target
 * fragment's onActivityResult with the target request code.
 */
package app.feed;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

public final class PhotoPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	public final PhotoViewerFragment detailFragment;

	public PhotoPageChangeListener(PhotoViewerFragment detailFragment) {
		this.detailFragment = detailFragment;
	}

	@Override
	public final void onPageSelected(int page) {
		detailFragment.selectedPosition = page;
		Intent intent = new Intent();
		intent.putExtra("photo_hullscreen_item_position", page);
		detailFragment.targetFragment.onActivityResult(detailFragment.getTargetRequestCode(), Activity.RESULT_OK, intent);
	}
}
