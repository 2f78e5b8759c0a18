/*
 * Binds an overlay layout made of a photo pager and a close icon, with no variables or observable
 * fields. The root-only constructor lets mapBindings fill three slots, casts slot 2 to the image
 * view and slot 1 to the pager, and chains to the four-view constructor. After that, a one-bit
 * dirty flag is set by invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import jp.co.jalmevel.emtgapp.R;

public final class ImagePagerOverlayBinding extends ImagePagerBinding {
   /**
    * The IDs go to slots 1 and 2; slot 0 is the root frame, found by its binding tag.
    */
   public static final SparseIntArray viewsWithIds;
   public long dirtyFlags;

   static {
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(R.id.photo_view_pager, 1);
      viewsWithIds.put(R.id.close_icon, 2);
   }

   /**
    * Called on its own, it leaves dirtyFlags at 0 and requests no rebind; the private constructor
    * does that work.
    */
   public ImagePagerOverlayBinding(DataBindingComponent bindingComponent, View root, ImageView imageView, ViewPager viewPager) {
      super(bindingComponent, root, imageView, viewPager);
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      boolean pending;
      synchronized(this) {
         pending = this.dirtyFlags != 0L;
      }

      return pending;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }

    public ImagePagerOverlayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private ImagePagerOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, ((android.widget.ImageView) bindings[2]), ((androidx.viewpager.widget.ViewPager) bindings[1]));
        dirtyFlags = -1L;
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
