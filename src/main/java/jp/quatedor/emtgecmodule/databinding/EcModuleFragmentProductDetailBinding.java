/*
 * Wraps an inflated product detail layout. It holds direct handles to its toolbar, error block,
 * empty text, pull-to-refresh container and scroll view. It also holds the content container with
 * the image pager, image count text, content frame and bottom button. Inflation is always
 * detached, and bind builds the binding by looking up every id once in the constructor. The fields
 * keep pointing at that tree for the binding's life. No variables or observed fields exist, so the
 * data binding overrides do nothing and return false.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import jp.quatedor.emtgecmodule.R;

/** Binding of layout/ec_module_fragment_product_detail.xml: product detail (ProductDetailFragment) */
public class EcModuleFragmentProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final jp.quatedor.emtgecmodule.view.component.custom.CustomToolBar toolBar;
  @NonNull
  public final android.widget.LinearLayout productDetailCommErrorLayout;
  @NonNull
  public final android.widget.TextView productDetailCommErrorTitle;
  @NonNull
  public final android.widget.TextView productDetailCommErrorMessage;
  @NonNull
  public final android.widget.TextView productDetailNoDataText;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout productDetailSwipeRefresh;
  @NonNull
  public final android.widget.ScrollView productDetailScroll;
  @NonNull
  public final android.widget.LinearLayout productDetailContainer;
  @NonNull
  public final androidx.viewpager.widget.ViewPager productDetailImagePager;
  @NonNull
  public final android.widget.TextView productDetailImageCount;
  @NonNull
  public final android.widget.FrameLayout productDetailContent;
  @NonNull
  public final android.widget.Button productDetailBottomButton;

  protected EcModuleFragmentProductDetailBinding(@Nullable Object component, @NonNull View root) {
    // The 0 declares no observed fields; onFieldChange returning false keeps that consistent.
    super(component, root, 0);
    // tool_bar is the same id name used by the other shop screens' layouts, so each binding finds
    // its own toolbar within its own root.
    this.toolBar = root.findViewById(R.id.tool_bar);
    this.productDetailCommErrorLayout = root.findViewById(R.id.product_detail_comm_error_layout);
    this.productDetailCommErrorTitle = root.findViewById(R.id.product_detail_comm_error_title);
    this.productDetailCommErrorMessage = root.findViewById(R.id.product_detail_comm_error_message);
    this.productDetailNoDataText = root.findViewById(R.id.product_detail_no_data_text);
    this.productDetailSwipeRefresh = root.findViewById(R.id.product_detail_swipe_refresh);
    this.productDetailScroll = root.findViewById(R.id.product_detail_scroll);
    this.productDetailContainer = root.findViewById(R.id.product_detail_container);
    // The pager and the count text are separate views, so the fragment keeps them in step itself.
    // Nothing in this binding ties them together.
    this.productDetailImagePager = root.findViewById(R.id.product_detail_image_pager);
    this.productDetailImageCount = root.findViewById(R.id.product_detail_image_count);
    this.productDetailContent = root.findViewById(R.id.product_detail_content);
    this.productDetailBottomButton = root.findViewById(R.id.product_detail_bottom_button);
  }

  @NonNull
  public static EcModuleFragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated detached so that bind always receives the layout's own root. Adding to root below
    // happens only when both attachToRoot is true and a parent exists.
    View view = inflater.inflate(R.layout.ec_module_fragment_product_detail, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static EcModuleFragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout parameters are ignored until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcModuleFragmentProductDetailBinding bind(@NonNull View view) {
    // Passing null as the component means no DataBindingComponent is used; a view of another
    // layout leaves unmatched fields null.
    return new EcModuleFragmentProductDetailBinding(null, view);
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
    // No variables are declared, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
