/*
 * Gives typed access to the include_stamp_check_footer layout: two view fields, one view model
 * variable, and static inflate and bind factories. The view model is typed as BaseViewModel rather
 * than a screen-specific model, so any subclass of it can be bound. There is no item variable,
 * unlike the other cell bindings.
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
 * Base binding for the include_stamp_check_footer layout, as the data binding compiler writes it: one final field per
 * view with an id, the bindable variables, and the inflate/bind entry points.
 */
public abstract class IncludeStampCheckFooterBinding extends ViewDataBinding {
  /**
   * passCodeEnter is an ImageButton, while specialEventEnter is a plain ImageView.
   */
  @NonNull
  public final android.widget.ImageButton passCodeEnter;

  @NonNull
  public final android.widget.ImageView specialEventEnter;

  /**
   * Holds the value last given to setViewModel. It is null until set.
   */
  @Bindable
  protected jp.soltara.tixpluslib.ticket.BaseViewModel mViewModel;

  /**
   * The two views are assigned by position. They have different types, so a swap would not
   * compile.
   */
  protected IncludeStampCheckFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton passCodeEnter, android.widget.ImageView specialEventEnter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passCodeEnter = passCodeEnter;
    this.specialEventEnter = specialEventEnter;
  }

  public abstract void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.BaseViewModel viewModel);

  @Nullable
  public jp.soltara.tixpluslib.ticket.BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component, and attaches to the parent when attachToRoot is true.
   */
  @NonNull
  public static IncludeStampCheckFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeStampCheckFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with R.layout.include_stamp_check_footer.
    return ViewDataBinding.<IncludeStampCheckFooterBinding>inflateInternal(inflater, R.layout.include_stamp_check_footer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static IncludeStampCheckFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeStampCheckFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeStampCheckFooterBinding>inflateInternal(inflater, R.layout.include_stamp_check_footer, null, false, component);
  }

  public static IncludeStampCheckFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeStampCheckFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so the view must come from include_stamp_check_footer.
    return (IncludeStampCheckFooterBinding)bind(component, view, R.layout.include_stamp_check_footer);
  }
}
