/*
 * Binds news rows for a single-column list. getItemViewType turns each ShowListItem's type into a
 * view type, onCreateViewHolder inflates the layout that resolveLayoutId picks for it, and
 * onBindViewHolder fills the inflated row. The holder keeps its view type and layout in its
 * ItemSize. Bind and recycle both search LinkTransitionUtil.values(2) for the entry whose typeId
 * equals size.width, and that entry decides what they do. Rows with a news entry and a thumbnail
 * get title, place, dates, thumbnail and a click listener carrying the item's columnIndex. Rows
 * without them are wiped by clearRow and may show the empty thumbnail.
 */
package app.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.deeplink.MediaListAdapter;
import app.deeplink.ScaleConfig;
import app.util.LinkTransitionUtil;
import app.viewmodel.NewsListViewModel;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public final class ListAdapter extends MediaListAdapter {

    /**
     * Layout descriptor built from the view type and the layout id chosen by resolveLayoutId; its
     * height field is the resource that onCreateViewHolder inflates.
     */
    public final class ListLayoutItem extends MediaListAdapter.ItemSize {
        public ListLayoutItem(int viewType) {
            super(viewType, resolveLayoutId(viewType));
        }
    }

    public static final class ListViewHolder extends MediaListAdapter.ItemViewHolder {
        public static final int viewTypeId = 0;

        public ListViewHolder(View view, MediaListAdapter.ItemSize itemSize) {
            super(view, itemSize);
        }
    }

    public ListAdapter(Context context, LayoutInflater layoutInflater) {
        super(context, layoutInflater);
    }

    /**
     * Returns -1 when the list is empty or the item is not a ShowListItem; resolveLayoutId then
     * falls back to the default layout unless some typeId equals -1.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        if (this.items.size() > 0 && (getItem(position) instanceof ShowListItem)) {
            return LinkTransitionUtil.typeId(((ShowListItem) getItem(position)).type);
        }
        return -1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScaleConfig item;
        // Only holders created by this adapter are bound; any other holder is left untouched.
        if (!(holder instanceof ListViewHolder)) {
            return;
        }
        ListViewHolder listViewHolder = (ListViewHolder) holder;
        // Recovers the layout value for this holder: the first entry of values(2) whose typeId
        // equals the holder's size.width, or 2 when none matches.
        int[] values = LinkTransitionUtil.values(2);
        int layoutType = 2;
        int length = values.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            int value = values[index];
            if (LinkTransitionUtil.typeId(value) == listViewHolder.size.width) {
                layoutType = value;
                break;
            }
            index++;
        }
        int ordinal = LinkTransitionUtil.ordinal(layoutType);
        // Only the first two ordinals are bound as news rows; any other layout, a missing item or
        // a non-ShowListItem ends binding without touching the row.
        if ((ordinal != 0 && ordinal != 1) || (item = getItem(position)) == null || !(item instanceof ShowListItem)) {
            return;
        }
        ShowListItem showListItem = (ShowListItem) item;
        // The row height comes from computeItemHeight, and the thumbnail container's width is set
        // to that same height so the thumbnail area is square: a 300px row gets a 300px-wide
        // thumbnail.
        int itemHeight = computeItemHeight(showListItem);
        listViewHolder.itemView.getLayoutParams().height = itemHeight;
        ViewGroup viewGroup = (ViewGroup) listViewHolder.itemView.findViewById(R.id.thumbnail_layout);
        if (viewGroup != null) {
            viewGroup.getLayoutParams().width = listViewHolder.itemView.getLayoutParams().height;
        }
        // Backgrounds alternate by adapter position: 0, 2, 4 use the primary drawable and 1, 3, 5
        // the secondary one.
        if (position % 2 == 0) {
            listViewHolder.itemView.setBackgroundResource(R.drawable.menu_list_background_primary_gradation_drawable);
        } else {
            listViewHolder.itemView.setBackgroundResource(R.drawable.menu_list_background_secondary_gradation_drawable);
        }
        View view = listViewHolder.itemView;
        // The empty thumbnail group is looked up without a null check, so every layout bound here
        // has to contain empty_thumbnail and empty_thumbnail_image.
        ViewGroup emptyView = (ViewGroup) view.findViewById(R.id.empty_thumbnail);
        ((ImageView) emptyView.findViewById(R.id.empty_thumbnail_image)).setImageResource(R.drawable.empty_dummy_thumbnail_image_square);
        NewsListViewModel.NewsInfo newsInfo = showListItem.show;
        // With no news entry the row is wiped, and only placeholder items (type 2) turn the empty
        // thumbnail on; a type 1 item keeps whatever visibility the view already had.
        if (newsInfo == null) {
            clearRow(view);
            if (showListItem.type == 2) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.isEmpty(newsInfo.thumbnail)) {
            clearRow(view);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // Each view below is looked up and null-checked on its own, so a layout may omit any
            // of them.
            emptyView.setVisibility(View.GONE);
            TextView titleView = (TextView) view.findViewById(R.id.title);
            TextView placeView = (TextView) view.findViewById(R.id.place);
            CustomTextView dateStartView = (CustomTextView) view.findViewById(R.id.event_start_time);
            TextView hyphenView = (TextView) view.findViewById(R.id.haihun);
            TextView dateEndView = (TextView) view.findViewById(R.id.event_end_time);
            ImageView imageView = (ImageView) view.findViewById(R.id.thumbnail);
            View startEndContainer = (ViewGroup) view.findViewById(R.id.start_time_base);
            CustomTextView startEndTimeView = (CustomTextView) view.findViewById(R.id.start_time);
            String imageUrl = newsInfo.thumbnail;
            int columnIndex = showListItem.columnIndex;
            if (titleView != null) {
                titleView.setText(newsInfo.title);
            }
            if (placeView != null) {
                placeView.setText(newsInfo.place);
            }
            String endTime = newsInfo.eventEndTime;
            boolean endTimeEmpty = TextUtils.isEmpty(endTime);
            String startTime = newsInfo.eventStartTime;
            // With no end time, the range container is hidden and only the single start-time view
            // is shown, formatted from eventStartTime.
            if (endTimeEmpty) {
                if (startEndContainer != null) {
                    startEndContainer.setVisibility(View.INVISIBLE);
                }
                if (startEndTimeView != null) {
                    startEndTimeView.setVisibility(View.VISIBLE);
                    formatDate(startEndTimeView, startTime, true);
                }
            } else {
                // With an end time, the range container is shown and the single view hidden.
                // formatDate returns the formatted text used in the comparison below; if both
                // range views are absent, both sides are the empty string and the single view is
                // used.
                if (startEndContainer != null) {
                    startEndContainer.setVisibility(View.VISIBLE);
                }
                if (startEndTimeView != null) {
                    startEndTimeView.setVisibility(View.GONE);
                }
                // Start and end on the same date: show the single start time instead of a range
                if (TextUtils.equals(dateStartView != null ? formatDate(dateStartView, startTime, true) : "", dateEndView != null ? formatDate(dateEndView, endTime, true) : "")) {
                    if (startEndContainer != null) {
                        startEndContainer.setVisibility(View.INVISIBLE);
                    }
                    if (startEndTimeView != null) {
                        startEndTimeView.setVisibility(View.VISIBLE);
                        formatDate(startEndTimeView, startTime, true);
                    }
                }
            }
            if (imageView != null) {
                // The thumbnail is loaded only on this path, where the URL is known to be
                // non-empty.
                loadThumbnail(imageView, imageUrl);
            }
            // The listener carries the item's 1-based columnIndex rather than the adapter
            // position.
            view.setOnClickListener(new ListItemClickListener(this, columnIndex));
        }
        // Every ShowListItem that reaches this point is animated, placeholders included.
        animateItemIn(listViewHolder.itemView, position, showListItem.columnIndex);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        super.onCreateViewHolder(viewGroup, viewType);
        // The layout inflated is the ItemSize height, chosen by resolveLayoutId from viewType.
        ListLayoutItem listLayoutItem = new ListLayoutItem(viewType);
        int holderType = ListViewHolder.viewTypeId;
        return new ListViewHolder(this.inflater.inflate(listLayoutItem.height, viewGroup, false), listLayoutItem);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ListViewHolder) {
            ListViewHolder listViewHolder = (ListViewHolder) holder;
            MediaListAdapter.ItemSize itemSize = listViewHolder.size;
            // Recycling repeats the layout lookup from onBindViewHolder. Only the first ordinal
            // releases the thumbnail drawable, and that layout has to contain R.id.thumbnail
            // because the lookup is not null-checked.
            int[] values = LinkTransitionUtil.values(2);
            int length = values.length;
            int index = 0;
            int layoutType = 2;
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
            if (LinkTransitionUtil.ordinal(layoutType) == 0) {
                ((ImageView) listViewHolder.itemView.findViewById(R.id.thumbnail)).setImageDrawable(null);
            }
        }
    }

    // Clears the content a recycled row may still hold from an earlier item.
    private static void clearRow(View view) {
        // Every lookup is null-checked, so clearRow works on any row layout.
        TextView titleView = (TextView) view.findViewById(R.id.title);
        if (titleView != null) {
            titleView.setText("");
        }
        TextView placeView = (TextView) view.findViewById(R.id.place);
        if (placeView != null) {
            placeView.setText("");
        }
        // Hides both time views, whereas onBindViewHolder always leaves one of them visible.
        View startEndContainer = view.findViewById(R.id.start_time_base);
        if (startEndContainer != null) {
            startEndContainer.setVisibility(View.INVISIBLE);
        }
        View startEndTimeView = view.findViewById(R.id.start_time);
        if (startEndTimeView != null) {
            startEndTimeView.setVisibility(View.GONE);
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.thumbnail);
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
        // Removing the listener keeps a recycled row from reporting an earlier item's columnIndex
        // on tap.
        view.setOnClickListener(null);
    }

    // Picks the item layout for a view type; value 2 and unknown view types fall back to the default layout.
    private static int resolveLayoutId(int viewType) {
        int[] values = LinkTransitionUtil.values(2);
        // Returns on the first entry whose typeId matches; value 1 gets the shows content layout.
        for (int value : values) {
            if (LinkTransitionUtil.typeId(value) == viewType) {
                if (value == 1) {
                    return R.layout.shows_content_layout;
                }
                if (value != 2) {
                    throw null;
                }
                return R.layout.dummy_content_layout;
            }
        }
        return R.layout.dummy_content_layout;
    }
}
