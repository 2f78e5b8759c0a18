/*
 * Binds a FrameLayout-rooted layout whose four id'd children are mapped into slots 1 to 4 but not
 * kept; only the root in slot 0 reaches FrameContainerBaseBinding. The two-argument constructor
 * maps the tree, and the private constructor casts the root and delegates to the three-argument
 * one. It then sets the flags, tags the root and schedules a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;

public final class FourViewBinding extends FrameContainerBaseBinding {
    /**
     * Slot map for mapBindings: four ids plus root slot 0 give the size 5 passed below.
     */
    public static final SparseIntArray viewIdIndex;
    
    /**
     * Starts at Java's default of 0; the private constructor sets it to -1L, and its invalidateAll
     * call then leaves 1L.
     */
    public long dirtyFlags;
    
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.player_view, 1);
        viewIdIndex.put(R.id.home_thumbnail, 2);
        viewIdIndex.put(R.id.item_icon, 3);
        viewIdIndex.put(R.id.members_only, 4);
    }
    
    /**
     * Called directly, this skips setRootTag and invalidateAll, so dirtyFlags stays 0 and
     * hasPendingBindings returns false.
     */
    public FourViewBinding(DataBindingComponent component, View view, FrameLayout rootLayout) {
        super(component, view, rootLayout);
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

    public FourViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdIndex));
    }

    private FourViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, ((android.widget.FrameLayout) bindings[0]));
        dirtyFlags = -1L;
        // Clears the tag on the root held by the superclass before setRootTag stores this binding
        // on root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
