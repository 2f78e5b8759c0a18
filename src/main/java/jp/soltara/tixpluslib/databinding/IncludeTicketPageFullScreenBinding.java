/*
 * Declares the binding for the full-screen ticket page layout. It holds final fields for the
 * layout's views and for the nested blur binding, plus three bindable variables: the full-screen
 * item, the ticket page item and the view model. Their setters are left to the concrete binding
 * class. The static inflate overloads build the view tree from
 * R.layout.include_ticket_page_full_screen, and bind attaches to a tree that is already inflated.
 * The forms without a component fill in DataBindingUtil's default component and delegate to the
 * deprecated forms, which take the component explicitly. Views are fixed once the constructor has
 * run; only the three variables change afterwards.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.R;
import jp.soltara.tixpluslib.ticket.TextViewWrap;
import jp.soltara.tixpluslib.ticket.stamp.BaseStampView;
import jp.soltara.tixpluslib.ticket.tickets.FullScreenViewItem;
import jp.soltara.tixpluslib.ticket.tickets.TicketPageViewItem;
import jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel;

public abstract class IncludeTicketPageFullScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextViewWrap artist;

  /**
   * A binding of an included layout rather than a view, so its own views are reached through this
   * object and its root through getRoot().
   */
  @NonNull
  public final ViewTicketPageBlurBinding blur;

  @NonNull
  public final LinearLayout consumedAtLayout;

  @NonNull
  public final TextViewWrap consumedAtMonthDay;

  @NonNull
  public final TextViewWrap consumedAtTime;

  @NonNull
  public final TextViewWrap consumedAtYear;

  @NonNull
  public final TextViewWrap date;

  @NonNull
  public final ImageView facePic;

  @NonNull
  public final TextViewWrap facePicMessage;

  @NonNull
  public final FrameLayout facePicView;

  @NonNull
  public final ConstraintLayout fullScreenTicketUnder;

  @NonNull
  public final ConstraintLayout fullScreenTicketUpper;

  @NonNull
  public final TextViewWrap guidance;

  @NonNull
  public final TextViewWrap labelArtist;

  @NonNull
  public final TextViewWrap labelDate;

  @NonNull
  public final TextViewWrap labelName;

  @NonNull
  public final TextViewWrap labelOpen;

  @NonNull
  public final TextViewWrap labelSeat;

  @NonNull
  public final TextViewWrap labelStart;

  @NonNull
  public final TextViewWrap labelVenue;

  @NonNull
  public final TextViewWrap name;

  @NonNull
  public final TextViewWrap openTime;

  @NonNull
  public final TextViewWrap seat;

  @NonNull
  public final ImageView stampCircle;

  @NonNull
  public final ImageView stampImg;

  @NonNull
  public final BaseStampView stampView;

  @NonNull
  public final TextViewWrap startTime;

  @NonNull
  public final TextViewWrap ticketNotice;

  @NonNull
  public final TextViewWrap tourTitle;

  @NonNull
  public final View vaccine;

  @NonNull
  public final ImageButton vaccineButton;

  @NonNull
  public final TextViewWrap venue;

  /**
   * Backing fields for the three variables, stored by the concrete setters. The getters below just
   * return them, so each getter yields null until its setter has been called.
   */
  @Bindable
  protected FullScreenViewItem mFullscreen;

  @Bindable
  protected TicketPageViewItem mTicketPage;

  @Bindable
  protected TicketPageViewModel mViewModel;

  /**
   * Receives views that the concrete subclass has already located in the inflated tree.
   * _localFieldCount is handed to ViewDataBinding, which uses it to size its tracking of
   * observable fields.
   */
  public IncludeTicketPageFullScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewWrap artist, ViewTicketPageBlurBinding blur,
      LinearLayout consumedAtLayout, TextViewWrap consumedAtMonthDay, TextViewWrap consumedAtTime,
      TextViewWrap consumedAtYear, TextViewWrap date, ImageView facePic,
      TextViewWrap facePicMessage, FrameLayout facePicView, ConstraintLayout fullScreenTicketUnder,
      ConstraintLayout fullScreenTicketUpper, TextViewWrap guidance, TextViewWrap labelArtist,
      TextViewWrap labelDate, TextViewWrap labelName, TextViewWrap labelOpen,
      TextViewWrap labelSeat, TextViewWrap labelStart, TextViewWrap labelVenue, TextViewWrap name,
      TextViewWrap openTime, TextViewWrap seat, ImageView stampCircle, ImageView stampImg,
      BaseStampView stampView, TextViewWrap startTime, TextViewWrap ticketNotice,
      TextViewWrap tourTitle, View vaccine, ImageButton vaccineButton, TextViewWrap venue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artist = artist;
    this.blur = blur;
    this.consumedAtLayout = consumedAtLayout;
    this.consumedAtMonthDay = consumedAtMonthDay;
    this.consumedAtTime = consumedAtTime;
    this.consumedAtYear = consumedAtYear;
    this.date = date;
    this.facePic = facePic;
    this.facePicMessage = facePicMessage;
    this.facePicView = facePicView;
    this.fullScreenTicketUnder = fullScreenTicketUnder;
    this.fullScreenTicketUpper = fullScreenTicketUpper;
    this.guidance = guidance;
    this.labelArtist = labelArtist;
    this.labelDate = labelDate;
    this.labelName = labelName;
    this.labelOpen = labelOpen;
    this.labelSeat = labelSeat;
    this.labelStart = labelStart;
    this.labelVenue = labelVenue;
    this.name = name;
    this.openTime = openTime;
    this.seat = seat;
    this.stampCircle = stampCircle;
    this.stampImg = stampImg;
    this.stampView = stampView;
    this.startTime = startTime;
    this.ticketNotice = ticketNotice;
    this.tourTitle = tourTitle;
    this.vaccine = vaccine;
    this.vaccineButton = vaccineButton;
    this.venue = venue;
  }

  /**
   * Implemented by the concrete binding class; null is accepted, as with the other two setters.
   */
  public abstract void setFullscreen(@Nullable FullScreenViewItem fullscreen);

  @Nullable
  public FullScreenViewItem getFullscreen() {
    return mFullscreen;
  }

  public abstract void setTicketPage(@Nullable TicketPageViewItem ticketPage);

  @Nullable
  public TicketPageViewItem getTicketPage() {
    return mTicketPage;
  }

  public abstract void setViewModel(@Nullable TicketPageViewModel viewModel);

  @Nullable
  public TicketPageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied. Use the
   * three-argument form to supply a root.
   */
  public static IncludeTicketPageFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot follow LayoutInflater: when attachToRoot is true, the new tree is added
   * to root.
   */
  public static IncludeTicketPageFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument form, but with a caller-supplied binding component instead of the
   * default.
   */
  @Deprecated
  public static IncludeTicketPageFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.include_ticket_page_full_screen, null, false, bindingComponent);
  }

  /**
   * The other inflate overloads end up here; inflateInternal inflates the fixed layout id and
   * returns its binding cast to this type.
   */
  @Deprecated
  public static IncludeTicketPageFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.include_ticket_page_full_screen, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must be the root of include_ticket_page_full_screen, because the binding is resolved
   * through that layout id.
   */
  public static IncludeTicketPageFullScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTicketPageFullScreenBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The library bind call returns a general ViewDataBinding, which is cast to this abstract
    // type.
    return (IncludeTicketPageFullScreenBinding)bind(bindingComponent, view, R.layout.include_ticket_page_full_screen);
  }
}
