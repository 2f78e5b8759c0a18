/*
 * Abstract binding for the pager layout that the stamp check, ticket page and vaccine unlock
 * bindings include. It keeps two TabLayouts, a FrameLayout and a ViewPager2, and offers static
 * methods to inflate the layout or wrap an existing view. It declares no bindable variables, so
 * including pages reach it only through these view fields.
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
 * Base binding for the fragment_view_pager_tix layout, as the data binding compiler writes it: one final field per
 * view with an id, the bindable variables, and the inflate/bind entry points.
 */
public abstract class FragmentViewPagerTixBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout indicator;

  /**
   * A second TabLayout, separate from indicator; nothing here links either one to the pager.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout indicator2;

  @NonNull
  public final android.widget.FrameLayout indicatorFrame;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Views are stored once in parameter order, so a subclass must pass them in the same order.
   */
  protected FragmentViewPagerTixBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout indicator, com.google.android.material.tabs.TabLayout indicator2, android.widget.FrameLayout indicatorFrame, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.indicator2 = indicator2;
    this.indicatorFrame = indicatorFrame;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentViewPagerTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component variant; the overloads taking one are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewPagerTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_view_pager_tix, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentViewPagerTixBinding>inflateInternal(inflater, R.layout.fragment_view_pager_tix, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewPagerTixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewPagerTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root is detached and its layout parameters are not resolved.
    return ViewDataBinding.<FragmentViewPagerTixBinding>inflateInternal(inflater, R.layout.fragment_view_pager_tix, null, false, component);
  }

  public static FragmentViewPagerTixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewPagerTixBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the result to this type.
    return (FragmentViewPagerTixBinding)bind(component, view, R.layout.fragment_view_pager_tix);
  }
}
