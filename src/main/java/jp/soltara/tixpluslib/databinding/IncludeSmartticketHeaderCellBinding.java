/*
 * Gives typed access to the include_smartticket_header_cell layout. It holds one final field for
 * each view with an id, a header cell item and a view model as bindable variables, and static
 * inflate and bind factories. The constructor fills every view field once, in parameter order.
 * Subclasses implement the two setters, and the getters return whatever was last stored. Overloads
 * without a component argument pass DataBindingUtil's default component to the ones that take it,
 * and all of them use R.layout.include_smartticket_header_cell.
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
 * Base binding for the include_smartticket_header_cell layout, as the data binding compiler writes it: one final field per
 * view with an id, the bindable variables, and the inflate/bind entry points.
 */
public abstract class IncludeSmartticketHeaderCellBinding extends ViewDataBinding {
  /**
   * Most of these fields are TextViewWrap, not plain TextView, so code that reads them gets that
   * type.
   */
  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap artist;

  @NonNull
  public final android.widget.ImageView artistImage;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap concert;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap day1;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap day2;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap dayOfWeek1;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap dayOfWeek2;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap labelOpen;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap labelStart;

  /**
   * margin is a plain View with no text or image, typed only as android.view.View.
   */
  @NonNull
  public final android.view.View margin;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap openTime;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap orderUser;

  /**
   * separationLine is typed as TextViewWrap like the text fields, not as an image or plain view.
   */
  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap separationLine;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap startTime;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap termMark;

  @NonNull
  public final android.widget.ImageView ticketLogo;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap tour;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap venue;

  /**
   * The date fields come in pairs (day1 and day2, dayOfWeek1 and dayOfWeek2, year1 and year2), and
   * each one is a separate view.
   */
  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap year1;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap year2;

  /**
   * Holds the value last given to setHeaderCell. It is null until set.
   */
  @Bindable
  protected jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.HeaderCell mHeaderCell;

  /**
   * Holds the view model from setViewModel. It is null until set.
   */
  @Bindable
  protected jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel mViewModel;

  /**
   * There are twenty-one view arguments, assigned by position. Swapping two TextViewWrap arguments
   * would compile but would show data in the wrong view.
   */
  protected IncludeSmartticketHeaderCellBinding(Object _bindingComponent, View _root, int _localFieldCount, jp.soltara.tixpluslib.ticket.TextViewWrap artist, android.widget.ImageView artistImage, jp.soltara.tixpluslib.ticket.TextViewWrap concert, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, jp.soltara.tixpluslib.ticket.TextViewWrap day1, jp.soltara.tixpluslib.ticket.TextViewWrap day2, jp.soltara.tixpluslib.ticket.TextViewWrap dayOfWeek1, jp.soltara.tixpluslib.ticket.TextViewWrap dayOfWeek2, jp.soltara.tixpluslib.ticket.TextViewWrap labelOpen, jp.soltara.tixpluslib.ticket.TextViewWrap labelStart, android.view.View margin, jp.soltara.tixpluslib.ticket.TextViewWrap openTime, jp.soltara.tixpluslib.ticket.TextViewWrap orderUser, jp.soltara.tixpluslib.ticket.TextViewWrap separationLine, jp.soltara.tixpluslib.ticket.TextViewWrap startTime, jp.soltara.tixpluslib.ticket.TextViewWrap termMark, android.widget.ImageView ticketLogo, jp.soltara.tixpluslib.ticket.TextViewWrap tour, jp.soltara.tixpluslib.ticket.TextViewWrap venue, jp.soltara.tixpluslib.ticket.TextViewWrap year1, jp.soltara.tixpluslib.ticket.TextViewWrap year2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artist = artist;
    this.artistImage = artistImage;
    this.concert = concert;
    this.constraintLayout = constraintLayout;
    this.day1 = day1;
    this.day2 = day2;
    this.dayOfWeek1 = dayOfWeek1;
    this.dayOfWeek2 = dayOfWeek2;
    this.labelOpen = labelOpen;
    this.labelStart = labelStart;
    this.margin = margin;
    this.openTime = openTime;
    this.orderUser = orderUser;
    this.separationLine = separationLine;
    this.startTime = startTime;
    this.termMark = termMark;
    this.ticketLogo = ticketLogo;
    this.tour = tour;
    this.venue = venue;
    this.year1 = year1;
    this.year2 = year2;
  }

  /**
   * Subclasses store the item and decide which of these views refresh from it.
   */
  public abstract void setHeaderCell(@Nullable jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.HeaderCell headerCell);

  /**
   * Returns the stored field only, with no rebind or check.
   */
  @Nullable
  public jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.HeaderCell getHeaderCell() {
    return mHeaderCell;
  }

  public abstract void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel viewModel);

  @Nullable
  public jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component, and attaches to the parent when attachToRoot is true.
   */
  @NonNull
  public static IncludeSmartticketHeaderCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSmartticketHeaderCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with this layout id and the given component.
    return ViewDataBinding.<IncludeSmartticketHeaderCellBinding>inflateInternal(inflater, R.layout.include_smartticket_header_cell, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result, so the caller adds the root view.
   */
  @NonNull
  public static IncludeSmartticketHeaderCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSmartticketHeaderCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeSmartticketHeaderCellBinding>inflateInternal(inflater, R.layout.include_smartticket_header_cell, null, false, component);
  }

  /**
   * Binds to a view already inflated from include_smartticket_header_cell instead of inflating a
   * new one.
   */
  public static IncludeSmartticketHeaderCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeSmartticketHeaderCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so the view has to come from this layout.
    return (IncludeSmartticketHeaderCellBinding)bind(component, view, R.layout.include_smartticket_header_cell);
  }
}
