/*
 * Binds NewsItem rows for the news list. getItemViewType turns each item's viewType into an id
 * through LinkTransitionUtil.typeId. onCreateViewHolder wraps that id in an ItemType whose width
 * is the id and whose height is the layout resource from resolveLayout. The bind and recycle steps
 * recover the type by matching the holder's width against LinkTransitionUtil.values(2). Rows with
 * an article get a title, a formatted start date, a thumbnail and a click listener keyed by
 * columnIndex; rows without one show the empty thumbnail wrapper instead.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.deeplink.MediaListAdapter;
import app.click.PositionClickListener;
import app.util.LinkTransitionUtil;
import app.viewmodel.NewsListViewModel;
import jp.co.jalmevel.emtgapp.R;

/**
 * ニュースList Adapter
 */
public final class NewsListAdapter extends MediaListAdapter {

    /**
     * Holder whose size is read back in onBindViewHolder and onViewRecycled to tell which layout
     * it was inflated with.
     */
    public static final class ItemViewHolder extends MediaListAdapter.ItemViewHolder {
        public static final int TYPE = 0;


        public ItemViewHolder(View v, ItemSize size) {
            super(v, size);
        }
    }

    /**
     * The width field carries the view-type id and the height field the layout resource that
     * onCreateViewHolder passes to the inflater; for example, an id matching type 1 gives
     * news_content_layout as height.
     */
    public final class ItemType extends ItemSize {
        public ItemType(int width) {
            super(width, resolveLayout(width));
        }


    }

    public NewsListAdapter(Context context, LayoutInflater inflater) {
        super(context, inflater);
    }

    // Resolves the item layout for a view type; unmatched types fall back to the standard layout
    private static int resolveLayout(int itemType) {
        // Looks for the type whose typeId equals itemType. A match on type 1 gives the news
        // layout, a match on type 2 or no match at all gives dummy_content_layout, and a match on
        // any other type throws NullPointerException.
        for (int type : LinkTransitionUtil.values(2)) {
            if (LinkTransitionUtil.typeId(type) != itemType) {
                continue;
            }
            if (type == 1) {
                return R.layout.news_content_layout;
            }
            if (type != 2) {
                throw new NullPointerException();
            }
            break;
        }
        return R.layout.dummy_content_layout;
    }

    @Override
    public final int getItemViewType(int position) {
        // An empty list or a non-NewsItem position yields -1, which onCreateViewHolder still turns
        // into an ItemType; resolveLayout then gives the dummy layout unless some typeId is -1.
        if (items.size() > 0 && getItem(position) instanceof NewsItem) {
            NewsItem newsItem = (NewsItem) getItem(position);
            return LinkTransitionUtil.typeId(newsItem.viewType);
        }
        return -1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        super.onCreateViewHolder(parent, viewType);
        ItemSize size = new ItemType(viewType);
        View v = inflater.inflate(size.height, parent, false);
        return new ItemViewHolder(v, size);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            ItemSize viewHolderSize = itemViewHolder.size;
            // Recovers the type constant whose typeId equals the id stored as the holder's width,
            // defaulting to 2 when none matches.
            int[] typeIds = LinkTransitionUtil.values(2);
            int i = 0;
            int len = typeIds.length;
            int viewHolderType;
            do {
                if (i >= len) {
                    viewHolderType = 2;
                    break;
                }

                viewHolderType = typeIds[i];
                if (LinkTransitionUtil.typeId(viewHolderType) == viewHolderSize.width) {
                    break;
                }

                i++;
            } while (true);

            // Only ordinals 0 and 1 are bound; holders of any other ordinal keep whatever their
            // layout shows.
            switch (LinkTransitionUtil.ordinal(viewHolderType)) {
                case 0:
                case 1:
                    Object item = getItem(position);
                    if (item instanceof NewsItem) {
                        NewsItem newsItem = (NewsItem) item;
                        View root = itemViewHolder.itemView;
                        ViewGroup.LayoutParams params = root.getLayoutParams();
                        // Height is applied before the placeholder check, so placeholder rows are
                        // sized by computeItemHeight as well.
                        params.height = computeItemHeight(newsItem);
                        ViewGroup wrapper = root.findViewById(R.id.empty_thumbnail);
                        NewsListViewModel.NewsInfo newsInfo = newsItem.article;
                        int columnIndex = newsItem.columnIndex;
                        content:
                        {
                            // Layouts without an empty_thumbnail wrapper skip this step. A
                            // placeholder (null article) shows the wrapper and leaves the labeled
                            // block, so it gets no title, date, image or click listener; a real
                            // article hides the wrapper.
                            if (wrapper != null) {
                                ImageView placeholder = wrapper.findViewById(R.id.empty_thumbnail_image);
                                setPlaceholder(wrapper, placeholder);
                                if (newsInfo == null) {
                                    wrapper.setVisibility(View.VISIBLE);
                                    break content;
                                } else {
                                    wrapper.setVisibility(View.GONE);
                                }
                            }

                            TextView titleView = root.findViewById(R.id.title);
                            TextView dateView = root.findViewById(R.id.start_date);
                            ImageView imageView = root.findViewById(R.id.thumbnail);
                            String title = newsInfo.title;
                            String url = newsInfo.thumbnail;
                            if (titleView != null) {
                                titleView.setText(title);
                            }

                            if (dateView != null) {
                                String timeStr = newsInfo.startTime;
                                String displayTimeStr = null;
                                // A start time in the form yyyy-MM-dd hh:mm:ss is shown as
                                // yyyy.MM.dd; a null or unparsable value leaves displayTimeStr
                                // null, so setText clears text left by a previous row.
                                if (timeStr != null) {
                                    try {
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US);
                                        Date date = dateFormat.parse(timeStr);
                                        displayTimeStr = new SimpleDateFormat("yyyy.MM.dd", Locale.US).format(date);
                                    } catch (ParseException e) {
                                        e.getMessage();
                                    }
                                }

                                dateView.setText(displayTimeStr);
                            }

                            if (imageView != null) {
                                loadImage(imageView, url, R.drawable.empty_dummy_thumbnail_image_rectangle);
                            }

                            // columnIndex is the one-based running number that
                            // NewsListFragment.onItemTapped searches for.
                            root.setOnClickListener(new PositionClickListener(this, columnIndex, 2));
                        }

                        // Runs for placeholders as well, since it sits outside the labeled block.
                        animateItemIn(itemViewHolder.itemView, position, newsItem.columnIndex);
                    }
                    break;
            }
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            ItemSize viewHolderSize = itemViewHolder.size;
            // Same type recovery as in onBindViewHolder.
            int[] typeIds = LinkTransitionUtil.values(2);
            int i = 0;
            int len = typeIds.length;
            int viewHolderType;
            do {
                if (i >= len) {
                    viewHolderType = 2;
                    break;
                }

                viewHolderType = typeIds[i];
                if (LinkTransitionUtil.typeId(viewHolderType) == viewHolderSize.width) {
                    break;
                }

                i++;
            } while (true);

            // Only ordinal 0 clears its thumbnail drawable, so a reused row does not keep the
            // previous image; that layout must contain R.id.thumbnail.
            switch (LinkTransitionUtil.ordinal(viewHolderType)) {
                case 0:
                    View root = itemViewHolder.itemView;
                    ImageView imageView = root.findViewById(R.id.thumbnail);
                    imageView.setImageDrawable(null);
                    return;
            }
        }
    }

}
