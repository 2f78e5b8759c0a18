/*
 * Holds five views of a row layout, each found by id: a frame, two images, a text and an arrow
 * image. The same id names occur in the other search row bindings, but each binding searches only
 * under its own root, so instances do not interfere. inflate and bind lead to the constructor, and
 * the empty binding hooks leave all state changes to the caller.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import jp.quatedor.emtgecmodule.R;

/** Binding of layout/ec_module_item_search_category_child_item.xml: child category row of the search screen (SearchCategoryItemViewHolder) */
public class EcModuleItemSearchCategoryChildItemBinding extends ViewDataBinding {
  /**
   * Unlike the category row binding with the same ids, this one has no child container field.
   */
  @NonNull
  public final android.widget.FrameLayout searchCategoryRadioButton;
  @NonNull
  public final android.widget.ImageView searchCategoryRadioOuterCircleImage;
  @NonNull
  public final android.widget.ImageView searchCategoryRadioInnerCircleImage;
  @NonNull
  public final android.widget.TextView searchCategoryItemText;
  @NonNull
  public final android.widget.ImageView expandArrow;

  protected EcModuleItemSearchCategoryChildItemBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    this.searchCategoryRadioButton = root.findViewById(R.id.search_category_radio_button);
    this.searchCategoryRadioOuterCircleImage = root.findViewById(R.id.search_category_radio_outer_circle_image);
    this.searchCategoryRadioInnerCircleImage = root.findViewById(R.id.search_category_radio_inner_circle_image);
    this.searchCategoryItemText = root.findViewById(R.id.search_category_item_text);
    this.expandArrow = root.findViewById(R.id.expand_arrow);
  }

  @NonNull
  public static EcModuleItemSearchCategoryChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with attachment off; root, when given, supplies layout parameters only.
    View view = inflater.inflate(R.layout.ec_module_item_search_category_child_item, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static EcModuleItemSearchCategoryChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcModuleItemSearchCategoryChildItemBinding bind(@NonNull View view) {
    // Each call builds a new binding, so repeated bind calls on one view give separate objects
    // that hold the same view references.
    return new EcModuleItemSearchCategoryChildItemBinding(null, view);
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
