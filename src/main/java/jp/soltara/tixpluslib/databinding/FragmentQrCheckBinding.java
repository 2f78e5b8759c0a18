/*
 * Typed holder for the QR check layout: the entry message, the included navigation bar and pager
 * bindings, the vaccine frame, and the QRCheckViewModel variable. The static inflate and bind
 * factories resolve DataBindingUtil.getDefaultComponent() and hand R.layout.fragment_qr_check to
 * ViewDataBinding. A subclass fills the fields through the protected constructor and implements
 * setViewModel.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.R;

/**
 * Base binding for the fragment_qr_check layout, as the data binding compiler writes it: one final field per
 * view with an id, the bindable variables, and the inflate/bind entry points.
 */
public abstract class FragmentQrCheckBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView enterMessage;

  @NonNull
  public final jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding includeNavigationBar;

  /**
   * Binding of the included pager layout rather than a view; its own views are reached through
   * that binding's fields.
   */
  @NonNull
  public final jp.soltara.tixpluslib.databinding.FragmentViewPagerTixBinding includeViewPager;

  /**
   * The vaccine_view_frame FrameLayout; nothing in this binding puts content into it.
   */
  @NonNull
  public final android.widget.FrameLayout vaccineViewFrame;

  /**
   * Written only by the subclass's setViewModel and null until then.
   */
  @Bindable
  protected jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckViewModel mViewModel;

  /**
   * The subclass passes 0 for _localFieldCount, so no observables are tracked.
   */
  protected FragmentQrCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView enterMessage, jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding includeNavigationBar, jp.soltara.tixpluslib.databinding.FragmentViewPagerTixBinding includeViewPager, android.widget.FrameLayout vaccineViewFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterMessage = enterMessage;
    this.includeNavigationBar = includeNavigationBar;
    this.includeViewPager = includeViewPager;
    this.vaccineViewFrame = vaccineViewFrame;
  }

  /**
   * FragmentQrCheckBindingImpl only stores the value here; no rebind follows.
   */
  public abstract void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckViewModel viewModel);

  @Nullable
  public jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentQrCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated path with an explicit binding component; the non-deprecated overloads call it with
   * the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentQrCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQrCheckBinding>inflateInternal(inflater, R.layout.fragment_qr_check, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQrCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentQrCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentQrCheckBinding>inflateInternal(inflater, R.layout.fragment_qr_check, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_qr_check instead of inflating a new one.
   */
  public static FragmentQrCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrCheckBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQrCheckBinding)bind(component, view, R.layout.fragment_qr_check);
  }
}
