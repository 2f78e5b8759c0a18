/*
 * Adapter for a single-column movie feed of ContentItem rows, each showing a top-cropped image, an
 * optional muted inline player and an icon. onCreateViewHolder records the hosting RecyclerView,
 * and from its height the adapter counts how many leading rows fill the screen (visibleCount2). It
 * recounts when items are replaced or appended to an empty list. Row heights come from
 * computeItemHeight, which is used both when counting and when binding. Binding registers one
 * PlayerItem per position in the shared players map, and onItemPlayed later swaps the still image
 * for the player view.
 */
package app.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.util.ArrayList;

import app.deeplink.MediaListAdapter;
import app.deeplink.ScaleConfig;
import app.util.LinkTransitionUtil;
import app.viewmodel.TopListViewModel.TopInfo;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

public final class MovieAdapter extends MediaListAdapter {
    /**
     * Number of leading rows whose summed heights reach the parent height, returned by
     * getVisibleCount; it stays 0 until both a parent and items exist.
     */
    public int visibleCount2;
    /**
     * Parent passed to onCreateViewHolder; it is null until the first holder is created, so counts
     * requested before then are skipped.
     */
    public ViewGroup parentView2;

    public static final class MovieViewHolder extends MediaListAdapter.ItemViewHolder {
        public static final int holderType = 0;

        public MovieViewHolder(View view, MediaListAdapter.ItemSize itemSize) {
            super(view, itemSize);
        }
    }

    public MovieAdapter(Context context, LayoutInflater layoutInflater) {
        super(context, layoutInflater);
    }

    @Override
    public final int getItemViewType(int position) {
        // Returns -1 for an empty list or a row that is not a ContentItem; otherwise maps the
        // item's viewType through LinkTransitionUtil.typeId, and that id later selects the layout
        // in layoutFor.
        if (this.items.size() > 0 && (getItem(position) instanceof ContentItem)) {
            return LinkTransitionUtil.typeId(((ContentItem) getItem(position)).viewType);
        }
        return -1;
    }

    @Override
    public final int getVisibleCount() {
        return this.visibleCount2;
    }

    @Override
    public final void setItems(ArrayList<? super ScaleConfig> list) {
        super.setItems(list);
        // Recount after a full replacement, because the fill count depends on the height of every
        // leading row.
        updateVisibleCount2();
    }

    @Override
    public final void appendItems(ArrayList<? super ScaleConfig> list) {
        // Size is read before appending so the recount runs only when the list was empty;
        // appending to a non-empty list keeps the earlier count.
        int size = this.items.size();
        super.appendItems(list);
        if (size == 0) {
            updateVisibleCount2();
        }
    }

    // Counts how many items are needed to fill the height of the parent view.
    public final void updateVisibleCount2() {
        // Without items or a parent nothing is recomputed and visibleCount2 keeps its previous
        // value.
        if (super.getItemCount() != 0) {
            View view = this.parentView2;
            if (view != null) {
                int height = view.getHeight();
                // Example: parent height 1000 and rows of 600, 200, 200, 200 give running totals
                // 600, 800, 1000, so the loop stops at a count of 3; if the total never reaches
                // the height, every item is counted.
                this.visibleCount2 = 0;
                int totalHeight = 0;
                for (int i = 0; i < this.items.size(); i++) {
                    // Requires every item to be a ContentItem, since each is cast to read its data
                    // for the height.
                    totalHeight += computeItemHeight(((ContentItem) getItem(i)).data, i);
                    this.visibleCount2++;
                    if (totalHeight >= height) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Returns a row height in pixels as screen width times a height/width ratio. Only position 0
     * with positive record width and height uses the record's own ratio: a 1080-pixel screen and a
     * 1920x1080 record give round(1080*1080/1920) = 608. Every other case, including null data,
     * gives round(1080*192/360) = 576.
     */
    public final int computeItemHeight(TopInfo topInfo, int position) {
        if (position == 0 && topInfo != null) {
            double height = topInfo.height;
            if (height > 0.0d) {
                double width = topInfo.width;
                if (width > 0.0d) {
                    return (int) Math.round(this.context.getResources().getDisplayMetrics().widthPixels * height / width);
                }
            }
        }
        // Default 360:192 aspect ratio
        return (int) Math.round(this.context.getResources().getDisplayMetrics().widthPixels * 192.0d / 360.0d);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        super.onCreateViewHolder(viewGroup, viewType);
        // Stores the RecyclerView so updateVisibleCount2 can read its height; the first count is
        // taken here when setItems ran before any parent existed.
        this.parentView2 = viewGroup;
        if (this.visibleCount2 == 0) {
            updateVisibleCount2();
        }
        MediaListAdapter.ItemSize inflatedItem = new InflatedItem(viewType);
        int i2 = MovieViewHolder.holderType;
        // The ItemSize height field carries the layout resource id chosen by layoutFor; the view
        // is inflated without attaching it to the parent, as RecyclerView expects.
        return new MovieViewHolder(this.inflater.inflate(inflatedItem.height, viewGroup, false), inflatedItem);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof MovieViewHolder) {
            MovieViewHolder movieViewHolder = (MovieViewHolder) viewHolder;
            MediaListAdapter.ItemSize itemSize = movieViewHolder.size;
            // Finds the LinkTransitionUtil value whose typeId equals the holder's size.width,
            // defaulting to 2 when none matches; binding continues only for ordinals 0 and 1.
            int layoutType = 2;
            for (int value : LinkTransitionUtil.values(2)) {
                if (LinkTransitionUtil.typeId(value) == itemSize.width) {
                    layoutType = value;
                    break;
                }
            }
            int ordinal = LinkTransitionUtil.ordinal(layoutType);
            if (ordinal != 0 && ordinal != 1) {
                return;
            }
            ScaleConfig item = getItem(position);
            if (item instanceof ContentItem) {
                ContentItem contentItem = (ContentItem) item;
                View view = movieViewHolder.itemView;
                ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.placeholder_image_container);
                TopInfo topInfo = contentItem.data;
                // Height is set before any content so the row keeps its computed size even while
                // only the placeholder is visible.
                view.getLayoutParams().height = computeItemHeight(topInfo, position);
                // Leaving this block early skips content binding but still runs the entry
                // animation below; null data leaves just the placeholder container visible.
                bind:
                {
                    if (viewGroup != null) {
                        setPlaceholder(viewGroup, (ImageView) viewGroup.findViewById(R.id.placeholder_image));
                        if (topInfo == null) {
                            viewGroup.setVisibility(View.VISIBLE);
                            break bind;
                        }
                        viewGroup.setVisibility(View.GONE);
                    }
                    String imageUrl = topInfo.imageUrl;
                    TopCropImageView topCropImageView = (TopCropImageView) view.findViewById(R.id.movie_image);
                    StyledPlayerView styledPlayerView = (StyledPlayerView) view.findViewById(R.id.movie_player);
                    ImageView iconImage = (ImageView) view.findViewById(R.id.icon_image);
                    if (topCropImageView != null && !TextUtils.isEmpty(imageUrl)) {
                        loadImage(topCropImageView, imageUrl, R.drawable.bg_rounded_gray_66);
                    }
                    // The overlay icon is shown only for iconKindId 7 and hidden for every other
                    // kind.
                    if (topInfo.iconKindId != 7) {
                        iconImage.setVisibility(View.GONE);
                    } else {
                        iconImage.setVisibility(View.VISIBLE);
                    }
                    String playerUrl = topInfo.playerUrl;
                    if (!TextUtils.isEmpty(playerUrl) && styledPlayerView != null) {
                        styledPlayerView.setVisibility(View.VISIBLE);
                        // The player runs without controls, fills the row regardless of video
                        // aspect ratio, and has view click sound effects turned off.
                        styledPlayerView.setUseController(false);
                        StyledPlayerControlView controller = styledPlayerView.controller;
                        if (controller != null) {
                            controller.e();
                        }
                        styledPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                        styledPlayerView.setSoundEffectsEnabled(false);
                        MediaListAdapter.PlayerItem playerItem = new MediaListAdapter.PlayerItem(styledPlayerView, playerUrl, position);
                        // hadNoPlayer is read before the map changes, so it tells whether an
                        // earlier bind already registered a player for this position.
                        boolean hadNoPlayer = getPlayerItem(position) == null;
                        // The map keeps one PlayerItem per position; an existing entry is removed
                        // and replaced so it points at the view bound now.
                        if (getPlayerItem(playerItem.position) == null) {
                            this.players.put(Integer.valueOf(playerItem.position), playerItem);
                        } else {
                            this.players.remove(Integer.valueOf(playerItem.position));
                            this.players.put(Integer.valueOf(playerItem.position), playerItem);
                        }
                        // A position other than 0 seen for the first time only shows its image and
                        // is not played here; position 0 and rebound positions start playback
                        // immediately.
                        if (position != 0 && hadNoPlayer) {
                            if (topCropImageView != null) {
                                topCropImageView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            playItem(playerItem);
                        }
                    } else {
                        styledPlayerView.setVisibility(View.GONE);
                        if (topCropImageView != null) {
                            topCropImageView.setVisibility(View.VISIBLE);
                        }
                    }
                    // A fresh listener on every bind means a recycled view reports the item bound
                    // to it now.
                    view.setOnClickListener(new ItemClickListener2(this, contentItem));
                }
                animateItemIn(movieViewHolder.itemView, position, contentItem.position);
            }
        }
    }

    @Override
    public final void onItemPlayed(MediaListAdapter.PlayerItem playerItem) {
        // Works from the player view's parent to hide the sibling movie image and reveal the
        // player; a null item or a player without a parent is ignored.
        if (playerItem != null) {
            ViewGroup parent = (ViewGroup) playerItem.playerView.getParent();
            if (parent != null) {
                View movieImage = parent.findViewById(R.id.movie_image);
                if (movieImage != null) {
                    movieImage.setVisibility(View.GONE);
                }
                StyledPlayerView styledPlayerView = (StyledPlayerView) parent.findViewById(R.id.movie_player);
                if (styledPlayerView != null) {
                    styledPlayerView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Pairs a view type with the layout resource chosen by layoutFor when a holder is created.
     */
    public final class InflatedItem extends MediaListAdapter.ItemSize {
        public InflatedItem(int viewType) {
            super(viewType, layoutFor(viewType));
        }
    }

    /**
     * Scans LinkTransitionUtil.values(2) for the value whose typeId equals the argument: value 1
     * maps to the 16:9 content layout, while value 2 or no match at all falls through to the error
     * layout.
     */
    private static int layoutFor(int typeId) {
        int[] values = LinkTransitionUtil.values(2);
        for (int value : values) {
            if (LinkTransitionUtil.typeId(value) != typeId) {
                continue;
            }
            if (value == 1) {
                return R.layout.layout_content_item_16_9;
            }
            if (value != 2) {
                throw null;
            }
            break;
        }
        return R.layout.layout_content_error;
    }
}
