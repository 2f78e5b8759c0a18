/*
 * Gives the shop tool bar's fifteen views as fields, so the tool bar code can change icons, texts,
 * badges and the cart count without repeated lookups. Several FrameLayout fields are declared next
 * to image fields with the same name stem: the center-right and right image button areas, the
 * filter button with its image and badge, and the cart-in button with its image, badge and
 * quantity label. Every view is resolved once by id in the constructor. The layout has no binding
 * variables, so the data-binding hooks are empty.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import jp.quatedor.emtgecmodule.R;

/** Binding of layout/ec_module_view_custom_tool_bar.xml: the shop's tool bar (CustomToolBar) */
public class EcModuleViewCustomToolBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView leftButton;
  @NonNull
  public final android.widget.ImageView titleIcon;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.TextView resetText;
  @NonNull
  public final android.widget.FrameLayout centerRightImageButtonArea;
  @NonNull
  public final android.widget.ImageView centerRightImageButton;
  @NonNull
  public final android.widget.FrameLayout filterButton;
  @NonNull
  public final android.widget.ImageView filterImage;
  @NonNull
  public final android.widget.ImageView filterBadge;
  @NonNull
  public final android.widget.FrameLayout rightImageButtonArea;
  @NonNull
  public final android.widget.ImageView rightImageButton;
  @NonNull
  public final android.widget.FrameLayout cartInButton;
  @NonNull
  public final android.widget.ImageView cartImage;
  @NonNull
  public final android.widget.ImageView cartInBadge;
  @NonNull
  public final android.widget.TextView cartInQuantityLabel;

  protected EcModuleViewCustomToolBarBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    this.leftButton = root.findViewById(R.id.left_button);
    this.titleIcon = root.findViewById(R.id.title_icon);
    this.titleText = root.findViewById(R.id.title_text);
    this.resetText = root.findViewById(R.id.reset_text);
    this.centerRightImageButtonArea = root.findViewById(R.id.center_right_image_button_area);
    this.centerRightImageButton = root.findViewById(R.id.center_right_image_button);
    this.filterButton = root.findViewById(R.id.filter_button);
    this.filterImage = root.findViewById(R.id.filter_image);
    this.filterBadge = root.findViewById(R.id.filter_badge);
    this.rightImageButtonArea = root.findViewById(R.id.right_image_button_area);
    this.rightImageButton = root.findViewById(R.id.right_image_button);
    this.cartInButton = root.findViewById(R.id.cart_in_button);
    this.cartImage = root.findViewById(R.id.cart_image);
    this.cartInBadge = root.findViewById(R.id.cart_in_badge);
    this.cartInQuantityLabel = root.findViewById(R.id.cart_in_quantity_label);
  }

  @NonNull
  public static EcModuleViewCustomToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is inflated without attaching so root only gives layout params; it is added
    // afterwards only if attachToRoot is set and root is not null.
    View view = inflater.inflate(R.layout.ec_module_view_custom_tool_bar, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static EcModuleViewCustomToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcModuleViewCustomToolBarBinding bind(@NonNull View view) {
    // Both inflate overloads end here, building the binding with a null component over the given
    // view.
    return new EcModuleViewCustomToolBarBinding(null, view);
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
    // With no variables in the layout, every variable id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
