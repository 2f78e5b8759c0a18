/*
 * Binds a frame layout root that holds one id-tagged frame layout overlay, and keeps no field for
 * either view. Its only state is the dirty flag, which invalidateAll sets, executeBindings clears
 * and hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;

public final class SimpleFrameBinding extends ContentBindingBase {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1;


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
      sViewsWithIds.put(R.id.wide_over_layer, 1);
  }

  public SimpleFrameBinding(DataBindingComponent bindings, View root) {
    // Two slots: the root at 0 and the overlay at 1.
    this(bindings, root, mapBindings(bindings, root, 2, null, sViewsWithIds));
  }

  private SimpleFrameBinding(DataBindingComponent bindings, View root, Object[] views) {
    // Zero observed fields are registered, so onFieldChange has nothing to handle and returns
    // false.
    super(bindings, root, 0);
    // This cast throws ClassCastException if slot 1 is not a frame layout.
    FrameLayout frameLayout1 = (FrameLayout) views[1];
    ((FrameLayout) views[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
