/*
 * Binds a root frame layout that includes one child layout, alongside a player view and an image
 * view found by id. The root becomes rootLayout in the parent and the include becomes a child
 * binding. Invalidation, pending checks, the lifecycle owner and execution are each forwarded to
 * that child after this binding's own flag is handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.jalmevel.emtgapp.R;

public final class HomeThumbnailBinding extends FrameContainerBaseBinding {
  /**
   * Describes the include: its parent is slot 0, it lands in slot 1, and it uses the given layout
   * resource. The table is built with four slots to match the mapped array.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1;

  public final HomeThumbnailBaseBinding mboundView0;

  public HomeThumbnailBinding(DataBindingComponent bindings, View root) {
    // Four slots: the root at 0, the included binding at 1, the player view at 2 and the image
    // view at 3.
    this(bindings, root, mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
  }

  private HomeThumbnailBinding(DataBindingComponent bindings, View root, Object[] views) {
    super(bindings, root, (FrameLayout) views[0]);
    // These casts check that slots 2 and 3 hold these classes, and a layout change there throws
    // ClassCastException.
    ImageView imageView3 = (ImageView) views[3];
    StyledPlayerView playerView2 = (StyledPlayerView) views[2];
    this.rootLayout.setTag(null);
    // Slot 1 holds a binding object, not a view, because mapBindings creates child bindings for
    // includes.
    this.mboundView0 = (HomeThumbnailBaseBinding) views[1];
    setContainedBinding(mboundView0);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The child must already be assigned when this runs, which is why the constructor calls
    // invalidateAll last.
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView0);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  static {
      sIncludes = new ViewDataBinding.IncludedLayouts(4);
      // the included layout sits at view index 1 under the root
      sIncludes.setIncludes(0,
          new String[] {"thumbnail_layout_home"},
          new int[] {1},
          new int[] {R.layout.thumbnail_layout_home});

      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.player_view, 2);
      sViewsWithIds.put(R.id.image_home_video, 3);
  }
}
