/*
 * Gives typed access to one ticket sub-cell of the ticket list: each view with an id is a final
 * field, and a TicketListViewItem.TicketSubCell plus a TicketListViewModel are bindable variables
 * whose setters a subclass implements. Static inflate and bind methods build the handle from
 * include_ticket_sub_cell or from a view already inflated from it. The getters return what the
 * last setter stored.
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
 * Base binding for the include_ticket_sub_cell layout, as the data binding compiler writes it: one final field per
 * view with an id, the bindable variables, and the inflate/bind entry points.
 */
public abstract class IncludeTicketSubCellBinding extends ViewDataBinding {
  /**
   * arrowImg, dottedLine and ticketIconRoot are ImageViews, and separationLine1 is a plain View.
   * None of them can take text.
   */
  @NonNull
  public final android.widget.ImageView arrowImg;

  /**
   * dateInformation is a LinearLayout that holds date views, not a text view.
   */
  @NonNull
  public final android.widget.LinearLayout dateInformation;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap day1;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap day2;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap dayOfWeek1;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap dayOfWeek2;

  @NonNull
  public final android.widget.ImageView dottedLine;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap labelStart1;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap seatName;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap seeTicket;

  @NonNull
  public final android.view.View separationLine1;

  /**
   * startTime here is a ConstraintLayout container and startTime1 is the text field. Code copied
   * from the page binding, where startTime is text, needs to switch to startTime1.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout startTime;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap startTime1;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap termMark;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap ticketCount;

  @NonNull
  public final android.widget.ImageView ticketIconRoot;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap venue;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap year1;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap year2;

  /**
   * The type is the nested TicketSubCell of TicketListViewItem, not the list item itself. It stays
   * null until setTicketSubCell runs.
   */
  @Bindable
  protected jp.soltara.tixpluslib.ticket.list.TicketListViewItem.TicketSubCell mTicketSubCell;

  /**
   * Typed as TicketListViewModel, the list's view model, not the page's.
   */
  @Bindable
  protected jp.soltara.tixpluslib.ticket.list.TicketListViewModel mViewModel;

  /**
   * Stores each view as given. _localFieldCount sets how many observable slots the subclass may
   * register.
   */
  protected IncludeTicketSubCellBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView arrowImg, android.widget.LinearLayout dateInformation, jp.soltara.tixpluslib.ticket.TextViewWrap day1, jp.soltara.tixpluslib.ticket.TextViewWrap day2, jp.soltara.tixpluslib.ticket.TextViewWrap dayOfWeek1, jp.soltara.tixpluslib.ticket.TextViewWrap dayOfWeek2, android.widget.ImageView dottedLine, jp.soltara.tixpluslib.ticket.TextViewWrap labelStart1, jp.soltara.tixpluslib.ticket.TextViewWrap seatName, jp.soltara.tixpluslib.ticket.TextViewWrap seeTicket, android.view.View separationLine1, androidx.constraintlayout.widget.ConstraintLayout startTime, jp.soltara.tixpluslib.ticket.TextViewWrap startTime1, jp.soltara.tixpluslib.ticket.TextViewWrap termMark, jp.soltara.tixpluslib.ticket.TextViewWrap ticketCount, android.widget.ImageView ticketIconRoot, jp.soltara.tixpluslib.ticket.TextViewWrap venue, jp.soltara.tixpluslib.ticket.TextViewWrap year1, jp.soltara.tixpluslib.ticket.TextViewWrap year2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImg = arrowImg;
    this.dateInformation = dateInformation;
    this.day1 = day1;
    this.day2 = day2;
    this.dayOfWeek1 = dayOfWeek1;
    this.dayOfWeek2 = dayOfWeek2;
    this.dottedLine = dottedLine;
    this.labelStart1 = labelStart1;
    this.seatName = seatName;
    this.seeTicket = seeTicket;
    this.separationLine1 = separationLine1;
    this.startTime = startTime;
    this.startTime1 = startTime1;
    this.termMark = termMark;
    this.ticketCount = ticketCount;
    this.ticketIconRoot = ticketIconRoot;
    this.venue = venue;
    this.year1 = year1;
    this.year2 = year2;
  }

  /**
   * Abstract, so the concrete subclass stores the value in mTicketSubCell and decides which views
   * to refresh.
   */
  public abstract void setTicketSubCell(@Nullable jp.soltara.tixpluslib.ticket.list.TicketListViewItem.TicketSubCell ticketSubCell);

  @Nullable
  public jp.soltara.tixpluslib.ticket.list.TicketListViewItem.TicketSubCell getTicketSubCell() {
    return mTicketSubCell;
  }

  public abstract void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.list.TicketListViewModel viewModel);

  @Nullable
  public jp.soltara.tixpluslib.ticket.list.TicketListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates include_ticket_sub_cell with the default component. attachToRoot decides whether the
   * new view is added to root.
   */
  @NonNull
  public static IncludeTicketSubCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTicketSubCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeTicketSubCellBinding>inflateInternal(inflater, R.layout.include_ticket_sub_cell, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view comes back detached and without parent layout params.
   */
  @NonNull
  public static IncludeTicketSubCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTicketSubCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeTicketSubCellBinding>inflateInternal(inflater, R.layout.include_ticket_sub_cell, null, false, component);
  }

  /**
   * Wraps a view already inflated from include_ticket_sub_cell. Unlike inflate, the result is not
   * marked NonNull.
   */
  public static IncludeTicketSubCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTicketSubCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeTicketSubCellBinding)bind(component, view, R.layout.include_ticket_sub_cell);
  }
}
