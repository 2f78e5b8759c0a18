/*
 * Wraps an inflated favourites list layout. It holds direct handles to its toolbar, progress bar,
 * communication error block with title and message, empty-list text, pull-to-refresh container and
 * RecyclerView. Both inflate forms inflate detached and then go through bind, which builds the
 * binding and looks up every view once in the constructor. The fields therefore stay tied to that
 * one view tree. The binding has no variables or observed fields, so the data binding hooks do
 * nothing and report that nothing changed.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import jp.quatedor.emtgecmodule.R;

/** Binding of layout/ec_module_fragment_favorite_list.xml: favourites list (FavoriteListFragment) */
public class EcModuleFragmentFavoriteListBinding extends ViewDataBinding {
  @NonNull
  public final jp.quatedor.emtgecmodule.view.component.custom.CustomToolBar toolBar;
  @NonNull
  public final android.widget.ProgressBar favoriteListProgress;
  @NonNull
  public final android.widget.LinearLayout favoriteListCommErrorLayout;
  @NonNull
  public final android.widget.TextView favoriteListCommErrorTitle;
  @NonNull
  public final android.widget.TextView favoriteListCommErrorMessage;
  @NonNull
  public final android.widget.TextView favoriteListNoDataText;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout favoriteListSwipeRefresh;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView favoriteListRecyclerView;

  protected EcModuleFragmentFavoriteListBinding(@Nullable Object component, @NonNull View root) {
    // The 0 tells ViewDataBinding that no observable fields are tracked, which matches
    // onFieldChange always returning false.
    super(component, root, 0);
    // Each id is looked up once from root. A layout missing an id leaves that field null, and a
    // new view needs a new bind call.
    this.toolBar = root.findViewById(R.id.tool_bar);
    this.favoriteListProgress = root.findViewById(R.id.favorite_list_progress);
    this.favoriteListCommErrorLayout = root.findViewById(R.id.favorite_list_comm_error_layout);
    this.favoriteListCommErrorTitle = root.findViewById(R.id.favorite_list_comm_error_title);
    this.favoriteListCommErrorMessage = root.findViewById(R.id.favorite_list_comm_error_message);
    this.favoriteListNoDataText = root.findViewById(R.id.favorite_list_no_data_text);
    this.favoriteListSwipeRefresh = root.findViewById(R.id.favorite_list_swipe_refresh);
    this.favoriteListRecyclerView = root.findViewById(R.id.favorite_list_recycler_view);
  }

  @NonNull
  public static EcModuleFragmentFavoriteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated without attaching, so the returned view is the layout's root even when attachToRoot
    // is true; the addView below then attaches it.
    View view = inflater.inflate(R.layout.ec_module_fragment_favorite_list, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static EcModuleFragmentFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the XML root's layout parameters are not applied until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcModuleFragmentFavoriteListBinding bind(@NonNull View view) {
    return new EcModuleFragmentFavoriteListBinding(null, view);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // With no variables there is never anything pending to execute.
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
