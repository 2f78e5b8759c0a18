/*
 * Binds a card layout with no data variables. It finds the layout's views through an id table and
 * fills the parent's four view fields from chosen slots. A dirty flag drives the rebind cycle:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public final class CardTextBinding extends CardTextBaseBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
   * the highest slot, 5, gives the array length of 6 used below.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Nonzero means a rebind is pending. The mapping constructor sets it to -1, and invalidateAll
   * then narrows it to 1.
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
      // Static initialization finishes before any instance is built, so the table is filled before
      // the constructor reads it, even though it appears after the methods.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.category_layout, 1);
      sViewsWithIds.put(R.id.category, 2);
      sViewsWithIds.put(R.id.constraintLayout4, 3);
      sViewsWithIds.put(R.id.text_time, 4);
      sViewsWithIds.put(R.id.text_title, 5);
  }

  public CardTextBinding(DataBindingComponent bindings, View root, TextView titleView,
      ConstraintLayout rootLayout, CustomTextView subtitleView, CustomTextView footerView) {
    super(bindings, root, titleView, rootLayout, subtitleView, footerView);
  }

    public CardTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, CardTextBinding.sViewsWithIds));
    }

    private CardTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the table: titleView gets slot 2, rootLayout gets slot 1, subtitleView gets
        // slot 4 and footerView gets slot 5. Slot 3 is located but not kept.
        this(bindingComponent, root, ((android.widget.TextView) bindings[2]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]), ((jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[4]), ((jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[5]));
        mDirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
