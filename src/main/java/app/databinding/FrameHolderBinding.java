package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * FrameLayout holder binding with no variables and no observed fields.
 */
public final class FrameHolderBinding extends FrameHolderBaseBinding {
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }


    /**
     * The caller supplies the layout. The flags start at 0, so nothing is pending until
     * invalidateAll.
     */
    public FrameHolderBinding(DataBindingComponent binding, View root, android.widget.FrameLayout layout) {
        super(binding, root, layout);
    }

    public FrameHolderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FrameHolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, ((android.widget.FrameLayout) bindings[0]));
        dirtyFlags = -1L;
        layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
