/*
 * Base for card bindings that keeps a title, a root constraint layout and two custom text views as
 * public final fields. Subclasses decide which located view goes into which field, and the
 * constructor only stores them and registers zero observed fields with the parent.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class CardTextBaseBinding extends ViewDataBinding {

  public static final int DEFAULT_ID = 0;

  @NonNull
  public final CustomTextView footerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CustomTextView subtitleView;

  @NonNull
  public final TextView titleView;

  public CardTextBaseBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleView, ConstraintLayout rootLayout, CustomTextView subtitleView,
      CustomTextView footerView) {
    super((Object) _bindingComponent, _root, 0);
    this.titleView = titleView;
    this.rootLayout = rootLayout;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }
}
