/*
 * Supplies ViewPager pages from items. instantiateItem inflates one banner view per position,
 * fills in its image and title, wires a tap handler that logs and passes the URL to owner, and
 * adds the page to the container; destroyItem removes it. The page view itself is the key object,
 * so isViewFromObject compares by identity. getItemPosition makes every page rebuild on
 * notifyDataSetChanged.
 */
package app.home;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import app.viewmodel.TopV2ListViewModel;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.utils.ImageLoader;

/**
 * Pages of the HOME page's top pager: one banner per top item, with its image and title. Tapping a
 * page opens the item's detail URL and logs a banner tap.
 */
public class BannerPagesAdapter extends PagerAdapter {
    /**
     * A null list counts as zero pages. Both items and owner must be set before pages are built or
     * tapped.
     */
    public ArrayList<TopV2ListViewModel.TopV2Info.TopV2Item> items;
    public HomeFragment owner;

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TopV2ListViewModel.TopV2Info.TopV2Item item = items.get(position);
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.home_banner_item, container, false);
        View image = page.findViewById(R.id.image_thumbnail);
        // The instanceof check also rejects a null lookup. An empty image URL leaves the layout's
        // default drawable.
        if (image instanceof ImageView && !TextUtils.isEmpty(item.image)) {
            ImageLoader.load((ImageView) image, item.image, R.drawable.empty_dummy_thumbnail_image_rectangle);
        }
        View title = page.findViewById(R.id.text_title);
        if (title instanceof TextView) {
            ((TextView) title).setText(item.title);
        }
        // The lambda captures this page's item, so a tap uses the item the page was built from.
        page.setOnClickListener(v -> {
            HomeFragment.trackNavigation(2, item.detailUrl);
            owner.handleUrl(item.detailUrl, item.title);
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after the items are replaced.
        return POSITION_NONE;
    }
}
