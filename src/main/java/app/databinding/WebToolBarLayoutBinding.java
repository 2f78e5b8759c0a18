/*
 * Binds a root frame holding a web view container and a tool bar, with no layout variables or
 * observable fields. The public constructor has mapBindings fill three slots, and the private one
 * passes slot 1 as the container and slot 2 as the tool bar, clears the root's tag and calls
 * invalidateAll. After that, executeBindings clears the one-bit dirty flag that hasPendingBindings
 * reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public final class WebToolBarLayoutBinding extends WebToolBarBinding {
   public static final SparseIntArray viewsWithIds;
   public long dirtyFlags;

   static {
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(R.id.emtghelperlib_webview_r, 1);
      viewsWithIds.put(R.id.toolbar, 2);
   }

   public WebToolBarLayoutBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
   }

   private WebToolBarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      super(bindingComponent, root, (LinearLayout)views[1], (WebViewToolBar)views[2]);
      // Every bit is set until invalidateAll below replaces it with 1 and requests a rebind.
      this.dirtyFlags = -1L;
      FrameLayout rootLayout = (FrameLayout)views[0];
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
      // No observable fields are tracked, so field changes never mark anything dirty.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
