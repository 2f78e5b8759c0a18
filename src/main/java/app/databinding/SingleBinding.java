/*
 * Binds a FrameLayout-rooted layout with one id'd view in slot 1 that is not kept; RootBindingBase
 * gets only the component, the root and a field count. The mapping constructor delegates with a
 * count of 0, then sets the flags, tags the root and schedules a rebind.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import jp.co.jalmevel.emtgapp.R;

public final class SingleBinding extends RootBindingBase {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;
    
    static {
        viewIdIndex = new SparseIntArray();
        // One id plus root slot 0 give the size 2 used below.
        viewIdIndex.put(R.id.progressBar, 1);
    }
    
    /**
     * fieldId goes straight to the superclass; used directly, this leaves dirtyFlags at 0 and the
     * root without this binding recorded.
     */
    public SingleBinding(Object component, View view, int fieldId) {
        super(component, view, fieldId);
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

    public SingleBinding(DataBindingComponent bindingComponent, View root) {
        // The mapped array holds the root in slot 0 and the R.id.progressBar view in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdIndex));
    }

    private SingleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Delegates with 0 so no observable fields are registered on this path.
        this(bindingComponent, root, 0);
        dirtyFlags = -1L;
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
