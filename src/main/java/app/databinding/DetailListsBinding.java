/*
 * Binds a detail screen made of a scroll view holding header panels, three recycler lists and a
 * footer row, with no layout variables or observable fields. The public constructor has
 * mapBindings walk the root into eight slots, and the private one hands typed views from those
 * slots to ListPanelsBinding. All binding work reduces to a one-bit dirty flag: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.jalmevel.emtgapp.R;

public final class DetailListsBinding extends ListPanelsBinding {
   /**
    * Maps view IDs to slots 3 to 7 of the array mapBindings fills; slots 0 to 2 hold the scroll
    * view, lists layout and footer found by their binding tags.
    */
   public static final SparseIntArray viewsWithIds;
   public long dirtyFlags;

   static {
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(R.id.header_layout, 3);
      viewsWithIds.put(R.id.header_sub_layout, 4);
      viewsWithIds.put(R.id.primary_recycler_view, 5);
      viewsWithIds.put(R.id.member_recycler_view, 6);
      viewsWithIds.put(R.id.secondary_recycler_view, 7);
   }

   public DetailListsBinding(DataBindingComponent bindingComponent, View root) {
      // Eight is the slot count for indexes 0 to 7, so a map entry at index 8 would need a count
      // of 9.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewsWithIds));
   }

   private DetailListsBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      super(bindingComponent, root, (View)views[3], (View)views[4], (LinearLayout)views[2], (RecyclerView)views[6], (RecyclerView)views[5], (RecyclerView)views[7]);
      // The lists go to primary, secondary and tertiary from slots 6, 5 and 7. Swapping two of
      // these would still cast cleanly.
      // Every bit is set until invalidateAll below replaces it with 1.
      this.dirtyFlags = -1L;
      // Clearing the binding tags on the footer, scroll view and lists layout and then tagging the
      // root with this binding finishes the mapping.
      this.footerLayout.setTag(null);
      NestedScrollView scrollView = (NestedScrollView)views[0];
      scrollView.setTag(null);
      LinearLayout listsLayout = (LinearLayout)views[1];
      listsLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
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
      // No observable fields are tracked, so a change report never marks anything dirty.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Returns true for any variable ID without storing the value.
      return true;
   }
}
