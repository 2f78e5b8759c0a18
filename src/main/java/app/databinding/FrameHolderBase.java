/*
 * Base for bindings whose root is a FrameLayout; it keeps that root in a final public field that
 * subclasses pass in once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameHolderBase extends ViewDataBinding {
    public final FrameLayout frameLayout;
    
    public FrameHolderBase(DataBindingComponent component, View view, FrameLayout frameLayout) {
        // The cast to Object selects the superclass constructor taking an Object component; 0
        // means no observable fields.
        super((Object) component, view, 0);
        this.frameLayout = frameLayout;
    }
}
