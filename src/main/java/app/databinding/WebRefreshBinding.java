/*
 * Abstract binding for a swipe-to-refresh web screen that keeps a container, a frame, the refresh
 * layout, a tool bar and a platform web view as final fields, and registers no local fields. Its
 * static inflate hands the layout to ViewDataBinding, which returns the binding registered for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import jp.co.jalmevel.emtgapp.R;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public abstract class WebRefreshBinding extends ViewDataBinding {
   public static final int localFieldCount = 0;
   public final LinearLayout container;
   public final FrameLayout frame;
   public final SwipeRefreshLayout refreshLayout;
   public final WebViewToolBar toolBar;
   public final WebView webView;

   public WebRefreshBinding(DataBindingComponent bindingComponent, View root, LinearLayout container, FrameLayout frame, SwipeRefreshLayout refreshLayout, WebViewToolBar toolBar, WebView webView) {
      super((Object)bindingComponent, root, 0);
      this.container = container;
      this.frame = frame;
      this.refreshLayout = refreshLayout;
      this.toolBar = toolBar;
      this.webView = webView;
   }

    /** inflates R.layout.fragment_web_view_music (its binding is built by DataBinderMapperImpl) */
    public static WebRefreshBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A null component means the default component; when attachToRoot is false, root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_view_music, root, attachToRoot, null);
    }
}
