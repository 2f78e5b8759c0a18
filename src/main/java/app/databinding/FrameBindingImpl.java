/*
 * Binds a single FrameLayout root the same way FrameBinding does, but through FrameHolderBase,
 * which keeps that root in its final frameLayout field. The mapping constructor fills one slot and
 * delegates. It then tags the root and marks the binding dirty, while executeBindings only clears
 * the flag.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public final class FrameBindingImpl extends FrameHolderBase {
    public long dirtyFlags;
    
    /**
     * Used directly, this leaves dirtyFlags at 0 and the root without this binding recorded on it.
     */
    public FrameBindingImpl(DataBindingComponent component, View view, FrameLayout frameLayout) {
        super(component, view, frameLayout);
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
        // Nothing is observed, so no field change leads to a rebind.
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public FrameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot and no id map, so bindings[0] is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, ((android.widget.FrameLayout) bindings[0]));
        dirtyFlags = -1L;
        // frameLayout holds bindings[0], so this clears the root's own tag before setRootTag
        // records this binding.
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
