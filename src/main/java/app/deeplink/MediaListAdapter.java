/*
 * RecyclerView adapter that keeps ScaleConfig items and derives each item's width from the column
 * count. It also estimates how many items fill the parent, so that first-display entry animations
 * stop past the screen. An item's height is itemWidth times its span count, optionally scaled.
 * Images load through WrapGlide with a 7-day cache signature, and dates are reformatted with the
 * weekday styled by a span. Video items registered in players play through one static MoviePlayer,
 * which releasePlayers tears down for every adapter instance. getItemCount reports 0 while state
 * is INVISIBLE.
 */
package app.deeplink;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import app.player.MoviePlayer;
import app.ui.AdapterListener;
import app.ui.PageState;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.utils.ReadyListenerAdapter;
import jp.co.jalmevel.emtgapp.utils.WrapGlide;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

/**
 * メディア一覧アダプター
 */
public class MediaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_ITEM = 0;

    /**
     * コンストラクタ
     * @param context コンテキスト
     * @param inflater インフレーター
     */
    public MediaListAdapter(Context context, LayoutInflater inflater) {
        this.context = context;
        this.inflater = inflater;
        Resources res = context.getResources();
        // This is the length of each entry animation; screenHeight is the start offset from which
        // items slide in from below.
        animDuration = res.getInteger(R.integer.run_enter_animation_set_duration);
        this.screenHeight = res.getDisplayMetrics().heightPixels;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        context = null;
        inflater = null;
    }
    /**
     * Must be above 0 before the first onCreateViewHolder, which divides the parent width by it.
     */
    public int columns = 0;  // カラム数
    /**
     * A value of 0 or less means not yet computed; onCreateViewHolder sets it once.
     */
    public int itemWidth = 0;  // アイテムの幅
    public Context context = null;
    public LayoutInflater inflater = null;
    public int firstVisiblePosition = -1;
    public int lastVisiblePosition = -1;
    public int currentPosition = -1;
    /**
     * A value of -1 means no animation has finished; clearItemDataList and setItems reset it so
     * that a new list can animate again.
     */
    public int lastAnimatedPosition = -1; // ポップアップアニメ時、最後のアニメーションアイテム ポジション
    public int animDuration = 0;
    public int screenHeight = 0;
    public boolean autoPlay = true; // 自動再生フラグ(流す)
    /**
     * Set by playItem and reset to -1 by clearItemDataList.
     */
    public int playingPosition = -1; // 再生中のアイテム
    /**
     * Static, so every adapter instance shares and releases the same player.
     */
    public static MoviePlayer sharedPlayer;
    /**
     * Holds the last item passed to playItem and is compared by identity, because PlayerItem does
     * not override equals.
     */
    public PlayerItem currentItem = null;


    public class ItemSize {
        public final int width;
        public final int height;

        public ItemSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemSize size;

        public ItemViewHolder(View v, ItemSize size) {
            super(v);
            this.size = size;
        }
    }

    public AdapterListener listener = null;
    /**
     * Every element must be a ScaleConfig, since getItem casts it; the list's declared type does
     * not enforce this.
     */
    public final ArrayList<Object> items = new ArrayList<>();
    public ViewGroup parentView;
    /**
     * While the state is INVISIBLE, the RecyclerView sees an empty list through getItemCount.
     */
    public PageState state = PageState.INVISIBLE;

    /**
     * Playback starts only when both this flag and autoPlay are true.
     */
    public boolean playing = false; // 優先自動再生フラグ
    public TextAppearanceSpan dateSpan = null;

    /**
     * カレントアイテムをクリーア
     */
    public void clearItemDataList() {
        playingPosition = -1;
        lastAnimatedPosition = -1;
        // No change notification is sent here.
        items.clear();
    }

    public int visibleCount = 0;

    public int getVisibleCount() {
        return visibleCount;
    }

    /**
     * 画面内に収まるアイテム数を計算
     */
    public final void updateVisibleCount() {
        int listHeight = 0;
        // With no items, an INVISIBLE state or no parent yet, visibleCount keeps its previous
        // value.
        if (getItemCount() > 0) {
            if (parentView != null) {
                // 現在のListViewの高さ
                int parentViewHeight = parentView.getHeight();
                visibleCount = 0;
                // リストの各ビューをループしていって
                for (int i = 0; i < items.size(); i++) {

                    ScaleConfig config = getItem(i);
                    // リストの高さを計算
                    listHeight += computeItemHeight(config);
                    visibleCount++;

                    // listHeightがscrollViewHeightを超えたらそのIndexを末尾のポジションとする。
                    if (listHeight >= parentViewHeight) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * サムネイル画像のセット
     */
    public final void loadThumbnail(ImageView v, String url) {
        // A view that is still 0 by 0 before layout counts as square.
        int placeHolderId = v.getWidth() == v.getHeight() ? R.drawable.empty_dummy_thumbnail_image_square : R.drawable.empty_dummy_thumbnail_image_rectangle;
        loadImage(v, url, placeHolderId);
    }

    /**
     * 画像のセット
     */
    public final void loadImage(ImageView view, String imgUrl, int placeholderId) {

        int overrideW;
        int overrideH;
        if (placeholderId == 0) {
            overrideW = view.getWidth();
            overrideH = view.getHeight();
        }
        WrapGlide glide = new WrapGlide(context);
        glide.loadUrl(imgUrl, null);
        // Once Glide delivers a Drawable, a TopCropImageView receives it through setScrollY; other
        // views and other result types are ignored.
        WrapGlide.ReadyCallback readyCallback = new WrapGlide.ReadyCallback() {
            @Override
            public void onReady(Object object) {
                if (view instanceof TopCropImageView) {
                    if (object instanceof Drawable) {
                        ((TopCropImageView) view).setScrollY((Drawable) object);
                    }
                }
            }
        };
        // All request options are set on requestBuilder before loadInto runs.
        glide.requestBuilder.addListener(new ReadyListenerAdapter(readyCallback));
        glide.updateSignature(WrapGlide.CacheDuration.DAY_7);
        glide.requestBuilder.dontTransform();
        glide.requestBuilder.placeholder(placeholderId);
        glide.loadInto(view);
    }

    /**
     * アイテムを追加する
     * @param list 追加するアイテム
     */
    public void appendItems(ArrayList<? super ScaleConfig> list) {
        if (list.isEmpty()) return;

        final int start = items.size();
        final int count = list.size();
        items.addAll(list);
        // Appending to an existing list notifies only the new range: 10 items plus 5 gives
        // notifyItemRangeInserted(10, 5). A first batch does a full refresh and recomputes
        // visibleCount.
        if (start > 0) {
            notifyItemRangeInserted(start, count);
        } else {
            notifyDataSetChanged();
        }

        if (start == 0) {
            updateVisibleCount();
        }
    }

    public final int computeItemHeight(ScaleConfig config) {
        // Example: itemWidth 360 with span 2 gives 720, and scale 0.75 then gives 540, truncated
        // toward zero by the int cast.
        int itemHeight = itemWidth * config.getSpanCount();
        if (config.hasScale()) {
            itemHeight = (int) (itemHeight * config.getScale());
        }
        return itemHeight;
    }

    /**
     * アイテムの取得
     *
     * @param position 一覧位置
     * @return サイズ
     */
    public final ScaleConfig getItem(int position) {
        // Positions past the end give null, while a negative position reaches items.get and
        // throws.
        if (items.isEmpty() || position >= items.size()) {
            return null;
        }
        return (ScaleConfig) items.get(position);
    }

    public final String formatDate(TextView textView, String dateStr, boolean showWeekDay) {
        // Null or empty input is shown as it is, and the method returns an empty string.
        if (TextUtils.isEmpty(dateStr)) {
            textView.setText(dateStr);
            return "";
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss", Locale.ENGLISH);
        try {
            // Hyphens become slashes so that both separators parse, and hh is the 12-hour field.
            // Text that does not parse drops to the catch and is shown unchanged.
            Date date = sdf.parse(dateStr.replace("-", "/"));
            if (showWeekDay) {
                sdf.applyPattern("yyyy.MM.dd EEE");
                // The pattern ends in the three-letter English weekday, which is why the span
                // covers the last 3 characters.
                sb.append(sdf.format(date).toUpperCase());
                // One span object is created lazily and reused for every call.
                if (dateSpan == null) {
                    dateSpan = new TextAppearanceSpan(context, R.style.DayOfTheWeekTextAppearance);
                }
                // spanを追加する位置を設定
                sb.setSpan(dateSpan, sb.length() - 3, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                sdf.applyPattern("yyyy.MM.dd");
                sb.append(sdf.format(date).toUpperCase());
            }
        } catch (ParseException e) {
            sb.clear();
            sb.append(dateStr);
        }
        textView.setText(sb);
        return sb.toString();
    }

    /**
     * 再生するアイテム
     */
    public final class PlayerItem {
        public final StyledPlayerView playerView;
        public final String url;
        public final int position;

        public PlayerItem(StyledPlayerView playerView, String url, int position) {
            this.playerView = playerView;
            this.url = url;
            this.position = position;
        }
    }

    /**
     * Keyed by position; getPlayerItem returns null for an unregistered position, and playItem
     * then does nothing.
     */
    public final ConcurrentHashMap players = new ConcurrentHashMap<Integer, PlayerItem>();

    /**
     * アイテムの再生開始時に呼び出される
     */
    public void onItemPlayed(PlayerItem item) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parentView = parent;
        if (itemWidth <= 0) {
            // Computed once as the width divided by columns, with the leftover pixels split into
            // extra padding and the odd one on the right. Example: 1081 px over 7 columns gives
            // itemWidth 154 and remainder 3, so padding grows by 1 on the left and 2 on the right.
            itemWidth = parent.getMeasuredWidth() / columns; // round
            int remaining = parent.getMeasuredWidth() % columns;
            if (remaining > 0) {
                int paddingLeft = remaining / 2;
                int paddingRight = paddingLeft + remaining % 2;

                parent.setPadding(
                        parent.getPaddingLeft() + paddingLeft,
                        parent.getPaddingTop(),
                        parent.getPaddingRight() + paddingRight,
                        parent.getPaddingBottom());
            }
        }

        // Covers the case where items arrived before a parent existed, when updateVisibleCount
        // could not count yet.
        if (visibleCount == 0) updateVisibleCount();
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}

    @Override
    public int getItemCount() {
        if (state == PageState.INVISIBLE) {
            return 0;
        }
        return items.size();
    }

    public final void onItemChanged(int position) {
        if(listener != null) listener.onItemChanged(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position, in range or not, gets VIEW_TYPE_ITEM.
        if (position >= items.size()) {
            return VIEW_TYPE_ITEM;
        }
        return VIEW_TYPE_ITEM;
    }

    public void setItems(ArrayList<? super ScaleConfig> list) {
        // Resetting lastAnimatedPosition lets the new list run its entry animation again while the
        // state allows it.
        this.lastAnimatedPosition = -1;
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
        updateVisibleCount();
    }

    public final void playItemAt(int position) {
        playItem(getPlayerItem(position));
    }

    public final void playItem(PlayerItem item) {
        if (item == null) return;

        // Set before the same-item check, so playingPosition follows the request even when that
        // item is already current.
        playingPosition = item.position; // 先に設定
        if (currentItem != null && currentItem.equals(item)) return;

        currentItem = item;
        if (autoPlay && playing) {
            // The shared player is created on first use and then reused across items.
            if (sharedPlayer != null) {
                sharedPlayer.play(context, item.playerView, item.url, 0, true, true, 0);
            } else {
                sharedPlayer = new MoviePlayer();
                sharedPlayer.play(context, item.playerView, item.url, 0, true, true, 0);
            }
            onItemPlayed(item);
        }
    }

    public final PlayerItem getPlayerItem(int position) {
        PlayerItem item = (PlayerItem) players.get(position);
        return item;
    }

    public final void releasePlayers() {
        // An empty map returns early, so the shared player is not released in that case.
        if (players.isEmpty()) return;
        // ConcurrentHashMap's weakly consistent iterators allow entries to be removed during this
        // iteration.
        Iterator i = players.keySet().iterator();
        while (i.hasNext()) {
            Integer pos = (Integer) i.next();
            players.remove(pos);
        }
        if (sharedPlayer != null) {
            sharedPlayer.release();
            sharedPlayer = null;
        }
    }

    public final void animateItemIn(View itemView, int adapterPosition, final int itemPosition) {
        // Runs only during the first-display animation and only for positions not yet animated.
        if (state == PageState.VISIBLE_FIRST_ANIME) {
            if (itemPosition > lastAnimatedPosition) {
                // Positions up to and including visibleCount slide in. With visibleCount 4,
                // positions 0 to 4 animate, and position 5 switches the state to VISIBLE_NO_ANIME,
                // which ends animations for this display.
                if (getVisibleCount() >= itemPosition) {
                    itemView.setTranslationY(screenHeight);
                    ViewPropertyAnimator animation = itemView.animate()
                            .translationY(0)
                            .setInterpolator(new ArcInterpolator())
                            .setDuration(animDuration)
                            .setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    // Keeps the highest finished position, since animations with
                                    // different delays can end out of order.
                                    if (lastAnimatedPosition < itemPosition) {
                                        lastAnimatedPosition = itemPosition;
                                    }
                                    itemView.setTranslationY(0);
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {
                                }
                            });
                    if (adapterPosition == 0) {
                        animation.setStartDelay(0);
                    } else if (adapterPosition > 0) {
                        // Staggered by list position: position 3 starts after 300 ms. A negative
                        // adapterPosition keeps the animator's default delay.
                        int delay = itemPosition * 100;
                        animation.setStartDelay(delay);
                    }
                } else {
                    state = PageState.VISIBLE_NO_ANIME;
                }
            }
        }
    }

    public static void setPlaceholder(ViewGroup rootView, ImageView v) {
        v.setImageResource(R.drawable.empty_dummy_thumbnail_image_rectangle);
    }

    /**
     * 表示アニメーション用のInterpolator
     */
    public final class ArcInterpolator implements Interpolator {

        @Override
        public float getInterpolation(float paramFloat) {
            // Example values: f(0) = 0, f(0.5) = 1.25 × sin 45° ≈ 0.884 and f(1) = 1, so items
            // move fast early and settle at the end.
            double sin = Math.sin(Math.toRadians(90.0F * paramFloat));
            float rest = 1.0F - paramFloat;
            return (float) ((rest * rest + 1.0F) * sin);
        }
    }
}
