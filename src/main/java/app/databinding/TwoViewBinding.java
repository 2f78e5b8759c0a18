/*
 * Binds a FrameLayout-rooted layout whose two id'd views fill slots 1 and 2; slot 2 is passed to
 * HomeThumbnailBaseBinding as its content view, and slot 1 is not kept. The mapping constructor
 * delegates to the three-argument one, then sets the flags, tags the root and schedules a rebind.
 * executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;

public final class TwoViewBinding extends HomeThumbnailBaseBinding {
    public long dirtyFlags;
    
    /**
     * Two ids plus root slot 0 give the size 3 passed to mapBindings.
     */
    public static final SparseIntArray viewIdIndex;
    
    static
    {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.thumbnail, 1);
        viewIdIndex.put(R.id.thumbnail_overlay, 2);
    }
    
    /**
     * Used directly, this leaves dirtyFlags at 0 and skips setRootTag and invalidateAll.
     */
    public TwoViewBinding(DataBindingComponent component, View view, View contentView) {
        super(component, view, contentView);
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

    public TwoViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdIndex));
    }

    private TwoViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is the view under R.id.thumbnail_overlay; it is cast only to View, so any
        // view type is accepted.
        this(bindingComponent, root, ((android.view.View) bindings[2]));
        // Set to -1L here, then left at 1L by invalidateAll.
        dirtyFlags = -1L;
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
