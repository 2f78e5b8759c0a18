/*
 * Holds the web page layout's views for a subclass. The constructor passes zero observed fields to
 * ViewDataBinding and assigns the four final references, which then never change.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

/**
 * Base of WebPageBinding: a web page with the web tool bar and pull to refresh.
 */
public abstract class WebPageBaseBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Typed as the app's WebViewToolBar view rather than as a binding of the tool bar layout.
     */
    public final WebViewToolBar toolBar;
    public final WebView webView;

    public WebPageBaseBinding(Object bindingComponent, View root, LinearLayout container,
                              SwipeRefreshLayout refreshLayout, WebViewToolBar toolBar, WebView webView) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.toolBar = toolBar;
        this.webView = webView;
    }
}
