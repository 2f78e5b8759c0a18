/*
 * Holds an ImageView, a RecyclerView and two CustomTextViews from a list layout; each is assigned
 * once in the constructor and stays final. There is no inflate method here, so the binding is
 * built over a root view that already exists.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final CustomTextView firstTextView;
    public final CustomTextView secondTextView;
    public AbstractRecyclerBinding(DataBindingComponent bindingComponent, View root, ImageView imageView, RecyclerView recyclerView, CustomTextView firstTextView
            , CustomTextView secondTextView) {
        super((Object) bindingComponent, root, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
}
