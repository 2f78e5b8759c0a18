/*
 * Holds the views of the include_gatepass_cell layout and two bindable variables: a
 * GatePassViewItem.MainCell and a GatePassViewModel. A subclass constructor hands over the ten
 * views it found and implements setMainCell and setViewModel; the getters here only read the
 * protected fields. The static inflate overloads inflate R.layout.include_gatepass_cell and return
 * its binding, and bind attaches to a view that is already inflated. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the ones that take it.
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
 * Base binding for the include_gatepass_cell layout, as the data binding compiler writes it: one final field per
 * view with an id, the bindable variables, and the inflate/bind entry points.
 */
public abstract class IncludeGatepassCellBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cellBg;

  @NonNull
  public final android.widget.ImageView cellSeparateLine;

  @NonNull
  public final android.widget.LinearLayout linearLayout2;

  @NonNull
  public final android.widget.ImageView passedImage;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap seatInfo;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap seatType;

  @NonNull
  public final android.widget.ImageView selectImage;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap statusMessage;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap userName;

  @NonNull
  public final android.widget.ImageButton vaccineButton;

  /**
   * Stays null until a subclass stores a value. getMainCell returns it as it is, with no copy or
   * check.
   */
  @Bindable
  protected jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewItem.MainCell mMainCell;

  @Bindable
  protected jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewModel mViewModel;

  protected IncludeGatepassCellBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout cellBg, android.widget.ImageView cellSeparateLine, android.widget.LinearLayout linearLayout2, android.widget.ImageView passedImage, jp.soltara.tixpluslib.ticket.TextViewWrap seatInfo, jp.soltara.tixpluslib.ticket.TextViewWrap seatType, android.widget.ImageView selectImage, jp.soltara.tixpluslib.ticket.TextViewWrap statusMessage, jp.soltara.tixpluslib.ticket.TextViewWrap userName, android.widget.ImageButton vaccineButton) {
    // _localFieldCount tells the base class how many observable slots the subclass uses. The views
    // are stored exactly as given and, being final, can never be swapped afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.cellBg = cellBg;
    this.cellSeparateLine = cellSeparateLine;
    this.linearLayout2 = linearLayout2;
    this.passedImage = passedImage;
    this.seatInfo = seatInfo;
    this.seatType = seatType;
    this.selectImage = selectImage;
    this.statusMessage = statusMessage;
    this.userName = userName;
    this.vaccineButton = vaccineButton;
  }

  /**
   * Only a subclass implements this. getMainCell reads mMainCell, so what it reports depends on
   * that subclass storing the value there.
   */
  public abstract void setMainCell(@Nullable jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewItem.MainCell mainCell);

  @Nullable
  public jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewItem.MainCell getMainCell() {
    return mMainCell;
  }

  /**
   * Like setMainCell, this is abstract here. getViewModel only returns whatever a subclass left in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewModel viewModel);

  @Nullable
  public jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeGatepassCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both overloads end in
    // the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeGatepassCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeGatepassCellBinding>inflateInternal(inflater, R.layout.include_gatepass_cell, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeGatepassCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeGatepassCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the new root is not attached anywhere, and no parent is
    // available to turn its XML layout attributes into layout params.
    return ViewDataBinding.<IncludeGatepassCellBinding>inflateInternal(inflater, R.layout.include_gatepass_cell, null, false, component);
  }

  public static IncludeGatepassCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeGatepassCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for view against R.layout.include_gatepass_cell, and the
    // cast narrows the result to this type.
    return (IncludeGatepassCellBinding)bind(component, view, R.layout.include_gatepass_cell);
  }
}
