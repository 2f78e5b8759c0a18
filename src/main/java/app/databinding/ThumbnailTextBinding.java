/*
 * Binds a FrameLayout-rooted layout that includes thumbnail_layout once, and keeps the included
 * layout's binding as thumbnailBinding. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each handle this binding's own state first and then forward to that child. The
 * two text views are found and cast but not kept.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public final class ThumbnailTextBinding extends FrameContainerBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndexes;
    static {
        // 4 slots: the root at 0, the included binding at 1, mainTextView at 2 and subTextView at
        // 3. setIncludes with index 0 places the include directly in the root.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0,
                new String[] {"thumbnail_layout"},
                new int[] {1},
                new int[] {R.layout.thumbnail_layout});
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.mainTextView, 2);
        viewIndexes.put(R.id.subTextView, 3);
    }

    public long dirtyFlags = -1L;
    // Included Binding
    public final ThumbnailBaseBinding thumbnailBinding;
    public ThumbnailTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexes));
    }

    private ThumbnailTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (FrameLayout) bindings[0]);
        CustomTextView firstTextView = (CustomTextView) bindings[3];
        CustomTextView secondTextView = (CustomTextView) bindings[2];
        rootLayout.setTag(null);
        // thumbnailBinding must be assigned before invalidateAll runs below, because invalidateAll
        // calls through it. setContainedBinding then routes the child's rebind requests through
        // this binding.
        thumbnailBinding = (ThumbnailBaseBinding) bindings[1];
        setContainedBinding(thumbnailBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        thumbnailBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so this can return true while
        // dirtyFlags is 0.
        if (thumbnailBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        thumbnailBinding.setLifecycleOwner(lifecycleOwner);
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
        // The child's pass runs after this binding's flag is cleared, within the same pass.
        ViewDataBinding.executeBindingsOn(thumbnailBinding);
    }
}
