package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding over a bare LinearLayout root with no ids and no variables.
 */
public final class LinearOnlyBinding extends StoreHolder {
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


    public LinearOnlyBinding(DataBindingComponent binding, View root) {
        // The root is mapped after super, so the base receives no view references. Count 1 maps
        // the root only.
        super(binding, root, 0
        );
        // invalidateAll below replaces this with 1.
        this.dirtyFlags = 0xffffffffffffffffL;
        
        ((LinearLayout) mapBindings(binding, root, 1, null, null)[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
