/*
 * Binds a cell layout made of a thumbnail, two flag images, a status container, three texts and a
 * favourite image, all found by id when the binding is built. Callers use inflate to create a new
 * cell or bind to wrap an existing one, and either way the constructor performs the eight lookups.
 * With no variables or observed fields, the caller loads images, fills texts and adds status views
 * itself through the public fields.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import jp.quatedor.emtgecmodule.R;

/** Binding of layout/ec_module_item_product_info_content.xml: product cell (ProductInfoViewHolder) */
public class EcModuleItemProductInfoContentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView shopThumbnail;
  @NonNull
  public final android.widget.ImageView shopFlagBackgroundImage;
  @NonNull
  public final android.widget.ImageView shopFlagTextImage;
  /**
   * A container rather than a fixed view, so its number of children is decided by whoever fills
   * it.
   */
  @NonNull
  public final android.widget.LinearLayout shopStatusList;
  @NonNull
  public final android.widget.TextView shopTitle;
  @NonNull
  public final android.widget.TextView shopPrice;
  @NonNull
  public final android.widget.TextView shopBasePrice;
  @NonNull
  public final android.widget.ImageView shopFavorite;

  protected EcModuleItemProductInfoContentBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    this.shopThumbnail = root.findViewById(R.id.shop_thumbnail);
    this.shopFlagBackgroundImage = root.findViewById(R.id.shop_flag_background_image);
    this.shopFlagTextImage = root.findViewById(R.id.shop_flag_text_image);
    this.shopStatusList = root.findViewById(R.id.shop_status_list);
    this.shopTitle = root.findViewById(R.id.shop_title);
    this.shopPrice = root.findViewById(R.id.shop_price);
    this.shopBasePrice = root.findViewById(R.id.shop_base_price);
    this.shopFavorite = root.findViewById(R.id.shop_favorite);
  }

  @NonNull
  public static EcModuleItemProductInfoContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.ec_module_item_product_info_content, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    // bind does no further inflation; it only wraps the view just created.
    return bind(view);
  }

  @NonNull
  public static EcModuleItemProductInfoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcModuleItemProductInfoContentBinding bind(@NonNull View view) {
    return new EcModuleItemProductInfoContentBinding(null, view);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports no pending work because nothing here queues any rebinding.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any id and any value, including null.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
