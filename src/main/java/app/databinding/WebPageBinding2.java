/*
 * Abstract binding for a web page screen that keeps a scroll view, two frames, a tool bar, a
 * button and a nested web view as final fields. Subclasses cast these from mapped slots and pass
 * them in constructor order, and the static inflate returns whichever binding is registered for
 * the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import jp.co.jalmevel.emtgapp.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomButton;
import jp.co.jalmevel.emtgapp.views.custom.NestedWebView;
import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public abstract class WebPageBinding2 extends ViewDataBinding {
   /**
    * Zero, as passed to the base, so the binding watches no observable fields.
    */
   public static final int localFieldCount = 0;
   public final NestedScrollView scrollView;
   public final FrameLayout leftFrame;
   public final FrameLayout rightFrame;
   public final WebViewToolBar toolBar;
   public final CustomButton button;
   public final NestedWebView webView;

   public WebPageBinding2(DataBindingComponent bindingComponent, View root, NestedScrollView scrollView, FrameLayout leftFrame, FrameLayout rightFrame, WebViewToolBar toolBar, CustomButton button, NestedWebView webView) {
      super((Object)bindingComponent, root, 0);
      this.scrollView = scrollView;
      this.leftFrame = leftFrame;
      this.rightFrame = rightFrame;
      this.toolBar = toolBar;
      this.button = button;
      this.webView = webView;
   }

    /** inflates R.layout.fragment_web_view (its binding is built by DataBinderMapperImpl) */
    public static WebPageBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A null component selects the default one; attachToRoot decides whether the inflated view
        // is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, null);
    }
}
