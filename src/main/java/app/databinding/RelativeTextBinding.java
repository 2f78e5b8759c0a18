/*
 * Binds a RelativeLayout-rooted layout with a LinearLayout in slot 1 and a CustomTextView in slot
 * 2. Neither is kept: RootBindingBase receives only the component, the root view and a field count
 * of 0. After mapping, the constructor tags the root and schedules a rebind, and executeBindings
 * only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public final class RelativeTextBinding extends RootBindingBase {
    public static final SparseIntArray viewIdIndex;
    
    /**
     * Nonzero means pending; the -1L start value becomes 1L once the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1L;
    
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.blog_sort_base, 1);
        // Two ids plus root slot 0 account for the 3 passed to mapBindings.
        viewIdIndex.put(R.id.blog_sort_category_title, 2);
    }
    
    public RelativeTextBinding(DataBindingComponent component, View view) {
        // The views are mapped before the superclass constructor runs.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIdIndex));
    }
    
    private RelativeTextBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The 0 tells the superclass there are no observable fields.
        super(component, view, 0);
        // The casts check view types at construction: a non-LinearLayout under R.id.blog_sort_base
        // would throw ClassCastException here.
        LinearLayout textLayout = (LinearLayout) bindings[1];
        CustomTextView textView = (CustomTextView) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Last step, so the first rebind is scheduled only after the root is tagged.
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
