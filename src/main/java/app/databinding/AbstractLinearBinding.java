package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base exposing a single LinearLayout as a final field.
 */
public abstract class AbstractLinearBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    public final LinearLayout linearLayout;
    public AbstractLinearBinding(DataBindingComponent bindingComponent, View root, LinearLayout linearLayout
    ) {
        // Zero local fields, so no observables are registered.
        super((Object) bindingComponent, root, 0);
        this.linearLayout = linearLayout;
    }
}
