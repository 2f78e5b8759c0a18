/*
 * Abstract binding for the ticket list layout. The constructor stores its four views with ids, and
 * the view model field backs a getter marked for observers. The static methods inflate fresh views
 * or wrap existing ones, returning the concrete subclass the binding library picks for this
 * layout.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.soltara.tixpluslib.R;
import jp.soltara.tixpluslib.ticket.list.TicketListViewModel;

/**
 * Base binding for the fragment_ticket_list layout, as the data binding compiler writes it: one
 * final field per view with an id, the bindable variables, and the inflate/bind entry points.
 */
public abstract class FragmentTicketListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyTicketImage;

  @NonNull
  public final TextView emptyTicketText1;

  @NonNull
  public final TextView emptyTicketText2;

  @NonNull
  public final RecyclerView ticketListRecyclerView;

  /**
   * Written only by the subclass in setViewModel; getViewModel returns it as is, null until set.
   */
  @Bindable
  protected TicketListViewModel mViewModel;

  /**
   * Each view is assigned once and never replaced; the local field count tells the base class how
   * many observed fields the subclass uses.
   */
  protected FragmentTicketListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyTicketImage, TextView emptyTicketText1, TextView emptyTicketText2,
      RecyclerView ticketListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTicketImage = emptyTicketImage;
    this.emptyTicketText1 = emptyTicketText1;
    this.emptyTicketText2 = emptyTicketText2;
    this.ticketListRecyclerView = ticketListRecyclerView;
  }

  public abstract void setViewModel(@Nullable TicketListViewModel viewModel);

  @Nullable
  public TicketListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass the default one, so callers never need the deprecated
    // variants.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_ticket_list under root and adds it to root only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentTicketListBinding>inflateInternal(inflater, R.layout.fragment_ticket_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout's root layout parameters are not resolved and the view stays
    // detached.
    return ViewDataBinding.<FragmentTicketListBinding>inflateInternal(inflater, R.layout.fragment_ticket_list, null, false, component);
  }

  public static FragmentTicketListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTicketListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated fragment_ticket_list; the result is cast
    // to this type.
    return (FragmentTicketListBinding)bind(component, view, R.layout.fragment_ticket_list);
  }
}
