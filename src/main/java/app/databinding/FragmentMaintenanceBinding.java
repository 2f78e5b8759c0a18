/*
 * Binds the maintenance layout, which holds a root and one image. The constructor maps two slots,
 * keeps the image in maintenanceImage, clears the root's tag, stores this binding on the root and
 * marks it dirty. With no variables or observed fields, executeBindings only resets dirtyFlags
 * under the lock, and hasPendingBindings turns false after that first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.R;

/**
 * Binding of layout/fragment_maintenance: the maintenance image.
 */
public class FragmentMaintenanceBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is read back by the private constructor as the ImageView.
        sViewsWithIds.put(R.id.maintenance_image, 1);
    }

    public final ImageView maintenanceImage;
    public long dirtyFlags = -1L;

    public FragmentMaintenanceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentMaintenanceBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Zero local fields, so nothing is observed and onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.maintenanceImage = (ImageView) views[1];
        ((View) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentMaintenanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes a null binding component; the return type is inferred from the declared result.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_maintenance, root, attachToRoot, null);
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
        // Unlike the sibling row bindings, this one rejects every variable id.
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
