/*
 * Binds a relative-layout root for a web page screen, handing five located views to its parent
 * constructor and type-checking two more. No variables are bound, and the only state is the dirty
 * flag that invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomButton;
import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public final class WebViewBinding extends WebRefreshBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1;

  public WebViewBinding(DataBindingComponent bindings, View root) {
    // Eight slots: the root at 0 and the table's seven ids at 1 through 7.
    this(bindings, root, mapBindings(bindings, root, 8, null, sViewsWithIds));
  }

  private WebViewBinding(DataBindingComponent bindings, View root, Object[] views) {
    // The parent receives slots 5, 7, 2, 1 and 4 in that order, which by id are the error view,
    // the loading view, the swipe refresh, the toolbar and the web view.
    super(bindings, root, (LinearLayout) views[5], (FrameLayout) views[7], (SwipeRefreshLayout) views[2], (WebViewToolBar) views[1], (WebView) views[4]);
    // These casts check that slots 6 and 3 hold a custom button and a linear layout, and throw
    // ClassCastException otherwise.
    CustomButton button6 = (CustomButton) views[6];
    LinearLayout linearLayout3 = (LinearLayout) views[3];
    ((RelativeLayout) views[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  static {
      // The slot numbers here must match the indexes read in the constructor.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.toolbar, 1);
      sViewsWithIds.put(R.id.swipe_refresh, 2);
      sViewsWithIds.put(R.id.webview_container, 3);
      sViewsWithIds.put(R.id.web_view, 4);
      sViewsWithIds.put(R.id.error_view, 5);
      sViewsWithIds.put(R.id.updateButton, 6);
      sViewsWithIds.put(R.id.now_loading, 7);
  }

}
