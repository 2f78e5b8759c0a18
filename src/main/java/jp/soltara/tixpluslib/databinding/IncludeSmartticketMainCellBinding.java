/*
 * Gives typed access to the include_smartticket_main_cell layout: final fields for each view with
 * an id, a main cell item and a view model as bindable variables, and static inflate and bind
 * factories. The constructor assigns every field once, in parameter order. Subclasses implement
 * both setters. Overloads without a component argument use DataBindingUtil's default component and
 * then share one inflate path for R.layout.include_smartticket_main_cell.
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
 * Base binding for the include_smartticket_main_cell layout, as the data binding compiler writes it: one final field per
 * view with an id, the bindable variables, and the inflate/bind entry points.
 */
public abstract class IncludeSmartticketMainCellBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView cellSeparateLine;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap gate;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mainCellArea;

  @NonNull
  public final android.widget.ImageView passedImage;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap seatInfo;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap seatType;

  /**
   * smartTicketBlur is a nested binding for an included layout, not a View. Reach its views
   * through that binding's own fields.
   */
  @NonNull
  public final jp.soltara.tixpluslib.databinding.ViewSmartticketBlurBinding smartTicketBlur;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap ticketNotice;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap ticketPrice;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap ticketsCount;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap userName;

  /**
   * vaccineButton is an ImageButton. Whether it handles clicks is up to the subclass.
   */
  @NonNull
  public final android.widget.ImageButton vaccineButton;

  /**
   * Holds the value last given to setMainCell. It is null until set.
   */
  @Bindable
  protected jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.MainCell mMainCell;

  /**
   * Holds the view model from setViewModel. It is null until set.
   */
  @Bindable
  protected jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel mViewModel;

  /**
   * Views are matched to fields by position. Swapping two arguments of the same type would compile
   * but would bind the wrong view.
   */
  protected IncludeSmartticketMainCellBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView cellSeparateLine, jp.soltara.tixpluslib.ticket.TextViewWrap gate, androidx.constraintlayout.widget.ConstraintLayout mainCellArea, android.widget.ImageView passedImage, jp.soltara.tixpluslib.ticket.TextViewWrap seatInfo, jp.soltara.tixpluslib.ticket.TextViewWrap seatType, jp.soltara.tixpluslib.databinding.ViewSmartticketBlurBinding smartTicketBlur, jp.soltara.tixpluslib.ticket.TextViewWrap ticketNotice, jp.soltara.tixpluslib.ticket.TextViewWrap ticketPrice, jp.soltara.tixpluslib.ticket.TextViewWrap ticketsCount, jp.soltara.tixpluslib.ticket.TextViewWrap userName, android.widget.ImageButton vaccineButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellSeparateLine = cellSeparateLine;
    this.gate = gate;
    this.mainCellArea = mainCellArea;
    this.passedImage = passedImage;
    this.seatInfo = seatInfo;
    this.seatType = seatType;
    this.smartTicketBlur = smartTicketBlur;
    this.ticketNotice = ticketNotice;
    this.ticketPrice = ticketPrice;
    this.ticketsCount = ticketsCount;
    this.userName = userName;
    this.vaccineButton = vaccineButton;
  }

  /**
   * Subclasses store the cell and decide which views refresh from it.
   */
  public abstract void setMainCell(@Nullable jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.MainCell mainCell);

  @Nullable
  public jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.MainCell getMainCell() {
    return mMainCell;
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
  public static IncludeSmartticketMainCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSmartticketMainCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this call with R.layout.include_smartticket_main_cell.
    return ViewDataBinding.<IncludeSmartticketMainCellBinding>inflateInternal(inflater, R.layout.include_smartticket_main_cell, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the root detached for the caller to add.
   */
  @NonNull
  public static IncludeSmartticketMainCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSmartticketMainCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeSmartticketMainCellBinding>inflateInternal(inflater, R.layout.include_smartticket_main_cell, null, false, component);
  }

  /**
   * Binds to a view that is already inflated from this layout.
   */
  public static IncludeSmartticketMainCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeSmartticketMainCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so the view must come from include_smartticket_main_cell.
    return (IncludeSmartticketMainCellBinding)bind(component, view, R.layout.include_smartticket_main_cell);
  }
}
