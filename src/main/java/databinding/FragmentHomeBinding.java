/*
 * Exposes the views of the HOME page layout as public final fields of an abstract ViewDataBinding,
 * so callers reach each view directly instead of looking it up. The static inflate hands layout
 * fragment_home_v2 to ViewDataBinding.inflateInternal. The data binding library then builds the
 * concrete subclass and passes the found views into this constructor. Each field is set once there
 * and never reassigned, so it stays tied to one inflated view tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

/**
 * Base for the MENU tab's HOME page layout (fragment_home_v2): the top image, the top (news) and
 * bottom (video) banner pagers, the schedule, news and FC lists with their cards and buttons, all
 * under a pull-to-refresh layout.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    public final SwipeRefreshLayout refreshLayout;
    public final NestedScrollView scrollView;
    public final TopCropImageView topImage;
    public final ViewPager topPager;
    public final ViewPager bottomPager;
    public final RecyclerView scheduleList;
    public final RecyclerView newsList;
    public final RecyclerView fcmList;
    /**
     * These are typed only as View, so callers use plain View methods such as visibility and click
     * listeners, or cast them themselves.
     */
    public final View scheduleCard;
    public final View fcmCard;
    public final View topSectionList;
    public final View bottomSectionList;
    public final View scheduleMore;
    public final View newsMore;
    public final View fcmMore;
    public final View fcmHelp;
    public final View newsListButton;
    public final View videoListButton;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root, SwipeRefreshLayout refreshLayout,
            NestedScrollView scrollView, TopCropImageView topImage, ViewPager topPager, ViewPager bottomPager,
            RecyclerView scheduleList, RecyclerView newsList, RecyclerView fcmList, View scheduleCard, View fcmCard, View topSectionList,
            View bottomSectionList, View scheduleMore, View newsMore, View fcmMore, View fcmHelp,
            View newsListButton, View videoListButton) {
        // The cast picks ViewDataBinding's Object-typed constructor. The 0 says the binding
        // observes no fields, so no data change triggers a rebind.
        super((Object) bindingComponent, root, 0);
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.topImage = topImage;
        this.topPager = topPager;
        this.bottomPager = bottomPager;
        this.scheduleList = scheduleList;
        this.newsList = newsList;
        this.fcmList = fcmList;
        this.scheduleCard = scheduleCard;
        this.fcmCard = fcmCard;
        this.topSectionList = topSectionList;
        this.bottomSectionList = bottomSectionList;
        this.scheduleMore = scheduleMore;
        this.newsMore = newsMore;
        this.fcmMore = fcmMore;
        this.fcmHelp = fcmHelp;
        this.newsListButton = newsListButton;
        this.videoListButton = videoListButton;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing null as the component uses the default DataBindingComponent. With attachToRoot
        // false the view comes back detached, and the parent only supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_v2, root, attachToRoot, null);
    }
}
