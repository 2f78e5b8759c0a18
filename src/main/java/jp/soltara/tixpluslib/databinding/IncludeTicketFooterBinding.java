/*
 * Declares the typed handle for the ticket footer layout: seven footer views as final fields, a
 * footer item and a view model as bindable variables, and static entry points that either inflate
 * the layout or attach to a view already inflated from it. The setters are abstract, so a concrete
 * subclass decides how a new footer or view model reaches the views. The getters only return what
 * the last setter stored.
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
 * Base binding for the include_ticket_footer layout, as the data binding compiler writes it: one final field per
 * view with an id, the bindable variables, and the inflate/bind entry points. The footer buttons of a ticket page.
 */
public abstract class IncludeTicketFooterBinding extends ViewDataBinding {
  /**
   * The constructor fills these fields once and nothing reassigns them. consumeButton is an
   * ImageButton and specialEventEnter an ImageView; the rest are Buttons, and only those can show
   * text.
   */
  @NonNull
  public final android.widget.ImageButton consumeButton;

  @NonNull
  public final android.widget.Button privilegeButton;

  @NonNull
  public final android.widget.Button returnButton;

  @NonNull
  public final android.widget.Button returnCloakButton;

  @NonNull
  public final android.widget.Button sendButton;

  @NonNull
  public final android.widget.ImageView specialEventEnter;

  @NonNull
  public final android.widget.Button tradeButton;

  /**
   * Only the subclass's setFooter writes this field, so getFooter returns null until a footer is
   * set.
   */
  @Bindable
  protected jp.soltara.tixpluslib.ticket.FooterViewItem mFooter;

  @Bindable
  protected jp.soltara.tixpluslib.ticket.BaseViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
   * arrive in the order the subclass pulls them out of its bindings array.
   */
  protected IncludeTicketFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton consumeButton, android.widget.Button privilegeButton, android.widget.Button returnButton, android.widget.Button returnCloakButton, android.widget.Button sendButton, android.widget.ImageView specialEventEnter, android.widget.Button tradeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consumeButton = consumeButton;
    this.privilegeButton = privilegeButton;
    this.returnButton = returnButton;
    this.returnCloakButton = returnCloakButton;
    this.sendButton = sendButton;
    this.specialEventEnter = specialEventEnter;
    this.tradeButton = tradeButton;
  }

  public abstract void setFooter(@Nullable jp.soltara.tixpluslib.ticket.FooterViewItem footer);

  @Nullable
  public jp.soltara.tixpluslib.ticket.FooterViewItem getFooter() {
    return mFooter;
  }

  public abstract void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.BaseViewModel viewModel);

  @Nullable
  public jp.soltara.tixpluslib.ticket.BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. attachToRoot follows LayoutInflater rules: false with a
   * non-null root gives the view the parent's layout params without adding it.
   */
  @NonNull
  public static IncludeTicketFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTicketFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeTicketFooterBinding>inflateInternal(inflater, R.layout.include_ticket_footer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root comes back detached and has no parent layout params.
   */
  @NonNull
  public static IncludeTicketFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTicketFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeTicketFooterBinding>inflateInternal(inflater, R.layout.include_ticket_footer, null, false, component);
  }

  /**
   * Wraps a view already inflated from include_ticket_footer instead of inflating a new one.
   * Unlike inflate, it is not marked NonNull.
   */
  public static IncludeTicketFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTicketFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeTicketFooterBinding)bind(component, view, R.layout.include_ticket_footer);
  }
}
