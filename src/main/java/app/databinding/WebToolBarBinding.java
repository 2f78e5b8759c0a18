/*
 * Abstract binding that keeps a container layout and a web tool bar, with a static inflate that
 * returns the binding ViewDataBinding builds for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import jp.co.jalmevel.emtgapp.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public abstract class WebToolBarBinding extends ViewDataBinding {
   /**
    * Zero, matching the count passed to the base, so no observable fields are watched.
    */
   public static final int localFieldCount = 0;
   public final LinearLayout container;
   public final WebViewToolBar toolBar;

   public WebToolBarBinding(DataBindingComponent bindingComponent, View root, LinearLayout container, WebViewToolBar toolBar) {
      super((Object)bindingComponent, root, 0);
      this.container = container;
      this.toolBar = toolBar;
   }

    /** inflates R.layout.fragment_redirect_web_view (its binding is built by DataBinderMapperImpl) */
    public static WebToolBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing null selects the default binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_redirect_web_view, root, attachToRoot, null);
    }
}
