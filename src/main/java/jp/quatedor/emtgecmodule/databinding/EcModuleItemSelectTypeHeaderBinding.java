/*
 * Keeps five views of a header layout, each found by id: a thumbnail image and four texts. Besides
 * the usual inflate and bind paths, EcModuleFragmentSelectTypeBinding calls bind on an included
 * view, so one instance can wrap part of another binding's tree and share its views. The binding
 * has no variables, so the caller sets images and texts through the fields.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import jp.quatedor.emtgecmodule.R;

/** Binding of layout/ec_module_item_select_type_header.xml: product head of the select-type screen (SelectTypeHeaderViewHolder, SelectTypeFragment) */
public class EcModuleItemSelectTypeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView selectTypeThumbnail;
  @NonNull
  public final android.widget.TextView selectTypeCategory;
  @NonNull
  public final android.widget.TextView selectTypeTitle;
  @NonNull
  public final android.widget.TextView selectTypePrice;
  @NonNull
  public final android.widget.TextView selectTypeBasePrice;

  /**
   * When bound from the fragment binding, root is the included header view, and the lookups search
   * only its subtree.
   */
  protected EcModuleItemSelectTypeHeaderBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    this.selectTypeThumbnail = root.findViewById(R.id.select_type_thumbnail);
    this.selectTypeCategory = root.findViewById(R.id.select_type_category);
    this.selectTypeTitle = root.findViewById(R.id.select_type_title);
    this.selectTypePrice = root.findViewById(R.id.select_type_price);
    this.selectTypeBasePrice = root.findViewById(R.id.select_type_base_price);
  }

  @NonNull
  public static EcModuleItemSelectTypeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.ec_module_item_select_type_header, root, false);
    // attachToRoot true with a null root leaves the view detached without error.
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static EcModuleItemSelectTypeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcModuleItemSelectTypeHeaderBinding bind(@NonNull View view) {
    // Returns a new binding each time; it does not look for a binding already associated with the
    // view.
    return new EcModuleItemSelectTypeHeaderBinding(null, view);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
