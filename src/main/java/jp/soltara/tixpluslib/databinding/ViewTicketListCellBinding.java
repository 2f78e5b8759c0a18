/*
 * Gives typed access to the five views of the view_ticket_list_cell layout (three TextViewWrap
 * texts and two images), plus a ticket cell item and a ticket list view model as bindable
 * variables. A concrete subclass supplies the views through the constructor and implements both
 * setters, while the getters return the protected fields as stored. The static inflate and bind
 * methods all resolve to R.layout.view_ticket_list_cell and return the concrete binding typed as
 * this class.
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
 * Base binding for the view_ticket_list_cell layout, as the data binding compiler writes it: one final field per
 * view with an id, the bindable variables, and the inflate/bind entry points.
 */
public abstract class ViewTicketListCellBinding extends ViewDataBinding {
  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap artist;

  @NonNull
  public final android.widget.ImageView thumbnail;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap todayText;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap tourTitle;

  @NonNull
  public final android.widget.ImageView wavyLine;

  /**
   * Null until setTicketCell stores an item.
   */
  @Bindable
  protected jp.soltara.tixpluslib.ticket.list.TicketListViewItem.TicketCell mTicketCell;

  @Bindable
  protected jp.soltara.tixpluslib.ticket.list.TicketListViewModel mViewModel;

  /**
   * Arguments are positional, in alphabetical field order. artist, todayText and tourTitle share
   * one type, as do thumbnail and wavyLine, so a misordered call still compiles but points fields
   * at the wrong views.
   */
  protected ViewTicketListCellBinding(Object _bindingComponent, View _root, int _localFieldCount, jp.soltara.tixpluslib.ticket.TextViewWrap artist, android.widget.ImageView thumbnail, jp.soltara.tixpluslib.ticket.TextViewWrap todayText, jp.soltara.tixpluslib.ticket.TextViewWrap tourTitle, android.widget.ImageView wavyLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artist = artist;
    this.thumbnail = thumbnail;
    this.todayText = todayText;
    this.tourTitle = tourTitle;
    this.wavyLine = wavyLine;
  }

  /**
   * Abstract, so the subclass decides whether a new cell marks the bindings dirty and schedules a
   * rebind.
   */
  public abstract void setTicketCell(@Nullable jp.soltara.tixpluslib.ticket.list.TicketListViewItem.TicketCell ticketCell);

  @Nullable
  public jp.soltara.tixpluslib.ticket.list.TicketListViewItem.TicketCell getTicketCell() {
    return mTicketCell;
  }

  public abstract void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.list.TicketListViewModel viewModel);

  @Nullable
  public jp.soltara.tixpluslib.ticket.list.TicketListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewTicketListCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTicketListCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root at once. With
    // false, root only supplies the layout params for the inflated view.
    return ViewDataBinding.<ViewTicketListCellBinding>inflateInternal(inflater, R.layout.view_ticket_list_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTicketListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTicketListCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewTicketListCellBinding>inflateInternal(inflater, R.layout.view_ticket_list_cell, null, false, component);
  }

  public static ViewTicketListCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTicketListCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from view_ticket_list_cell, since the layout id given here selects the
    // binding class that the cast expects.
    return (ViewTicketListCellBinding)bind(component, view, R.layout.view_ticket_list_cell);
  }
}
