/*
 * Binds a SmartTicketViewItem.MainCell and a SmartTicketViewModel onto the main ticket cell layout
 * and its included blur layout. Setters and LiveData change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later swaps those bits out under the lock,
 * reads just the values they cover, and pushes texts and visibilities to the views. Three LiveData
 * on the cell (passedFlg, vaccineStatus, seatInfo) are observed under local ids 1 to 3, so each of
 * their changes comes back through onFieldChange and redoes only its own part. The view model is
 * handed to the included blur binding and is used by the vaccine button's click callback.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.View;

/**
 * Implements the click Listener so that the single vaccine-button callback lands in
 * _internalCallbackOnClick; the mutable state is mDirtyFlags plus the mMainCell and mViewModel
 * fields held by the base binding.
 */
public class IncludeSmartticketMainCellBindingImpl extends IncludeSmartticketMainCellBinding implements jp.soltara.tixpluslib.generated.callback.OnClickListener.Listener {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the blur layout, whose binding is stored in slot 10 of the
        // 13-entry bindings array built by mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"view_smartticket_blur"},
            new int[] {10},
            new int[] {jp.soltara.tixpluslib.R.layout.view_smartticket_blur});
        // Views that have ids but no expressions still get fixed slots: 11 for the main cell area
        // and 12 for the separator line, so the base class can expose them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.main_cell_area, 11);
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.cell_separate_line, 12);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback4;

    public IncludeSmartticketMainCellBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 13-entry array from the tag slots
        // plus sIncludes and sViewsWithIds; the private constructor then casts each slot to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private IncludeSmartticketMainCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching cases 0 to 3 in onFieldChange;
        // each cast must match the view found in that slot, or it throws ClassCastException here.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[12]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[1]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[4]
            , (jp.soltara.tixpluslib.databinding.ViewSmartticketBlurBinding) bindings[10]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[3]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[6]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[7]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[5]
            , (android.widget.ImageButton) bindings[9]
            );
        // Clears the tags that mapBindings used to find each bound view; the root instead gets the
        // binding itself through setRootTag.
        this.gate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passedImage.setTag(null);
        this.seatInfo.setTag(null);
        this.seatType.setTag(null);
        // Registers the blur binding as a child so that its rebind requests are routed through
        // this binding; executeBindings ends by running the child's pending bindings.
        setContainedBinding(this.smartTicketBlur);
        this.ticketNotice.setTag(null);
        this.ticketPrice.setTag(null);
        this.ticketsCount.setTag(null);
        this.userName.setTag(null);
        this.vaccineButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new jp.soltara.tixpluslib.generated.callback.OnClickListener(this, 1);
        // Runs last, so every view field and the callback exist before the first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs bit 0x40, the invalidate-all bit. That bit is part of every mask
        // executeBindings tests (0x50, 0x52, 0x54, 0x58, 0x60, 0x40), so the next pass recomputes
        // every binding.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included blur binding keeps its own dirty flags, so it must be invalidated
        // separately.
        smartTicketBlur.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either this binding's flags or the included blur binding's flags
            // are non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (smartTicketBlur.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than mainCell or viewModel so callers can tell
        // the layout does not declare it; a value of the wrong type fails the cast with
        // ClassCastException.
        if (jp.soltara.tixpluslib.BR.mainCell == variableId) {
            setMainCell((jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.MainCell) variable);
        }
        else if (jp.soltara.tixpluslib.BR.viewModel == variableId) {
            setViewModel((jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMainCell(@androidx.annotation.Nullable jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.MainCell MainCell) {
        // Only the field and bit 0x10 change here, and the views update on the later
        // executeBindings pass, so several setter calls before that pass merge into one rebind.
        this.mMainCell = MainCell;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(jp.soltara.tixpluslib.BR.mainCell);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel ViewModel) {
        // Bit 0x20 makes the next pass hand the new view model to the blur binding; click
        // callbacks read mViewModel directly, so they see the new value at once.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(jp.soltara.tixpluslib.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on keeps LiveData in the included blur layout observed under the same
        // lifecycle as this binding's own.
        super.setLifecycleOwner(lifecycleOwner);
        smartTicketBlur.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is 0 for the included blur binding or the id given to
        // updateLiveDataRegistration (1 to 3); unknown ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSmartTicketBlur((jp.soltara.tixpluslib.databinding.ViewSmartticketBlurBinding) object, fieldId);
            case 1 :
                return onChangeMainCellPassedFlg((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMainCellVaccineStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeMainCellSeatInfo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSmartTicketBlur(jp.soltara.tixpluslib.databinding.ViewSmartticketBlurBinding SmartTicketBlur, int fieldId) {
        // Only whole-object notifications (BR._all) count, and a true return tells the base class
        // to schedule a rebind; this one records bit 0x1.
        if (fieldId == jp.soltara.tixpluslib.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainCellPassedFlg(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainCellPassedFlg, int fieldId) {
        // LiveData changes arrive as BR._all; bit 0x2 re-runs only the passedFlg read and the
        // passed image visibility.
        if (fieldId == jp.soltara.tixpluslib.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainCellVaccineStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> MainCellVaccineStatus, int fieldId) {
        // Bit 0x4 re-runs only the vaccine status read and the vaccine image adapter.
        if (fieldId == jp.soltara.tixpluslib.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainCellSeatInfo(androidx.lifecycle.MutableLiveData<java.lang.String> MainCellSeatInfo, int fieldId) {
        // Bit 0x8 re-runs only the seatInfo read and the seat text.
        if (fieldId == jp.soltara.tixpluslib.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are taken and cleared under the lock, a change that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mainCellTicketsCount = null;
        // Fields are copied to locals once, so the whole pass works on one consistent mainCell and
        // viewModel even if a setter runs meanwhile.
        jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.MainCell mainCell = mMainCell;
        int mainCellUserNameVisibleViewVISIBLEGONE = 0;
        jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel viewModel = mViewModel;
        java.lang.String mainCellGate = null;
        int mainCellVaccineStatusValue = 0;
        android.text.Spanned mainCellUserName = null;
        int mainCellPassedFlgValueViewVISIBLEGONE = 0;
        java.lang.String mainCellSeatType = null;
        int mainCellBlurStatus = 0;
        java.lang.String mainCellTicketNotice = null;
        boolean mainCellBlurStatusNotOne = false;
        int mainCellVaccineFlgViewVISIBLEINVISIBLE = 0;
        int mainCellSeatVisibleViewVISIBLEINVISIBLE = 0;
        java.lang.String mainCellPrice = null;
        androidx.lifecycle.LiveData mainCellPassedFlg = null;
        java.lang.Boolean mainCellPassedFlgValue = null;
        boolean mainCellPassedFlgValueUnboxed = false;
        androidx.lifecycle.LiveData mainCellVaccineStatus = null;
        java.lang.Integer mainCellVaccineStatusValue1 = null;
        androidx.lifecycle.LiveData mainCellSeatInfo = null;
        boolean mainCellUserNameVisible = false;
        boolean mainCellVaccineFlg = false;
        boolean mainCellSeatVisible = false;
        java.lang.String mainCellSeatInfoValue = null;

        // 0x5e combines mainCell (0x10), invalidate-all (0x40) and the three LiveData bits; a pass
        // dirty only in 0x1 or 0x20 skips every mainCell read.
        if ((dirtyFlags & 0x5eL) != 0) {


            if ((dirtyFlags & 0x50L) != 0) {
                    // With a null mainCell every value keeps its default: texts null,
                    // userNameVisible and vaccineFlg false, and blurStatus 0.
                    if (mainCell != null) {
                        // read mainCell.ticketsCount
                        mainCellTicketsCount = mainCell.getTicketsCount();
                        // read mainCell.userNameVisible
                        mainCellUserNameVisible = mainCell.isUserNameVisible();
                        // read mainCell.price
                        mainCellPrice = mainCell.getPrice();
                        // read mainCell.vaccineFlg
                        mainCellVaccineFlg = mainCell.getVaccineFlg();
                        // read mainCell.blurStatus
                        mainCellBlurStatus = mainCell.getBlurStatus();
                        // read mainCell.userName
                        mainCellUserName = mainCell.getUserName();
                        // read mainCell.gate
                        mainCellGate = mainCell.getGate();
                        // read mainCell.seatType
                        mainCellSeatType = mainCell.getSeatType();
                        // read mainCell.ticketNotice
                        mainCellTicketNotice = mainCell.getTicketNotice();
                    }
                // Bits from 0x80 upward exist only in this local copy; they record which side of
                // each condition was taken during this pass.
                if ((dirtyFlags & 0x50L) != 0) {
                    if(mainCellUserNameVisible) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x50L) != 0) {
                    if(mainCellVaccineFlg) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read mainCell.userNameVisible ? VISIBLE : GONE
                mainCellUserNameVisibleViewVISIBLEGONE = ((mainCellUserNameVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mainCell.vaccineFlg ? VISIBLE : INVISIBLE
                mainCellVaccineFlgViewVISIBLEINVISIBLE = ((mainCellVaccineFlg) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read mainCell.blurStatus != 1
                mainCellBlurStatusNotOne = ((mainCellBlurStatus) != (1));
                // Bit 0x100 is set only when blurStatus is not 1, and it is what later allows
                // isSeatVisible to be read; for example, blurStatus 1 sets 0x80 instead, so the
                // seat stays INVISIBLE.
                if ((dirtyFlags & 0x50L) != 0) {
                    if(mainCellBlurStatusNotOne) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }

            // 0x52 combines passedFlg (0x2), mainCell (0x10) and invalidate-all (0x40), so both a
            // new cell and a new flag value lead here.
            if ((dirtyFlags & 0x52L) != 0) {


                    if (mainCell != null) {
                        // read mainCell.passedFlg
                        mainCellPassedFlg = mainCell.getPassedFlg();
                    }
                // Observes the current passedFlg LiveData under local id 1, replacing any earlier
                // registration for that id; a null LiveData leaves the id unobserved.
                updateLiveDataRegistration(1, mainCellPassedFlg);


                    if (mainCellPassedFlg != null) {
                        // read mainCell.passedFlg.getValue()
                        mainCellPassedFlgValue = (java.lang.Boolean) mainCellPassedFlg.getValue();
                    }
                // safeUnbox turns a null Boolean into false, so a missing LiveData or an unset
                // value hides the passed image with GONE.
                mainCellPassedFlgValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(mainCellPassedFlgValue);
            if ((dirtyFlags & 0x52L) != 0) {
                if(mainCellPassedFlgValueUnboxed) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read mainCell.passedFlg.getValue() ? VISIBLE : GONE
                mainCellPassedFlgValueViewVISIBLEGONE = ((mainCellPassedFlgValueUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x54L) != 0) {


                    if (mainCell != null) {
                        // read mainCell.vaccineStatus
                        mainCellVaccineStatus = mainCell.getVaccineStatus();
                    }
                // Registers vaccineStatus under local id 2, the id that onFieldChange maps to bit
                // 0x4.
                updateLiveDataRegistration(2, mainCellVaccineStatus);


                    if (mainCellVaccineStatus != null) {
                        // read mainCell.vaccineStatus.getValue()
                        mainCellVaccineStatusValue1 = (java.lang.Integer) mainCellVaccineStatus.getValue();
                    }
                    // safeUnbox gives 0 for a null Integer, so setVaccineImage always receives a
                    // number.
                    mainCellVaccineStatusValue = androidx.databinding.ViewDataBinding.safeUnbox(mainCellVaccineStatusValue1);
            }
            if ((dirtyFlags & 0x58L) != 0) {


                    if (mainCell != null) {
                        // read mainCell.seatInfo
                        mainCellSeatInfo = mainCell.getSeatInfo();
                    }
                // Registers seatInfo under local id 3; its value is passed on unconverted, so a
                // null value reaches setText as null.
                updateLiveDataRegistration(3, mainCellSeatInfo);


                    if (mainCellSeatInfo != null) {
                        // read mainCell.seatInfo.getValue()
                        mainCellSeatInfoValue = (java.lang.String) mainCellSeatInfo.getValue();
                    }
            }
        }
        // Reached only when the blur check above set 0x100, so isSeatVisible is never read when
        // blurStatus is 1.
        if ((dirtyFlags & 0x100L) != 0) {


                if (mainCell != null) {
                    // read mainCell.seatVisible
                    mainCellSeatVisible = mainCell.isSeatVisible();
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // the seat info is only shown while the blur status is not 1
            if (!mainCellBlurStatusNotOne) {
                mainCellSeatVisible = false;
            }
            // Seat visibility is rebuilt only when mainCell changes or everything is invalidated,
            // while the seat text follows seatInfo (0x58), so a seatInfo change alone leaves the
            // visibility as it was.
            if ((dirtyFlags & 0x50L) != 0) {
                if(mainCellSeatVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read mainCell.seatVisible ? VISIBLE : INVISIBLE
            mainCellSeatVisibleViewVISIBLEINVISIBLE = ((mainCellSeatVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // All plain mainCell properties are written together when mainCell changes or everything
        // is invalidated; userName is a Spanned, so any spans it carries reach the view through
        // setText.
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gate, mainCellGate);
            this.seatInfo.setVisibility(mainCellSeatVisibleViewVISIBLEINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seatType, mainCellSeatType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketNotice, mainCellTicketNotice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketPrice, mainCellPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketsCount, mainCellTicketsCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, mainCellUserName);
            this.userName.setVisibility(mainCellUserNameVisibleViewVISIBLEGONE);
            this.vaccineButton.setVisibility(mainCellVaccineFlgViewVISIBLEINVISIBLE);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // Uses GONE rather than INVISIBLE, so the passed image gives up its space when the
            // flag is false.
            this.passedImage.setVisibility(mainCellPassedFlgValueViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seatInfo, mainCellSeatInfoValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Hands the view model to the included binding, which queues its own rebind;
            // executeBindingsOn at the end applies it in this same pass.
            this.smartTicketBlur.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener object never changes, so it is attached only on a full invalidate,
            // which the constructor always triggers.
            this.vaccineButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // Runs when vaccineStatus or mainCell changes; with a null status or a null cell, the
            // adapter receives 0.
            jp.soltara.tixpluslib.ticket.BindingAdapters.setVaccineImage(this.vaccineButton, mainCellVaccineStatusValue);
        }
        // The child binding runs after this binding's views are set, so the blur layout sees the
        // view model assigned just above.
        executeBindingsOn(smartTicketBlur);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel
        jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel viewModel = mViewModel;
        // mainCell
        jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.MainCell mainCell = mMainCell;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no view model set is dropped; mainCell is passed exactly as read, null
        // included.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onVaccineButtonClick(mainCell);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smartTicketBlur
        flag 1 (0x2L): mainCell.passedFlg
        flag 2 (0x4L): mainCell.vaccineStatus
        flag 3 (0x8L): mainCell.seatInfo
        flag 4 (0x10L): mainCell
        flag 5 (0x20L): viewModel
    flag mapping end*/
}
