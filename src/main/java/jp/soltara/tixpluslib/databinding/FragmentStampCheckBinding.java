/*
 * Typed holder for the stamp check layout: the entry message, the included navigation bar,
 * stamp-check footer and pager bindings, and the StampCheckViewModel variable. The static inflate
 * and bind factories pass DataBindingUtil.getDefaultComponent() and R.layout.fragment_stamp_check
 * to ViewDataBinding. A subclass fills the final fields in the protected constructor and
 * implements setViewModel, and getViewModel reads the field it writes.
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
 * Base binding for the fragment_stamp_check layout, as the data binding compiler writes it: one final field per
 * view with an id, the bindable variables, and the inflate/bind entry points.
 */
public abstract class FragmentStampCheckBinding extends ViewDataBinding {
  /**
   * The enter_message TextView, assigned once in the constructor and non-null per its annotation.
   */
  @NonNull
  public final android.widget.TextView enterMessage;

  @NonNull
  public final jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding includeNavigationBar;

  /**
   * Binding of the included stamp-check footer layout rather than a plain view.
   */
  @NonNull
  public final jp.soltara.tixpluslib.databinding.IncludeStampCheckFooterBinding includeStampCheckFooter;

  /**
   * Binding of the included pager layout, the same binding type the QR check layout uses.
   */
  @NonNull
  public final jp.soltara.tixpluslib.databinding.FragmentViewPagerTixBinding includeViewPager;

  @Bindable
  protected jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewModel mViewModel;

  /**
   * Stores the views the subclass pulled from its bindings array; _localFieldCount is the number
   * of observables the subclass tracks.
   */
  protected FragmentStampCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView enterMessage, jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding includeNavigationBar, jp.soltara.tixpluslib.databinding.IncludeStampCheckFooterBinding includeStampCheckFooter, jp.soltara.tixpluslib.databinding.FragmentViewPagerTixBinding includeViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterMessage = enterMessage;
    this.includeNavigationBar = includeNavigationBar;
    this.includeStampCheckFooter = includeStampCheckFooter;
    this.includeViewPager = includeViewPager;
  }

  /**
   * Abstract; whether and how the value reaches the views depends on the subclass.
   */
  public abstract void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewModel viewModel);

  @Nullable
  public jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default component; when attachToRoot is true the inflated root is added to
   * root.
   */
  @NonNull
  public static FragmentStampCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStampCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStampCheckBinding>inflateInternal(inflater, R.layout.fragment_stamp_check, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static FragmentStampCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStampCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentStampCheckBinding>inflateInternal(inflater, R.layout.fragment_stamp_check, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_stamp_check instead of inflating a new one.
   */
  public static FragmentStampCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; casts the result of ViewDataBinding.bind for this layout to this type.
   */
  @Deprecated
  public static FragmentStampCheckBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStampCheckBinding)bind(component, view, R.layout.fragment_stamp_check);
  }
}
