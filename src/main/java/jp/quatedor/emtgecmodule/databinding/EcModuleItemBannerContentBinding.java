/*
 * Binds a row layout that holds a paging view and two separate indicator views, each found once by
 * its own id. The constructor, reached from inflate or bind, performs the lookups, and the fields
 * stay fixed for the life of the binding. The class defines no variables. Any link between the
 * pager position and either indicator has to be made by the code that owns this binding.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import jp.quatedor.emtgecmodule.R;

/** Binding of layout/ec_module_item_banner_content.xml: banner carousel row (BannerViewHolder) */
public class EcModuleItemBannerContentBinding extends ViewDataBinding {
  @NonNull
  public final jp.quatedor.emtgecmodule.view.component.custom.SmoothScrollViewPager pagerBanner;
  @NonNull
  public final jp.quatedor.emtgecmodule.view.component.custom.IndicatorView indicatorLayout;
  @NonNull
  public final jp.quatedor.emtgecmodule.view.component.custom.IndicatorView outIndicatorLayout;

  protected EcModuleItemBannerContentBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    this.pagerBanner = root.findViewById(R.id.pager_banner);
    this.indicatorLayout = root.findViewById(R.id.indicator_layout);
    // A second indicator under a different id; both indicator fields are filled independently, and
    // neither lookup depends on the other.
    this.outIndicatorLayout = root.findViewById(R.id.out_indicator_layout);
  }

  @NonNull
  public static EcModuleItemBannerContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.ec_module_item_banner_content, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static EcModuleItemBannerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcModuleItemBannerContentBinding bind(@NonNull View view) {
    // Runs the lookups on a view that was inflated elsewhere; a new binding object is created on
    // every call.
    return new EcModuleItemBannerContentBinding(null, view);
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
