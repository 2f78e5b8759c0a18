/*
 * Binds a relative layout holding a photo image, with no layout variables or observable fields.
 * The root-only constructor has mapBindings fill two slots, passes slot 0 up as the relative
 * layout and chains to the three-argument constructor. It then sets the dirty flag, clears the tag
 * and requests a rebind; executeBindings resets the flag and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;

public final class RelativeContentBinding extends RelativeLayoutBinding {
   public static final SparseIntArray viewsWithIds;
   public long dirtyFlags;

   static {
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(R.id.photo_detail_image, 1);
   }

   /**
    * Used alone, it only stores the layout: dirtyFlags stays 0 and no rebind is requested.
    */
   public RelativeContentBinding(DataBindingComponent bindingComponent, View root, RelativeLayout relativeLayout) {
      super(bindingComponent, root, relativeLayout);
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

    public RelativeContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    private RelativeContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, ((android.widget.RelativeLayout) bindings[0]));
        // Every bit is set until invalidateAll replaces it with 1.
        dirtyFlags = -1L;
        relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
