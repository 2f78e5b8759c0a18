package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The caller supplies the FrameLayout that is stored in layout.
 */
public abstract class FrameHolderBaseBinding extends ViewDataBinding {
    public final FrameLayout layout;

	public FrameHolderBaseBinding(DataBindingComponent binding, View root, FrameLayout layout) {
		// The Object cast selects this super constructor. The 0 means no observable fields are
		// tracked.
		super((Object) binding, root, 0);
		this.layout = layout;
	}

    public static final int defaultValue = 0;
}
