/*
 * Holds the navigation bar views: a close button text, a header title, the main layout and a
 * status bar spacer view. It also holds one bindable NavigationBarItem. A subclass passes the
 * views in and implements setNavigationBar; getNavigationBar only reads the field. The inflate
 * overloads inflate R.layout.include_navigation_bar_tix, and bind wraps an existing view of that
 * layout, using DataBindingUtil.getDefaultComponent() when no component is given.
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
 * Base binding for the include_navigation_bar_tix layout, as the data binding compiler writes it: one final field per
 * view with an id, the bindable variables, and the inflate/bind entry points.
 */
public abstract class IncludeNavigationBarTixBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView customCloseButton;

  @NonNull
  public final android.widget.TextView headerTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout navigationMainLayout;

  /**
   * Typed as a plain View because it is only used for its size and position, not its content.
   */
  @NonNull
  public final android.view.View statusBarMarginArea;

  /**
   * Null until setNavigationBar runs in a subclass; getNavigationBar returns it unchanged.
   */
  @Bindable
  protected jp.soltara.tixpluslib.ticket.NavigationBarItem mNavigationBar;

  /**
   * The views arrive alphabetically by field name, and the subclass's casts must follow that
   * order. The final fields fix these references for the binding's lifetime.
   */
  protected IncludeNavigationBarTixBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView customCloseButton, android.widget.TextView headerTitle, androidx.constraintlayout.widget.ConstraintLayout navigationMainLayout, android.view.View statusBarMarginArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customCloseButton = customCloseButton;
    this.headerTitle = headerTitle;
    this.navigationMainLayout = navigationMainLayout;
    this.statusBarMarginArea = statusBarMarginArea;
  }

  /**
   * Implemented by the subclass. The base keeps no dirty state for it.
   */
  public abstract void setNavigationBar(@Nullable jp.soltara.tixpluslib.ticket.NavigationBarItem navigationBar);

  @Nullable
  public jp.soltara.tixpluslib.ticket.NavigationBarItem getNavigationBar() {
    return mNavigationBar;
  }

  @NonNull
  public static IncludeNavigationBarTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeNavigationBarTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The other two-argument and three-argument inflate overloads funnel into this call or its
    // twin below.
    return ViewDataBinding.<IncludeNavigationBarTixBinding>inflateInternal(inflater, R.layout.include_navigation_bar_tix, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeNavigationBarTixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeNavigationBarTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the view unattached, with no parent to build layout params
    // from.
    return ViewDataBinding.<IncludeNavigationBarTixBinding>inflateInternal(inflater, R.layout.include_navigation_bar_tix, null, false, component);
  }

  public static IncludeNavigationBarTixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeNavigationBarTixBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view against R.layout.include_navigation_bar_tix and casts it to
    // this type.
    return (IncludeNavigationBarTixBinding)bind(component, view, R.layout.include_navigation_bar_tix);
  }
}
