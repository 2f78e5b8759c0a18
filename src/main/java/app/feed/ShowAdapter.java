/*
 * Binds poster tiles for the photo detail screen. Each BlogItem's viewType becomes a view type,
 * resolveLayoutId maps it to a single, double or list layout, and onBindViewHolder either fills
 * one poster through bindItem or sizes and fills the children of a multi-poster row. bindPoster
 * starts each image load with a PosterLoadCallback and sets a PosterClickListener. The load
 * callbacks share this adapter's TransitionState, which wraps the PhotoDetailFragment given at
 * construction. Tile heights come from itemWidth times the item's aspectRatio, scaled by blogPage
 * when hasScale is true.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicBoolean;

import app.deeplink.MediaListAdapter;
import app.deeplink.ScaleConfig;
import app.util.LinkTransitionUtil;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.utils.WrapGlide;

public final class ShowAdapter extends MediaListAdapter {
    /**
     * Shared by every PosterLoadCallback of this adapter; transitionDone starts false and becomes
     * true once the fragment's postponed enter transition has been started.
     */
    public final TransitionState transitionState;

    public final class TransitionState {
        public final PhotoDetailFragment fragment;
        public final AtomicBoolean transitionDone;

        public TransitionState(PhotoDetailFragment photoDetailFragment) {
            this.fragment = photoDetailFragment;
            this.transitionDone = new AtomicBoolean();
        }
    }

    /**
     * Layout descriptor whose height field holds the layout id picked by resolveLayoutId;
     * onCreateViewHolder inflates it.
     */
    public final class ShowLayoutItem extends MediaListAdapter.ItemSize {
        public ShowLayoutItem(int viewType) {
            super(viewType, resolveLayoutId(viewType));
        }
    }

    public static final class ShowViewHolder extends MediaListAdapter.ItemViewHolder {
        public static final int viewTypeId = 0;

        public ShowViewHolder(View view, MediaListAdapter.ItemSize itemSize) {
            super(view, itemSize);
        }
    }

    public ShowAdapter(Context context, LayoutInflater layoutInflater, PhotoDetailFragment photoDetailFragment) {
        super(context, layoutInflater);
        this.transitionState = new TransitionState(photoDetailFragment);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Non-BlogItem entries and an empty list give -1, which resolveLayoutId maps to the default
     * list layout unless some typeId equals -1.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        if (this.items.size() > 0 && (getItem(position) instanceof BlogItem)) {
            return LinkTransitionUtil.typeId(((BlogItem) getItem(position)).viewType);
        }
        return -1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ShowViewHolder)) {
            return;
        }
        ShowViewHolder showViewHolder = (ShowViewHolder) holder;
        // Same lookup as in ListAdapter, but over values(5) and defaulting to 5 when the holder's
        // size.width matches no typeId.
        int[] values = LinkTransitionUtil.values(5);
        int length = values.length;
        int index = 0;
        int layoutType = 5;
        while (true) {
            if (index >= length) {
                break;
            }
            int value = values[index];
            if (LinkTransitionUtil.typeId(value) == showViewHolder.size.width) {
                layoutType = value;
                break;
            }
            index++;
        }
        int ordinal = LinkTransitionUtil.ordinal(layoutType);
        // Ordinals 0, 3 and 4 bind a single poster through bindItem, ordinals 1 and 2 lay out a
        // row of child posters, and any other ordinal binds nothing.
        if (ordinal != 0) {
            if (ordinal == 1 || ordinal == 2) {
                ScaleConfig item = getItem(position);
                if (item instanceof BlogItem) {
                    BlogItem blogItem = (BlogItem) item;
                    // The row's itemView is itself the LinearLayout, and its children line up with
                    // blogItem.spanSize by index.
                    LinearLayout linearLayout = (LinearLayout) showViewHolder.itemView;
                    int childIndex = 0;
                    for (Object obj : blogItem.spanSize) {
                        // childIndex advances for every entry, so a non-BlogItem entry leaves its
                        // matching child untouched but keeps later children aligned.
                        if (obj instanceof BlogItem) {
                            View child = linearLayout.getChildAt(childIndex);
                            BlogItem childItem = (BlogItem) obj;
                            bindPoster(child, childItem);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
                            // Child height is itemWidth times aspectRatio, then truncated after
                            // scaling by blogPage when hasScale is true: width 360, ratio 1 and
                            // blogPage 1.5 give 540.
                            int childHeight = this.itemWidth * childItem.aspectRatio;
                            if (childItem.hasScale()) {
                                childHeight = (int) (childHeight * childItem.blogPage);
                            }
                            layoutParams.height = childHeight;
                            linearLayout.updateViewLayout(child, layoutParams);
                        }
                        childIndex++;
                    }
                    // The row height uses the same formula on the parent item and does not depend
                    // on the children's heights.
                    int itemHeight = this.itemWidth * blogItem.aspectRatio;
                    if (blogItem.hasScale()) {
                        itemHeight = (int) (itemHeight * blogItem.blogPage);
                    }
                    showViewHolder.itemView.getLayoutParams().height = itemHeight;
                    return;
                }
                return;
            }
            if (ordinal != 3) {
                if (ordinal != 4) {
                    return;
                }
                bindItem(showViewHolder, position);
                return;
            }
        }
        bindItem(showViewHolder, position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        super.onCreateViewHolder(viewGroup, viewType);
        ShowLayoutItem showLayoutItem = new ShowLayoutItem(viewType);
        int holderType = ShowViewHolder.viewTypeId;
        return new ShowViewHolder(this.inflater.inflate(showLayoutItem.height, viewGroup, false), showLayoutItem);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ShowViewHolder) {
            ShowViewHolder showViewHolder = (ShowViewHolder) holder;
            MediaListAdapter.ItemSize itemSize = showViewHolder.size;
            int[] values = LinkTransitionUtil.values(5);
            int length = values.length;
            int index = 0;
            int layoutType = 5;
            while (true) {
                if (index >= length) {
                    break;
                }
                int value = values[index];
                if (LinkTransitionUtil.typeId(value) == itemSize.width) {
                    layoutType = value;
                    break;
                }
                index++;
            }
            int ordinal = LinkTransitionUtil.ordinal(layoutType);
            // Ordinal 1 rows hold two posters inside lin_poster, and both are cleared; ordinals 0
            // and 3 clear the single imgPoster; all other ordinals, including 2 and 4, keep their
            // drawables.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    LinearLayout linearLayout = (LinearLayout) showViewHolder.itemView.findViewById(R.id.lin_poster);
                    ((ImageView) linearLayout.getChildAt(0).findViewById(R.id.imgPoster)).setImageDrawable(null);
                    ((ImageView) linearLayout.getChildAt(1).findViewById(R.id.imgPoster)).setImageDrawable(null);
                    return;
                } else if (ordinal != 3) {
                    return;
                }
            }
            ((ImageView) showViewHolder.itemView.findViewById(R.id.imgPoster)).setImageDrawable(null);
        }
    }

    /**
     * Binds a one-poster row: sizes the itemView with the width times ratio times scale rule, then
     * leaves image and click setup to bindPoster. Non-BlogItem items are skipped.
     */
    public final void bindItem(ShowViewHolder showViewHolder, final int position) {
        final ScaleConfig item = getItem(position);
        if (item instanceof BlogItem) {
            final BlogItem blogItem = (BlogItem) item;
            int itemHeight = this.itemWidth * blogItem.aspectRatio;
            if (blogItem.hasScale()) {
                itemHeight = (int) (itemHeight * blogItem.blogPage);
            }
            showViewHolder.itemView.getLayoutParams().height = itemHeight;
            bindPoster(showViewHolder.itemView, blogItem);
        }
    }

    public final void bindPoster(View view, final BlogItem blogItem) {
        // The image URL is blogEntry, and the id passed to both listeners is itemId, not the
        // adapter position.
        final String imageUrl = blogItem.blogEntry;
        final ImageView imageView = (ImageView) view.findViewById(R.id.imgPoster);
        final int itemId = blogItem.itemId;
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            // A new WrapGlide is built on each bind, given the HOUR_6 cache-duration signature,
            // and then loaded into the ImageView.
            WrapGlide wrapGlide = new WrapGlide(this.context);
            wrapGlide.loadUrl(imageUrl, new PosterLoadCallback(this, imageUrl, imageView, itemId));
            wrapGlide.updateSignature(WrapGlide.CacheDuration.HOUR_6);
            wrapGlide.requestBuilder.h();
            wrapGlide.loadInto(imageView);
            // The image URL also serves as the view's transition name.
            imageView.setTransitionName(imageUrl);
        }
        // The click listener is set even when imgPoster is missing, and in that case it passes a
        // null ImageView.
        view.setOnClickListener(new PosterClickListener(this, imageView, itemId));
    }

    // Picks the item layout for a view type; value 5 and unknown view types fall back to the default layout.
    private static int resolveLayoutId(int viewType) {
        int[] values = LinkTransitionUtil.values(5);
        // Values 1 and 4 give the double top-crop layout, 2 and 3 the h4 top-crop layout, and 5
        // the list layout.
        for (int value : values) {
            if (LinkTransitionUtil.typeId(value) == viewType) {
                if (value != 1) {
                    if (value == 2 || value == 3) {
                        return R.layout.view_h4_top_crop_image_view;
                    }
                    if (value == 4) {
                        return R.layout.view_double_top_crop_image_view;
                    }
                    if (value != 5) {
                        throw null;
                    }
                    return R.layout.view_list_replacment_1_2;
                } else {
                    return R.layout.view_double_top_crop_image_view;
                }
            }
        }
        return R.layout.view_list_replacment_1_2;
    }
}
