/*
 * Abstract binding for the vaccine unlock layout. It keeps the navigation bar and view pager
 * includes as their own bindings. It holds two bindable variables, a VaccineUnlockViewItem and a
 * VaccineUnlockViewModel, each with an abstract setter for the subclass and a getter for
 * observers. Static methods inflate fresh views or wrap existing ones.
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
 * Base binding for the fragment_vaccine_unlock layout, as the data binding compiler writes it: one final field per
 * view with an id, the bindable variables, and the inflate/bind entry points.
 */
public abstract class FragmentVaccineUnlockBinding extends ViewDataBinding {
  @NonNull
  public final jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding includeNavigationBar;

  @NonNull
  public final jp.soltara.tixpluslib.databinding.FragmentViewPagerTixBinding includeViewPager;

  /**
   * Null until setVaccineUnlock runs; what setting it triggers is up to the subclass's setter.
   */
  @Bindable
  protected jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewItem mVaccineUnlock;

  /**
   * Separate from the item above; the two are set and read independently.
   */
  @Bindable
  protected jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewModel mViewModel;

  /**
   * Includes are handed over already bound; their views are reached through their own binding
   * fields.
   */
  protected FragmentVaccineUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount, jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding includeNavigationBar, jp.soltara.tixpluslib.databinding.FragmentViewPagerTixBinding includeViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeNavigationBar = includeNavigationBar;
    this.includeViewPager = includeViewPager;
  }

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
  public static FragmentVaccineUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the overloads that take one are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVaccineUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_vaccine_unlock under root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentVaccineUnlockBinding>inflateInternal(inflater, R.layout.fragment_vaccine_unlock, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVaccineUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVaccineUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the root stays detached and its layout parameters are not
    // resolved.
    return ViewDataBinding.<FragmentVaccineUnlockBinding>inflateInternal(inflater, R.layout.fragment_vaccine_unlock, null, false, component);
  }

  public static FragmentVaccineUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVaccineUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_vaccine_unlock and casts the result to this
    // type.
    return (FragmentVaccineUnlockBinding)bind(component, view, R.layout.fragment_vaccine_unlock);
  }
}
