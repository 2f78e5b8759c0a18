/*
 * Base binding that keeps an ImageView, a CustomTextView and a generic View in final public
 * fields, each set once from the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class ImageTextBindingBase extends ViewDataBinding {
    public final ImageView imageView;
    public final CustomTextView textView;
    /**
     * Typed only as View, so a subclass may bind any kind of view here.
     */
    public final View divider;
    
    public ImageTextBindingBase(DataBindingComponent component, View view, ImageView imageView, CustomTextView textView, View divider) {
        // The Object cast picks the Object-component superclass constructor; 0 declares no
        // observable fields.
        super((Object) component, view, 0);
        this.imageView = imageView;
        this.textView = textView;
        this.divider = divider;
    }
}
