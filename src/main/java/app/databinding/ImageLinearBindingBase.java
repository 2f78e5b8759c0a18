/*
 * Base binding that holds one ImageView and one LinearLayout in final public fields. Both are set
 * once from the subclass's constructor arguments, and the binding has no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageLinearBindingBase extends ViewDataBinding {
    public final ImageView imageView;
    public final LinearLayout container;
    
    public ImageLinearBindingBase(DataBindingComponent component, View view, ImageView imageView, LinearLayout container) {
        // The cast to Object chooses the superclass constructor with an Object component; 0
        // registers no observed fields.
        super((Object) component, view, 0);
        this.imageView = imageView;
        this.container = container;
    }
}
