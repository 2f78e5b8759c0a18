/*
 * Holds the three views of a class title row in the select-type list: a layout and two texts, each
 * resolved by id once in the constructor. The inflate overloads and bind all end in that
 * constructor. The layout has no binding variables, so the binding hooks do nothing and calling
 * code sets the texts.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import jp.quatedor.emtgecmodule.R;

/** Binding of layout/ec_module_item_select_type_title.xml: class title row of the select-type list (SelectTypeTitleViewHolder) */
public class EcModuleItemSelectTypeTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout selectTypeCategoryClass2Layout;
  @NonNull
  public final android.widget.TextView selectTypeCategoryClass2;
  @NonNull
  public final android.widget.TextView selectTypeCategoryName2;

  protected EcModuleItemSelectTypeTitleBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    this.selectTypeCategoryClass2Layout = root.findViewById(R.id.select_type_category_class2_layout);
    this.selectTypeCategoryClass2 = root.findViewById(R.id.select_type_category_class2);
    this.selectTypeCategoryName2 = root.findViewById(R.id.select_type_category_name2);
  }

  @NonNull
  public static EcModuleItemSelectTypeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params here; the row is attached by hand, and only when
    // attachToRoot is true and root is not null.
    View view = inflater.inflate(R.layout.ec_module_item_select_type_title, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static EcModuleItemSelectTypeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcModuleItemSelectTypeTitleBinding bind(@NonNull View view) {
    // No binding component is passed, so the default one is used.
    return new EcModuleItemSelectTypeTitleBinding(null, view);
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
    // There are no variables, so every id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
