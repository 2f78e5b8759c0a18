/*
 * Binds blog list rows to a RecyclerView from BlogItem models; each row is an article, a category
 * header or a loading placeholder. onCreateViewHolder wraps the view type in a BlogItemInfo whose
 * layout id comes from resolveLayout. onBindViewHolder and onViewRecycled recover the row's type
 * by scanning LinkTransitionUtil.values(3) for the entry whose typeId equals the holder's
 * size.width, falling back to 3. Binding sizes the row from the item's span count and scale, then
 * fills it from the blog page or the category, showing the placeholder view whenever there is no
 * image URL.
 */
package app.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.jalmevel.emtgapp.R;

import app.deeplink.MediaListAdapter;
import app.deeplink.ScaleConfig;
import app.util.LinkTransitionUtil;
import app.viewmodel.BlogCategory;
import app.viewmodel.BlogResponse;

// ブログ一覧のリストアダプタ
public final class BlogAdapter extends MediaListAdapter {

    /**
     * Maps a BlogItem's own viewType to the RecyclerView view type through
     * LinkTransitionUtil.typeId; any non-BlogItem entry, or an empty list, yields -1.
     */
    @Override
    public final int getItemViewType(int position) {
        // The size check short-circuits, so getItem is never called while the list is empty.
        if (items.size() > 0 && getItem(position) instanceof BlogItem) {

            int viewType = ((BlogItem) getItem(position)).viewType;
            return LinkTransitionUtil.typeId(viewType);

        }
        else {
            return -1;
        }

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof BlogViewHolder) {
            BlogViewHolder blogHolder = (BlogViewHolder) holder;
            final ItemSize size = blogHolder.size;
            // Finds the type whose typeId equals the holder's size.width; if no entry matches, the
            // loop exits with type 3.
            int[] types = LinkTransitionUtil.values(3);
            int index = 0;

            int length = types.length;

            int type;
            while (true) {
                if (index >= length) {
                    type = 3;
                    break;
                }

                type = types[index];
                if (LinkTransitionUtil.typeId(type) == size.width) {
                    break;
                }

                ++index;
            }

            int ordinal = LinkTransitionUtil.ordinal(type);
            // Only types whose ordinal is 0, 1 or 2 are bound; any other row is left as inflated
            // or as last bound.
            if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                return;
            }

            ScaleConfig item = getItem(position);
            if (item instanceof BlogItem) {
                BlogItem blogItem = (BlogItem) item;
                // アイテムの高さを設定
                int height = blogItem.getSpanCount() * this.itemWidth;
                // BlogItem always has span count 1 and aspectRatio 0.5602, which differs from
                // defaultScale 1.0, so hasScale is true: for itemWidth 1000 the height is 1000 *
                // 0.5602 = 560.2, truncated by the cast to 560.
                if (blogItem.hasScale()) {
                    height = (int) ((float) height * blogItem.aspectRatio);
                }

                blogHolder.itemView.getLayoutParams().height = height;
                final View itemView = blogHolder.itemView;
                final ViewGroup placeholder = (ViewGroup) itemView.findViewById(R.id.empty_thumbnail);
                ImageView phImageView = (ImageView) placeholder.findViewById(R.id.empty_thumbnail_image);
                MediaListAdapter.setPlaceholder(placeholder, phImageView);
                // A recycled row may still hold the listener of the article it showed before.
                itemView.setOnClickListener(null);

                // The item id keys both the click listener and the entry animation below.
                int id = blogItem.itemId;

                // Three cases follow: no page and no category (placeholder rows), a category only
                // (the header row), or a page (an article row).
                if (blogItem.blogPage == null) {
                    if (blogItem.blogEntry == null) {
                        // Only view type 3 turns the placeholder on; a row of another type with
                        // neither page nor category keeps the placeholder visibility it already
                        // had.
                        if (blogItem.viewType == 3) {
                            placeholder.setVisibility(View.VISIBLE);
                        }
                    } else {

                        BlogCategory category = blogItem.blogEntry;

                        String thumbnailUrl = category.imageUrl;
                        // A category without an image URL shows only the placeholder and skips the
                        // title as well.
                        if (TextUtils.isEmpty(thumbnailUrl)) {
                            placeholder.setVisibility(View.VISIBLE);
                        } else {

                            placeholder.setVisibility(View.GONE);
                            ImageView catImage = (ImageView) itemView.findViewById(R.id.thumbnail);

                            // Each lookup is null-checked because resolveLayout gives view types
                            // different layouts, which need not all contain these ids.
                            if (catImage != null) {
                                loadThumbnail(catImage, thumbnailUrl);
                                catImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                itemView.findViewById(R.id.thumbnail_overlay).setVisibility(View.GONE);
                            }

                            TextView titleView = (TextView) itemView.findViewById(R.id.blog_title);
                            if (titleView != null) {
                                String title = category.title;

                                // An empty title leaves whatever text the view already holds.
                                if (!TextUtils.isEmpty(title)) {
                                    titleView.setText(title);
                                }
                            }
                        }
                    }
                } else if (TextUtils.isEmpty(blogItem.blogPage.thumbnailUrl)) {
                    // An article without a thumbnail URL gets only the placeholder: no text, date
                    // or click listener is bound, so after the reset above it stays unclickable.
                    placeholder.setVisibility(View.VISIBLE);
                } else {

                    placeholder.setVisibility(View.GONE);
                    BlogResponse.BlogPage page = blogItem.blogPage;
                    TextView bodyView = (TextView) itemView.findViewById(R.id.title);
                    TextView dateView = (TextView) itemView.findViewById(R.id.start_date);
                    ImageView thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
                    TextView photoCount = (TextView) itemView.findViewById(R.id.nickname);
                    String thumbnailUrl = page.thumbnailUrl;

                    if (bodyView != null) {
                        // HTML本文をテキストに変換して表示
                        bodyView.setText(HtmlCompat.fromHtml(page.body, HtmlCompat.FROM_HTML_MODE_LEGACY));
                    }

                    if (dateView != null) {
                        formatDate(dateView, page.date, false);
                    }

                    if (thumbnail != null) {
                        loadThumbnail(thumbnail, thumbnailUrl);
                    }

                    // INVISIBLE rather than GONE keeps the view's space, so rows with and without
                    // a caption keep the same layout.
                    if (!TextUtils.isEmpty(page.caption)) {

                        photoCount.setVisibility(View.VISIBLE);

                    } else {
                        photoCount.setVisibility(View.INVISIBLE);
                    }

                    // Set only for articles with a thumbnail; a tap passes this article's item id
                    // to the adapter through ItemClickListener.
                    itemView.setOnClickListener(new ItemClickListener(this, id));
                }

                animateItemIn(blogHolder.itemView, position, id);
            }

        }
    }

    /**
     * The base implementation is called first and its result is not used. The BlogItemInfo built
     * for this view type holds the layout id in its height field; passing the parent with
     * attachToRoot false lets layout params resolve against the RecyclerView, which attaches the
     * view itself.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        super.onCreateViewHolder(parent, viewType);

        final ItemSize info = this.new BlogItemInfo(viewType);

        int var = BlogViewHolder.kindDefault;
        View itemView = inflater.inflate(info.height, parent, false);
        return new BlogViewHolder(itemView, info);
    }

    /**
     * Rows whose type has ordinal 0 or 1 drop their thumbnail drawable when recycled, so the next
     * item bound there starts without the old image; the type is recovered as in onBindViewHolder,
     * defaulting to 3.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        if (holder instanceof BlogViewHolder) {
            final ItemSize size = ((BlogViewHolder) holder).size;
            int type = 3;

            for (int candidate : LinkTransitionUtil.values(3)) {
                if (LinkTransitionUtil.typeId(candidate) == size.width) {
                    type = candidate;
                    break;
                }
            }

            int ordinal = LinkTransitionUtil.ordinal(type);
            if (ordinal != 0 && ordinal != 1) {
                return;
            }
            ((ImageView) ((BlogViewHolder) holder).itemView.findViewById(R.id.thumbnail)).setImageDrawable(null);
        }
    }

    public BlogAdapter(Context context, LayoutInflater inflater) {
        super(context, inflater);
    }

    // ビュータイプに対応するレイアウトを決定
    private static int resolveLayout(int viewType) {
        // Scans values(3) for the type whose typeId equals viewType: type 1 gives the article
        // layout, 2 the category header layout, and 3 or no match the dummy layout;
        // BlogListFragment creates BlogItems with exactly these three view types.
        int[] types = LinkTransitionUtil.values(3);
        for (int type : types) {
            if (LinkTransitionUtil.typeId(type) != viewType) {
                continue;
            }
            if (type == 1) {
                return R.layout.blog_content_layout;
            }
            if (type == 2) {
                return R.layout.blog_content_header_layout;
            }
            if (type != 3) {
                throw null;
            }
            break;
        }

        return R.layout.dummy_content_layout;
    }

    public final class BlogItemInfo extends ItemSize {

        public BlogItemInfo(int viewType) {
            super(viewType, resolveLayout(viewType));
        }
    }

    public static final class BlogViewHolder extends ItemViewHolder {

        public static final int kindDefault = 0;

        public BlogViewHolder(View view, ItemSize blogItemInfo) {
            super(view, blogItemInfo);
        }
    }

}
