/*
 * Exposes the title and message text views of the view_smartticket_blur layout and three
 * variables: a blur item, a smart ticket main cell and the smart ticket view model. Blur and
 * maincell are bindable and readable through getters. The view model has only an abstract setter
 * and is marked nullable rather than bindable, so it cannot be read back through this type. All
 * inflate and bind paths resolve to R.layout.view_smartticket_blur and return the concrete
 * subclass under this type.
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
 * Base binding for the view_smartticket_blur layout, as the data binding compiler writes it: one final field per
 * view with an id, the bindable variables, and the inflate/bind entry points.
 */
public abstract class ViewSmartticketBlurBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView smartTicketBlurMessage;

  @NonNull
  public final android.widget.TextView smartTicketBlurTitle;

  @Bindable
  protected jp.soltara.tixpluslib.ticket.BlurViewItem mBlur;

  @Bindable
  protected jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.MainCell mMaincell;

  /**
   * Only the subclass reads this field, and no getter exposes it.
   */
  @Nullable
  protected jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel mViewModel;

  /**
   * Message comes before title in the argument list. Both are TextViews, so a swapped pair would
   * compile and put each text in the other view.
   */
  protected ViewSmartticketBlurBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView smartTicketBlurMessage, android.widget.TextView smartTicketBlurTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartTicketBlurMessage = smartTicketBlurMessage;
    this.smartTicketBlurTitle = smartTicketBlurTitle;
  }

  public abstract void setBlur(@Nullable jp.soltara.tixpluslib.ticket.BlurViewItem blur);

  @Nullable
  public jp.soltara.tixpluslib.ticket.BlurViewItem getBlur() {
    return mBlur;
  }

  public abstract void setMaincell(@Nullable jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.MainCell maincell);

  @Nullable
  public jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.MainCell getMaincell() {
    return mMaincell;
  }

  public abstract void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel viewModel);

  @NonNull
  public static ViewSmartticketBlurBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSmartticketBlurBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSmartticketBlurBinding>inflateInternal(inflater, R.layout.view_smartticket_blur, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSmartticketBlurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSmartticketBlurBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and no attach, so the caller adds the binding's root to a
    // parent itself.
    return ViewDataBinding.<ViewSmartticketBlurBinding>inflateInternal(inflater, R.layout.view_smartticket_blur, null, false, component);
  }

  public static ViewSmartticketBlurBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSmartticketBlurBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from view_smartticket_blur, because the layout id picks
    // the binding class that the cast expects.
    return (ViewSmartticketBlurBinding)bind(component, view, R.layout.view_smartticket_blur);
  }
}
