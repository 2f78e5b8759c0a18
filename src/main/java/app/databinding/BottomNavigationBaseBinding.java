/*
 * Holds five view references for a bottom-navigation screen so subclasses can hand over the views
 * they locate, and callers can reach them as final fields. The constructor stores each view once
 * and passes zero observed fields to the parent, so nothing here reacts to data changes.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar;

public abstract class BottomNavigationBaseBinding extends ViewDataBinding {
  @NonNull
  public final CustomBottomNavigationViewBar bottomBar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final View indicator;

  @NonNull
  public final ImageButton leftButton;

  @NonNull
  public final ImageButton rightButton;

  public BottomNavigationBaseBinding(DataBindingComponent _bindingComponent, View _root,
      ImageButton leftButton, ImageButton rightButton, FrameLayout contentFrame, View indicator,
      CustomBottomNavigationViewBar bottomBar) {
    super((Object) _bindingComponent, _root, 0);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.contentFrame = contentFrame;
    this.indicator = indicator;
    this.bottomBar = bottomBar;
  }
}
