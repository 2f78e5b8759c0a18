/*
 * Wraps a row layout that exposes a single text view, found by id when the binding is built
 * through inflate or bind. No data is bound through expressions, so the caller sets the text on
 * the public field.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import jp.quatedor.emtgecmodule.R;

/** Binding of layout/ec_module_item_search_category_header.xml: section header of the search screen (SearchCategoryHeaderViewHolder) */
public class EcModuleItemSearchCategoryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView searchCategoryTitle;

  protected EcModuleItemSearchCategoryHeaderBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    // If the layout lacks this id, the field holds null, since findViewById returns null for
    // unknown ids.
    this.searchCategoryTitle = root.findViewById(R.id.search_category_title);
  }

  @NonNull
  public static EcModuleItemSearchCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.ec_module_item_search_category_header, root, false);
    // A null root skips this block, leaving the view unattached whatever attachToRoot says.
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static EcModuleItemSearchCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcModuleItemSearchCategoryHeaderBinding bind(@NonNull View view) {
    return new EcModuleItemSearchCategoryHeaderBinding(null, view);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Nothing is queued, so there is nothing to flush.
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
