/*
 * Wraps an inflated product list layout. It holds direct handles to its toolbar, progress bar,
 * communication error block with title and message, empty-list text, pull-to-refresh container and
 * RecyclerView. Inflation is always detached, and bind builds the binding by looking each id up
 * once from the given root. The binding declares no variables and observes no fields, so every
 * data binding hook does nothing and reports no change.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import jp.quatedor.emtgecmodule.R;

/** Binding of layout/ec_module_fragment_product_list.xml: product list (ProductListFragment) */
public class EcModuleFragmentProductListBinding extends ViewDataBinding {
  @NonNull
  public final jp.quatedor.emtgecmodule.view.component.custom.CustomToolBar toolBar;
  @NonNull
  public final android.widget.ProgressBar productListProgress;
  @NonNull
  public final android.widget.LinearLayout productListCommErrorLayout;
  @NonNull
  public final android.widget.TextView productListCommErrorTitle;
  @NonNull
  public final android.widget.TextView productListCommErrorMessage;
  @NonNull
  public final android.widget.TextView productListNoDataText;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout productListSwipeRefresh;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView productListRecyclerView;

  protected EcModuleFragmentProductListBinding(@Nullable Object component, @NonNull View root) {
    // The 0 means no observable fields are registered, so onFieldChange is never asked to rebind
    // anything.
    super(component, root, 0);
    // A lookup that finds no view leaves its field null despite the NonNull mark, so the layout
    // must contain every id.
    this.toolBar = root.findViewById(R.id.tool_bar);
    this.productListProgress = root.findViewById(R.id.product_list_progress);
    this.productListCommErrorLayout = root.findViewById(R.id.product_list_comm_error_layout);
    this.productListCommErrorTitle = root.findViewById(R.id.product_list_comm_error_title);
    this.productListCommErrorMessage = root.findViewById(R.id.product_list_comm_error_message);
    this.productListNoDataText = root.findViewById(R.id.product_list_no_data_text);
    this.productListSwipeRefresh = root.findViewById(R.id.product_list_swipe_refresh);
    this.productListRecyclerView = root.findViewById(R.id.product_list_recycler_view);
  }

  @NonNull
  public static EcModuleFragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating detached guarantees the returned view is the layout root; attaching is done by
    // addView only when a parent is given.
    View view = inflater.inflate(R.layout.ec_module_fragment_product_list, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static EcModuleFragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML root's layout parameters are dropped until the view is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcModuleFragmentProductListBinding bind(@NonNull View view) {
    return new EcModuleFragmentProductListBinding(null, view);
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
    // false signals the variable id is unknown to this layout.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
