/*
 * Holds the three stamp views of the include_vaccine_unlock layout and two bindable variables, a
 * vaccine unlock item and its view model. A concrete subclass extends it and implements the
 * setters. Every static inflate and bind method ends in ViewDataBinding with
 * R.layout.include_vaccine_unlock, so callers get this abstract type back while the instance is
 * the subclass. The getters read the protected fields directly, and only the subclass's setters
 * write them.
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
 * Base binding for the include_vaccine_unlock layout, as the data binding compiler writes it: one final field per
 * view with an id, the bindable variables, and the inflate/bind entry points.
 */
public abstract class IncludeVaccineUnlockBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView stampCircle;

  @NonNull
  public final android.widget.ImageView stampImg;

  @NonNull
  public final jp.soltara.tixpluslib.ticket.stamp.BaseStampView stampView;

  @Bindable
  protected jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewItem mVaccineUnlock;

  @Bindable
  protected jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewModel mViewModel;

  /**
   * Views arrive by position: stampCircle, stampImg, then stampView. The first two share a type,
   * so swapping them would still compile but wire each field to the other view. _localFieldCount
   * tells the base class how many observable slots the subclass tracks.
   */
  protected IncludeVaccineUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView stampCircle, android.widget.ImageView stampImg, jp.soltara.tixpluslib.ticket.stamp.BaseStampView stampView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stampCircle = stampCircle;
    this.stampImg = stampImg;
    this.stampView = stampView;
  }

  /**
   * Abstract, so the subclass decides whether storing the item also schedules a rebind.
   */
  public abstract void setVaccineUnlock(@Nullable jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewItem vaccineUnlock);

  @Nullable
  public jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewItem getVaccineUnlock() {
    return mVaccineUnlock;
  }

  public abstract void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewModel viewModel);

  @Nullable
  public jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeVaccineUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeVaccineUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeVaccineUnlockBinding>inflateInternal(inflater, R.layout.include_vaccine_unlock, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeVaccineUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeVaccineUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root comes back detached, and the XML
    // root's layout params are not resolved against any parent.
    return ViewDataBinding.<IncludeVaccineUnlockBinding>inflateInternal(inflater, R.layout.include_vaccine_unlock, null, false, component);
  }

  public static IncludeVaccineUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeVaccineUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an include_vaccine_unlock layout, since the layout id given
    // here decides which binding class the cast receives.
    return (IncludeVaccineUnlockBinding)bind(component, view, R.layout.include_vaccine_unlock);
  }
}
