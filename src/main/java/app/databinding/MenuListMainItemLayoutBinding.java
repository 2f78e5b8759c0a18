/*
 * Binds a row layout whose only mapped view is the root FrameLayout. The constructor maps a single
 * slot, clears the root's tag, stores this binding on the root and marks it dirty. With no
 * variables or observed fields, executeBindings just resets dirtyFlags under the lock, and
 * hasPendingBindings reports true only until then.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
x
 */
public final class MenuListMainItemLayoutBinding extends RootBindingBase {
    /**
     * Starts at -1, so work is pending before the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public MenuListMainItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One slot with null includes and ids: only the root is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private MenuListMainItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
