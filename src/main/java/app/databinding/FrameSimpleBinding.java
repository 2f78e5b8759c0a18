package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding with no variables and no observed fields. Its FrameLayout comes from the caller.
 */
public final class FrameSimpleBinding extends FrameContainerBaseBinding {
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

    /**
     * This always returns false because no field is observed, so no change can mark this binding
     * dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }


    public FrameSimpleBinding(DataBindingComponent binding, View root, android.widget.FrameLayout frameLayout) {
        super(binding, root, frameLayout);
    }

    public FrameSimpleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FrameSimpleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, ((android.widget.FrameLayout) bindings[0]));
        dirtyFlags = -1L;
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
