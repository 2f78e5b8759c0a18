/*
 * Binds a list layout with a LinearLayout root: mapBindings finds its views, and four of them are
 * handed to AbstractRecyclerBinding. A second constructor takes those four views directly and does
 * no tagging or invalidation. There are no variables, so dirtyFlags is the only state;
 * invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public final class RecyclerListBinding extends AbstractRecyclerBinding  {

    public static final SparseIntArray viewIndexes;
    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.headerLayout, 1);
        viewIndexes.put(R.id.firstMenuLayout, 2);
        viewIndexes.put(R.id.mainTextView, 3);
        viewIndexes.put(R.id.subTextView, 4);
        viewIndexes.put(R.id.secondMenuLayout, 5);
        viewIndexes.put(R.id.firstTextView, 6);
    }

    /**
     * Stays 0 when the direct constructor is used. The mapping constructor leaves it at 1.
     */
    public long dirtyFlags;
    public RecyclerListBinding(DataBindingComponent bindingComponent, View root, ImageView imageView,
            RecyclerView recyclerView, CustomTextView firstTextView, CustomTextView secondTextView) {
        super(bindingComponent, root, imageView, recyclerView, firstTextView, secondTextView);
    }

    @Override public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at 0 and the six ids in viewIndexes at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIndexes));
    }

    private RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to fields by index, not by name. Slot 2 (firstMenuLayout) becomes imageView,
        // slot 5 (secondMenuLayout) becomes recyclerView, slot 4 (subTextView) becomes
        // firstTextView and slot 3 (mainTextView) becomes secondTextView. Each cast throws
        // ClassCastException if the view has another type.
        this(bindingComponent, root, ((android.widget.ImageView) bindings[2]), ((androidx.recyclerview.widget.RecyclerView) bindings[5]), ((jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[4]), ((jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[3]));
        dirtyFlags = -1L;
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
