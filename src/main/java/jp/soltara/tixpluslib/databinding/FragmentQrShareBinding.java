/*
 * Typed holder for the QR share layout's close button, header title, navigation layout and QR
 * image, with static inflate and bind factories for R.layout.fragment_qr_share that fall back to
 * DataBindingUtil.getDefaultComponent(). It declares no bindable variable, so these four fields
 * are its only access to the views.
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
 * Base binding for the fragment_qr_share layout, as the data binding compiler writes it: one final field per
 * view with an id, the bindable variables, and the inflate/bind entry points.
 */
public abstract class FragmentQrShareBinding extends ViewDataBinding {
  /**
   * The close_button view, typed as ImageButton, so the layout view must be one for the cast to
   * succeed.
   */
  @NonNull
  public final android.widget.ImageButton closeButton;

  @NonNull
  public final android.widget.TextView headerTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout navigationMainLayout;

  /**
   * The qr_image view; nothing in this binding sets its content.
   */
  @NonNull
  public final android.widget.ImageView qrImage;

  /**
   * The views come from the subclass's bindings array, which passes 0 for _localFieldCount.
   */
  protected FragmentQrShareBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton closeButton, android.widget.TextView headerTitle, androidx.constraintlayout.widget.ConstraintLayout navigationMainLayout, android.widget.ImageView qrImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.headerTitle = headerTitle;
    this.navigationMainLayout = navigationMainLayout;
    this.qrImage = qrImage;
  }

  /**
   * Inflates with the default component; when attachToRoot is true the inflated root is added to
   * root.
   */
  @NonNull
  public static FragmentQrShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQrShareBinding>inflateInternal(inflater, R.layout.fragment_qr_share, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static FragmentQrShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentQrShareBinding>inflateInternal(inflater, R.layout.fragment_qr_share, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_qr_share instead of inflating a new one.
   */
  public static FragmentQrShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQrShareBinding)bind(component, view, R.layout.fragment_qr_share);
  }
}
