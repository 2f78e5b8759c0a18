/*
 * Binds a FrameLayout-rooted layout holding one CustomTextView in slot 1, which is cast but not
 * stored. RootBindingBase gets only the component, the root view and a field count of 0. The
 * constructor then tags the root and schedules a rebind, and executeBindings merely clears
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public final class TextOnlyBinding extends RootBindingBase {
    public static final SparseIntArray viewIdIndex;
    
    /**
     * Nonzero means pending; after construction it holds 1L, not -1L, because invalidateAll
     * overwrites it.
     */
    public long dirtyFlags = -1L;
    
    static {
        viewIdIndex = new SparseIntArray();
        // One id in slot 1 plus the root in slot 0 make the count of 2.
        viewIdIndex.put(R.id.blog_sort_category_list_item, 1);
    }
    
    public TextOnlyBinding(DataBindingComponent component, View view) {
        // The views are mapped before the superclass constructor runs.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, viewIdIndex));
    }
    
    private TextOnlyBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Passes 0 observable fields to the superclass.
        super(component, view, 0);
        // The cast throws ClassCastException if the view under R.id.blog_sort_category_list_item
        // is not a CustomTextView.
        CustomTextView textView = (CustomTextView) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Marks the binding dirty and asks for its first rebind once the root is tagged.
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
