/*
 * Connects the stamp check layout to a StampCheckViewModel. The constructor maps the root, three
 * included layouts and the message text into a five-slot array. Each rebind hands the view model
 * to the footer binding and then runs the three child bindings. One dirty-bit word, read and
 * written under the object's lock, records what changed: setViewModel, invalidateAll and
 * onFieldChange set bits, and executeBindings takes and clears them in one step.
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
 * The stamp check sheet: navigation bar, message, ticket pager and the footer, whose pass code
 * button and special event mark read the sheet's view model.
 */
public class FragmentStampCheckBindingImpl extends FragmentStampCheckBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(5);
        // Index 0 says the root holds the three includes; the names, slots 1 to 3 and layout
        // resources are matched by position across the three arrays.
        sIncludes.setIncludes(0,
            new String[] {"include_navigation_bar_tix", "fragment_view_pager_tix", "include_stamp_check_footer"},
            new int[] {1, 2, 3},
            new int[] {R.layout.include_navigation_bar_tix, R.layout.fragment_view_pager_tix, R.layout.include_stamp_check_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enter_message, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentStampCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentStampCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, one per include, which is why onFieldChange accepts ids 0
        // to 2; the casts must keep the slot order set by the two static tables.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding) bindings[1]
            , (jp.soltara.tixpluslib.databinding.IncludeStampCheckFooterBinding) bindings[3]
            , (jp.soltara.tixpluslib.databinding.FragmentViewPagerTixBinding) bindings[2]
            );
        // Marks each include as a child, so a rebind it requests is routed through this binding.
        setContainedBinding(this.includeNavigationBar);
        setContainedBinding(this.includeViewPager);
        setContainedBinding(this.includeStampCheckFooter);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed, so earlier bits collapse into the full-rebind bit, which
                // the 0x18 mask still catches; the footer therefore gets the view model on the
                // first pass even when it is null.
                mDirtyFlags = 0x10L;
        }
        includeNavigationBar.invalidateAll();
        includeViewPager.invalidateAll();
        includeStampCheckFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeNavigationBar.hasPendingBindings()) {
            return true;
        }
        if (includeViewPager.hasPendingBindings()) {
            return true;
        }
        if (includeStampCheckFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeNavigationBar.setLifecycleOwner(lifecycleOwner);
        includeViewPager.setLifecycleOwner(lifecycleOwner);
        includeStampCheckFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (BR._all) of an include count; local id 2 sets 1L << 2 = 0x4.
        // Anything else returns false and asks for no rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock means a change made while binding sets fresh bits
            // for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewModel viewModel = mViewModel;

        // 0x18 is the view model bit 0x8 plus the full bit 0x10; after only setViewModel the flags
        // are 0x8 and 0x8 & 0x18 is nonzero, while include-only bits 0x1 to 0x4 skip this.
        if ((dirtyFlags & 0x18L) != 0) {
            // the footer's pass code button and special event mark read the sheet's view model
            this.includeStampCheckFooter.setViewModel(viewModel);
        }
        // Children run after the footer gets the view model, so it binds the new value in the same
        // pass.
        executeBindingsOn(includeNavigationBar);
        executeBindingsOn(includeViewPager);
        executeBindingsOn(includeStampCheckFooter);
    }
    // Dirty bits: 0x1 includeNavigationBar, 0x2 includeViewPager, 0x4 includeStampCheckFooter,
    // 0x8 viewModel, 0x10 full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
