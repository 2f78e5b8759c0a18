package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;

/**
 * The caller supplies the views. This binding never calls mapBindings itself.
 */
public final class ImageLinearBinding extends ImageLinearBindingBase {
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
     * dirtyFlags stays 0 here, so hasPendingBindings is false until invalidateAll is called.
     */
    public ImageLinearBinding(DataBindingComponent binding, View root, android.widget.ImageView layoutImage, android.widget.LinearLayout layoutImageBase) {
        super(binding, root, layoutImage, layoutImageBase);
    }
    /**
     * Maps a view id to its index in a mapBindings result. image_upper takes 1, which leaves 0 for
     * the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_upper, 1);
    }

    public ImageLinearBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ImageLinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, ((android.widget.ImageView) bindings[1]), ((android.widget.LinearLayout) bindings[0]));
        dirtyFlags = -1L;
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
