package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeLayoutBaseBinding extends ViewDataBinding {
    public final RelativeLayout layout;

    public RelativeLayoutBaseBinding(DataBindingComponent binding, View root, RelativeLayout layout) {
        // The Object cast selects this ViewDataBinding constructor. The 0 means no observable
        // fields are tracked.
        super((Object) binding, root, 0);
        this.layout = layout;
    }
}
