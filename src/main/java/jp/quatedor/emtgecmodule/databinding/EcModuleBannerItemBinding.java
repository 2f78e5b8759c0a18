/*
 * Wraps an inflated banner page layout and keeps a direct handle to its thumbnail ImageView.
 * inflate always inflates detached and adds the view to root itself when asked, while bind wraps
 * an existing view. The image is looked up once in the constructor. The binding has no variables
 * or observed fields, so every data binding hook does nothing.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import jp.quatedor.emtgecmodule.R;

/** Binding of layout/ec_module_banner_item.xml: one banner page (BannerPagerAdapter) */
public class EcModuleBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageThumbnail;

  protected EcModuleBannerItemBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    // Looked up once here; a root without image_thumbnail leaves the field null.
    this.imageThumbnail = root.findViewById(R.id.image_thumbnail);
  }

  @NonNull
  public static EcModuleBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating detached and adding afterwards means bind always gets the layout's own root.
    // LayoutInflater would instead return the parent when attaching.
    View view = inflater.inflate(R.layout.ec_module_banner_item, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static EcModuleBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcModuleBannerItemBinding bind(@NonNull View view) {
    return new EcModuleBannerItemBinding(null, view);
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

  /**
   * false tells the caller the variable id is unknown, since the layout declares none.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
