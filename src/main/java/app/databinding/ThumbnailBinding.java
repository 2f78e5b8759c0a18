/*
 * Binds a frame layout root that holds two id-tagged views, of which the second becomes the
 * parent's contentView. A dirty flag tracks whether a rebind is pending between invalidateAll and
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;

public final class ThumbnailBinding extends ThumbnailBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * Stays at zero until the mapping constructor sets it to -1, after which invalidateAll sets it
   * to 1.
   */
  public long mDirtyFlags;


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
      sViewsWithIds.put(R.id.thumbnail, 1);
      sViewsWithIds.put(R.id.thumbnail_overlay, 2);
  }

  /**
   * Takes the content view directly and leaves the dirty flag at zero, with no rebind requested.
   */
  public ThumbnailBinding(DataBindingComponent bindings, View root, View contentView) {
    super(bindings, root, contentView);
  }

    public ThumbnailBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the thumbnail at 1 and the overlay at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ThumbnailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // contentView is slot 2, while slot 1 is located but not stored.
        this(bindingComponent, root, ((android.view.View) bindings[2]));
        mDirtyFlags = -1L;
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
