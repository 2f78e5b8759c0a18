/*
 * Holds a FrameLayout and three BaseLayoutBinding objects, which are the bindings of included
 * thumbnail layouts, so a subclass can drive those child bindings together with its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractThreeThumbnailBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final BaseLayoutBinding firstThumbnail;
    public final BaseLayoutBinding secondThumbnail;
    public final BaseLayoutBinding thirdThumbnail;
    public AbstractThreeThumbnailBinding(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout,
            BaseLayoutBinding firstThumbnail, BaseLayoutBinding secondThumbnail, BaseLayoutBinding thirdThumbnail
    ) {
        // There are 3 local fields, one observable slot for each included thumbnail binding; a
        // subclass addresses them as ids 0 to 2 in onFieldChange.
        super((Object) bindingComponent, root, 3);
        this.frameLayout = frameLayout;
        this.firstThumbnail = firstThumbnail;
        this.secondThumbnail = secondThumbnail;
        this.thirdThumbnail = thirdThumbnail;
    }
}
