/*
 * Binds a layout whose FrameLayout root holds one LinearLayout with id linearLayout, and passes
 * that LinearLayout up to AbstractLinearBinding. With no variables to bind, its only state is one
 * dirty flag: invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.R;

public final class LinearFrameBinding extends AbstractLinearBinding  {

    public static final SparseIntArray viewIndexes;
    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.linearLayout, 1);
    }

    public long dirtyFlags = -1L;
    public LinearFrameBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: index 0 is the root FrameLayout and index 1 is the linearLayout view from
        // viewIndexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndexes));
    }

    private LinearFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (LinearLayout) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag is set to 1 before requestRebind, so hasPendingBindings returns true until the
     * scheduled executeBindings resets it to 0.
     */
    @Override public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
