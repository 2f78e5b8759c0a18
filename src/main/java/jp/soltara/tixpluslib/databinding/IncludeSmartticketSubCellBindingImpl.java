/*
 * Binds a SmartTicketViewItem.SubCell and a SmartTicketViewModel onto the ticket sub-cell layout:
 * ticket number, outline, detail, used date, an info button and an expanding button. Setters and
 * two observed LiveData (buttonStatus under local id 0, usedDate under id 1) OR bits into
 * mDirtyFlags and request a rebind. executeBindings swaps those bits out under the lock and
 * rewrites only the views they cover. The outline and detail visibilities depend on the
 * buttonStatus value, so a change of that LiveData alone re-reads outLine and detail from the
 * cell. Both buttons send their clicks to the view model through _internalCallbackOnClick, keyed
 * by source id.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.View;

/**
 * Implements the click Listener so both button callbacks arrive in one method; there is no
 * included layout, so this binding has no child binding to invalidate or execute.
 */
public class IncludeSmartticketSubCellBindingImpl extends IncludeSmartticketSubCellBinding implements jp.soltara.tixpluslib.generated.callback.OnClickListener.Listener {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; only the barrier, which has an id but no expressions,
        // gets a fixed slot (7) in the 8-entry bindings array.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.barrier, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback14;

    public IncludeSmartticketSubCellBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills 8 slots; the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeSmartticketSubCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.Button) bindings[4]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[6]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[1]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[5]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[2]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.backInfoButton.setTag(null);
        this.expandingButton.setTag("2");
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ticketDetail.setTag(null);
        this.ticketNumber.setTag(null);
        this.ticketOutline.setTag(null);
        this.usedDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new jp.soltara.tixpluslib.generated.callback.OnClickListener(this, 2);
        mCallback14 = new jp.soltara.tixpluslib.generated.callback.OnClickListener(this, 1);
        // Sets the invalidate-all bit only after every view field and callback is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit and is part of every mask executeBindings tests
                // (0x17, 0x14, 0x15, 0x16, 0x10), so a full pass follows.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child binding, only this binding's own flags decide whether work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false, and a value of the wrong type fails the cast.
        if (jp.soltara.tixpluslib.BR.subCell == variableId) {
            setSubCell((jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.SubCell) variable);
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
    public void setSubCell(@androidx.annotation.Nullable jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.SubCell SubCell) {
        // Bit 0x4 makes the next pass re-read every subCell property and re-register both
        // LiveData; the views stay as they are until then.
        this.mSubCell = SubCell;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(jp.soltara.tixpluslib.BR.subCell);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel ViewModel) {
        // Bit 0x8 is in no view mask because only the click callbacks use the view model, and they
        // read mViewModel at click time.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(jp.soltara.tixpluslib.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is buttonStatus and id 1 is usedDate, the ids used in
        // updateLiveDataRegistration; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSubCellButtonStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubCellUsedDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubCellButtonStatus(androidx.lifecycle.MutableLiveData<java.lang.String> SubCellButtonStatus, int fieldId) {
        // A buttonStatus change sets 0x1, which redoes the status read, the expanding-button
        // adapter and the outline and detail visibilities.
        if (fieldId == jp.soltara.tixpluslib.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubCellUsedDate(androidx.lifecycle.MutableLiveData<java.lang.String> SubCellUsedDate, int fieldId) {
        // A usedDate change sets 0x2, which redoes only the used date text and its visibility.
        if (fieldId == jp.soltara.tixpluslib.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are taken and cleared under the lock, changes during this pass set
        // fresh bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mSubCell is read once into a local, so the whole pass and its later re-reads use the
        // same cell.
        jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.SubCell subCell = mSubCell;
        int subCellDetailViewVISIBLEGONE = 0;
        int subCellOutLineViewVISIBLEGONE = 0;
        int ticketOutlineVisibility = 0;
        int subCellUsedDateViewVISIBLEINVISIBLE = 0;
        java.lang.String subCellButtonStatusValue = null;
        java.lang.String subCellUsedDateValue = null;
        boolean subCellButtonStatusValueUp = false;
        boolean subCellUsedDateNotEmpty = false;
        boolean subCellOutLineNotEmpty = false;
        boolean subCellDetailNotEmpty = false;
        java.lang.String subCellOutLine = null;
        int subCellInfoBtnFlgViewVISIBLEINVISIBLE = 0;
        java.lang.String subCellExpandingButtonText = null;
        java.lang.String subCellBackInfoButtonText = null;
        int subCellExpandingBtnFlgViewVISIBLEINVISIBLE = 0;
        androidx.lifecycle.LiveData subCellButtonStatus = null;
        boolean subCellExpandingBtnFlg = false;
        androidx.lifecycle.LiveData subCellUsedDate = null;
        java.lang.String subCellDetail = null;
        java.lang.String subCellTkid = null;
        boolean subCellInfoBtnFlg = false;

        // 0x17 combines subCell (0x4), invalidate-all (0x10) and the two LiveData bits; a lone
        // viewModel change (0x8) skips everything.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x14L) != 0) {
                    // A null subCell leaves texts null and both button flags false, so both
                    // buttons become INVISIBLE but keep their space.
                    if (subCell != null) {
                        // read subCell.expandingButtonText
                        subCellExpandingButtonText = subCell.getExpandingButtonText();
                        // read subCell.tkid
                        subCellTkid = subCell.getTkid();
                        // read subCell.expandingBtnFlg
                        subCellExpandingBtnFlg = subCell.getExpandingBtnFlg();
                        // read subCell.backInfoButtonText
                        subCellBackInfoButtonText = subCell.getBackInfoButtonText();
                        // read subCell.outLine
                        subCellOutLine = subCell.getOutLine();
                        // read subCell.infoBtnFlg
                        subCellInfoBtnFlg = subCell.getInfoBtnFlg();
                        // read subCell.detail
                        subCellDetail = subCell.getDetail();
                    }
                // Bits from 0x20 upward live only in this local copy and record which side of each
                // condition was taken.
                if ((dirtyFlags & 0x14L) != 0) {
                    if(subCellExpandingBtnFlg) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if(subCellInfoBtnFlg) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read subCell.expandingBtnFlg? View.VISIBLE:View.INVISIBLE
                subCellExpandingBtnFlgViewVISIBLEINVISIBLE = ((subCellExpandingBtnFlg) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read subCell.infoBtnFlg? View.VISIBLE:View.INVISIBLE
                subCellInfoBtnFlgViewVISIBLEINVISIBLE = ((subCellInfoBtnFlg) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            // 0x15 combines buttonStatus (0x1), subCell and invalidate-all, so both a new cell and
            // a new status value pass here.
            if ((dirtyFlags & 0x15L) != 0) {


                    if (subCell != null) {
                        // read subCell.buttonStatus
                        subCellButtonStatus = subCell.getButtonStatus();
                    }
                // Observes the current buttonStatus LiveData under local id 0, replacing the
                // earlier registration; a null LiveData leaves that id unobserved.
                updateLiveDataRegistration(0, subCellButtonStatus);


                    if (subCellButtonStatus != null) {
                        // read subCell.buttonStatus.getValue()
                        subCellButtonStatusValue = (java.lang.String) subCellButtonStatus.getValue();
                    }
                // read subCell.buttonStatus.getValue() == "up"
                subCellButtonStatusValueUp = ((subCellButtonStatusValue) == ("up"));
                // When the up flag holds, 0x500 sets both 0x400 and 0x100, which enable the
                // outline and detail blocks below; otherwise 0x280 sets neither, so those blocks
                // skip and the final step forces GONE.
                if ((dirtyFlags & 0x15L) != 0) {
                    if(subCellButtonStatusValueUp) {
                            dirtyFlags |= 0x500L;
                    }
                    else {
                            dirtyFlags |= 0x280L;
                    }
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {


                    if (subCell != null) {
                        // read subCell.usedDate
                        subCellUsedDate = subCell.getUsedDate();
                    }
                // usedDate is observed under local id 1; its value goes to the text view as read,
                // null included.
                updateLiveDataRegistration(1, subCellUsedDate);


                    if (subCellUsedDate != null) {
                        // read subCell.usedDate.getValue()
                        subCellUsedDateValue = (java.lang.String) subCellUsedDate.getValue();
                    }
                // read subCell.usedDate.getValue() != ""
                subCellUsedDateNotEmpty = ((subCellUsedDateValue) != (""));
                // The not-empty flag picks VISIBLE or INVISIBLE, so a hidden used date still holds
                // its space.
                if ((dirtyFlags & 0x16L) != 0) {
                    if(subCellUsedDateNotEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read subCell.usedDate.getValue() != "" ? View.VISIBLE : View.INVISIBLE
                subCellUsedDateViewVISIBLEINVISIBLE = ((subCellUsedDateNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // Runs only after the up case set 0x400. outLine is read again because when only
        // buttonStatus changed, the 0x14 block did not run and subCellOutLine is still null.
        if ((dirtyFlags & 0x400L) != 0) {


                if (subCell != null) {
                    // read subCell.outLine
                    subCellOutLine = subCell.getOutLine();
                }


                // read subCell.outLine != ""
                subCellOutLineNotEmpty = ((subCellOutLine) != (""));
            if ((dirtyFlags & 0x400L) != 0) {
                if(subCellOutLineNotEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // read subCell.outLine != "" ? View.VISIBLE : View.GONE
            subCellOutLineViewVISIBLEGONE = ((subCellOutLineNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same as the outline block, for detail under bit 0x100, which the up case sets together
        // with 0x400.
        if ((dirtyFlags & 0x100L) != 0) {


                if (subCell != null) {
                    // read subCell.detail
                    subCellDetail = subCell.getDetail();
                }


                // read subCell.detail != ""
                subCellDetailNotEmpty = ((subCellDetail) != (""));
            if ((dirtyFlags & 0x100L) != 0) {
                if(subCellDetailNotEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // read subCell.detail != "" ? View.VISIBLE : View.GONE
            subCellDetailViewVISIBLEGONE = ((subCellDetailNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: only bit 0x1 is dirty and the status turns to the up case; outline and detail
        // are re-read above, so ticketOutline takes the outline-based value and ticketDetail the
        // detail-based one, while in the other case both end as GONE.
        if ((dirtyFlags & 0x15L) != 0) {
            // outline and detail are only shown while the button status is "up"
            if (!subCellButtonStatusValueUp) {
                subCellDetailViewVISIBLEGONE = android.view.View.GONE;
            }
            ticketOutlineVisibility = ((subCellButtonStatusValueUp) ? (subCellOutLineViewVISIBLEGONE) : (android.view.View.GONE));
        }

        // The listeners never change, so they are attached only on a full invalidate, which the
        // constructor triggers.
        if ((dirtyFlags & 0x10L) != 0) {

            this.backInfoButton.setOnClickListener(mCallback14);
            this.expandingButton.setOnClickListener(mCallback15);
        }
        // Texts and button visibilities follow subCell alone; the outline and detail texts are set
        // here even when those views end up GONE.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.backInfoButton, subCellBackInfoButtonText);
            this.backInfoButton.setVisibility(subCellInfoBtnFlgViewVISIBLEINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandingButton, subCellExpandingButtonText);
            this.expandingButton.setVisibility(subCellExpandingBtnFlgViewVISIBLEINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketDetail, subCellDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketNumber, subCellTkid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketOutline, subCellOutLine);
        }
        // The outline and detail visibilities sit in the 0x15 group, so every status change
        // refreshes them; the adapter receives the raw status string, null included.
        if ((dirtyFlags & 0x15L) != 0) {

            jp.soltara.tixpluslib.ticket.BindingAdapters.setExpandingBtn(this.expandingButton, subCellButtonStatusValue);
            this.ticketDetail.setVisibility(subCellDetailViewVISIBLEGONE);
            this.ticketOutline.setVisibility(ticketOutlineVisibility);
        }
        // Runs on a usedDate change or a new cell, refreshing the text and its visibility
        // together.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usedDate, subCellUsedDateValue);
            this.usedDate.setVisibility(subCellUsedDateViewVISIBLEINVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is the id given to each listener in the constructor: 1 for the info button and
        // 2 for the expanding button; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click with no view model set is ignored.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBackInfoButtonClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // subCell
                jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.SubCell subCell = mSubCell;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Forwards the subCell read at click time, null included, and drops the click if
                // no view model is set.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onExpandingButtonClick(subCell);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subCell.buttonStatus
        flag 1 (0x2L): subCell.usedDate
        flag 2 (0x4L): subCell
        flag 3 (0x8L): viewModel
    flag mapping end*/
}
