/*
 * Binds a relative-layout root and exposes its one id-tagged image through the parent's imageView
 * field. It carries no variables, so its dirty flag only records whether a rebind is pending
 * between invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;

public final class ImageOverlayBinding extends ImageItemBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1;

  public ImageOverlayBinding(DataBindingComponent bindings, View root) {
    // Two slots: the root at 0 and the image found by id at 1.
    this(bindings, root, mapBindings(bindings, root, 2, null, sViewsWithIds));
  }

  private ImageOverlayBinding(DataBindingComponent bindings, View root, Object[] views) {
    super(bindings, root, (ImageView) views[1]);
    ((RelativeLayout) views[0]).setTag(null);
    setRootTag(root);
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
    // Returns true for any id and stores nothing, since the class holds no variable fields.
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
      sViewsWithIds.put(R.id.image_thumbnail, 1);
  }

}
