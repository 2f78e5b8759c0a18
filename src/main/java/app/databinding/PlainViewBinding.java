/*
 * Binds a layout with a LinearLayout root on top of RootBindingBase; it finds four views with ids
 * but does not keep them. The layout holds no variables, so the binding keeps one dirty flag that
 * invalidateAll sets, hasPendingBindings reads and executeBindings clears.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import jp.co.jalmevel.emtgapp.R;

public final class PlainViewBinding extends RootBindingBase  {

    public static final SparseIntArray viewIndexes;
    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.titleLayout, 1);
        viewIndexes.put(R.id.cancelBox, 2);
        viewIndexes.put(R.id.titleTextView, 3);
        viewIndexes.put(R.id.doneBox, 4);
    }

    public long dirtyFlags;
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

    /**
     * Used on its own, this constructor leaves dirtyFlags at 0 and sets no root tag. The mapping
     * constructor below calls it and then does both.
     */
    public PlainViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public PlainViewBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 and the four ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private PlainViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 0 selects the int constructor above, which passes 0 local fields to
        // RootBindingBase.
        this(bindingComponent, root, 0);
        dirtyFlags = -1L;
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
