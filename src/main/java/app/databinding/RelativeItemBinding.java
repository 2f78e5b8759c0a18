package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;

/**
 * Binding over one caller-supplied RelativeLayout with no variables.
 */
public final class RelativeItemBinding extends RelativeItemBaseBinding {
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
     * There is no invalidateAll here. A container that wants a first pass must invalidate this
     * binding itself.
     */
    public RelativeItemBinding(DataBindingComponent binding, View root, android.widget.RelativeLayout layout) {
        super(binding, root, layout);
    }
    /**
     * Index 0 is left for the root, and the three ids take 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_content_layout, 1);
        sViewsWithIds.put(R.id.item_text, 2);
        sViewsWithIds.put(R.id.item_image, 3);
    }

    public RelativeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RelativeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, ((android.widget.RelativeLayout) bindings[0]));
        dirtyFlags = -1L;
        layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
