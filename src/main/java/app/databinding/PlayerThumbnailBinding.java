/*
 * Binds a FrameLayout root holding an included thumbnail_layout binding, a StyledPlayerView, a
 * LinearLayout and four CustomTextViews. The included binding occupies slot 1 and the six id'd
 * views occupy slots 2 to 7. The parent keeps only the root and the child. Every invalidation,
 * execution, pending check and lifecycle-owner change is applied to both, with the parent's own
 * part limited to dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public final class PlayerThumbnailBinding extends FrameContainerBaseBinding {
    /**
     * The 8 equals the slot count given to mapBindings: root, include and six ids.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdIndex;
    
    public long dirtyFlags = -1L;
    
    public final ThumbnailBaseBinding thumbnailLayout;
    
    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        String[] layouts = new String[1];
        layouts[0] = "thumbnail_layout";
        // The include is found inside slot 0, and its ThumbnailBaseBinding is placed in slot 1,
        // inflated from R.layout.thumbnail_layout.
        includes.setIncludes(0, layouts, new int[]{1}, new int[]{R.layout.thumbnail_layout});
        viewIdIndex = new SparseIntArray();
        // Numbering starts at 2 because slots 0 and 1 are taken by the root and the include.
        viewIdIndex.put(R.id.player_view, 2);
        viewIdIndex.put(R.id.title, 3);
        viewIdIndex.put(R.id.start_time_base, 4);
        viewIdIndex.put(R.id.start_time, 5);
        viewIdIndex.put(R.id.haihun, 6);
        viewIdIndex.put(R.id.category_name, 7);
    }
    
    public PlayerThumbnailBinding(DataBindingComponent component, View view) {
        // The views are mapped before the superclass constructor runs.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, includes, viewIdIndex));
    }
    
    private PlayerThumbnailBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (FrameLayout) bindings[0]);
        
        CustomTextView seekToStartView = (CustomTextView) bindings[7];
        // Casts follow viewIdIndex; for example R.id.haihun was put at 6, so bindings[6] must be a
        // CustomTextView or the cast throws ClassCastException.
        CustomTextView currentPositionView = (CustomTextView) bindings[6];
        StyledPlayerView playerView = (StyledPlayerView) bindings[2];
        CustomTextView timeEndView = (CustomTextView) bindings[5];
        LinearLayout actionLayout = (LinearLayout) bindings[4];
        CustomTextView timeStartView = (CustomTextView) bindings[3];
        
        rootLayout.setTag(null);
        // A binding object, not a view, because slot 1 was declared as an include.
        thumbnailLayout = (ThumbnailBaseBinding) bindings[1];
        // Makes the child send its rebind requests through this binding.
        setContainedBinding(thumbnailLayout);
        setRootTag(view);
        // Placed after thumbnailLayout is assigned, since invalidateAll dereferences that field.
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The child's pending work runs right after this binding's flag is reset.
        ViewDataBinding.executeBindingsOn(thumbnailLayout);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if either binding is dirty, so a child invalidated alone still reports true
        // here.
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
        // Invalidates the child too, so one call refreshes both bindings.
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
        // Gives the child the same lifecycle owner as this binding.
        thumbnailLayout.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
