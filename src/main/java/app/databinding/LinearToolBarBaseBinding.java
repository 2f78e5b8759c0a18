package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import jp.co.jalmevel.emtgapp.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

/**
 * Exposes a LinearLayout and a WebViewToolBar as final fields.
 */
public abstract class LinearToolBarBaseBinding extends ViewDataBinding {
    public final LinearLayout layout;
    public final WebViewToolBar toolBar;

    public LinearToolBarBaseBinding(DataBindingComponent binding, View root, LinearLayout layout, WebViewToolBar toolBar) {
        // The Object cast selects this super constructor. The 0 means no observable fields are
        // tracked.
        super((Object) binding, root, 0);
        this.layout = layout;
        this.toolBar = toolBar;
    }

    public static final int defaultValue = 0;

    /** inflates R.layout.fragment_emtg_web_view (its binding is built by DataBinderMapperImpl) */
    public static LinearToolBarBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_emtg_web_view, root, attachToRoot, null);
    }
}
