/*
 * Maps the transition's first shared-element name to the image frame of the photo in focus in
 * PhotoDetailFragment's grid. It looks up currentPosition + 1 in positionMap for the adapter
 * position and fetches that cell's holder. It then picks the whole item view, or, for a group
 * cell, the child view matching the photo number.
 */
package app.feed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import app.util.LinkTransitionUtil;
import jp.co.jalmevel.emtgapp.R;
import z.v_2;

public final class PhotoSharedElementCallback extends v_2 {

	public final PhotoDetailFragment detailFragment;

	public PhotoSharedElementCallback(PhotoDetailFragment detailFragment) {
		this.detailFragment = detailFragment;
	}

	@Override
	public final void a(List<String> names, Map<String, View> sharedElements) {
		int index = detailFragment.currentPosition + 1;
		String positionStr = detailFragment.positionMap.get(index).toString();
		int position = 0;
		if (TextUtils.isEmpty(positionStr) == false) {
			position = Integer.parseInt(positionStr);
		}

		detailFragment.layoutManager.u0(position);

		RecyclerView.ViewHolder holder = detailFragment.binding.recyclerView.findViewHolderForAdapterPosition(position);

		// With no holder at that position, no shared element is mapped.
		if (holder == null || holder.itemView == null) {
			return;
		}

		View targetView;
		int layoutType = detailFragment.photoAdapter.getItemViewType(position);
		int viewType = 5;

		// When no typeId matches the adapter's view type, the type stays 5.
		int[] typeIds = LinkTransitionUtil.getTypeIds(5);
		int j = 0;
		for (int len = typeIds.length; j < len; j++) {
			if (LinkTransitionUtil.typeId(typeIds[j]) == layoutType) {
				viewType = typeIds[j];
				break;
			}
		}

		switch (LinkTransitionUtil.contentType(viewType)) {
			default:
				targetView = null;
				break;

			case 0:
				targetView = holder.itemView;
				break;
		    case 2:
			case 1:
				// キャストする
				PhotoGridItem gridItem = (PhotoGridItem) detailFragment.photoAdapter.getItem(position);

				targetView = null;
				// The matching child's list index is used as its view index in
				// feed_blocks_wrapper. For photo 3 in the group at slots 2-3, the second child
				// matches, so getChildAt(1) is used.
				for (int i = 0; i < gridItem.children.size(); i++) {
					PhotoGridItem child = (PhotoGridItem) gridItem.children.get(i);
					if (child.index == index) {
						ViewGroup parent = (ViewGroup) holder.itemView.findViewById(R.id.feed_blocks_wrapper);
						if (parent != null) {
							targetView = parent.getChildAt(i);
							break;
						}

					}
				}
				break;

			case 3:
				targetView = holder.itemView;
				break;
		}

		if (targetView == null) {
			return;
		}

		View newImageFrame = targetView.findViewById(R.id.image_frame);
		sharedElements.put(names.get(0), newImageFrame);
	}
}
