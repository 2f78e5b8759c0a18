/*
 * Binds a relative layout holding a zoomable photo and its caption, with no layout variables or
 * observable fields. The root-only constructor has mapBindings fill three slots and passes the
 * caption from slot 2 and the photo from slot 1 to the four-argument constructor. It then clears
 * the root's tag and calls invalidateAll; later, executeBindings clears the dirty flag and
 * hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

import androidx.databinding.DataBindingComponent;

public final class ZoomPhotoTextBinding extends ZoomPhotoBinding {
   public static final SparseIntArray viewsWithIds;
   public long dirtyFlags;

   static {
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(R.id.photo_detail_image, 1);
      viewsWithIds.put(R.id.photo_detail_caption, 2);
   }

   /**
    * Called alone, it only stores the views: dirtyFlags stays 0 and no rebind is requested.
    */
   public ZoomPhotoTextBinding(DataBindingComponent bindingComponent, View root, CustomTextView titleView, PhotoView photoView) {
      super(bindingComponent, root, titleView, photoView);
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

    public ZoomPhotoTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private ZoomPhotoTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The caption comes first, from slot 2, and the photo second, from slot 1; swapping the
        // two slots would throw a ClassCastException.
        this(bindingComponent, root, ((jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[2]), ((com.github.chrisbanes.photoview.PhotoView) bindings[1]));
        dirtyFlags = -1L;
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
