/*
 * Concrete binding for the smart ticket layout: it forwards the view model into the included
 * footer and drives the navigation bar and footer includes. The constructor maps four slots with
 * mapBindings, registers both includes as contained bindings, retags the root and calls
 * invalidateAll so a first pass runs. setViewModel and onFieldChange set bits in mDirtyFlags under
 * the lock. executeBindings takes and zeroes the mask, gives the footer the view model when bit
 * 0x4 or 0x8 is set, and then runs each include's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner cascade to both includes.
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
 * The smart ticket screen: navigation bar, ticket list and the ticket footer, whose buttons
 * report to the screen's view model.
 */
public class FragmentSmartticketBindingImpl extends FragmentSmartticketBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 root, 1 navigation bar, 2 footer, 3 recycler view.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_navigation_bar_tix", "include_ticket_footer"},
            new int[] {1, 2},
            new int[] {R.layout.include_navigation_bar_tix, R.layout.include_ticket_footer});
        sViewsWithIds = new SparseIntArray();
        // The recycler view is the only plain view reached by id.
        sViewsWithIds.put(R.id.smart_ticket_recycler_view, 3);
    }

    public FragmentSmartticketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSmartticketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the bits 0x1 and 0x2 that onFieldChange accepts; the root in
        // slot 0 becomes smartTicketMainLayout.
        super(bindingComponent, root, 2
            , (jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding) bindings[1]
            , (jp.soltara.tixpluslib.databinding.IncludeTicketFooterBinding) bindings[2]
            , (jp.soltara.tixpluslib.ticket.MyConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        setContainedBinding(this.includeSmartTicketNavigationBar);
        setContainedBinding(this.includeSmartticketFooter);
        // The root is a typed field here, so its tag is cleared through that field.
        this.smartTicketMainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; 0x8 & 0xc is non-zero, so the first pass calls the
                // footer's setViewModel, with null if no view model is set yet.
                mDirtyFlags = 0x8L;
        }
        includeSmartTicketNavigationBar.invalidateAll();
        includeSmartticketFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this mask or either include has pending work, checked in that order.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeSmartTicketNavigationBar.hasPendingBindings()) {
            return true;
        }
        if (includeSmartticketFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks the view model as changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules a pass instead of running it, so several sets before the next frame give one
        // pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeSmartTicketNavigationBar.setLifecycleOwner(lifecycleOwner);
        includeSmartticketFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 are the includes, and only BR._all marks them; for example localFieldId 1
        // sets 0x2. That bit alone misses the 0xc test, but the include's own bindings still run
        // at the end of executeBindings.
        switch (localFieldId) {
            case 0 :
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= (1L << localFieldId);
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the mask under the lock, so changes made during the pass request
        // another.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel viewModel = mViewModel;

        // 0xc is 0x4 | 0x8. After setViewModel the mask is 0x4 and the footer is updated; after an
        // include change alone it is 0x1 or 0x2 and this step is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            // the footer's buttons report to the screen's view model
            this.includeSmartticketFooter.setViewModel(viewModel);
        }
        // The include bindings run after the footer has the current view model.
        executeBindingsOn(includeSmartTicketNavigationBar);
        executeBindingsOn(includeSmartticketFooter);
    }
    // Dirty bits: 0x1 includeSmartTicketNavigationBar, 0x2 includeSmartticketFooter, 0x4 viewModel,
    // 0x8 full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
