/*
 * Abstract binding for the ticket page layout. Its constructor keeps each view with an id, the
 * three included layouts as their own bindings, and the root as a MyConstraintLayout. The view
 * model field backs an observable getter. Static methods inflate the layout or wrap an existing
 * view, delegating to ViewDataBinding helpers with the default component unless one is given.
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
 * Base binding for the fragment_ticket_page layout, as the data binding compiler writes it: one final field per
 * view with an id, the bindable variables, and the inflate/bind entry points. The ticket page.
 */
public abstract class FragmentTicketPageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton backButton;

  @NonNull
  public final android.widget.TextView detailButton;

  /**
   * Included layouts are exposed as their bindings, not as views; their views are reached through
   * these fields.
   */
  @NonNull
  public final jp.soltara.tixpluslib.databinding.IncludeTicketFooterBinding includeFooter;

  @NonNull
  public final jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding includeNavigationBar;

  @NonNull
  public final jp.soltara.tixpluslib.databinding.FragmentViewPagerTixBinding includeViewPager;

  @NonNull
  public final android.widget.ImageView ticketBackground;

  /**
   * The layout's root view, typed as the app's own ConstraintLayout subclass.
   */
  @NonNull
  public final jp.soltara.tixpluslib.ticket.MyConstraintLayout ticketPageMainLayout;

  @NonNull
  public final android.widget.TextView ticketsCount;

  /**
   * This and vaccineViewFrame are held by id only; no expression in the subclass reads either of
   * them.
   */
  @NonNull
  public final jp.soltara.tixpluslib.ticket.vaccine.VaccineCertificateView vaccineView;

  @NonNull
  public final android.widget.FrameLayout vaccineViewFrame;

  /**
   * Set through the abstract setViewModel, which the subclass implements with dirty bits and a
   * rebind; null until then.
   */
  @Bindable
  protected jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel mViewModel;

  /**
   * Fields are assigned in parameter order, so the subclass must pass views in exactly this order
   * from its mapped array.
   */
  protected FragmentTicketPageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton backButton, android.widget.TextView detailButton, jp.soltara.tixpluslib.databinding.IncludeTicketFooterBinding includeFooter, jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding includeNavigationBar, jp.soltara.tixpluslib.databinding.FragmentViewPagerTixBinding includeViewPager, android.widget.ImageView ticketBackground, jp.soltara.tixpluslib.ticket.MyConstraintLayout ticketPageMainLayout, android.widget.TextView ticketsCount, jp.soltara.tixpluslib.ticket.vaccine.VaccineCertificateView vaccineView, android.widget.FrameLayout vaccineViewFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.detailButton = detailButton;
    this.includeFooter = includeFooter;
    this.includeNavigationBar = includeNavigationBar;
    this.includeViewPager = includeViewPager;
    this.ticketBackground = ticketBackground;
    this.ticketPageMainLayout = ticketPageMainLayout;
    this.ticketsCount = ticketsCount;
    this.vaccineView = vaccineView;
    this.vaccineViewFrame = vaccineViewFrame;
  }

  public abstract void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel viewModel);

  @Nullable
  public jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTicketPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component variant; the overloads that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_ticket_page, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentTicketPageBinding>inflateInternal(inflater, R.layout.fragment_ticket_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTicketPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the returned root is detached and its layout parameters are not
    // resolved against a parent.
    return ViewDataBinding.<FragmentTicketPageBinding>inflateInternal(inflater, R.layout.fragment_ticket_page, null, false, component);
  }

  public static FragmentTicketPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTicketPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_ticket_page; the result is cast to this type.
    return (FragmentTicketPageBinding)bind(component, view, R.layout.fragment_ticket_page);
  }
}
