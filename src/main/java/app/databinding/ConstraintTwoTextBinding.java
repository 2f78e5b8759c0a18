package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

/**
 * Binding for a ConstraintLayout root with two CustomTextView children. It has no layout
 * variables.
 */
public final class ConstraintTwoTextBinding extends TextPairBindingBase {
    public long dirtyFlags;

    /**
     * Nothing is written to views. A pass only clears the flags, so hasPendingBindings turns
     * false.
     */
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


    public ConstraintTwoTextBinding(DataBindingComponent binding, View root) {
        // Count 3 covers the root at index 0 and the two ids mapped to 1 and 2 in sViewsWithIds.
        this(binding, root, mapBindings(binding, root, 3, null, sViewsWithIds));
    }

    private ConstraintTwoTextBinding(DataBindingComponent binding, View root, Object[] bindings) {
        super(binding, root, (CustomTextView) bindings[1]
        	, (CustomTextView) bindings[2]
        );
        // The all-ones value lasts only until invalidateAll below sets it to 1.
        this.dirtyFlags = 0xffffffffffffffffL;
        
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This runs last, so the rebind is requested only after setRootTag has linked this binding
        // to its root.
        invalidateAll();
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_text, 1);
        sViewsWithIds.put(R.id.second_text, 2);
    }
}
