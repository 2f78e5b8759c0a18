/*
 * Binds a card with a title, subtitle, start time and three included thumbnail layouts, keeping a
 * dirty bit per thumbnail plus one for the whole binding. The root-only constructor has
 * mapBindings fill ten slots: 0 is the frame, 1 to 3 are the layouts holding the includes, 4 to 6
 * are the thumbnail bindings, and 7 to 9 are the views with the title, subtitle and start-time
 * IDs. The thumbnails are attached as child bindings, so executeBindings, invalidateAll,
 * hasPendingBindings and setLifecycleOwner each handle this binding's own state and then pass
 * through to all three.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.jalmevel.emtgapp.R;

public final class PhotoThumbnailsBinding2 extends AbstractThreeThumbnailBinding {
   /**
    * Ten slots, indexes 0 to 9; both the includes and the ID map below must fit inside that range.
    */
   public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
   public static final SparseIntArray viewsWithIds;
   public long dirtyFlags;

   static {
      String[] layoutNames = new String[]{"photo_thumbnail_layout"};
      // The first thumbnail is included in view 2 at slot 4, and the other two in view 3 at slots
      // 5 and 6.
      includedLayouts.setIncludes(2, layoutNames, new int[]{4}, new int[]{R.layout.photo_thumbnail_layout});
      layoutNames = new String[]{"photo_thumbnail_layout", "photo_thumbnail_layout"};
      includedLayouts.setIncludes(3, layoutNames, new int[]{5, 6}, new int[]{R.layout.photo_thumbnail_layout, R.layout.photo_thumbnail_layout});
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(R.id.title, 7);
      viewsWithIds.put(R.id.sub_title, 8);
      viewsWithIds.put(R.id.start_time, 9);
   }

   public PhotoThumbnailsBinding2(DataBindingComponent bindingComponent, View root, FrameLayout container, BaseLayoutBinding firstThumbnail, BaseLayoutBinding secondThumbnail, BaseLayoutBinding thirdThumbnail) {
      super(bindingComponent, root, container, firstThumbnail, secondThumbnail, thirdThumbnail);
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

      executeBindingsOn(this.firstThumbnail);
      executeBindingsOn(this.secondThumbnail);
      executeBindingsOn(this.thirdThumbnail);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (this.firstThumbnail.hasPendingBindings()) {
         return true;
      }
      if (this.secondThumbnail.hasPendingBindings()) {
         return true;
      }
      if (this.thirdThumbnail.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 8 sits above the per-thumbnail bits 1, 2 and 4, so a full invalidation can be told
         // apart from a single thumbnail change.
         this.dirtyFlags = 8L;
      }

      this.firstThumbnail.invalidateAll();
      this.secondThumbnail.invalidateAll();
      this.thirdThumbnail.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // each included thumbnail marks its own dirty bit
      boolean changed = false;
      // Local field 0, 1 or 2 with field ID 0 sets bit 1, 2 or 4 and returns true. For example,
      // local field 1 with field ID 0 gives dirtyFlags |= 2; field ID 3 leaves the flags unchanged
      // and returns false, and so does any local field above 2.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               return false;
            }
            BaseLayoutBinding thumbnail = (BaseLayoutBinding)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 4L;
                  changed = true;
               }
            }
            return changed;
         }
         BaseLayoutBinding thumbnail = (BaseLayoutBinding)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      BaseLayoutBinding thumbnail = (BaseLayoutBinding)object;
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.firstThumbnail.setLifecycleOwner(lifecycleOwner);
      this.secondThumbnail.setLifecycleOwner(lifecycleOwner);
      this.thirdThumbnail.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }

    public PhotoThumbnailsBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings uses the include table for slots 4 to 6 and the ID map for slots 7 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }

    private PhotoThumbnailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, ((android.widget.FrameLayout) bindings[0]), ((BaseLayoutBinding) bindings[4]), ((BaseLayoutBinding) bindings[5]), ((BaseLayoutBinding) bindings[6]));
        dirtyFlags = -1L;
        frameLayout.setTag(null);
        // All three children must be attached before invalidateAll at the end, because that call
        // invalidates each of them.
        setContainedBinding(firstThumbnail);
        ((android.widget.FrameLayout) bindings[1]).setTag(null);
        ((android.widget.LinearLayout) bindings[2]).setTag(null);
        ((android.widget.LinearLayout) bindings[3]).setTag(null);
        setContainedBinding(secondThumbnail);
        setContainedBinding(thirdThumbnail);
        setRootTag(root);
        invalidateAll();
    }
}
