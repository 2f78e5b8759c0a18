/*
 * Gives typed access to the ticket page layout: each view with an id is a final field, and a page
 * item plus a view model are held as bindable variables. The setters are abstract, so a subclass
 * decides how a page item or view model reaches the views. The getters return whatever the last
 * setter stored. Static inflate and bind methods create the handle from the include_ticket_page
 * resource or from a view already inflated from it.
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
 * Base binding for the include_ticket_page layout, as the data binding compiler writes it: one final field per
 * view with an id, the bindable variables, and the inflate/bind entry points.
 */
public abstract class IncludeTicketPageBinding extends ViewDataBinding {
  /**
   * blur is a binding of type ViewTicketPageBlurBinding, not a View, so its views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final jp.soltara.tixpluslib.databinding.ViewTicketPageBlurBinding blur;

  /**
   * The constructor sets every field exactly once and nothing reassigns them.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout dateContainer;

  /**
   * Most text fields are TextViewWrap, not plain TextView, so code works through what that type
   * exposes.
   */
  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap day1;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap day2;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap dayOfWeek1;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap dayOfWeek2;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout endDateContainer;

  /**
   * facePic, stampCircle, stampImg and ticketImg are ImageViews. facePicView is the FrameLayout
   * around the face picture area and is typed separately.
   */
  @NonNull
  public final android.widget.ImageView facePic;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap facePicMessage;

  @NonNull
  public final android.widget.FrameLayout facePicView;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap gate;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap labelOpen;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap labelStart;

  /**
   * margin, separationLine and vaccine are typed as plain View, so only View methods can be called
   * on them without a cast.
   */
  @NonNull
  public final android.view.View margin;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap name;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap openTime;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap seat;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap seatName;

  @NonNull
  public final android.view.View separationLine;

  @NonNull
  public final android.widget.ImageView stampCircle;

  @NonNull
  public final android.widget.ImageView stampImg;

  /**
   * stampView has its own type, BaseStampView, so its behaviour comes from that class and not from
   * this binding.
   */
  @NonNull
  public final jp.soltara.tixpluslib.ticket.stamp.BaseStampView stampView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout startDateContainer;

  /**
   * startTime here is a TextViewWrap. In the sub-cell binding the same name is a ConstraintLayout,
   * so code shared between the two cannot assume one type.
   */
  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap startTime;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap termMark;

  @NonNull
  public final android.widget.ImageView ticketImg;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap ticketNotice;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout timeContainer;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap tourTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout underContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout upperContainer;

  @NonNull
  public final android.view.View vaccine;

  /**
   * vaccineButton is an ImageButton, separate from the vaccine View. This class attaches no
   * listener to either one.
   */
  @NonNull
  public final android.widget.ImageButton vaccineButton;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap venue;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap year1;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap year2;

  /**
   * Only setTicketPage in the subclass writes this field, so getTicketPage returns null until a
   * page item is set.
   */
  @Bindable
  protected jp.soltara.tixpluslib.ticket.tickets.TicketPageViewItem mTicketPage;

  /**
   * Typed as TicketPageViewModel, so the view model set here must be that type or a subclass of
   * it.
   */
  @Bindable
  protected jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel mViewModel;

  /**
   * Stores each view argument as given. _localFieldCount sets how many observable slots the
   * subclass may register.
   */
  protected IncludeTicketPageBinding(Object _bindingComponent, View _root, int _localFieldCount, jp.soltara.tixpluslib.databinding.ViewTicketPageBlurBinding blur, androidx.constraintlayout.widget.ConstraintLayout constraintLayout2, androidx.constraintlayout.widget.ConstraintLayout dateContainer, jp.soltara.tixpluslib.ticket.TextViewWrap day1, jp.soltara.tixpluslib.ticket.TextViewWrap day2, jp.soltara.tixpluslib.ticket.TextViewWrap dayOfWeek1, jp.soltara.tixpluslib.ticket.TextViewWrap dayOfWeek2, androidx.constraintlayout.widget.ConstraintLayout endDateContainer, android.widget.ImageView facePic, jp.soltara.tixpluslib.ticket.TextViewWrap facePicMessage, android.widget.FrameLayout facePicView, jp.soltara.tixpluslib.ticket.TextViewWrap gate, jp.soltara.tixpluslib.ticket.TextViewWrap labelOpen, jp.soltara.tixpluslib.ticket.TextViewWrap labelStart, android.view.View margin, jp.soltara.tixpluslib.ticket.TextViewWrap name, jp.soltara.tixpluslib.ticket.TextViewWrap openTime, jp.soltara.tixpluslib.ticket.TextViewWrap seat, jp.soltara.tixpluslib.ticket.TextViewWrap seatName, android.view.View separationLine, android.widget.ImageView stampCircle, android.widget.ImageView stampImg, jp.soltara.tixpluslib.ticket.stamp.BaseStampView stampView, androidx.constraintlayout.widget.ConstraintLayout startDateContainer, jp.soltara.tixpluslib.ticket.TextViewWrap startTime, jp.soltara.tixpluslib.ticket.TextViewWrap termMark, android.widget.ImageView ticketImg, jp.soltara.tixpluslib.ticket.TextViewWrap ticketNotice, androidx.constraintlayout.widget.ConstraintLayout timeContainer, jp.soltara.tixpluslib.ticket.TextViewWrap tourTitle, androidx.constraintlayout.widget.ConstraintLayout underContainer, androidx.constraintlayout.widget.ConstraintLayout upperContainer, android.view.View vaccine, android.widget.ImageButton vaccineButton, jp.soltara.tixpluslib.ticket.TextViewWrap venue, jp.soltara.tixpluslib.ticket.TextViewWrap year1, jp.soltara.tixpluslib.ticket.TextViewWrap year2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blur = blur;
    this.constraintLayout2 = constraintLayout2;
    this.dateContainer = dateContainer;
    this.day1 = day1;
    this.day2 = day2;
    this.dayOfWeek1 = dayOfWeek1;
    this.dayOfWeek2 = dayOfWeek2;
    this.endDateContainer = endDateContainer;
    this.facePic = facePic;
    this.facePicMessage = facePicMessage;
    this.facePicView = facePicView;
    this.gate = gate;
    this.labelOpen = labelOpen;
    this.labelStart = labelStart;
    this.margin = margin;
    this.name = name;
    this.openTime = openTime;
    this.seat = seat;
    this.seatName = seatName;
    this.separationLine = separationLine;
    this.stampCircle = stampCircle;
    this.stampImg = stampImg;
    this.stampView = stampView;
    this.startDateContainer = startDateContainer;
    this.startTime = startTime;
    this.termMark = termMark;
    this.ticketImg = ticketImg;
    this.ticketNotice = ticketNotice;
    this.timeContainer = timeContainer;
    this.tourTitle = tourTitle;
    this.underContainer = underContainer;
    this.upperContainer = upperContainer;
    this.vaccine = vaccine;
    this.vaccineButton = vaccineButton;
    this.venue = venue;
    this.year1 = year1;
    this.year2 = year2;
  }

  /**
   * Abstract, so the concrete subclass stores the item and decides which views to refresh.
   */
  public abstract void setTicketPage(@Nullable jp.soltara.tixpluslib.ticket.tickets.TicketPageViewItem ticketPage);

  @Nullable
  public jp.soltara.tixpluslib.ticket.tickets.TicketPageViewItem getTicketPage() {
    return mTicketPage;
  }

  public abstract void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel viewModel);

  @Nullable
  public jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates include_ticket_page with the default component. attachToRoot decides whether the new
   * view is added to root.
   */
  @NonNull
  public static IncludeTicketPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTicketPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeTicketPageBinding>inflateInternal(inflater, R.layout.include_ticket_page, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view comes back detached and without parent layout params.
   */
  @NonNull
  public static IncludeTicketPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTicketPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeTicketPageBinding>inflateInternal(inflater, R.layout.include_ticket_page, null, false, component);
  }

  /**
   * Wraps a view already inflated from include_ticket_page. Unlike inflate, the result is not
   * marked NonNull.
   */
  public static IncludeTicketPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTicketPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeTicketPageBinding)bind(component, view, R.layout.include_ticket_page);
  }
}
