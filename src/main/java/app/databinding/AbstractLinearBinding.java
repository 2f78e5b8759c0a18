/*
 * Exposes the single LinearLayout of the fragment_my_page screen, and offers a static inflate that
 * builds that screen and returns its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import jp.co.jalmevel.emtgapp.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLinearBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    public final LinearLayout linearLayout;
    public AbstractLinearBinding(DataBindingComponent bindingComponent, View root, LinearLayout linearLayout
    ) {
        // Passing 0 local fields means this binding observes no objects for changes.
        super((Object) bindingComponent, root, 0);
        this.linearLayout = linearLayout;
    }

    /** inflates R.layout.fragment_my_page (its binding is built by DataBinderMapperImpl) */
    public static AbstractLinearBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated views are added to root. The null last argument
        // means no DataBindingComponent is supplied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_page, root, attachToRoot, null);
    }
}
