package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.jalmevel.emtgapp.views.custom.CustomWebView;
import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

/**
 * Exposes the refresh layout, toolbar and web view as final fields.
 */
public abstract class SwipeWebBaseBinding extends ViewDataBinding {
    public final SwipeRefreshLayout refreshLayout;
    public final WebViewToolBar toolBar;
    public final CustomWebView webView;

    public SwipeWebBaseBinding(DataBindingComponent binding, View root, SwipeRefreshLayout refreshLayout, WebViewToolBar toolBar, CustomWebView webView) {
        // The 0 means no observable fields, so nothing in this binding is watched for changes.
        super((Object) binding, root, 0);
        this.refreshLayout = refreshLayout;
        this.toolBar = toolBar;
        this.webView = webView;
    }

    public static final int defaultValue = 0;
}
