/*
 * Binds a layout rooted at a RelativeLayout whose two id'd children fill slots 1 and 2; only the
 * root in slot 0 is passed on to RelativeBindingBase. The mapping constructor chains to the
 * three-argument one, then sets the flags, tags the root and schedules a rebind. executeBindings
 * only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;

public final class RelativeBinding extends RelativeBindingBase {
    /**
     * Two ids plus root slot 0 give the size 3 passed below.
     */
    public static final SparseIntArray viewIdIndex;
    
    /**
     * Java's default 0 until the mapping path sets -1L and then 1L.
     */
    public long dirtyFlags;
    
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.home_thumbnail, 1);
        viewIdIndex.put(R.id.item_icon, 2);
    }
    
    /**
     * Used directly, this leaves dirtyFlags at 0 and skips setRootTag.
     */
    public RelativeBinding(DataBindingComponent component, View view, RelativeLayout relativeLayout) {
        super(component, view, relativeLayout);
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

    public RelativeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdIndex));
    }

    private RelativeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, ((android.widget.RelativeLayout) bindings[0]));
        dirtyFlags = -1L;
        // relativeLayout is the root stored by RelativeBindingBase, so this clears the root's tag
        // before setRootTag records this binding.
        relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
