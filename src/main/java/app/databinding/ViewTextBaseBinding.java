package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

/**
 * Exposes a plain View and a CustomTextView as final fields.
 */
public abstract class ViewTextBaseBinding extends ViewDataBinding {
    public final View view;
    public final CustomTextView textView;

    public ViewTextBaseBinding(DataBindingComponent binding, View root, View view, CustomTextView textView) {
        // The Object cast selects this super constructor. The 0 means no observable fields are
        // tracked.
        super((Object) binding, root, 0);
        this.view = view;
        this.textView = textView;
    }

    public static final int defaultValue = 0;
}
