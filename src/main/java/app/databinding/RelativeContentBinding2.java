package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;

/**
 * The caller passes in contentLayout, the only view this binding keeps.
 */
public final class RelativeContentBinding2 extends RelativeBindingBase {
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
     * There is no invalidateAll here, so the binding reports no pending work until something
     * invalidates it.
     */
    public RelativeContentBinding2(DataBindingComponent binding, View root, android.widget.RelativeLayout contentLayout) {
        super(binding, root, contentLayout);
    }
    /**
     * The ids take indexes 1 to 7. A mapBindings call using this table needs a count of at least
     * 8, because index 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.first_layout, 2);
        sViewsWithIds.put(R.id.first_title, 3);
        sViewsWithIds.put(R.id.first_value, 4);
        sViewsWithIds.put(R.id.first_unit, 5);
        sViewsWithIds.put(R.id.first_re_unit, 6);
        sViewsWithIds.put(R.id.first_content_layout, 7);
    }

    public RelativeContentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private RelativeContentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, ((android.widget.RelativeLayout) bindings[0]));
        dirtyFlags = -1L;
        relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
