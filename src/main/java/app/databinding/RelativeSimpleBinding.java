package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for a single caller-supplied RelativeLayout with no variables.
 */
public final class RelativeSimpleBinding extends RelativeLayoutBaseBinding {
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

    /**
     * Every variable id is accepted and nothing is stored, so setting a variable never changes the
     * views.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }


    /**
     * The flags start at 0 and no rebind is requested here.
     */
    public RelativeSimpleBinding(DataBindingComponent binding, View root, android.widget.RelativeLayout relativeLayout) {
        super(binding, root, relativeLayout);
    }

    public RelativeSimpleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private RelativeSimpleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, ((android.widget.RelativeLayout) bindings[0]));
        dirtyFlags = -1L;
        layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
