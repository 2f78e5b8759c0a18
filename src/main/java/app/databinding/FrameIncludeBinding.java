package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

/**
 * Binding over a FrameLayout that holds one included thumbnail layout and two text views.
 */
public final class FrameIncludeBinding extends FrameContainerBaseBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 4 matches the mapBindings count: root at 0, included thumbnail at 1, loadingLayout
        // at 2 and text_view at 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"thumbnail_layout"},
            new int[] {1},
            new int[] {R.layout.thumbnail_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingLayout, 2);
        sViewsWithIds.put(R.id.text_view, 3);
    }

    public final ThumbnailBaseBinding thumbnailBinding;

    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The own flags are cleared first, and then the thumbnail binding runs its own pass.
        ViewDataBinding.executeBindingsOn(thumbnailBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending if either its own flags or the thumbnail binding have work.
        if (thumbnailBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The thumbnail is invalidated too, so a full rebind covers its views.
        thumbnailBinding.invalidateAll();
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
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the included binding follows the same lifecycle.
        thumbnailBinding.setLifecycleOwner(lifecycleOwner);
    }
    public FrameIncludeBinding(DataBindingComponent binding, View root) {
        this(binding, root, mapBindings(binding, root, 4, sIncludes, sViewsWithIds));
    }

    private FrameIncludeBinding(DataBindingComponent binding, View root, Object[] bindings) {
        super(binding, root, (FrameLayout) bindings[0]
        );
        CustomTextView loadingTextView = (CustomTextView) bindings[2];
        CustomTextView textView = (CustomTextView) bindings[3];
        
        ((FrameLayout) bindings[0]).setTag(null);
        // This is assigned before invalidateAll, which dereferences thumbnailBinding.
        this.thumbnailBinding = (ThumbnailBaseBinding) bindings[1];
        setContainedBinding(this.thumbnailBinding);
        setRootTag(root);
        invalidateAll();
    }

}
