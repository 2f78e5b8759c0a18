package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomWebView;
import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public final class SwipeWebBinding extends SwipeWebBaseBinding {
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }


    public SwipeWebBinding(DataBindingComponent binding, View root) {
        // Count 5 covers the FrameLayout root at index 0 plus the four ids mapped to 1 to 4.
        this(binding, root, mapBindings(binding, root, 5, null, sViewsWithIds));
    }

    private SwipeWebBinding(DataBindingComponent binding, View root, Object[] bindings) {
        // The indexes do not follow argument order. sViewsWithIds sets the refresh layout to 3,
        // the toolbar to 2 and the web view to 4.
        super(binding, root, (SwipeRefreshLayout) bindings[3]
        	, (WebViewToolBar) bindings[2]
        	, (CustomWebView) bindings[4]
        );
        LinearLayout frontLayout = (LinearLayout) bindings[1];
        // invalidateAll below overwrites this with 1, so the all-ones value only covers the time
        // until then.
        this.dirtyFlags = 0xffffffffffffffffL;
        
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This is called after setRootTag, so the requested rebind finds the binding attached to
        // its root.
        invalidateAll();
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.front_layout, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.web_view, 4);
    }
}
