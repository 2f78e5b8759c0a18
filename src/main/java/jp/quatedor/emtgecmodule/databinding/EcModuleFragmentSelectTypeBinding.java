/*
 * Wraps an inflated screen layout in a binding that keeps three views found by id, one of them
 * wrapped in its own nested binding. Construction runs through inflate or bind into the
 * constructor, which fills every field at once. No variables or observed fields exist, so the
 * overridden binding hooks do nothing.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import jp.quatedor.emtgecmodule.R;

/** Binding of layout/ec_module_fragment_select_type.xml: select-type screen (SelectTypeFragment) */
public class EcModuleFragmentSelectTypeBinding extends ViewDataBinding {
  @NonNull
  public final jp.quatedor.emtgecmodule.view.component.custom.CustomToolBar toolBar;
  @NonNull
  public final EcModuleItemSelectTypeHeaderBinding selectTypeHeader;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView selectTypeRecyclerView;

  protected EcModuleFragmentSelectTypeBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    this.toolBar = root.findViewById(R.id.tool_bar);
    // The view with this id is passed straight to the header binding's bind; if the id is absent,
    // bind receives null and building the header binding fails.
    this.selectTypeHeader = EcModuleItemSelectTypeHeaderBinding.bind(root.findViewById(R.id.select_type_header));
    this.selectTypeRecyclerView = root.findViewById(R.id.select_type_recycler_view);
  }

  @NonNull
  public static EcModuleFragmentSelectTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.ec_module_fragment_select_type, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static EcModuleFragmentSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcModuleFragmentSelectTypeBinding bind(@NonNull View view) {
    return new EcModuleFragmentSelectTypeBinding(null, view);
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
