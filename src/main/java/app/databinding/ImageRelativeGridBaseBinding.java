/*
 * Holds the views of the four-button grid for subclasses. The constructor passes zero observed
 * fields to ViewDataBinding and assigns every view reference once. Because all fields are final,
 * they stay fixed for the binding's life. Inflation and rebinding are left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base of ImageRelativeGridBinding (the web tool bar): four image buttons in two rows.
 */
public abstract class ImageRelativeGridBaseBinding extends ViewDataBinding {
    public final ImageView imageRightUpper;
    public final ImageView imageLeftUpper;
    public final ImageView imageRightLower;
    public final ImageView imageLeftLower;
    public final LinearLayout layoutUpper;
    public final LinearLayout layoutLower;
    public final RelativeLayout attachedRoot;
    public final RelativeLayout lastRoot;

    /**
     * Six of the eight parameters come in same-typed pairs (right before left, upper before
     * lower). Swapping two of them still compiles, but the wrong button or row is then stored.
     */
    public ImageRelativeGridBaseBinding(Object bindingComponent, View root,
                                        ImageView imageRightUpper, ImageView imageLeftUpper,
                                        ImageView imageRightLower, ImageView imageLeftLower,
                                        LinearLayout layoutUpper, LinearLayout layoutLower,
                                        RelativeLayout attachedRoot, RelativeLayout lastRoot) {
        super(bindingComponent, root, 0);
        this.imageRightUpper = imageRightUpper;
        this.imageLeftUpper = imageLeftUpper;
        this.imageRightLower = imageRightLower;
        this.imageLeftLower = imageLeftLower;
        this.layoutUpper = layoutUpper;
        this.layoutLower = layoutLower;
        this.attachedRoot = attachedRoot;
        this.lastRoot = lastRoot;
    }
}
