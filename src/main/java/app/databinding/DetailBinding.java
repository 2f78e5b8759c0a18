/*
 * Binds a layout whose root FrameLayout sits in slot 0 of the array that mapBindings builds, with
 * 18 id'd views in slots 1 to 18. The private constructor hands 15 of those views to
 * DetailBindingBase, in the order that constructor takes them. It then tags the root and marks the
 * binding dirty. dirtyFlags is the only state: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it without writing to any view, and hasPendingBindings reports whether it
 * is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.views.custom.IndicatorView;

public final class DetailBinding extends DetailBindingBase {
    /**
     * Tells mapBindings which slot each view id fills; the 19 passed below is these 18 slots plus
     * slot 0 for the root.
     */
    public static final SparseIntArray viewIdIndex;
    
    /**
     * Nonzero means bindings are pending; the -1L start value is replaced by 1L when the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.member_only_content_background, 1);
        viewIdIndex.put(R.id.base_layout, 2);
        viewIdIndex.put(R.id.home_header_left_item_layout, 3);
        viewIdIndex.put(R.id.home_header_left_item_image, 4);
        viewIdIndex.put(R.id.home_header_left_item_text_prev, 5);
        viewIdIndex.put(R.id.home_header_left_item_text, 6);
        viewIdIndex.put(R.id.home_header_left_item_text_next, 7);
        viewIdIndex.put(R.id.home_header_center_item_layout, 8);
        viewIdIndex.put(R.id.home_header_center_item, 9);
        viewIdIndex.put(R.id.home_header_center_item_text_prev, 10);
        viewIdIndex.put(R.id.home_header_center_item_text, 11);
        viewIdIndex.put(R.id.home_header_center_item_text_next, 12);
        viewIdIndex.put(R.id.indicator_layout, 13);
        viewIdIndex.put(R.id.home_header_right_item_layout, 14);
        viewIdIndex.put(R.id.home_header_right_item_text_prev, 15);
        viewIdIndex.put(R.id.home_header_right_item_text, 16);
        viewIdIndex.put(R.id.home_header_right_item_text_next, 17);
        viewIdIndex.put(R.id.home_header_right_item_image, 18);
    }
    
    public DetailBinding(DataBindingComponent component, View view) {
        // The views are mapped before the superclass constructor runs.
        this(component, view, ViewDataBinding.mapBindings(component, view, 19, null, viewIdIndex));
    }
    
    private DetailBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Each index follows viewIdIndex: for example R.id.indicator_layout was put at 13, so
        // bindings[13] is cast to IndicatorView, and a view of any other type under that id makes
        // the cast throw ClassCastException.
        super(component, view, (LinearLayout) bindings[2], (LinearLayout) bindings[9], (CustomTextView) bindings[11], (CustomTextView) bindings[12], (CustomTextView) bindings[10], (LinearLayout) bindings[3], (CustomTextView) bindings[6], (CustomTextView) bindings[7], (CustomTextView) bindings[5], (LinearLayout) bindings[14], (CustomTextView) bindings[16], (CustomTextView) bindings[17], (CustomTextView) bindings[15], (IndicatorView) bindings[13], (FrameLayout) bindings[1]);
        
        FrameLayout controlLayout = (FrameLayout) bindings[8];
        ImageView forwardButton = (ImageView) bindings[4];
        ImageView seekToEndButton = (ImageView) bindings[18];
        ((FrameLayout) bindings[0]).setTag(null);
        // The root's tag is cleared first so that setRootTag can record this binding on the view
        // passed in.
        setRootTag(view);
        // Runs last, after all views are assigned, so the first scheduled executeBindings finds a
        // fully built binding.
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that executeBindings and invalidateAll use to write
        // it, so a change made on another thread is seen here.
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
        // Returns false for every field, so no observed change ever marks this binding dirty.
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing the value or touching dirtyFlags.
        return true;
    }
}
