/*
 * Keeps the SwipeRefreshLayout and RecyclerView of a pull-to-refresh list as final fields. The
 * constructor also receives two FrameLayouts and stores neither of them, so this type gives
 * callers only the refresh layout and the list.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class AbstractSwipeListBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public AbstractSwipeListBinding(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout, FrameLayout secondFrameLayout
            , SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super((Object) bindingComponent, root, 0);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
