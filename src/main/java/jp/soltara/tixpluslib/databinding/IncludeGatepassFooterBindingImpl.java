/*
 * Keeps the footer in step with a GatePassViewModel. setViewModel stores the model, marks bit 0x4
 * and requests a rebind. executeBindings then reads countText and passcodeVisible, registers both
 * LiveData in slots 0 and 1, and writes the text and the visibility. When an observed LiveData
 * changes, onFieldChange sets only that slot's bit, so the next pass refreshes just the views that
 * depend on it. All reads and writes of mDirtyFlags happen inside synchronized(this).
 */
package jp.soltara.tixpluslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.soltara.tixpluslib.BR;

/**
 * The gate pass footer: the view model's count text, and the pass code button shown while
 * passcodeVisible is true, with the word on it (the fragment sets the button's click listener).
 */
public class IncludeGatepassFooterBindingImpl extends IncludeGatepassFooterBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * A view without an id, held only here. It always receives the same visibility as
     * passCodeButton.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public IncludeGatepassFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size: index 0 for the root and 1 to 3 for the bound views.
        // sViewsWithIds is null, so every view is located through its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeGatepassFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed LiveData slots: 0 countText, 1 passcodeVisible.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Clearing the binding tags after mapping leaves the tag free on these views.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.countText.setTag(null);
        this.passCodeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. Any earlier bits are dropped, but 0x8 lies inside both
                // masks, 0xd and 0xe, so the next pass still updates everything.
                mDirtyFlags = 0x8L;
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
        // Only this one id is accepted. A variable of another type under this id would throw
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new view model, even null, re-reads and re-registers
            // both LiveData sources.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 falls through into case 1, so both slots share the same handling. Any other
        // localFieldId returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            // The slot number becomes the bit. Slot 0 gives 0x1, which only mask
                            // 0xd contains, so only the count text is refreshed. Slot 1 gives 0x2,
                            // which only mask 0xe contains, so only the visibility is refreshed.
                            mDirtyFlags |= (1L << localFieldId);
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared together under the lock. A change that arrives during the
            // pass therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCountText = null;
        java.lang.String viewModelCountTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPasscodeVisible = null;
        boolean viewModelPasscodeVisibleGetValue = false;
        int passCodeButtonVisibility = 0;

        // 0xd combines 0x1 (countText changed), 0x4 (viewModel replaced) and 0x8 (full rebind).
        if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.countText
                viewModelCountText = (viewModel != null) ? viewModel.getCountText() : null;
                // The LiveData in slot 0 is (re)registered on every pass through here. With a null
                // view model the slot gets null, and any earlier source there is no longer
                // observed.
                updateLiveDataRegistration(0, viewModelCountText);
                if (viewModelCountText != null) {
                    viewModelCountTextGetValue = viewModelCountText.getValue();
                }
        }
        // 0xe combines 0x2 (passcodeVisible changed), 0x4 and 0x8. After a count-only change
        // (0x1), this block and its write below are both skipped.
        if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.passcodeVisible
                viewModelPasscodeVisible = (viewModel != null) ? viewModel.getPasscodeVisible() : null;
                updateLiveDataRegistration(1, viewModelPasscodeVisible);
                // safeUnbox turns a null Boolean into false. A missing view model, a missing
                // LiveData or an unset value all end as INVISIBLE, which keeps the button's space
                // in the layout rather than removing it.
                viewModelPasscodeVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(
                        (viewModelPasscodeVisible != null) ? viewModelPasscodeVisible.getValue() : null);
                // read viewModel.passcodeVisible.getValue() ? View.VISIBLE : View.INVISIBLE
                passCodeButtonVisibility = (viewModelPasscodeVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With a null view model or an unset value, the text is set to null, which clears it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelCountTextGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Only runs when the visibility was computed in this pass, so a stale default of 0 is
            // never written.
            this.passCodeButton.setVisibility(passCodeButtonVisibility);
            this.mboundView3.setVisibility(passCodeButtonVisibility);
        }
    }
    // Dirty bits: 0x1 viewModel.countText, 0x2 viewModel.passcodeVisible, 0x4 viewModel,
    // 0x8 full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
