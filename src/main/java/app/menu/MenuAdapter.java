/*
 * Binds MenuItem2 cells into the menu screen's RecyclerView grids. onCreateViewHolder turns a view
 * type into a LayoutType that carries both the type id and a layout resource, and the holder keeps
 * that pair. onBindViewHolder recovers the type from the holder and, by its ordinal, does one of
 * three things: sizes the row from itemWidth and heightFactor, fills a title or a thumbnail and
 * badge, or attaches click listeners. Taps reach the shared listener field through
 * ItemClickListener, or go to LabelClickListener for labelled rows.
 */
package app.menu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.MenuItemListener;
import app.click.LabelClickListener;
import app.deeplink.MediaListAdapter;
import app.deeplink.ScaleConfig;
import app.util.LinkTransitionUtil;
import app.viewmodel.MenuViewModel;

import jp.co.jalmevel.emtgapp.R;

/**
 * Adapter for MenuItem2 grids. The view type comes from MenuItem2.viewType through
 * LinkTransitionUtil.typeId, and the layout comes from layoutResource.
 */
public final class MenuAdapter
extends MediaListAdapter {
    /**
     * Told of taps on the grid items and settings rows. It stands beside MediaListAdapter's
     * AdapterListener, which this adapter does not use.
     */
    public MenuItemListener listener;

    public MenuAdapter(Context context, LayoutInflater layoutInflater) {
        super(context, layoutInflater);
    }

    @Override
    public int getItemCount() {
        // Counts every item, including rows that only add spacing.
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list, or an item that is not a MenuItem2, gives view type -1; otherwise the
        // item's viewType is mapped through LinkTransitionUtil.typeId.
        if (this.items.size() > 0 && this.getItem(position) instanceof MenuItem2) {
            return LinkTransitionUtil.typeId(((MenuItem2)this.getItem(position)).viewType);
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other class are left unbound.
        if (holder instanceof MenuViewHolder) {
            MenuViewHolder viewHolder = (MenuViewHolder)holder;
            // size.width holds the view type id that onCreateViewHolder stored through LayoutType.
            // The loop maps that id back to the LinkTransitionUtil value with the same typeId, and
            // keeps 11 when none matches.
            MediaListAdapter.ItemSize size = viewHolder.size;
            int layoutType = 11;
            for (int type : LinkTransitionUtil.values(11)) {
                if (LinkTransitionUtil.typeId(type) == size.width) {
                    layoutType = type;
                    break;
                }
            }
            // The branch is chosen by the ordinal of the matched value, not by the value itself.
            switch (LinkTransitionUtil.ordinal(layoutType)) {
                case 0:
                case 3:
                // This branch sets only the height: itemWidth times heightUnits, then times
                // heightFactor rounded to the nearest int. With itemWidth 360 and factor 0.1388,
                // 360 * 0.1388 = 49.968, which becomes 50.
                case 6: {
                    ScaleConfig item = this.getItem(position);
                    if (item instanceof MenuItem2) {
                        MenuItem2 menuItem = (MenuItem2)item;
                        int height = this.itemWidth * menuItem.heightUnits;
                        int scaledHeight = menuItem.hasScale() ? Math.round(height * menuItem.heightFactor) : height;
                        viewHolder.itemView.getLayoutParams().height = scaledHeight;
                    }
                    return;
                }
                case 1: {
                    ScaleConfig item = this.getItem(position);
                    if (item instanceof MenuItem2) {
                        MenuItem2 menuItem = (MenuItem2)item;
                        int itemId = menuItem.itemId;
                        MenuViewModel.MenuInfo info = menuItem.data;
                        boolean videoFlag = info.thumbnailFlag;
                        // Only items with an id above 0 get a click listener, so rows built with
                        // id 0 stay inert.
                        if (itemId > 0) {
                            View view = viewHolder.itemView.findViewById(R.id.menu_list_item_main);
                            if (view != null) {
                                view.setOnClickListener(new ItemClickListener(this, itemId, videoFlag));
                            }
                        }
                        TextView textView = (TextView)viewHolder.itemView.findViewById(R.id.menu_list_item_main);
                        if (textView != null) {
                            String name = info.name;
                            // A null or empty name leaves whatever text the recycled view already
                            // shows.
                            if (!TextUtils.isEmpty(name)) {
                                textView.setText(name);
                            }
                            return;
                        }
                    }
                    return;
                }
                case 2: {
                    ScaleConfig item = this.getItem(position);
                    if (item instanceof MenuItem2) {
                        MenuItem2 menuItem = (MenuItem2)item;
                        int itemId = menuItem.itemId;
                        MenuViewModel.MenuInfo info = menuItem.data;
                        boolean videoFlag = info.thumbnailFlag;
                        if (itemId > 0) {
                            // Here the whole row takes the click, not just the title view.
                            viewHolder.itemView.setOnClickListener(new ItemClickListener(this, itemId, videoFlag));
                        }
                        View itemView = viewHolder.itemView;
                        TextView textView = (TextView)itemView.findViewById(R.id.menu_list_item_main);
                        ImageView thumbnailView = (ImageView)itemView.findViewById(R.id.image_menu_list_sub_item);
                        ImageView badgeView = (ImageView)itemView.findViewById(R.id.image_sub_item_new);
                        if (textView != null) {
                            textView.setText(info.name);
                        }
                        // The badge is shown only when newFlag is exactly "1".
                        if (info.newFlag.equals("1")) {
                            badgeView.setVisibility(View.VISIBLE);
                        } else {
                            badgeView.setVisibility(View.GONE);
                        }
                        // The thumbnail loads only when the image view exists and the thumbnail
                        // string is non-empty; otherwise the recycled image is left in place.
                        if (thumbnailView != null && !TextUtils.isEmpty(info.thumbnail)) {
                            this.loadThumbnail(thumbnailView, info.thumbnail);
                            return;
                        }
                    }
                    return;
                }
                case 7:
                case 8:
                // Same height formula as above, but the int cast truncates: 360 * 0.1111 = 39.996
                // becomes 39, where the rounding branch would give 40.
                case 9: {
                    ScaleConfig item = this.getItem(position);
                    if (item instanceof MenuItem2) {
                        MenuItem2 menuItem = (MenuItem2)item;
                        int height = this.itemWidth * menuItem.heightUnits;
                        int scaledHeight = menuItem.hasScale() ? (int)(height * menuItem.heightFactor) : height;
                        viewHolder.itemView.getLayoutParams().height = scaledHeight;
                        int itemId = menuItem.itemId;
                        if (itemId > 0) {
                            View view = viewHolder.itemView.findViewById(R.id.menu_list_item_view);
                            if (view != null) {
                                // These rows report taps through LabelClickListener, with the item
                                // id and this adapter, rather than through ItemClickListener.
                                view.setOnClickListener(new LabelClickListener(itemId, 1, this));
                            }
                        }
                        View itemView = viewHolder.itemView;
                        MenuItem2.MenuItemLabel title = menuItem.title;
                        // A row with no label stops here, after its height and listener are set.
                        if (title == null) {
                            return;
                        }
                        TextView textView = (TextView)itemView.findViewById(R.id.menu_list_other_item_category);
                        if (textView != null) {
                            textView.setText(title.text);
                            return;
                        }
                    }
                    return;
                }
                default: {
                    return;
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The superclass result is discarded; this method returns its own MenuViewHolder in every
        // case.
        super.onCreateViewHolder(viewGroup, viewType);
        // LayoutType passes viewType as the first ItemSize argument, read back as width, and the
        // layoutResource result as the second, read back as height.
        MediaListAdapter.ItemSize itemSize = new LayoutType(viewType);
        int resId = MenuViewHolder.resId;
        // itemSize.height is therefore a layout resource id, not a pixel size.
        View view = this.inflater.inflate(itemSize.height, viewGroup, false);
        return new MenuViewHolder(view, itemSize);
    }

    // Picks the item layout for a view type; unknown types use the default layout
    private static int layoutResource(int typeId) {
        for (int type : LinkTransitionUtil.values(11)) {
            if (LinkTransitionUtil.typeId(type) != typeId) continue;
            // The switch is on the matched value itself. Values 1 and 4 share the space layout, 2
            // and 3 give main and sub items, 5 and 6 the left and right links, 7 the divider, and
            // 8 to 10 the left, right and middle other-item layouts.
            switch (type) {
                case 1:
                case 4: {
                    return R.layout.menu_list_space_layout;
                }
                case 2: {
                    return R.layout.menu_list_main_item_layout;
                }
                case 3: {
                    return R.layout.menu_list_sub_item_layout;
                }
                case 5: {
                    return R.layout.menu_list_link_item_left_layout;
                }
                case 6: {
                    return R.layout.menu_list_link_item_right_layout;
                }
                case 7: {
                    return R.layout.menu_list_divider_layout;
                }
                case 8: {
                    return R.layout.menu_list_other_item_left_layout;
                }
                case 9: {
                    return R.layout.menu_list_other_item_right_layout;
                }
                case 10: {
                    return R.layout.menu_list_other_item_middle_layout;
                }
                case 11: {
                    return R.layout.dummy_content_layout;
                }
                default: {
                    throw null;
                }
            }
        }
        return R.layout.dummy_content_layout;
    }

    /**
     * Pairs a view type id with its layout resource, so the holder carries the id for binding and
     * the resource for inflation.
     */
    public final class LayoutType
    extends MediaListAdapter.ItemSize {
        public LayoutType(int typeId) {
            super(typeId, layoutResource(typeId));
        }
    }

    /**
     * Keeps the ItemSize it was created with, which lets onBindViewHolder recover the view type
     * without asking the item.
     */
    public static final class MenuViewHolder
    extends MediaListAdapter.ItemViewHolder {
        public static final int resId;

        static {
            resId = 0;
        }

        public MenuViewHolder(View view, MediaListAdapter.ItemSize itemSize) {
            super(view, itemSize);
        }
    }

}
