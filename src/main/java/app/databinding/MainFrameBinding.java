package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds a frame layout whose root frame the caller supplies. The ten ids in sViewsWithIds map to
 * slots 1 to 10.
 */
public final class MainFrameBinding extends FrameContainerBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at 0, so nothing counts as pending until invalidateAll runs.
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
      sViewsWithIds.put(2131428339, 1);
      sViewsWithIds.put(2131428482, 2);
      sViewsWithIds.put(2131428144, 3);
      sViewsWithIds.put(2131428171, 4);
      sViewsWithIds.put(2131427684, 5);
      sViewsWithIds.put(2131427798, 6);
      sViewsWithIds.put(2131427683, 7);
      sViewsWithIds.put(2131428283, 8);
      sViewsWithIds.put(2131428460, 9);
      sViewsWithIds.put(2131428070, 10);
  }

  public MainFrameBinding(DataBindingComponent bindings, View root, FrameLayout rootLayout) {
    super(bindings, root, rootLayout);
  }

    public MainFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private MainFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, ((android.widget.FrameLayout) bindings[0]));
        mDirtyFlags = -1L;
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
