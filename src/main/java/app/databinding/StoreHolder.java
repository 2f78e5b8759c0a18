package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings without named views (FrameImageBinding, LinearOnlyBinding).
 */
public abstract class StoreHolder extends ViewDataBinding {
    public StoreHolder(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
