/*
 * Typed holder for the smart ticket layout: the included navigation bar and footer bindings, the
 * MyConstraintLayout root, the ticket RecyclerView, and the SmartTicketViewModel variable. The
 * factories resolve DataBindingUtil.getDefaultComponent() and hand R.layout.fragment_smartticket
 * to ViewDataBinding's inflateInternal or bind. A subclass fills the fields through the protected
 * constructor and writes mViewModel in setViewModel, which getViewModel reads back.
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
 * Base binding for the fragment_smartticket layout, as the data binding compiler writes it: one final field per
 * view with an id, the bindable variables, and the inflate/bind entry points. The smart ticket screen.
 */
public abstract class FragmentSmartticketBinding extends ViewDataBinding {
  @NonNull
  public final jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding includeSmartTicketNavigationBar;

  /**
   * Binding of the included footer layout; the subclass hands it this screen's view model.
   */
  @NonNull
  public final jp.soltara.tixpluslib.databinding.IncludeTicketFooterBinding includeSmartticketFooter;

  /**
   * The layout's root view, slot 0 in the subclass, typed as MyConstraintLayout.
   */
  @NonNull
  public final jp.soltara.tixpluslib.ticket.MyConstraintLayout smartTicketMainLayout;

  /**
   * The smart_ticket_recycler_view; no adapter or items are set by this binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView smartTicketRecyclerView;

  @Bindable
  protected jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel mViewModel;

  /**
   * The subclass passes 2 for _localFieldCount, one for each included binding.
   */
  protected FragmentSmartticketBinding(Object _bindingComponent, View _root, int _localFieldCount, jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding includeSmartTicketNavigationBar, jp.soltara.tixpluslib.databinding.IncludeTicketFooterBinding includeSmartticketFooter, jp.soltara.tixpluslib.ticket.MyConstraintLayout smartTicketMainLayout, androidx.recyclerview.widget.RecyclerView smartTicketRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSmartTicketNavigationBar = includeSmartTicketNavigationBar;
    this.includeSmartticketFooter = includeSmartticketFooter;
    this.smartTicketMainLayout = smartTicketMainLayout;
    this.smartTicketRecyclerView = smartTicketRecyclerView;
  }

  /**
   * The subclass stores the value, sets a dirty bit, notifies BR.viewModel and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel viewModel);

  @Nullable
  public jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSmartticketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated path with an explicit binding component; the other overloads call it with the
   * default component.
   */
  @NonNull
  @Deprecated
  public static FragmentSmartticketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmartticketBinding>inflateInternal(inflater, R.layout.fragment_smartticket, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmartticketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentSmartticketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmartticketBinding>inflateInternal(inflater, R.layout.fragment_smartticket, null, false, component);
  }

  public static FragmentSmartticketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for fragment_smartticket to this type.
   */
  @Deprecated
  public static FragmentSmartticketBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSmartticketBinding)bind(component, view, R.layout.fragment_smartticket);
  }
}
