package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;

/**
 * Binding over four images, two row layouts and two RelativeLayout roots, all supplied by the
 * caller.
 */
public final class ImageRelativeGridBinding extends ImageRelativeGridBaseBinding {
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


    public ImageRelativeGridBinding(DataBindingComponent binding, View root
        , android.widget.ImageView imageRightUpper, android.widget.ImageView imageLeftUpper, android.widget.ImageView imageRightLower, android.widget.ImageView imageLeftLower
        , android.widget.LinearLayout layoutUpper, android.widget.LinearLayout layoutLower, android.widget.RelativeLayout attachedRoot, android.widget.RelativeLayout lastRoot) {
        // The argument order must match the base constructor exactly. The four ImageViews share
        // one type, so a swap would still compile.
        super(binding, root,  imageRightUpper,  imageLeftUpper,  imageRightLower,  imageLeftLower,  layoutUpper,  layoutLower,  attachedRoot,  lastRoot);
    }
    /**
     * The ids take indexes 1 to 8, so a mapBindings call using this table needs a count of at
     * least 9.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_upper, 1);
        sViewsWithIds.put(R.id.layout_image, 2);
        sViewsWithIds.put(R.id.image_upper, 3);
        sViewsWithIds.put(R.id.attached_root, 4);
        sViewsWithIds.put(R.id.attached_layout, 5);
        sViewsWithIds.put(R.id.attached_image, 6);
        sViewsWithIds.put(R.id.text_view, 7);
        sViewsWithIds.put(R.id.last_root, 8);
    }

    public ImageRelativeGridBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ImageRelativeGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine slots are used. Slot 0 is the LinearLayout root, passed as the sixth
        // argument. The other indices are likewise ordered by constructor parameters
        // rather than by slot number.
        this(bindingComponent, root, ((android.widget.ImageView) bindings[6]), ((android.widget.ImageView) bindings[5]), ((android.widget.ImageView) bindings[8]), ((android.widget.ImageView) bindings[3]), ((android.widget.LinearLayout) bindings[2]), ((android.widget.LinearLayout) bindings[0]), ((android.widget.RelativeLayout) bindings[1]), ((android.widget.RelativeLayout) bindings[4]));
        dirtyFlags = -1L;
        layoutLower.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
