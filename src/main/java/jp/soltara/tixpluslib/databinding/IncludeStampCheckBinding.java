/*
 * Gives typed access to the include_stamp_check layout: fourteen view fields, a stamp check item
 * and a view model as bindable variables, and static inflate and bind factories. The constructor
 * assigns each field once, in parameter order. Subclasses implement the setters, which store
 * values and schedule view updates. The getters return the stored fields. Component-less overloads
 * pass DataBindingUtil's default component, so every path inflates R.layout.include_stamp_check.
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
 * Base binding for the include_stamp_check layout, as the data binding compiler writes it: one final field per
 * view with an id, the bindable variables, and the inflate/bind entry points.
 */
public abstract class IncludeStampCheckBinding extends ViewDataBinding {
  /**
   * concertColor is a plain View. It is typed only as android.view.View.
   */
  @NonNull
  public final android.view.View concertColor;

  /**
   * Three ConstraintLayout containers (constraintLayout3, includeStampCheckMain, nameAndSeats) are
   * exposed as fields in addition to the content views.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout3;

  @NonNull
  public final android.widget.FrameLayout facePicFrame;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout includeStampCheckMain;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout nameAndSeats;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap stampCheckName;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap stampCheckSeats;

  @NonNull
  public final android.widget.ImageView stampCircle;

  @NonNull
  public final android.widget.ImageView stampFacePic;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap stampFacePicMessage;

  @NonNull
  public final android.widget.ImageView stampImg;

  /**
   * stampView has the custom type BaseStampView rather than a framework widget, so callers get
   * that type's methods directly.
   */
  @NonNull
  public final jp.soltara.tixpluslib.ticket.stamp.BaseStampView stampView;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.TextViewWrap ticketCount;

  /**
   * vaccineButtonEnter is an ImageButton. Its click wiring is left to subclasses.
   */
  @NonNull
  public final android.widget.ImageButton vaccineButtonEnter;

  /**
   * Holds the value last given to setStampCheck. It is null until set.
   */
  @Bindable
  protected jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewItem mStampCheck;

  /**
   * Holds the view model from setViewModel. It is null until set.
   */
  @Bindable
  protected jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewModel mViewModel;

  /**
   * Arguments are assigned by position. Swapping two of the same type, such as the four ImageView
   * arguments, would compile but would bind the wrong view.
   */
  protected IncludeStampCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View concertColor, androidx.constraintlayout.widget.ConstraintLayout constraintLayout3, android.widget.FrameLayout facePicFrame, androidx.constraintlayout.widget.ConstraintLayout includeStampCheckMain, androidx.constraintlayout.widget.ConstraintLayout nameAndSeats, jp.soltara.tixpluslib.ticket.TextViewWrap stampCheckName, jp.soltara.tixpluslib.ticket.TextViewWrap stampCheckSeats, android.widget.ImageView stampCircle, android.widget.ImageView stampFacePic, jp.soltara.tixpluslib.ticket.TextViewWrap stampFacePicMessage, android.widget.ImageView stampImg, jp.soltara.tixpluslib.ticket.stamp.BaseStampView stampView, jp.soltara.tixpluslib.ticket.TextViewWrap ticketCount, android.widget.ImageButton vaccineButtonEnter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.concertColor = concertColor;
    this.constraintLayout3 = constraintLayout3;
    this.facePicFrame = facePicFrame;
    this.includeStampCheckMain = includeStampCheckMain;
    this.nameAndSeats = nameAndSeats;
    this.stampCheckName = stampCheckName;
    this.stampCheckSeats = stampCheckSeats;
    this.stampCircle = stampCircle;
    this.stampFacePic = stampFacePic;
    this.stampFacePicMessage = stampFacePicMessage;
    this.stampImg = stampImg;
    this.stampView = stampView;
    this.ticketCount = ticketCount;
    this.vaccineButtonEnter = vaccineButtonEnter;
  }

  /**
   * Subclasses store the item and decide which of the stamp views refresh from it.
   */
  public abstract void setStampCheck(@Nullable jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewItem stampCheck);

  @Nullable
  public jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewItem getStampCheck() {
    return mStampCheck;
  }

  public abstract void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewModel viewModel);

  @Nullable
  public jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component, and attaches to the parent when attachToRoot is true.
   */
  @NonNull
  public static IncludeStampCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeStampCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with R.layout.include_stamp_check.
    return ViewDataBinding.<IncludeStampCheckBinding>inflateInternal(inflater, R.layout.include_stamp_check, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the root detached for the caller to add.
   */
  @NonNull
  public static IncludeStampCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeStampCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeStampCheckBinding>inflateInternal(inflater, R.layout.include_stamp_check, null, false, component);
  }

  /**
   * Binds to a view that is already inflated from this layout.
   */
  public static IncludeStampCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeStampCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so the view must come from include_stamp_check.
    return (IncludeStampCheckBinding)bind(component, view, R.layout.include_stamp_check);
  }
}
