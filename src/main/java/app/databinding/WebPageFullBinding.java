/*
 * Binds a full web page screen: a root frame holding a fullscreen movie frame, a content layout, a
 * tool bar, a web view, a scroll view with the empty ID, an update button and a loading frame,
 * without layout variables or observable fields. The public constructor lets mapBindings fill
 * eight slots, and the private one casts them into the fields of WebPageBinding2. Binding work
 * reduces to a one-bit dirty flag that invalidateAll sets, executeBindings clears and
 * hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomButton;
import jp.co.jalmevel.emtgapp.views.custom.NestedWebView;
import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public final class WebPageFullBinding extends WebPageBinding2 {
   /**
    * The IDs fill slots 1 to 7; slot 0 is the root frame, reached by its binding tag.
    */
   public static final SparseIntArray viewsWithIds;
   public long dirtyFlags;

   static {
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(R.id.movie_fullscreen_view, 1);
      viewsWithIds.put(R.id.root_view, 2);
      viewsWithIds.put(R.id.toolbar, 3);
      viewsWithIds.put(R.id.web_view, 4);
      viewsWithIds.put(R.id.empty, 5);
      viewsWithIds.put(R.id.updateButton, 6);
      viewsWithIds.put(R.id.now_loading, 7);
   }

   public WebPageFullBinding(DataBindingComponent bindingComponent, View root) {
      // Eight covers slot indexes 0 through 7.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewsWithIds));
   }

   private WebPageFullBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      super(bindingComponent, root, (NestedScrollView)views[5], (FrameLayout)views[1], (FrameLayout)views[7], (WebViewToolBar)views[3], (CustomButton)views[6], (NestedWebView)views[4]);
      // cast only; this view is not passed on
      LinearLayout contentLayout = (LinearLayout)views[2];
      // Slots reach the base out of order: 5 scroll view, 1 and 7 the frames, 3 tool bar, 6
      // button, 4 web view. Swapping slots 1 and 7 would still cast cleanly.
      // Every bit is set until invalidateAll below replaces it with 1 and requests the first
      // rebind.
      this.dirtyFlags = -1L;
      FrameLayout rootLayout = (FrameLayout)views[0];
      // The root frame's binding tag is cleared, and root is then tagged with this binding so the
      // binding can later be found from the view.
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
