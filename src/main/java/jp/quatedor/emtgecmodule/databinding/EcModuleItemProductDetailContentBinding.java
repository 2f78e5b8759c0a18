/*
 * Collects nine views of one inflated layout, each looked up by id: a containing layout, six
 * texts, a button and an area layout. The constructor does all the lookups at once and is the only
 * place the final fields are set. inflate inflates the layout and optionally attaches it before
 * delegating to bind, and bind calls the constructor. There are no binding expressions, so
 * executeBindings does nothing and the caller sets every text, the button state and the contents
 * of the area layout through these fields.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import jp.quatedor.emtgecmodule.R;

/** Binding of layout/ec_module_item_product_detail_content.xml: product detail texts (ProductDetailContentViewHolder) */
public class EcModuleItemProductDetailContentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout detailLayout;
  @NonNull
  public final android.widget.TextView productFlagList;
  @NonNull
  public final android.widget.TextView productDetailCategoryName;
  @NonNull
  public final android.widget.TextView productDetailName;
  @NonNull
  public final android.widget.TextView productDetailPrice;
  @NonNull
  public final android.widget.TextView productDetailBasePrice;
  @NonNull
  public final android.widget.TextView productDetailNotice;
  @NonNull
  public final android.widget.Button productDetailFavorite;
  /**
   * Only the container itself is referenced; views placed inside it are not tracked by this
   * binding.
   */
  @NonNull
  public final android.widget.LinearLayout productDetailCommentArea;

  protected EcModuleItemProductDetailContentBinding(@Nullable Object component, @NonNull View root) {
    // A local field count of 0 means no observable objects are registered for this layout.
    super(component, root, 0);
    this.detailLayout = root.findViewById(R.id.detail_layout);
    this.productFlagList = root.findViewById(R.id.product_flag_list);
    this.productDetailCategoryName = root.findViewById(R.id.product_detail_category_name);
    this.productDetailName = root.findViewById(R.id.product_detail_name);
    this.productDetailPrice = root.findViewById(R.id.product_detail_price);
    this.productDetailBasePrice = root.findViewById(R.id.product_detail_base_price);
    this.productDetailNotice = root.findViewById(R.id.product_detail_notice);
    this.productDetailFavorite = root.findViewById(R.id.product_detail_favorite);
    this.productDetailCommentArea = root.findViewById(R.id.product_detail_comment_area);
  }

  @NonNull
  public static EcModuleItemProductDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used only for layout parameters here; adding the view to it is the separate
    // step below.
    View view = inflater.inflate(R.layout.ec_module_item_product_detail_content, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static EcModuleItemProductDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcModuleItemProductDetailContentBinding bind(@NonNull View view) {
    return new EcModuleItemProductDetailContentBinding(null, view);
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
    // Rejects every variable id, so generic setVariable calls have no effect on this binding.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
