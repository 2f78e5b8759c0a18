/*
 * Binds a linear layout that includes the same content layout twice, and drives both nested
 * bindings along with its own. The public constructor has mapBindings fill three slots, with the
 * two includes registered at slots 1 and 2 inside slot 0. The private constructor attaches them as
 * child bindings, so rebinding, invalidation, pending checks and lifecycle owners all reach both
 * children.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.jalmevel.emtgapp.R;

public final class PhotoDetailBinding extends LinearBaseBinding {
   /**
    * Three slots: 0 is the root linear layout, and 1 and 2 are the included bindings.
    */
   public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
   public long dirtyFlags;
   public final RelativeLayoutBinding firstContent;
   public final RelativeLayoutBinding secondContent;

   static {
      String[] layoutNames = new String[]{"photo_detail_normal_content_layout", "photo_detail_normal_content_layout"};
      // Both includes sit in view 0 and become slots 1 and 2; the name array and layout ID array
      // must match the index array entry for entry.
      includedLayouts.setIncludes(0, layoutNames, new int[]{1, 2}, new int[]{R.layout.photo_detail_normal_content_layout, R.layout.photo_detail_normal_content_layout});
   }

   public PhotoDetailBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, null));
   }

   private PhotoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      super(bindingComponent, root, (LinearLayout)views[0]);
      this.dirtyFlags = -1L;
      this.layout.setTag(null);
      this.firstContent = (RelativeLayoutBinding)views[1];
      this.setContainedBinding(this.firstContent);
      this.secondContent = (RelativeLayoutBinding)views[2];
      this.setContainedBinding(this.secondContent);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

      // The children run after this binding's flag is cleared, each through executeBindingsOn, so
      // a pending child rebinds in the same pass.
      executeBindingsOn(this.firstContent);
      executeBindingsOn(this.secondContent);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // This binding's own flag is checked first, then each child, since any of them may be dirty
      // by itself.
      if (this.firstContent.hasPendingBindings()) {
         return true;
      }
      if (this.secondContent.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.firstContent.invalidateAll();
      this.secondContent.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.firstContent.setLifecycleOwner(lifecycleOwner);
      this.secondContent.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
