/*
 * Concrete binding for include_vaccine_unlock that maps the three stamp views and keeps the two
 * variables, with no binding expressions to evaluate. mapBindings fills an array whose slot 0 is
 * the root and slots 1 to 3 hold the views listed in sViewsWithIds. The private constructor hands
 * that array to the base class. The dirty flag only records that a first pass is pending, and
 * executeBindings clears it without touching any view.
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
 * A page of the vaccine unlock sheet: the stamp area and its images; the adapter sets up the stamp view.
 */
public class IncludeVaccineUnlockBindingImpl extends IncludeVaccineUnlockBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The value is the slot in the array mapBindings returns. Slot 0 is kept for the root, so
        // these start at 1 and the array size passed below is 4.
        sViewsWithIds.put(R.id.stamp_view, 1);
        sViewsWithIds.put(R.id.stamp_img, 2);
        sViewsWithIds.put(R.id.stamp_circle, 3);
    }

    public IncludeVaccineUnlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeVaccineUnlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so nothing here is watched for changes. The casts follow the
        // slot numbers above: bindings[3] is the circle and bindings[1] the stamp view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (jp.soltara.tixpluslib.ticket.stamp.BaseStampView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a single bit, so hasPendingBindings
                // reports true until executeBindings runs.
                mDirtyFlags = 0x4L;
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
        if (BR.vaccineUnlock == variableId) {
            setVaccineUnlock((jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewItem) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewModel) variable);
        }
        else {
            // Unknown ids return false, so a caller passing a variable this layout lacks can tell
            // it was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVaccineUnlock(@Nullable jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewItem VaccineUnlock) {
        // Only stores the item. No dirty bit or rebind follows, so this call does not refresh the
        // views.
        this.mVaccineUnlock = VaccineUnlock;
    }

    @Override
    public void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
