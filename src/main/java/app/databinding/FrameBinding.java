/*
 * Binds a layout made of a single FrameLayout with no id'd children and hands that view to
 * FrameContainerBaseBinding as the root. invalidateAll sets dirtyFlags and requests a rebind,
 * executeBindings clears it without writing to any view, and hasPendingBindings reports it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public final class FrameBinding extends FrameContainerBaseBinding {
    /**
     * Nonzero means pending. It is 0 by default, becomes -1L in the private constructor and ends
     * at 1L after invalidateAll.
     */
    public long dirtyFlags;
    
    
    public FrameBinding(DataBindingComponent component, View view, FrameLayout rootLayout) {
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
        // Returns true for any id; the value is dropped.
        return true;
    }

    public FrameBinding(DataBindingComponent bindingComponent, View root) {
        // A count of 1 and a null id map make mapBindings collect only the root, found by its tag,
        // into slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, ((android.widget.FrameLayout) bindings[0]));
        dirtyFlags = -1L;
        rootLayout.setTag(null);
        // Records this binding on root so the library can find it from the view.
        setRootTag(root);
        invalidateAll();
    }
}
