/*
 * Gives typed access to the include_qr_check layout: one final field for each view with an id, two
 * bindable variables, and static factories that inflate the layout or attach to a view that
 * already exists. Subclasses implement the two setters. The getters only return the stored fields.
 * Each overload without a component argument calls the one with it, passing DataBindingUtil's
 * default component.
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
 * Base binding for the include_qr_check layout, as the data binding compiler writes it: one final field per
 * view with an id, the bindable variables, and the inflate/bind entry points.
 */
public abstract class IncludeQrCheckBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set exactly once, in the constructor, from the view the
   * subclass passes in.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout linearLayout;

  @NonNull
  public final android.widget.ImageView logoRotation;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap qrCheckName;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap qrCheckSeat;

  @NonNull
  public final android.widget.ImageView qrCode;

  @NonNull
  public final android.widget.ImageView qrFacePic;

  @NonNull
  public final android.widget.FrameLayout qrFacePicFrame;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap qrFacePicMessage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout qrImageFrame;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap ticketCount;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ticketDetails;

  @NonNull
  public final android.widget.ImageButton vaccineButtonEnter;

  /**
   * Holds the value last given to setQrCheck. It is null until set, and getQrCheck returns it
   * unchanged.
   */
  @Bindable
  protected jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckViewItem mQrCheck;

  /**
   * Holds the value last given to setViewModel, or null before the first call.
   */
  @Bindable
  protected jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckViewModel mViewModel;

  /**
   * Views are matched to fields by parameter position only. Swapping two views of the same type
   * would still compile but would bind the wrong view.
   */
  protected IncludeQrCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout linearLayout, android.widget.ImageView logoRotation, jp.soltara.tixpluslib.ticket.TextViewWrap qrCheckName, jp.soltara.tixpluslib.ticket.TextViewWrap qrCheckSeat, android.widget.ImageView qrCode, android.widget.ImageView qrFacePic, android.widget.FrameLayout qrFacePicFrame, jp.soltara.tixpluslib.ticket.TextViewWrap qrFacePicMessage, androidx.constraintlayout.widget.ConstraintLayout qrImageFrame, jp.soltara.tixpluslib.ticket.TextViewWrap ticketCount, androidx.constraintlayout.widget.ConstraintLayout ticketDetails, android.widget.ImageButton vaccineButtonEnter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.logoRotation = logoRotation;
    this.qrCheckName = qrCheckName;
    this.qrCheckSeat = qrCheckSeat;
    this.qrCode = qrCode;
    this.qrFacePic = qrFacePic;
    this.qrFacePicFrame = qrFacePicFrame;
    this.qrFacePicMessage = qrFacePicMessage;
    this.qrImageFrame = qrImageFrame;
    this.ticketCount = ticketCount;
    this.ticketDetails = ticketDetails;
    this.vaccineButtonEnter = vaccineButtonEnter;
  }

  /**
   * Subclasses store the value and decide which views refresh when it changes.
   */
  public abstract void setQrCheck(@Nullable jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckViewItem qrCheck);

  @Nullable
  public jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckViewItem getQrCheck() {
    return mQrCheck;
  }

  public abstract void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckViewModel viewModel);

  @Nullable
  public jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Attaches the inflated root to the given parent when attachToRoot is true.
   */
  @NonNull
  public static IncludeQrCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeQrCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with R.layout.include_qr_check and the given component.
    return ViewDataBinding.<IncludeQrCheckBinding>inflateInternal(inflater, R.layout.include_qr_check, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the result detached, so the caller must add the root view
   * itself.
   */
  @NonNull
  public static IncludeQrCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeQrCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeQrCheckBinding>inflateInternal(inflater, R.layout.include_qr_check, null, false, component);
  }

  /**
   * Binds to a view that is already inflated from this layout instead of inflating a new one.
   */
  public static IncludeQrCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeQrCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so the view must come from include_qr_check.
    return (IncludeQrCheckBinding)bind(component, view, R.layout.include_qr_check);
  }
}
