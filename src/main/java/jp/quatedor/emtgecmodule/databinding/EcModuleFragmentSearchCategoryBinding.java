/*
 * Holds direct references to eight views of one inflated layout, each looked up once by id when
 * the binding is built. Callers get an instance through either inflate overload or through bind on
 * an existing view, and every path ends in the protected constructor that runs the lookups. The
 * binding declares no variables and observes no fields. All view updates are therefore made by the
 * caller through the public fields.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import jp.quatedor.emtgecmodule.R;

/** Binding of layout/ec_module_fragment_search_category.xml: search categories (SearchCategoryFragment) */
public class EcModuleFragmentSearchCategoryBinding extends ViewDataBinding {
  @NonNull
  public final jp.quatedor.emtgecmodule.view.component.custom.CustomToolBar toolBar;
  @NonNull
  public final android.widget.LinearLayout searchCategoryCommErrorLayout;
  @NonNull
  public final android.widget.TextView searchCategoryCommErrorTitle;
  @NonNull
  public final android.widget.TextView searchCategoryCommErrorMessage;
  @NonNull
  public final android.widget.TextView searchCategoryNoDataText;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout searchCategorySwipeRefresh;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchCategoryRecycler;
  @NonNull
  public final android.widget.Button searchCategorySetButton;

  protected EcModuleFragmentSearchCategoryBinding(@Nullable Object component, @NonNull View root) {
    // Passes 0 as the count of local observable fields, which matches onFieldChange never
    // reporting a change.
    super(component, root, 0);
    this.toolBar = root.findViewById(R.id.tool_bar);
    this.searchCategoryCommErrorLayout = root.findViewById(R.id.search_category_comm_error_layout);
    this.searchCategoryCommErrorTitle = root.findViewById(R.id.search_category_comm_error_title);
    this.searchCategoryCommErrorMessage = root.findViewById(R.id.search_category_comm_error_message);
    this.searchCategoryNoDataText = root.findViewById(R.id.search_category_no_data_text);
    this.searchCategorySwipeRefresh = root.findViewById(R.id.search_category_swipe_refresh);
    this.searchCategoryRecycler = root.findViewById(R.id.search_category_recycler);
    this.searchCategorySetButton = root.findViewById(R.id.search_category_set_button);
  }

  @NonNull
  public static EcModuleFragmentSearchCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates against root with attachment off, so root can supply layout parameters without the
    // view being added yet.
    View view = inflater.inflate(R.layout.ec_module_fragment_search_category, root, false);
    // Adds the view only when the caller asked for it and a parent exists; with a null root the
    // flag is ignored.
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static EcModuleFragmentSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcModuleFragmentSearchCategoryBinding bind(@NonNull View view) {
    // Does not check that view came from this layout; it only runs the id lookups, with no binding
    // component.
    return new EcModuleFragmentSearchCategoryBinding(null, view);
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
