/*
 * Binds a frame layout root that includes one thumbnail child layout, along with several id-tagged
 * text views and a linear layout. The root becomes rootLayout in the parent and the include
 * becomes a child binding. Each state call handles this binding's flag first and then forwards to
 * the child, so invalidating or executing the parent also invalidates or executes the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public final class ThumbnailListBinding extends FrameContainerBaseBinding {
  /**
   * Include table: the child layout sits under slot 0 and lands in slot 1, and the table is sized
   * to the seven mapped slots.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1;

  public final ThumbnailBaseBinding mboundView0;

  public ThumbnailListBinding(DataBindingComponent bindings, View root) {
    // Seven slots: the root at 0, the included binding at 1, and the table's ids at 2 through 6.
    this(bindings, root, mapBindings(bindings, root, 7, sIncludes, sViewsWithIds));
  }

  private ThumbnailListBinding(DataBindingComponent bindings, View root, Object[] views) {
    super(bindings, root, (FrameLayout) views[0]);
    // These casts check the classes of slots 2 to 6 and throw ClassCastException if the layout
    // changes them.
    CustomTextView textView6 = (CustomTextView) views[6];
    CustomTextView textView5 = (CustomTextView) views[5];
    CustomTextView textView4 = (CustomTextView) views[4];
    LinearLayout linearLayout3 = (LinearLayout) views[3];
    CustomTextView textView2 = (CustomTextView) views[2];
    this.rootLayout.setTag(null);
    // Slot 1 is a binding object, not a view, because mapBindings builds child bindings for
    // includes.
    this.mboundView0 = (ThumbnailBaseBinding) views[1];
    setContainedBinding(mboundView0);
    setRootTag(root);
    // This must come after the child is assigned, because invalidateAll calls the child's
    // invalidateAll.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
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
      sIncludes = new ViewDataBinding.IncludedLayouts(7);
      // the included layout sits at view index 1 under the root
      sIncludes.setIncludes(0,
          new String[] {"thumbnail_layout"},
          new int[] {1},
          new int[] {R.layout.thumbnail_layout});

      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.title, 2);
      sViewsWithIds.put(R.id.start_time_base, 3);
      sViewsWithIds.put(R.id.start_time, 4);
      sViewsWithIds.put(R.id.haihun, 5);
      sViewsWithIds.put(R.id.category_name, 6);
  }
}
