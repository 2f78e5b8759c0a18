/*
 * Base binding that holds a single image view as a final field for subclasses to fill. It
 * registers zero observed fields with the parent, so it tracks no data changes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBaseBinding extends ViewDataBinding {

  public static final int DEFAULT_ID = 0;

  @NonNull
  public final ImageView imageView;

  public ImageItemBaseBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView imageView) {
    super((Object) _bindingComponent, _root, 0);
    this.imageView = imageView;
  }
}
