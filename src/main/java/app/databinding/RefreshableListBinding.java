/*
 * Binds a list screen with a header, a swipe-to-refresh recycler view, a footer and an overlay,
 * without layout variables or observable fields. The public constructor has mapBindings fill seven
 * slots. The private one passes the footer, header, refresh layout and recycler view from slots 5,
 * 1, 3 and 4 to AbstractSwipeListBinding. Binding work reduces to a one-bit dirty flag that
 * invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.jalmevel.emtgapp.R;

public final class RefreshableListBinding extends AbstractSwipeListBinding {
   /**
    * The IDs fill slots 1 to 6; slot 0 is the root relative layout, reached by its binding tag.
    */
   public static final SparseIntArray viewsWithIds;
   public long dirtyFlags;

   static {
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(R.id.header_layout, 1);
      viewsWithIds.put(R.id.recycler_parent_layout, 2);
      viewsWithIds.put(R.id.recycler_swipe_refresh, 3);
      viewsWithIds.put(R.id.recycler_view, 4);
      viewsWithIds.put(R.id.footer_layout, 5);
      viewsWithIds.put(R.id.list_over_layer, 6);
   }

   public RefreshableListBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewsWithIds));
   }

   private RefreshableListBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      super(bindingComponent, root, (FrameLayout)views[5], (FrameLayout)views[1], (SwipeRefreshLayout)views[3], (RecyclerView)views[4]);
      // cast only; these views are not passed on
      FrameLayout extraFrame = (FrameLayout)views[6];
      RelativeLayout listContainer = (RelativeLayout)views[2];
      // Every bit is set until invalidateAll below replaces it with 1 and requests the first
      // rebind.
      this.dirtyFlags = -1L;
      RelativeLayout rootLayout = (RelativeLayout)views[0];
      rootLayout.setTag(null);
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
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
