/*
 * Binds a frame layout root for a screen with an app bar, a content area, a custom bottom
 * navigation and a set of buttons and overlays, all found by id. Five of those views go to the
 * parent's named fields, and the rest are only type-checked during construction. It keeps a dirty
 * flag that invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar;

public final class MainScreenBinding extends BottomNavigationBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1;

  public MainScreenBinding(DataBindingComponent bindings, View root) {
    // Eleven slots: the root at 0 and the table's ten ids at 1 through 10.
    this(bindings, root, mapBindings(bindings, root, 11, null, sViewsWithIds));
  }

  private MainScreenBinding(DataBindingComponent bindings, View root, Object[] views) {
    // Slots map to fields as follows: leftButton is slot 6, rightButton is slot 8, contentFrame is
    // slot 7, indicator is slot 5 and bottomBar is slot 4.
    super(bindings, root, (ImageButton) views[6], (ImageButton) views[8], (FrameLayout) views[7], (View) views[5], (CustomBottomNavigationViewBar) views[4]);
    // Each cast throws ClassCastException if the view in that slot is of another class, so layout
    // edits must keep these types.
    AppBarLayout appBarLayout1 = (AppBarLayout) views[1];
    FrameLayout frameLayout9 = (FrameLayout) views[9];
    LinearLayout linearLayout3 = (LinearLayout) views[3];
    FrameLayout frameLayout2 = (FrameLayout) views[2];
    FrameLayout frameLayout10 = (FrameLayout) views[10];
    ((FrameLayout) views[0]).setTag(null);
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
      // The slot numbers here must agree with the indexes read in the constructor.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.app_bar, 1);
      sViewsWithIds.put(R.id.main_contents, 2);
      sViewsWithIds.put(R.id.linearLayout, 3);
      sViewsWithIds.put(R.id.custom_bottom_navigation, 4);
      sViewsWithIds.put(R.id.blogger_mask, 5);
      sViewsWithIds.put(R.id.blogger_button, 6);
      sViewsWithIds.put(R.id.blogger_button_top, 7);
      sViewsWithIds.put(R.id.blogger_button_blog, 8);
      sViewsWithIds.put(R.id.coach_over_layer, 9);
      sViewsWithIds.put(R.id.wide_over_layer, 10);
  }

}
