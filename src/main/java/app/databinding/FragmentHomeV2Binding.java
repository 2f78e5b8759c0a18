/*
 * Wraps the inflated HOME page view tree in typed fields for the base FragmentHomeBinding.
 * mapBindings walks the root and fills a 45-slot array, putting the root in slot 0 and each view
 * whose id is listed in sViewsWithIds in that entry's slot. The private constructor casts chosen
 * slots and hands them to the public one, which forwards a subset to the superclass. The binding
 * holds no data, so its rebind cycle only moves dirtyFlags: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether that has happened yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import databinding.FragmentHomeBinding;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

/**
 * Binding of the MENU tab's HOME page (fragment_home_v2). No variables or observed fields. Slot 0
 * is the SwipeRefreshLayout root; the other slots come from sViewsWithIds. The slots this layout
 * has no view for (the ConstraintLayouts and one RelativeLayout) stay null.
 */
public final class FragmentHomeV2Binding extends FragmentHomeBinding {
    /**
     * Keyed by view id and valued by slot index in the array mapBindings returns. For example,
     * R.id.pager_banner lands in slot 7, which the private constructor casts to the top ViewPager.
     * Every slot number must stay below the 45 slots requested in the public constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 1);
        sViewsWithIds.put(R.id.schedule_item1_title_layout, 3);
        sViewsWithIds.put(R.id.image_home, 4);
        sViewsWithIds.put(R.id.pager_banner, 7);
        sViewsWithIds.put(R.id.schedule_item2_title_layout, 8);
        sViewsWithIds.put(R.id.news_more_button, 9);
        sViewsWithIds.put(R.id.recycler_schedule1, 12);
        sViewsWithIds.put(R.id.button_more_schedule1, 14);
        sViewsWithIds.put(R.id.layout_schedule, 16);
        sViewsWithIds.put(R.id.recycler_news, 23);
        sViewsWithIds.put(R.id.fc_more_button, 25);
        sViewsWithIds.put(R.id.member_recycler_view, 32);
        sViewsWithIds.put(R.id.button_more_fc, 34);
        sViewsWithIds.put(R.id.official_fc_area, 37);
        sViewsWithIds.put(R.id.pager_official, 39);
        sViewsWithIds.put(R.id.image_home_video, 40);
        sViewsWithIds.put(R.id.button_more_news, 43);
    }

    public long dirtyFlags = -1L;

    public FragmentHomeV2Binding(DataBindingComponent bindingComponent, View root) {
        // 45 is the slot count, and the null argument means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, null, sViewsWithIds));
    }

    private FragmentHomeV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of the public constructor, not the slot order: slot
        // 34 goes first as fcmMore and slot 0 last as refreshLayout. Each cast must match the
        // class of the view found at that slot.
        this(bindingComponent, root, ((android.view.View) bindings[34]), ((android.view.View) bindings[43]), ((android.view.View) bindings[14]), ((android.view.View) bindings[25]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[42]), ((jp.co.jalmevel.emtgapp.views.custom.TopCropImageView) bindings[4]), ((android.widget.RelativeLayout) bindings[9]), ((android.widget.RelativeLayout) bindings[8]), ((android.widget.RelativeLayout) bindings[3]), ((android.widget.RelativeLayout) bindings[41]), ((android.widget.RelativeLayout) bindings[40]), ((android.widget.LinearLayout) bindings[16]), ((androidx.core.widget.NestedScrollView) bindings[1]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[13]), ((android.view.View) bindings[37]), ((androidx.viewpager.widget.ViewPager) bindings[7]), ((androidx.viewpager.widget.ViewPager) bindings[39]), ((androidx.recyclerview.widget.RecyclerView) bindings[12]), ((androidx.recyclerview.widget.RecyclerView) bindings[23]), ((androidx.recyclerview.widget.RecyclerView) bindings[32]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[24]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[33]), ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]));
        // Set to all bits after the chained constructor returns. invalidateAll below then narrows
        // it to 1, which is still nonzero, so hasPendingBindings answers true until the first
        // executeBindings.
        dirtyFlags = -1L;
        // The root is the refresh layout. It is cleared the same way as the root layout of the
        // other bindings.
        refreshLayout.setTag(null);
        // Tags the root with this binding so that the binding can be looked up again from the
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind, which has nothing to evaluate.
        invalidateAll();
    }

    public FragmentHomeV2Binding(DataBindingComponent bindingComponent, View root, View fcmMore, View newsMore,
            View scheduleMore, View fcmHelp, ConstraintLayout extraLayout1, TopCropImageView topImage,
            RelativeLayout newsListButton, RelativeLayout bottomSectionList, RelativeLayout topSectionList,
            RelativeLayout extraLayout2, RelativeLayout videoListButton, LinearLayout scheduleCard,
            NestedScrollView scrollView, ConstraintLayout extraLayout3, View fcmCard, ViewPager topPager,
            ViewPager bottomPager, RecyclerView scheduleList, RecyclerView newsList, RecyclerView fcmList,
            ConstraintLayout extraLayout4, ConstraintLayout extraLayout5, SwipeRefreshLayout refreshLayout) {
        // Only the views the base binding declares are passed on. The five extraLayout arguments
        // are accepted but not kept, so a null in any of them has no effect.
        super(bindingComponent, root, refreshLayout, scrollView, topImage, topPager, bottomPager, scheduleList,
                newsList, fcmList, scheduleCard, fcmCard, topSectionList, bottomSectionList, scheduleMore, newsMore,
                fcmMore, fcmHelp, newsListButton, videoListButton);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing happens under the instance lock and pairs with the locked read in
            // hasPendingBindings. There are no expressions to evaluate, so this is the whole
            // rebind.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the single dirty bit this binding uses; any nonzero value makes
            // hasPendingBindings report true.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id; with no variables declared, nothing is stored.
        return true;
    }
}
