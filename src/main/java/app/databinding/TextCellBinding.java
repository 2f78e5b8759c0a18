/*
 * Binds a small layout on top of RootBindingBase: a LinearLayout root, a FrameLayout imageLayout
 * and a CustomTextView textView. The two child views are found and type-checked but not kept. With
 * no variables, the only state is dirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public final class TextCellBinding extends RootBindingBase  {

    public static final SparseIntArray viewIndexes;
    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.imageLayout, 1);
        viewIndexes.put(R.id.textView, 2);
    }

    public long dirtyFlags = -1L;
    public TextCellBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0, imageLayout at 1 and textView at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }

    private TextCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // These casts throw ClassCastException if the layout's views have other types; after the
        // check the references are dropped.
        FrameLayout imageLayout = (FrameLayout) bindings[1];
        CustomTextView textView = (CustomTextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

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
