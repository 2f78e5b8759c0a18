/*
 * Binds a constraint-layout card whose four id-tagged views fill the parent's fields, with no
 * variables of its own. The dirty flag starts at -1, becomes 1 when the constructor calls
 * invalidateAll, and returns to 0 once executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

public final class ProfileCardBinding extends ProfileCardBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1;

  public ProfileCardBinding(DataBindingComponent bindings, View root) {
    // Five slots: the root at 0 and the table's ids at 1 through 4.
    this(bindings, root, mapBindings(bindings, root, 5, null, sViewsWithIds));
  }

  private ProfileCardBinding(DataBindingComponent bindings, View root, Object[] views) {
    // titleView comes from slot 2, coverImage from slot 1, subtitleView from slot 3 and footerView
    // from slot 4, matching the id table below.
    super(bindings, root, (CustomTextView) views[2], (TopCropImageView) views[1], (CustomTextView) views[3], (CustomTextView) views[4]);
    ((ConstraintLayout) views[0]).setTag(null);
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
    // Only this binding's own flag counts, because it has no child bindings.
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
      sViewsWithIds.put(R.id.image_thumbnail, 1);
      sViewsWithIds.put(R.id.flag_new, 2);
      sViewsWithIds.put(R.id.text_category, 3);
      sViewsWithIds.put(R.id.text_date, 4);
  }

}
