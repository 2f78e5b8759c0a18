/*
 * Holds typed references to the gate pass layout's views and its three included bindings, plus the
 * GatePassViewModel variable, and offers static factories that inflate or attach the
 * fragment_gatepass layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those hand
 * R.layout.fragment_gatepass to ViewDataBinding.inflateInternal or ViewDataBinding.bind. A
 * subclass supplies the views through the protected constructor and implements setViewModel, and
 * getViewModel reads back the protected field the subclass writes.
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
 * Base binding for the fragment_gatepass layout, as the data binding compiler writes it: one final field per
 * view with an id, the bindable variables, and the inflate/bind entry points. The gate pass sheet.
 */
public abstract class FragmentGatepassBinding extends ViewDataBinding {
  /**
   * The enter_message_gatepass TextView, assigned once in the constructor and non-null per its
   * annotation.
   */
  @NonNull
  public final android.widget.TextView enterMessageGatepass;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView gatepassRecyclerView;

  /**
   * Binding of the included footer layout rather than a plain view; the subclass passes the
   * sheet's view model down to it.
   */
  @NonNull
  public final jp.soltara.tixpluslib.databinding.IncludeGatepassFooterBinding includeGatepassFooter;

  @NonNull
  public final jp.soltara.tixpluslib.databinding.IncludeGatepassHeaderCellBinding includeGatepassHeaderCell;

  @NonNull
  public final jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding includeGatepassNavigationBar;

  @Bindable
  protected jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewModel mViewModel;

  /**
   * Stores the views the subclass pulled from its bindings array; _localFieldCount is the number
   * of observables the subclass tracks, 3 in FragmentGatepassBindingImpl.
   */
  protected FragmentGatepassBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView enterMessageGatepass, androidx.recyclerview.widget.RecyclerView gatepassRecyclerView, jp.soltara.tixpluslib.databinding.IncludeGatepassFooterBinding includeGatepassFooter, jp.soltara.tixpluslib.databinding.IncludeGatepassHeaderCellBinding includeGatepassHeaderCell, jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding includeGatepassNavigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterMessageGatepass = enterMessageGatepass;
    this.gatepassRecyclerView = gatepassRecyclerView;
    this.includeGatepassFooter = includeGatepassFooter;
    this.includeGatepassHeaderCell = includeGatepassHeaderCell;
    this.includeGatepassNavigationBar = includeGatepassNavigationBar;
  }

  /**
   * In the subclass this stores the value, sets a dirty bit, notifies BR.viewModel and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewModel viewModel);

  @Nullable
  public jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default component; when attachToRoot is true the inflated root is added to
   * root.
   */
  @NonNull
  public static FragmentGatepassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGatepassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGatepassBinding>inflateInternal(inflater, R.layout.fragment_gatepass, root, attachToRoot, component);
  }

  /**
   * Inflates detached: the deprecated overload is called with a null parent and attachToRoot
   * false.
   */
  @NonNull
  public static FragmentGatepassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGatepassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGatepassBinding>inflateInternal(inflater, R.layout.fragment_gatepass, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_gatepass instead of inflating a new one.
   */
  public static FragmentGatepassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGatepassBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGatepassBinding)bind(component, view, R.layout.fragment_gatepass);
  }
}
