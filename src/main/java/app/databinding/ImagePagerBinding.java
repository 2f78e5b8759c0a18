/*
 * Abstract binding that keeps an image view and a view pager as final fields and gives
 * ViewDataBinding zero local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ImagePagerBinding extends ViewDataBinding {
   /**
    * Zero, matching the count the constructor hands to the base.
    */
   public static final int localFieldCount = 0;
   public final ImageView imageView;
   public final ViewPager viewPager;

   public ImagePagerBinding(DataBindingComponent bindingComponent, View root, ImageView imageView, ViewPager viewPager) {
      super((Object)bindingComponent, root, 0);
      this.imageView = imageView;
      this.viewPager = viewPager;
   }
}
