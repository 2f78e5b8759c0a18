package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * LinearIncludeBinding holds its two included items as this type.
 */
public abstract class RelativeItemBaseBinding extends ViewDataBinding {
    public final RelativeLayout layout;

    public RelativeItemBaseBinding(DataBindingComponent binding, View root, RelativeLayout layout) {
        // The Object cast selects this super constructor. The 0 means no observable fields are
        // tracked.
        super((Object) binding, root, 0);
        this.layout = layout;
    }
}
