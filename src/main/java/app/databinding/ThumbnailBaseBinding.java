/*
 * Base binding that stores one content view, chosen by a subclass, as a final field and registers
 * zero observed fields with the parent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailBaseBinding extends ViewDataBinding {
  @NonNull
  public final View contentView;

  public ThumbnailBaseBinding(DataBindingComponent _bindingComponent, View _root,
      View contentView) {
    super((Object) _bindingComponent, _root, 0);
    this.contentView = contentView;
  }
}
