/*
 * Base for bindings whose root is a RelativeLayout, kept in a final public field set once at
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeBindingBase extends ViewDataBinding {
    public final RelativeLayout relativeLayout;
    
    public RelativeBindingBase(DataBindingComponent component, View view, RelativeLayout relativeLayout) {
        // The Object cast selects the matching superclass constructor; 0 means no observable
        // fields.
        super((Object) component, view, 0);
        this.relativeLayout = relativeLayout;
    }
}
