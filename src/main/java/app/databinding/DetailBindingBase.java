/*
 * Holds the views of a detail layout as final fields for subclasses. These are four LinearLayouts,
 * nine CustomTextViews listed three after each of layout2, layout3 and layout4, an IndicatorView
 * and a FrameLayout. The constructor only stores the views it is given. It tells ViewDataBinding
 * there are 0 observed fields, so the base itself watches nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.views.custom.IndicatorView;

/**
 * Base of DetailBinding: three rows of three texts with a page indicator.
 */
public abstract class DetailBindingBase extends ViewDataBinding {
    public final LinearLayout layout1;
    public final LinearLayout layout2;
    public final CustomTextView text1;
    public final CustomTextView text2;
    public final CustomTextView text3;
    public final LinearLayout layout3;
    public final CustomTextView text4;
    public final CustomTextView text5;
    public final CustomTextView text6;
    public final LinearLayout layout4;
    public final CustomTextView text7;
    public final CustomTextView text8;
    public final CustomTextView text9;
    public final IndicatorView indicator;
    public final FrameLayout frame;

    /**
     * Subclasses must pass the views in exactly this order. Many parameters share a type, so
     * swapping two CustomTextViews or two LinearLayouts still compiles, and each field then holds
     * the wrong view.
     */
    public DetailBindingBase(Object bindingComponent, View root, LinearLayout layout1, LinearLayout layout2,
                             CustomTextView text1, CustomTextView text2, CustomTextView text3,
                             LinearLayout layout3, CustomTextView text4, CustomTextView text5, CustomTextView text6,
                             LinearLayout layout4, CustomTextView text7, CustomTextView text8, CustomTextView text9,
                             IndicatorView indicator, FrameLayout frame) {
        // The 0 is the count of observable fields tracked; bindingComponent is handed on as
        // received.
        super(bindingComponent, root, 0);
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.layout3 = layout3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.layout4 = layout4;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.indicator = indicator;
        this.frame = frame;
    }
}
