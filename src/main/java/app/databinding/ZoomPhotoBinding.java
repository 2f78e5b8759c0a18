/*
 * Abstract binding that keeps a caption text view and a zoomable photo view as final fields, and
 * registers zero local fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ZoomPhotoBinding extends ViewDataBinding {
   /**
    * Zero, matching the count given to the base.
    */
   public static final int localFieldCount = 0;
   public final CustomTextView titleView;
   public final PhotoView photoView;

   public ZoomPhotoBinding(DataBindingComponent bindingComponent, View root, CustomTextView titleView, PhotoView photoView) {
      super((Object)bindingComponent, root, 0);
      this.titleView = titleView;
      this.photoView = photoView;
   }
}
