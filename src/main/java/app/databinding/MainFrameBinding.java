/*
 * Binds a frame layout root with ten id-tagged descendants, of which only the root is kept, as
 * rootLayout in the parent. With no variables or observed fields, the binding's only work is the
 * dirty-flag cycle: invalidateAll sets the flag and asks for a rebind, executeBindings clears it,
 * and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;

public final class MainFrameBinding extends FrameContainerBaseBinding {
  /**
   * Id-to-slot table. Its highest slot, 10, gives the eleven-slot array passed to mapBindings.
   */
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
      sViewsWithIds.put(R.id.shows_main_layout, 1);
      sViewsWithIds.put(R.id.title, 2);
      sViewsWithIds.put(R.id.place, 3);
      sViewsWithIds.put(R.id.primary_layout, 4);
      sViewsWithIds.put(R.id.event_start_time, 5);
      sViewsWithIds.put(R.id.haihun, 6);
      sViewsWithIds.put(R.id.event_end_time, 7);
      sViewsWithIds.put(R.id.secondary_event_start_time, 8);
      sViewsWithIds.put(R.id.thumbnail_layout, 9);
      sViewsWithIds.put(R.id.news_thumbnail, 10);
  }

  /**
   * Public constructor that takes the root layout directly. It neither sets the dirty flag nor
   * requests a rebind itself.
   */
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
