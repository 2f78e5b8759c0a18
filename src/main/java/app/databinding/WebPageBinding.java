/*
 * Binds a web page layout with a RelativeLayout root. mapBindings finds eight views; four are
 * passed up to WebPageBaseBinding, and three more are cast to check their types and then dropped.
 * With no variables, the binding tracks only dirtyFlags, which invalidateAll sets to 1 and
 * executeBindings resets to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomButton;
import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public final class WebPageBinding extends WebPageBaseBinding  {

    public static final SparseIntArray viewIndexes;
    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.toolBar, 1);
        viewIndexes.put(R.id.swipeRefreshLayout, 2);
        viewIndexes.put(R.id.scrollView, 3);
        viewIndexes.put(R.id.webViewLayout, 4);
        viewIndexes.put(R.id.webView, 5);
        viewIndexes.put(R.id.actionLayout, 6);
        viewIndexes.put(R.id.floatingButton, 7);
    }

    public long dirtyFlags = -1L;
    public WebPageBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at 0 plus the seven ids in viewIndexes at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIndexes));
    }

    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6 (actionLayout), 2 (swipeRefreshLayout), 1 (toolBar) and 5 (webView) are passed
        // in this order, which must match the parameter order of the WebPageBaseBinding
        // constructor.
        super(bindingComponent, root,
                (LinearLayout) bindings[6],
                (SwipeRefreshLayout) bindings[2],
                (WebViewToolBar) bindings[1],
                (WebView) bindings[5]);
        // A view of another type in slot 3, 7 or 4 makes these casts throw ClassCastException
        // during construction.
        NestedScrollView scrollView = (NestedScrollView) bindings[3];
        CustomButton floatingButton = (CustomButton) bindings[7];
        LinearLayout webViewLayout = (LinearLayout) bindings[4];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    /**
     * Returns true from construction until the first executeBindings, because the constructor ends
     * with invalidateAll.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
