/*
 * Gives typed access to eight views of an inflated layout: a toolbar, a progress bar, an error
 * area with title and message texts, a no-data text, and a swipe-refresh container and a list. All
 * references are resolved in the constructor, reached through inflate or bind, and the final
 * fields do not change afterwards. The class holds no data of its own: setVariable rejects every
 * id and executeBindings is empty. The owning code therefore shows, hides and fills these views
 * directly.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import jp.quatedor.emtgecmodule.R;

/** Binding of layout/ec_module_fragment_shop.xml: shop top (ShopFragment) */
public class EcModuleFragmentShopBinding extends ViewDataBinding {
  @NonNull
  public final jp.quatedor.emtgecmodule.view.component.custom.CustomToolBar toolBar;
  @NonNull
  public final android.widget.ProgressBar shopProgress;
  @NonNull
  public final android.widget.LinearLayout shopCommErrorLayout;
  @NonNull
  public final android.widget.TextView shopCommErrorTitle;
  @NonNull
  public final android.widget.TextView shopCommErrorMessage;
  @NonNull
  public final android.widget.TextView shopNoDataText;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout shopSwipeRefresh;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView shopRecyclerView;

  protected EcModuleFragmentShopBinding(@Nullable Object component, @NonNull View root) {
    // The third argument of 0 tells the base class there are no observable fields to track.
    super(component, root, 0);
    this.toolBar = root.findViewById(R.id.tool_bar);
    this.shopProgress = root.findViewById(R.id.shop_progress);
    this.shopCommErrorLayout = root.findViewById(R.id.shop_comm_error_layout);
    this.shopCommErrorTitle = root.findViewById(R.id.shop_comm_error_title);
    this.shopCommErrorMessage = root.findViewById(R.id.shop_comm_error_message);
    this.shopNoDataText = root.findViewById(R.id.shop_no_data_text);
    this.shopSwipeRefresh = root.findViewById(R.id.shop_swipe_refresh);
    this.shopRecyclerView = root.findViewById(R.id.shop_recycler_view);
  }

  @NonNull
  public static EcModuleFragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.ec_module_fragment_shop, root, false);
    // When attachToRoot is true but root is null, the view is still returned, just without a
    // parent.
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static EcModuleFragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcModuleFragmentShopBinding bind(@NonNull View view) {
    return new EcModuleFragmentShopBinding(null, view);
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
    // Returning false signals that no variable id is accepted; the passed value is dropped.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
