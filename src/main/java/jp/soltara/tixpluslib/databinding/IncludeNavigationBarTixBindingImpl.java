/*
 * Binds the navigation bar layout without bound expressions. The constructor collects the four
 * views by id into a five-slot array and passes them to the base class. setNavigationBar stores
 * its argument and nothing more, with no dirty bit and no rebind, and executeBindings only clears
 * the flag. As a result, any text or visibility in these views has to be set from outside the
 * binding.
 */
package jp.soltara.tixpluslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.soltara.tixpluslib.BR;
import jp.soltara.tixpluslib.R;

/**
 * The navigation bar of the ticket sheets: its views are found by id and the screens fill them; navigationBar is only held.
 */
public class IncludeNavigationBarTixBindingImpl extends IncludeNavigationBarTixBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view is reached by id. Slots 1 to 4 follow the order of these entries, and slot 0
        // is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigation_main_layout, 1);
        sViewsWithIds.put(R.id.status_bar_margin_area, 2);
        sViewsWithIds.put(R.id.header_title, 3);
        sViewsWithIds.put(R.id.custom_close_button, 4);
    }

    public IncludeNavigationBarTixBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeNavigationBarTixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameter order, close button, title, main layout, spacer, so
        // they use slots 4, 3, 1 and 2 in that order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one bit only makes hasPendingBindings return true until the next
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted; a value that is not a NavigationBarItem throws
        // ClassCastException here.
        if (BR.navigationBar == variableId) {
            setNavigationBar((jp.soltara.tixpluslib.ticket.NavigationBarItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigationBar(@Nullable jp.soltara.tixpluslib.ticket.NavigationBarItem NavigationBar) {
        // No dirty bit, no notifyPropertyChanged and no requestRebind. Replacing the item does not
        // change any view.
        this.mNavigationBar = NavigationBar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable slots, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on a variable, so the pass consists only of resetting the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
