/*
 * Binds a frame layout root that contains a view pager and a custom toolbar found by id, and keeps
 * no field for any of them. Its state is a dirty flag that invalidateAll sets, executeBindings
 * clears and hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.MovieToolBar;

public final class ViewPagerBinding extends RootBindingBase {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1;

  public ViewPagerBinding(DataBindingComponent bindings, View root) {
    // Three slots: the root at 0, the pager at 1 and the toolbar at 2.
    this(bindings, root, mapBindings(bindings, root, 3, null, sViewsWithIds));
  }

  private ViewPagerBinding(DataBindingComponent bindings, View root, Object[] views) {
    // Zero observed fields are registered, so onFieldChange has nothing to route.
    super(bindings, root, 0);
    // These casts check the slot classes, and a layout change to either view throws
    // ClassCastException.
    ViewPager viewPager = (ViewPager) views[1];
    MovieToolBar toolBar = (MovieToolBar) views[2];
    ((FrameLayout) views[0]).setTag(null);
    setRootTag(root);
    // Moves the flag from -1 to 1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.photo_detail_fullscreen_base, 1);
      sViewsWithIds.put(R.id.toolbar, 2);
  }

}
