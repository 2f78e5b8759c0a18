/*
 * Exposes the LinearLayout and WebViewToolBar of the fragment_modal_ticket_web_view layout as
 * final fields, and inflates that layout through inflate. A subclass finds both views in the bound
 * tree and hands them to the constructor.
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

public abstract class AbstractWebToolBarBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    public final LinearLayout linearLayout;
    public final WebViewToolBar toolBar;
    public AbstractWebToolBarBinding(DataBindingComponent bindingComponent, View root, LinearLayout linearLayout, WebViewToolBar toolBar
    ) {
        // No observable local fields are registered, which matches LOCAL_FIELD_COUNT.
        super((Object) bindingComponent, root, 0);
        this.linearLayout = linearLayout;
        this.toolBar = toolBar;
    }

    /** inflates R.layout.fragment_modal_ticket_web_view (its binding is built by DataBinderMapperImpl) */
    public static AbstractWebToolBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // root may be null when attachToRoot is false; the inflated layout is then returned
        // without being attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_modal_ticket_web_view, root, attachToRoot, null);
    }
}
