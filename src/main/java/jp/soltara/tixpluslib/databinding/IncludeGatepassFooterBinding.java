/*
 * Holds the two footer views of the gate pass sheet, a count text and a pass code button, together
 * with one bindable GatePassViewModel. A subclass supplies both views through the constructor and
 * implements setViewModel; getViewModel only reads the field. The inflate overloads inflate
 * R.layout.include_gatepass_footer, and bind wraps an existing view of that layout. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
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
 * Base binding for the include_gatepass_footer layout, as the data binding compiler writes it: one final field per
 * view with an id, the bindable variables, and the inflate/bind entry points. The selected count and the pass code button of the gate pass sheet.
 */
public abstract class IncludeGatepassFooterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView countText;

  @NonNull
  public final android.widget.ImageButton passCodeButton;

  /**
   * Null until the subclass setter runs. The getter below returns the field directly.
   */
  @Bindable
  protected jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewModel mViewModel;

  /**
   * The views arrive in parameter order, count text before button. Both fields are final, so the
   * references fixed here last for the whole life of the binding.
   */
  protected IncludeGatepassFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView countText, android.widget.ImageButton passCodeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.passCodeButton = passCodeButton;
  }

  public abstract void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewModel viewModel);

  @Nullable
  public jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeGatepassFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and reuses the overload that calls inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeGatepassFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeGatepassFooterBinding>inflateInternal(inflater, R.layout.include_gatepass_footer, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeGatepassFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeGatepassFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false returns the inflated view detached, so the caller must add it to a
    // parent itself.
    return ViewDataBinding.<IncludeGatepassFooterBinding>inflateInternal(inflater, R.layout.include_gatepass_footer, null, false, component);
  }

  public static IncludeGatepassFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeGatepassFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by R.layout.include_gatepass_footer and casts it to the footer type.
    return (IncludeGatepassFooterBinding)bind(component, view, R.layout.include_gatepass_footer);
  }
}
