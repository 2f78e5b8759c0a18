/*
 * Binds a footer layout to a BaseViewModel. The special-event image's visibility follows the view
 * model's specialEventFlg LiveData, and a click on the pass-code button calls onConsumeButton. Bit
 * 0x1 in mDirtyFlags marks a flag change, 0x2 a new view model and 0x4 a full rebind.
 * executeBindings applies these bits when it runs.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.soltara.tixpluslib.BR;

public class IncludeStampCheckFooterBindingImpl extends IncludeStampCheckFooterBinding implements jp.soltara.tixpluslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id; all three slots are filled by mapBindings from the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public IncludeStampCheckFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the special-event image at 1 and the pass-code button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeStampCheckFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed LiveData slot, matching case 0 in onFieldChange and
        // updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passCodeEnter.setTag(null);
        this.specialEventEnter.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new jp.soltara.tixpluslib.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x4 set, so the first pass both reads the flag and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the viewModel id is accepted; any other id returns false and is left unset.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((jp.soltara.tixpluslib.ticket.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.BaseViewModel ViewModel) {
        // Bit 0x2 lies in the 0x7 mask, so the next pass rereads the flag and moves the observer
        // to the new model's LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSpecialEventFlg((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSpecialEventFlg(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSpecialEventFlg, int fieldId) {
        // Any change notification on the flag sets bit 0x1, which leads to a rebind of the
        // visibility alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change arriving during the pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSpecialEventFlgViewVISIBLEViewINVISIBLE = 0;
        jp.soltara.tixpluslib.ticket.BaseViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSpecialEventFlg = null;
        java.lang.Boolean viewModelSpecialEventFlgGetValue = null;
        boolean viewModelSpecialEventFlgGetValueUnboxed = false;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.specialEventFlg
                    viewModelSpecialEventFlg = viewModel.getSpecialEventFlg();
                }
                // Re-registers slot 0 with the current model's flag; with no view model a null is
                // passed and the old observer is dropped.
                updateLiveDataRegistration(0, viewModelSpecialEventFlg);


                if (viewModelSpecialEventFlg != null) {
                    // read viewModel.specialEventFlg.getValue()
                    viewModelSpecialEventFlgGetValue = viewModelSpecialEventFlg.getValue();
                }
                // A null view model, a null LiveData or an unset value all unbox to false, so the
                // special-event image is INVISIBLE.
                viewModelSpecialEventFlgGetValueUnboxed = safeUnbox(viewModelSpecialEventFlgGetValue);
                // Bits 0x8 and 0x10 only record which branch was taken, in the local copy for this
                // pass.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelSpecialEventFlgGetValueUnboxed) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read viewModel.specialEventFlg.getValue() ? View.VISIBLE : View.INVISIBLE
                    viewModelSpecialEventFlgViewVISIBLEViewINVISIBLE = ((viewModelSpecialEventFlgGetValueUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Only a full rebind sets 0x4, so the listener is attached after construction or
        // invalidateAll, never by setViewModel.
        if ((dirtyFlags & 0x4L) != 0) {

            this.passCodeEnter.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.specialEventEnter.setVisibility(viewModelSpecialEventFlgViewVISIBLEViewINVISIBLE);
        }
    }
    /**
     * sourceId is ignored since there is one callback; the view model is read at click time, and
     * the click does nothing if it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        jp.soltara.tixpluslib.ticket.BaseViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onConsumeButton();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
