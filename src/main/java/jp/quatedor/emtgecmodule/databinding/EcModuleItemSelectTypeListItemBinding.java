/*
 * Holds direct references to the ten views of one variant row in the select-type list, so calling
 * code can fill them without repeated lookups. The constructor resolves every view by id once;
 * both inflate overloads and bind end in that constructor with no binding component. The layout
 * declares no binding variables, so all the data-binding hooks are empty and the views change only
 * when calling code sets them.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import jp.quatedor.emtgecmodule.R;

/** Binding of layout/ec_module_item_select_type_list_item.xml: variant row of the select-type list (SelectTypeItemViewHolder) */
public class EcModuleItemSelectTypeListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout selectTypeCategoryClass1Layout;
  @NonNull
  public final android.widget.TextView selectTypeCategoryClass1;
  @NonNull
  public final android.widget.TextView selectTypeCategoryName1;
  @NonNull
  public final android.widget.TextView selectTypePrice;
  @NonNull
  public final android.widget.TextView selectTypeBasePrice;
  @NonNull
  public final android.widget.TextView selectTypeStock;
  @NonNull
  public final android.widget.Button selectTypeCartIn;
  @NonNull
  public final android.widget.TextView selectTypeSoldOutText;
  @NonNull
  public final android.view.View selectTypeShortSeparator;
  @NonNull
  public final android.view.View selectTypeLongSeparator;

  protected EcModuleItemSelectTypeListItemBinding(@Nullable Object component, @NonNull View root) {
    // The 0 is the number of observable fields the binding watches, which matches the
    // onFieldChange below that never reports a change.
    super(component, root, 0);
    this.selectTypeCategoryClass1Layout = root.findViewById(R.id.select_type_category_class1_layout);
    this.selectTypeCategoryClass1 = root.findViewById(R.id.select_type_category_class1);
    this.selectTypeCategoryName1 = root.findViewById(R.id.select_type_category_name1);
    this.selectTypePrice = root.findViewById(R.id.select_type_price);
    this.selectTypeBasePrice = root.findViewById(R.id.select_type_base_price);
    this.selectTypeStock = root.findViewById(R.id.select_type_stock);
    this.selectTypeCartIn = root.findViewById(R.id.select_type_cart_in);
    this.selectTypeSoldOutText = root.findViewById(R.id.select_type_sold_out_text);
    this.selectTypeShortSeparator = root.findViewById(R.id.select_type_short_separator);
    this.selectTypeLongSeparator = root.findViewById(R.id.select_type_long_separator);
  }

  @NonNull
  public static EcModuleItemSelectTypeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with attachToRoot false still lets root supply the layout params. The view is then
    // added by hand only when a root exists, so a null root with attachToRoot true returns a
    // detached view instead of failing.
    View view = inflater.inflate(R.layout.ec_module_item_select_type_list_item, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static EcModuleItemSelectTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcModuleItemSelectTypeListItemBinding bind(@NonNull View view) {
    // The component is null, so this row uses no custom binding component.
    return new EcModuleItemSelectTypeListItemBinding(null, view);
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
