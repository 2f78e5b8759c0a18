/*
 * Adapter for the movie screen's poster rows, drawing each PosterItem either as a dummy
 * placeholder cell or as a video cell with title, formatted start date, thumbnail and muted inline
 * player. An item's viewType becomes a view-type id that picks the inflated layout through
 * layoutFor, and the matching value's ordinal picks the bind branch. Row height is itemWidth times
 * the item's span, scaled by its ratio when it has one. Video cells keep one PlayerItem per
 * position in the shared players map, and onItemPlayed swaps the thumbnail for the player once
 * playback begins.
 */
package app.feed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import app.click.PositionClickListener;
import app.deeplink.MediaListAdapter;
import app.deeplink.ScaleConfig;
import app.font.FontLoader;
import app.util.LinkTransitionUtil;
import app.viewmodel.MovieInfo;
import jp.co.jalmevel.emtgapp.R;

public final class PosterAdapter extends MediaListAdapter {

    /**
     * Pairs a view type with the layout from layoutFor; its height field is the resource id
     * inflated in onCreateViewHolder.
     */
    public final class PosterInflatedItem extends MediaListAdapter.ItemSize {
        public PosterInflatedItem(int viewType) {
            super(viewType, layoutFor(viewType));
        }
    }

    public static final class PosterViewHolder extends MediaListAdapter.ItemViewHolder {
        public static final int holderType = 0;

        public PosterViewHolder(View view, MediaListAdapter.ItemSize itemSize) {
            super(view, itemSize);
        }
    }

    public PosterAdapter(Context context, LayoutInflater layoutInflater) {
        super(context, layoutInflater);
    }

    /**
     * Scans LinkTransitionUtil.values(3) for the value whose typeId equals the argument: values 1
     * and 2 use the video layout, while value 3 or no match falls through to the dummy layout.
     */
    private static int layoutFor(int typeId) {
        int[] values = LinkTransitionUtil.values(3);
        for (int value : values) {
            if (LinkTransitionUtil.typeId(value) != typeId) {
                continue;
            }
            if (value == 1 || value == 2) {
                return R.layout.video_content_layout;
            }
            if (value != 3) {
                throw null;
            }
            break;
        }
        return R.layout.dummy_content_layout;
    }

    @Override
    public final int getItemViewType(int position) {
        // Returns -1 for an empty list or a row that is not a PosterItem; otherwise the typeId of
        // the item's viewType.
        if (this.items.size() > 0 && (getItem(position) instanceof PosterItem)) {
            return LinkTransitionUtil.typeId(((PosterItem) getItem(position)).viewType);
        }
        return -1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        super.onCreateViewHolder(viewGroup, viewType);
        MediaListAdapter.ItemSize inflatedItem = new PosterInflatedItem(viewType);
        int i2 = PosterViewHolder.holderType;
        return new PosterViewHolder(this.inflater.inflate(inflatedItem.height, viewGroup, false), inflatedItem);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        ConcurrentHashMap players = this.players;
        // The cast requires every holder to come from this adapter's onCreateViewHolder.
        PosterViewHolder posterViewHolder = (PosterViewHolder) viewHolder;
        MediaListAdapter.ItemSize itemSize = posterViewHolder.size;
        // Finds the value whose typeId equals the holder's size.width, defaulting to 3. Ordinal 1
        // binds a placeholder cell, ordinals 0 and 2 bind full video content, and any other
        // ordinal leaves the view as inflated.
        int layoutType = 3;
        for (int value : LinkTransitionUtil.values(3)) {
            if (LinkTransitionUtil.typeId(value) == itemSize.width) {
                layoutType = value;
                break;
            }
        }
        int ordinal = LinkTransitionUtil.ordinal(layoutType);
        if (ordinal != 0) {
            if (ordinal == 1) {
                // Placeholder-only cell
                ScaleConfig item = getItem(adapterPosition);
                if (item instanceof PosterItem) {
                    PosterItem posterItem = (PosterItem) item;
                    // Placeholder height uses twice the ratio: with itemWidth 500, span 1 and
                    // ratio 0.5602, hasScale is true and the height is (int)(0.5602*2*500) = 560,
                    // against 280 for a content row.
                    int baseHeight = this.itemWidth * posterItem.span;
                    int height = posterItem.hasScale() ? (int) (posterItem.ratio * 2.0f * baseHeight) : baseHeight;
                    posterViewHolder.itemView.getLayoutParams().height = height;
                    ViewGroup placeholder = (ViewGroup) posterViewHolder.itemView.findViewById(R.id.empty_thumbnail);
                    placeholder.setVisibility(View.VISIBLE);
                    ((ImageView) placeholder.findViewById(R.id.empty_thumbnail_image)).setImageResource(R.drawable.empty_dummy_thumbnail_image_rectangle);
                    animateItemIn(posterViewHolder.itemView, adapterPosition, posterItem.position);
                }
                return;
            }
            if (ordinal != 2) {
                return;
            }
        }
        ScaleConfig item = getItem(adapterPosition);
        if (item instanceof PosterItem) {
            PosterItem posterItem = (PosterItem) item;
            int baseHeight = this.itemWidth * posterItem.span;
            // With the same numbers a content row gets (int)(500*0.5602) = 280; an item without
            // scale keeps the full itemWidth times span.
            int height = posterItem.hasScale() ? (int) (baseHeight * posterItem.ratio) : baseHeight;
            posterViewHolder.itemView.getLayoutParams().height = height;
            View itemView = posterViewHolder.itemView;
            ViewGroup viewGroup = (ViewGroup) itemView.findViewById(R.id.empty_thumbnail);
            int position = posterItem.position;
            MovieInfo movieInfo = posterItem.data;
            // Breaking out skips content binding but still runs the entry animation; null data
            // leaves the placeholder visible and stops here, whether or not the container exists.
            bind:
            {
                if (viewGroup != null) {
                    setPlaceholder(viewGroup, (ImageView) viewGroup.findViewById(R.id.empty_thumbnail_image));
                    if (movieInfo == null) {
                        viewGroup.setVisibility(View.VISIBLE);
                        break bind;
                    }
                    viewGroup.setVisibility(View.GONE);
                }
                if (movieInfo == null) {
                    break bind;
                }
                TextView titleView = (TextView) itemView.findViewById(R.id.title);
                TextView dateView = (TextView) itemView.findViewById(R.id.start_time);
                ImageView imageView = (ImageView) itemView.findViewById(R.id.thumbnail);
                StyledPlayerView styledPlayerView = (StyledPlayerView) itemView.findViewById(R.id.player_view);
                String title = movieInfo.title;
                String imageUrl = movieInfo.thumbnail;
                if (titleView != null) {
                    titleView.setText(title);
                }
                if (dateView != null) {
                    // startTime is parsed as yyyy-MM-dd hh:mm:ss in the US locale and shown as
                    // yyyy.MM.dd; a null or unparseable value leaves the text null, which clears
                    // the date view.
                    String releaseDate = movieInfo.startTime;
                    HashMap<String, Typeface> typefaces = FontLoader.typefaceCache;
                    String formatted = null;
                    if (releaseDate != null) {
                        Locale locale = Locale.US;
                        DateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", locale);
                        try {
                            Date date = format.parse(releaseDate);
                            formatted = new SimpleDateFormat("yyyy.MM.dd", locale).format(date);
                        } catch (ParseException e) {
                            e.getMessage();
                        }
                    }
                    dateView.setText(formatted);
                }
                if (imageView != null) {
                    loadImage(imageView, imageUrl, R.drawable.empty_dummy_thumbnail_image_rectangle);
                }
                String videoUrl = movieInfo.playerUrl;
                if (!TextUtils.isEmpty(videoUrl) && styledPlayerView != null) {
                    styledPlayerView.setVisibility(View.VISIBLE);
                    styledPlayerView.setUseController(false);
                    // The player runs without controls, fills the cell regardless of video aspect
                    // ratio, and has view click sound effects turned off.
                    styledPlayerView.hideController();
                    styledPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                    styledPlayerView.setSoundEffectsEnabled(false);
                    MediaListAdapter.PlayerItem playerItem = new MediaListAdapter.PlayerItem(styledPlayerView, videoUrl, adapterPosition);
                    int playerPosition = playerItem.position;
                    // noPlayer is read before the map changes; the entry for this position is then
                    // replaced so the map holds one PlayerItem per position, tied to the newest
                    // bound view.
                    boolean noPlayer = getPlayerItem(adapterPosition) == null;
                    if (getPlayerItem(playerPosition) == null) {
                        players.put(playerPosition, playerItem);
                    } else {
                        players.remove(Integer.valueOf(playerPosition));
                        players.put(playerPosition, playerItem);
                    }
                    // A position other than 0 seen for the first time only shows its thumbnail;
                    // position 0 and positions that already had a player start playing now.
                    if (adapterPosition != 0 && noPlayer) {
                        if (imageView != null) {
                            imageView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        playItem(playerItem);
                    }
                } else {
                    // Without a URL or a player view, the player is hidden if present and the
                    // thumbnail stays visible.
                    if (styledPlayerView != null) {
                        styledPlayerView.setVisibility(View.GONE);
                    }
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                }
                // The listener gets the item's own stored position rather than the adapter
                // position.
                itemView.setOnClickListener(new PositionClickListener(this, position, 1));
            }
            animateItemIn(posterViewHolder.itemView, adapterPosition, position);
        }
    }

    @Override
    public final void onItemPlayed(MediaListAdapter.PlayerItem playerItem) {
        // Works from the player view's parent to hide the sibling thumbnail and reveal the player;
        // a null item or a player without a parent is ignored.
        if (playerItem != null) {
            ViewGroup parent = (ViewGroup) playerItem.playerView.getParent();
            if (parent != null) {
                View thumbnail = parent.findViewById(R.id.thumbnail);
                if (thumbnail != null) {
                    thumbnail.setVisibility(View.GONE);
                }
                StyledPlayerView styledPlayerView = (StyledPlayerView) parent.findViewById(R.id.player_view);
                if (styledPlayerView != null) {
                    styledPlayerView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
