package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.R;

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

    public static FrameHolderBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ec_module, root, attachToRoot, null);
    }
}
