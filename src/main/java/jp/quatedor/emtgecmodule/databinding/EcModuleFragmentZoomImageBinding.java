/*
 * Keeps references to a close-button image, a count text and a ViewPager, found by id in one
 * inflated layout. Instances come from inflate or bind, and both end in the constructor that does
 * the lookups. Nothing is bound through expressions, so the caller sets the pager adapter, the
 * count text and any click handling itself.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import jp.quatedor.emtgecmodule.R;

/** Binding of layout/ec_module_fragment_zoom_image.xml: zoomed product images (ZoomImageFragment) */
public class EcModuleFragmentZoomImageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView zoomImageCloseButton;
  @NonNull
  public final android.widget.TextView zoomImageCount;
  @NonNull
  public final androidx.viewpager.widget.ViewPager zoomImagePager;

  /**
   * Only three ids are looked up; any other views in the layout are reachable only through
   * getRoot().
   */
  protected EcModuleFragmentZoomImageBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    this.zoomImageCloseButton = root.findViewById(R.id.zoom_image_close_button);
    this.zoomImageCount = root.findViewById(R.id.zoom_image_count);
    this.zoomImagePager = root.findViewById(R.id.zoom_image_pager);
  }

  @NonNull
  public static EcModuleFragmentZoomImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Layout parameters come from root when one is given, even though attachment happens
    // separately below.
    View view = inflater.inflate(R.layout.ec_module_fragment_zoom_image, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static EcModuleFragmentZoomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcModuleFragmentZoomImageBinding bind(@NonNull View view) {
    return new EcModuleFragmentZoomImageBinding(null, view);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports no pending work because there are no expressions to apply.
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
