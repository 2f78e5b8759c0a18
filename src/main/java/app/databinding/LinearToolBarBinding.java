package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public final class LinearToolBarBinding extends LinearToolBarBaseBinding {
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


    public LinearToolBarBinding(DataBindingComponent binding, View root) {
        // Count 3 gives index 0 to the FrameLayout root, 1 to payment_web_layout and 2 to
        // tool_bar.
        this(binding, root, mapBindings(binding, root, 3, null, sViewsWithIds));
    }

    private LinearToolBarBinding(DataBindingComponent binding, View root, Object[] bindings) {
        // The base layout field gets index 1, not the root at index 0.
        super(binding, root, (LinearLayout) bindings[1]
        	, (WebViewToolBar) bindings[2]
        );
        // invalidateAll below replaces this with 1.
        this.dirtyFlags = 0xffffffffffffffffL;
        
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This is the last step, so it runs only after setRootTag has attached this binding to the
        // root.
        invalidateAll();
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_web_layout, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
    }
}
