/*
 * Each element of items is cast to ViewItem. getItemViewType reports the row's type,
 * onCreateViewHolder picks a bare View or the news row layout from it, and onBindViewHolder fills
 * that row from the item's NewsInfo. The tap handler asks owner() for the screen at tap time, so a
 * subclass such as FcmAdapter can supply the screen later.
 */
package app.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.viewmodel.NewsListViewModel;
import jp.co.jalmevel.emtgapp.R;

/**
 * Rows of a HOME card list (schedule or news): ViewItem type 1 is an entry, type 2 a date
 * separator and type 3 the footer; separators and footer are added only when compact is false.
 * Tapping an entry opens its detail URL.
 */
public class StoreHolder extends RecyclerView.Adapter<StoreHolder.RowHolder> {
    public final Context context;
    public HomeFragment fragment;
    /**
     * Raw list: anything added here must be a ViewItem, or getItemViewType and onBindViewHolder
     * throw ClassCastException.
     */
    public ArrayList items = new ArrayList();
    public int mode;
    public boolean compact;
    public boolean hasMore;

    public StoreHolder(Context context, HomeFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /** the screen that opens the tapped entry */
    public HomeFragment owner() {
        return fragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((ViewItem) items.get(position)).type;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 3 gets an empty View with no layout; every other type, date separators included,
        // inflates home_news_item.
        if (viewType == 3) {
            return new RowHolder(new View(parent.getContext()));
        }
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_news_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        ViewItem item = (ViewItem) items.get(position);
        NewsListViewModel.NewsInfo news = item.news;
        // A row with no NewsInfo is left as created, with no text and no click handler set.
        if (news == null) {
            return;
        }
        holder.setText(R.id.text_date, news.startTime);
        holder.setText(R.id.text_category, news.categoryName);
        holder.setText(R.id.text_title, news.title);
        holder.setText(R.id.place, news.place);
        // owner() is called inside the handler, so a screen assigned after binding still receives
        // the tap.
        holder.itemView.setOnClickListener(v -> {
            HomeFragment owner = owner();
            // A null owner or a null or empty detailUrl makes the tap do nothing.
            if (owner != null && !TextUtils.isEmpty(news.detailUrl)) {
                owner.handleUrl(news.detailUrl, news.title);
            }
        });
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public RowHolder(View itemView) {
            super(itemView);
        }

        /**
         * An id that is missing from the row or is not a TextView is skipped, so a layout without
         * one of the four fields does not crash.
         */
        final void setText(int id, String text) {
            View view = itemView.findViewById(id);
            if (view instanceof TextView) {
                ((TextView) view).setText(text);
            }
        }
    }
}
