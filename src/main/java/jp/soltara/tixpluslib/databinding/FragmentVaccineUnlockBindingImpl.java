/*
 * Binds a screen whose root ConstraintLayout holds two included layouts, a navigation bar and a
 * view pager. It keeps the navigation bar's bottom margin in step with the view model's
 * deviceSizeFlg LiveData. Setting the view model marks a dirty bit and schedules a rebind.
 * executeBindings then reads the flag, registers it for observation and picks one of two dimension
 * resources. Invalidation, pending checks, the lifecycle owner and each binding pass are passed on
 * to both included bindings, so they update along with this one.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.soltara.tixpluslib.BR;

public class FragmentVaccineUnlockBindingImpl extends FragmentVaccineUnlockBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: slot 0 is the root, and it holds the includes placed in slots 1 and 2 with
        // these layouts. The slot numbers must match the bindings[1] and bindings[2] casts in the
        // private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_navigation_bar_tix", "fragment_view_pager_tix"},
            new int[] {1, 2},
            new int[] {jp.soltara.tixpluslib.R.layout.include_navigation_bar_tix, jp.soltara.tixpluslib.R.layout.fragment_view_pager_tix});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentVaccineUnlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentVaccineUnlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 given to the superclass is the number of local observable ids, 0 to 2, which are
        // the cases onFieldChange handles.
        super(bindingComponent, root, 3
            , (jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding) bindings[1]
            , (jp.soltara.tixpluslib.databinding.FragmentViewPagerTixBinding) bindings[2]
            );
        setContainedBinding(this.includeNavigationBar);
        setContainedBinding(this.includeViewPager);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full rebind pending, so the first pass computes the margin and runs both
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x20 alone is enough: it is part of the 0x34
                // mask tested in executeBindings.
                mDirtyFlags = 0x20L;
        }
        includeNavigationBar.invalidateAll();
        includeViewPager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits or either include still has work, since
            // executeBindings runs the includes as part of the same pass.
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
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVaccineUnlock(@Nullable jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewItem VaccineUnlock) {
        // Only stores the reference: unlike setViewModel, it sets no dirty bit and requests no
        // rebind.
        this.mVaccineUnlock = VaccineUnlock;
    }
    @Override
    public void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is inside the 0x34 mask, so the next pass reads deviceSizeFlg from the new view
            // model and moves the observer to it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeNavigationBar.setLifecycleOwner(lifecycleOwner);
        includeViewPager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the included bindings, and 2 is the deviceSizeFlg LiveData
        // registered in executeBindings. Each handler sets its bit only for BR._all and reports
        // whether anything became dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeNavigationBar((jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding) object, fieldId);
            case 1 :
                return onChangeIncludeViewPager((jp.soltara.tixpluslib.databinding.FragmentViewPagerTixBinding) object, fieldId);
            case 2 :
                return onChangeViewModelDeviceSizeFlg((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeNavigationBar(jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding IncludeNavigationBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeViewPager(jp.soltara.tixpluslib.databinding.FragmentViewPagerTixBinding IncludeViewPager, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceSizeFlg(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDeviceSizeFlg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so a change that arrives during this
            // pass sets its bit again and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDeviceSizeFlgGetValueIntegerZero = 0;
        float stampFragmentBottomMargin = 0f;
        jp.soltara.tixpluslib.ticket.BaseViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDeviceSizeFlg = null;
        java.lang.Integer viewModelDeviceSizeFlgGetValue = null;
        boolean viewModelDeviceSizeFlgGetValueIntegerZeroInt0 = false;

        // 0x34 covers a full rebind, a new view model or a new flag value. Changes reported only
        // by the includes (0x1, 0x2) skip the margin and just reach executeBindingsOn.
        if ((dirtyFlags & 0x34L) != 0) {



                    // read viewModel.deviceSizeFlg
                    viewModelDeviceSizeFlg = (viewModel != null) ? viewModel.getDeviceSizeFlg() : null;
                    // Registered as local id 2, so later value changes come back through
                    // onFieldChange case 2; with no view model, null is registered.
                    updateLiveDataRegistration(2, viewModelDeviceSizeFlg);


                    if (viewModelDeviceSizeFlg != null) {
                        // read viewModel.deviceSizeFlg.getValue()
                        viewModelDeviceSizeFlgGetValue = viewModelDeviceSizeFlg.getValue();
                    }


                    // read ViewModelDeviceSizeFlg.getValue() == 0
                    viewModelDeviceSizeFlgGetValueIntegerZero = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeviceSizeFlgGetValue);
                    // A missing view model or an unset value unboxes to 0 and counts as zero. For
                    // example, a null Integer gives 0, the test is true, and
                    // stamp_fragment_bottom_margin_0 is used.
                    viewModelDeviceSizeFlgGetValueIntegerZeroInt0 = (viewModelDeviceSizeFlgGetValueIntegerZero) == (0);
            if((dirtyFlags & 0x34L) != 0) {
                if(viewModelDeviceSizeFlgGetValueIntegerZeroInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // Resources.getDimension returns pixels for the current display.
                if(viewModelDeviceSizeFlgGetValueIntegerZeroInt0) {
                        stampFragmentBottomMargin = getRoot().getResources().getDimension(jp.soltara.tixpluslib.R.dimen.stamp_fragment_bottom_margin_0);
                }
                else {
                        stampFragmentBottomMargin = getRoot().getResources().getDimension(jp.soltara.tixpluslib.R.dimen.stamp_fragment_bottom_margin_1);
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            jp.soltara.tixpluslib.ticket.BindingAdapters.bindBottomMargin(this.includeNavigationBar.getRoot(), stampFragmentBottomMargin);
        }
        // Both includes are executed on every pass, after this binding's own updates, whatever
        // bits were set.
        executeBindingsOn(includeNavigationBar);
        executeBindingsOn(includeViewPager);
    }
    // Dirty bits: 0x1 includeNavigationBar, 0x2 includeViewPager, 0x4 viewModel.deviceSizeFlg,
    // 0x10 viewModel, 0x20 full rebind, 0x40 / 0x80 deviceSizeFlg is non-zero / zero.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
