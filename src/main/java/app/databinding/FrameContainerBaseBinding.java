/*
 * Base binding that exposes the root frame layout as a final field. Subclasses pass the layout
 * they locate, and zero observed fields go to the parent.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  public FrameContainerBaseBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout rootLayout) {
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
