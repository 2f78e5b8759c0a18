/*
 * Binds a FrameLayout root that embeds a separate thumbnail_layout binding next to a
 * StyledPlayerView and two text views. mapBindings returns the embedded binding in slot 1 as a
 * ThumbnailBaseBinding object. This class forwards each step to that child: invalidation,
 * execution, the pending check and the lifecycle owner. Its own executeBindings only clears
 * dirtyFlags, so any view work done in a rebind comes from the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public final class PlayerSummaryBinding extends FrameContainerBaseBinding {
    /**
     * Tells mapBindings that the root contains one include; the 5 matches the slot count passed to
     * mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdIndex;
    
    public long dirtyFlags = -1L;
    
    public final ThumbnailBaseBinding thumbnailLayout;
    
    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        String[] layouts = new String[1];
        layouts[0] = "thumbnail_layout";
        // The arguments mean: the include sits inside slot 0, its binding goes to slot 1, and it
        // is inflated from R.layout.thumbnail_layout.
        includes.setIncludes(0, layouts, new int[]{1}, new int[]{R.layout.thumbnail_layout});
        viewIdIndex = new SparseIntArray();
        // Id slots start at 2 because slot 0 is the root and slot 1 the include.
        viewIdIndex.put(R.id.player_view, 2);
        viewIdIndex.put(R.id.title, 3);
        viewIdIndex.put(R.id.start_time, 4);
    }
    
    public PlayerSummaryBinding(DataBindingComponent component, View view) {
        // The views are mapped before the superclass constructor runs.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, includes, viewIdIndex));
    }
    
    private PlayerSummaryBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (FrameLayout) bindings[0]);
        
        StyledPlayerView playerView = (StyledPlayerView) bindings[2];
        CustomTextView timeEndView = (CustomTextView) bindings[4];
        CustomTextView timeStartView = (CustomTextView) bindings[3];
        
        rootLayout.setTag(null);
        // Slot 1 holds a binding object rather than a view because includes registered it as an
        // included layout.
        thumbnailLayout = (ThumbnailBaseBinding) bindings[1];
        // Links the child so its rebind requests are routed through this binding.
        setContainedBinding(thumbnailLayout);
        setRootTag(view);
        // Must follow the assignment of thumbnailLayout, because invalidateAll calls
        // thumbnailLayout.invalidateAll and would throw NullPointerException on a null field.
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the child's pending bindings in the same pass, after this binding's flag is
        // cleared.
        ViewDataBinding.executeBindingsOn(thumbnailLayout);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // For example, with dirtyFlags at 0 but the child invalidated, this still returns true.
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
        // Passes the same owner to the child so that both bindings observe with one lifecycle.
        thumbnailLayout.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
