package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The caller supplies the LinearLayout that is stored in layout.
 */
public abstract class LinearBaseBinding extends ViewDataBinding {
    public final LinearLayout layout;

    public LinearBaseBinding(DataBindingComponent binding, View root, LinearLayout layout) {
        // The Object cast selects this super constructor. The 0 means no observable fields are
        // tracked.
        super((Object) binding, root, 0);
        this.layout = layout;
    }
}
