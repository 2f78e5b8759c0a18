/*
 * Concrete binding for the gate pass layout: it maps the views into slots, tracks pending work in
 * a 64-bit dirty mask and forwards the view model to the included footer. The constructor has
 * mapBindings walk the root into six slots using sIncludes and sViewsWithIds, links the three
 * includes as contained bindings, then calls invalidateAll so a first pass runs. setViewModel and
 * onFieldChange set mask bits under the object's lock. executeBindings takes and zeroes the mask,
 * pushes the view model to the footer if the view-model or full-rebind bit was set, and then runs
 * each include's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all
 * cascade to the three includes.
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
 * The gate pass sheet: navigation bar, concert header, message, ticket cells and the footer,
 * which reads the sheet's view model.
 */
public class FragmentGatepassBindingImpl extends FragmentGatepassBinding {

    /**
     * Describes the layouts included in the slot-0 root: their tag names, the slots 1 to 3 they
     * fill, and their layout ids.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 root, 1 to 3 the includes, 4 and 5 the plain views with ids.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"include_navigation_bar_tix", "include_gatepass_header_cell", "include_gatepass_footer"},
            new int[] {1, 2, 3},
            new int[] {R.layout.include_navigation_bar_tix, R.layout.include_gatepass_header_cell, R.layout.include_gatepass_footer});
        // Plain views reached only by id: enter_message_gatepass goes to slot 4 and the recycler
        // view to slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enter_message_gatepass, 4);
        sViewsWithIds.put(R.id.gatepass_recycler_view, 5);
    }
    /**
     * The root ConstraintLayout from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGatepassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[6] whose indices must match the casts in the private
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentGatepassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count and matches the includes' dirty bits 0x1, 0x2 and 0x4
        // that onFieldChange accepts.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (jp.soltara.tixpluslib.databinding.IncludeGatepassFooterBinding) bindings[3]
            , (jp.soltara.tixpluslib.databinding.IncludeGatepassHeaderCellBinding) bindings[2]
            , (jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding) bindings[1]
            );
        // Links each include to this binding as its container, so their rebinds are driven from
        // this binding's executeBindings.
        setContainedBinding(this.includeGatepassNavigationBar);
        setContainedBinding(this.includeGatepassHeaderCell);
        setContainedBinding(this.includeGatepassFooter);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then tags root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass hands the footer the view model even if
        // setViewModel is never called, in which case it gets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit; it falls inside the 0x18 test in executeBindings,
                // so this bit alone makes the footer receive the view model.
                mDirtyFlags = 0x10L;
        }
        includeGatepassNavigationBar.invalidateAll();
        includeGatepassHeaderCell.invalidateAll();
        includeGatepassFooter.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this mask first, then each include in turn, and stops at the first with pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeGatepassNavigationBar.hasPendingBindings()) {
            return true;
        }
        if (includeGatepassHeaderCell.hasPendingBindings()) {
            return true;
        }
        if (includeGatepassFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing, and a
        // value of the wrong type fails the cast.
        boolean variableSet = true;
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
        // The field is written before the dirty bit is set, so the scheduled pass reads the new
        // value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks the view model as changed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it now, so several sets before the next
        // frame give one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so each include uses the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeGatepassNavigationBar.setLifecycleOwner(lifecycleOwner);
        includeGatepassHeaderCell.setLifecycleOwner(lifecycleOwner);
        includeGatepassFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 2 are the three includes, and only a whole-object change (BR._all)
        // marks them; for example localFieldId 2 sets 1L << 2 = 0x4. Any other field id returns
        // false.
        switch (localFieldId) {
            case 0 :
            case 1 :
            case 2 :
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
        // Copies and clears the mask under the lock, so changes that arrive during this pass set
        // fresh bits and request another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewModel viewModel = mViewModel;

        // 0x18 is the view-model bit 0x8 plus the full-rebind bit 0x10. After setViewModel alone
        // the mask is 0x8, 0x8 & 0x18 is non-zero, and the footer gets the value. A change in an
        // include alone, such as 0x4, skips this step.
        if ((dirtyFlags & 0x18L) != 0) {
            // the footer's count text and pass code button read the sheet's view model
            this.includeGatepassFooter.setViewModel(viewModel);
        }
        // Runs each include's pending bindings right away, after the footer has received the view
        // model.
        executeBindingsOn(includeGatepassNavigationBar);
        executeBindingsOn(includeGatepassHeaderCell);
        executeBindingsOn(includeGatepassFooter);
    }
    // Dirty bits: 0x1 includeGatepassNavigationBar, 0x2 includeGatepassHeaderCell,
    // 0x4 includeGatepassFooter, 0x8 viewModel, 0x10 full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
