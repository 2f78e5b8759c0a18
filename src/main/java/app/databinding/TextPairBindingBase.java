/*
 * Base binding holding two CustomTextViews in final public fields, each assigned once from the
 * constructor; it declares no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class TextPairBindingBase extends ViewDataBinding {
    /**
     * Compile-time constant 0, inlined by the compiler wherever it is referenced.
     */
    public static final int defaultValue = 0;
    
    public final CustomTextView titleView;
    public final CustomTextView subtitleView;
    
    public TextPairBindingBase(DataBindingComponent component, View view, CustomTextView titleView, CustomTextView subtitleView) {
        // The Object cast picks the Object-component superclass constructor; 0 registers no
        // observed fields.
        super((Object) component, view, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
