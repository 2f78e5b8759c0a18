/*
 * Gives typed access to the include_smartticket_sub_cell layout: seven view fields, a sub cell
 * item and a view model as bindable variables, and static inflate and bind factories. The
 * constructor fills each field once, in parameter order. Subclasses implement the two setters, and
 * the getters return the stored values. Overloads without a component argument fall through to the
 * ones that take one, using DataBindingUtil's default component.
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
 * Base binding for the include_smartticket_sub_cell layout, as the data binding compiler writes it: one final field per
 * view with an id, the bindable variables, and the inflate/bind entry points.
 */
public abstract class IncludeSmartticketSubCellBinding extends ViewDataBinding {
  /**
   * backInfoButton and expandingButton are plain Buttons. Their click handling is left to
   * subclasses.
   */
  @NonNull
  public final android.widget.Button backInfoButton;

  /**
   * barrier is a ConstraintLayout Barrier. It is kept as a field even though it shows no content.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;

  @NonNull
  public final android.widget.Button expandingButton;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap ticketDetail;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap ticketNumber;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap ticketOutline;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap usedDate;

  /**
   * Holds the value last given to setSubCell. It is null until set.
   */
  @Bindable
  protected jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.SubCell mSubCell;

  /**
   * Holds the view model from setViewModel. It is null until set.
   */
  @Bindable
  protected jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel mViewModel;

  /**
   * Arguments are assigned by position. The four TextViewWrap arguments are easy to swap by
   * mistake, and doing so would still compile.
   */
  protected IncludeSmartticketSubCellBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button backInfoButton, androidx.constraintlayout.widget.Barrier barrier, android.widget.Button expandingButton, jp.soltara.tixpluslib.ticket.TextViewWrap ticketDetail, jp.soltara.tixpluslib.ticket.TextViewWrap ticketNumber, jp.soltara.tixpluslib.ticket.TextViewWrap ticketOutline, jp.soltara.tixpluslib.ticket.TextViewWrap usedDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backInfoButton = backInfoButton;
    this.barrier = barrier;
    this.expandingButton = expandingButton;
    this.ticketDetail = ticketDetail;
    this.ticketNumber = ticketNumber;
    this.ticketOutline = ticketOutline;
    this.usedDate = usedDate;
  }

  /**
   * Subclasses store the cell and refresh the views that depend on it.
   */
  public abstract void setSubCell(@Nullable jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.SubCell subCell);

  @Nullable
  public jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.SubCell getSubCell() {
    return mSubCell;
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
  public static IncludeSmartticketSubCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSmartticketSubCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with R.layout.include_smartticket_sub_cell.
    return ViewDataBinding.<IncludeSmartticketSubCellBinding>inflateInternal(inflater, R.layout.include_smartticket_sub_cell, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds the root view.
   */
  @NonNull
  public static IncludeSmartticketSubCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSmartticketSubCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeSmartticketSubCellBinding>inflateInternal(inflater, R.layout.include_smartticket_sub_cell, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout.
   */
  public static IncludeSmartticketSubCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeSmartticketSubCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so the view must come from include_smartticket_sub_cell.
    return (IncludeSmartticketSubCellBinding)bind(component, view, R.layout.include_smartticket_sub_cell);
  }
}
