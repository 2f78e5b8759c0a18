/*
 * Binds a FrameLayout-rooted layout with three id'd views, which mapBindings puts in slots 1 to 3.
 * The private constructor passes them in that order to ImageTextBindingBase as its image, text and
 * third view. It then tags the root and marks itself dirty; executeBindings only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public final class ImageTextBinding extends ImageTextBindingBase {
    /**
     * Slots 1 to 3 for the three ids plus root slot 0 give the size 4 used below.
     */
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;
    
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.buttonIcon, 1);
        viewIdIndex.put(R.id.buttonText, 2);
        viewIdIndex.put(R.id.touch_view, 3);
    }
    
    /**
     * Called directly, this leaves dirtyFlags at 0 and never calls setRootTag.
     */
    public ImageTextBinding(DataBindingComponent component, View view, ImageView imageView, CustomTextView textView, View divider) {
        super(component, view, imageView, textView, divider);
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public ImageTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdIndex));
    }

    private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (R.id.touch_view) becomes the base class's divider field; that parameter is a
        // plain View, so any view type fits there.
        this(bindingComponent, root, ((android.widget.ImageView) bindings[1]), ((jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[2]), ((android.view.View) bindings[3]));
        // Set to -1L here and then to 1L by invalidateAll below; both values count as pending.
        dirtyFlags = -1L;
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
