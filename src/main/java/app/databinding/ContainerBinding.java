/*
 * Data binding for a layout with no variables or observed fields. Its only state is dirtyFlags:
 * invalidateAll sets it to 1, and executeBindings clears it to 0. hasPendingBindings reports
 * whether a rebind is still due.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_main_container: the frame (R.id.container) that holds a tab's screens.
 */
public class ContainerBinding extends ViewDataBinding {
    /**
     * Starts at -1, so a rebind counts as pending even before the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variable ids, so every set is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
