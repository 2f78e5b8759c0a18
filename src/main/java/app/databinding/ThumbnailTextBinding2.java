/*
 * Binds a FrameLayout root with an included thumbnail_layout binding in slot 1 and one
 * CustomTextView in slot 2. Only the root and the child binding are kept. Invalidation, execution,
 * the pending check and the lifecycle owner are all forwarded to the child, while this binding's
 * own executeBindings only clears dirtyFlags.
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

public final class ThumbnailTextBinding2 extends FrameContainerBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdIndex;
    
    public long dirtyFlags = -1L;
    
    public final ThumbnailBaseBinding thumbnailLayout;
    
    static {
        // The 3 equals the slot count given to mapBindings: root, include and one id.
        includes = new ViewDataBinding.IncludedLayouts(3);
        String[] layouts = new String[1];
        layouts[0] = "thumbnail_layout";
        // The include is found in slot 0, and its ThumbnailBaseBinding lands in slot 1, built from
        // R.layout.thumbnail_layout.
        includes.setIncludes(0, layouts, new int[]{1}, new int[]{R.layout.thumbnail_layout});
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.blog_title, 2);
    }
    
    public ThumbnailTextBinding2(DataBindingComponent component, View view) {
        // The views are mapped before the superclass constructor runs.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includes, viewIdIndex));
    }
    
    private ThumbnailTextBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (FrameLayout) bindings[0]);
        
        // The cast throws ClassCastException unless the view under R.id.blog_title is a
        // CustomTextView.
        CustomTextView titleView = (CustomTextView) bindings[2];
        rootLayout.setTag(null);
        thumbnailLayout = (ThumbnailBaseBinding) bindings[1];
        // Links the child so its rebind requests pass through this binding.
        setContainedBinding(thumbnailLayout);
        setRootTag(view);
        // Runs after the child is assigned, because invalidateAll forwards to thumbnailLayout.
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The child executes immediately after this binding's flag is reset.
        ViewDataBinding.executeBindingsOn(thumbnailLayout);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Either binding being dirty makes this return true.
        if (thumbnailLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Keeps the child in step so one call marks both bindings dirty.
        thumbnailLayout.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same lifecycle owner.
        thumbnailLayout.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
