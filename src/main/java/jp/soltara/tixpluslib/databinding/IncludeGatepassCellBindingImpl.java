/*
 * Binds one gate-pass list cell: user name, seat type and seat info, a status message, a selection
 * image, a passed image and a vaccine button, all driven by a mainCell item and a
 * GatePassViewModel. The item exposes five LiveData values, observed as local ids 0 to 4, plus
 * plain properties that are read only when the item itself is replaced. Setters and LiveData
 * changes set bits in mDirtyFlags. executeBindings takes those bits and updates only the view
 * groups whose masks match. Clicks on the cell background and on the vaccine button come back
 * through _internalCallbackOnClick and go to the view model together with the current item.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.soltara.tixpluslib.BR;

public class IncludeGatepassCellBindingImpl extends IncludeGatepassCellBinding implements jp.soltara.tixpluslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that need a field but take no bound value: the separator and the inner
        // LinearLayout sit in slots 8 and 9, after the bound views in slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.cell_separate_line, 8);
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.linearLayout2, 9);
    }
    /**
     * Listener for the vaccine button, built with source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Listener for the cell background, built with source id 1. Both are created once and attached
     * only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public IncludeGatepassCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the mapped array, slots 0 to 9, which matches the indices cast in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IncludeGatepassCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData ids, 0 to 4, which onFieldChange switches on.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[5]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[6]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[4]
            , (android.widget.ImageButton) bindings[7]
            );
        this.cellBg.setTag(null);
        this.passedImage.setTag(null);
        this.seatInfo.setTag(null);
        this.seatType.setTag(null);
        this.selectImage.setTag(null);
        this.statusMessage.setTag(null);
        this.userName.setTag(null);
        this.vaccineButton.setTag(null);
        setRootTag(root);
        // Source ids 2 and 1 must match the cases in _internalCallbackOnClick; swapping them would
        // send a vaccine-button click to onMainCellClick.
        mCallback6 = new jp.soltara.tixpluslib.generated.callback.OnClickListener(this, 2);
        mCallback5 = new jp.soltara.tixpluslib.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone triggers every update block, because every mask in executeBindings
                // includes it.
                mDirtyFlags = 0x80L;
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
        // Returns false for any id other than mainCell and viewModel, so the caller can tell that
        // the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.mainCell == variableId) {
            setMainCell((jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewItem.MainCell) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainCell(@Nullable jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewItem.MainCell MainCell) {
        this.mMainCell = MainCell;
        synchronized(this) {
            // 0x20 is in every update mask except the listener one. A new item therefore moves all
            // five LiveData registrations and refreshes every text, color, image and visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.mainCell);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 appears only in the 0xe5 mask. A new view model recomputes just the background,
            // seat text color and status image, the only values taken from it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateLiveDataRegistration calls: 0 selectedFlg, 1 vaccineStatus, 2
        // passedFlg, 3 seatInfo, 4 message. Each handler sets its own bit only for BR._all and
        // returns false for any other field id.
        switch (localFieldId) {
            case 0 :
                return onChangeMainCellSelectedFlg((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMainCellVaccineStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeMainCellPassedFlg((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeMainCellSeatInfo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMainCellMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainCellSelectedFlg(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainCellSelectedFlg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainCellVaccineStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> MainCellVaccineStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainCellPassedFlg(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainCellPassedFlg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainCellSeatInfo(androidx.lifecycle.MutableLiveData<java.lang.String> MainCellSeatInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainCellMessage(androidx.lifecycle.MutableLiveData<java.lang.String> MainCellMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so a LiveData change that arrives
            // during the pass sets its bit again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewItem.MainCell mainCell = mMainCell;
        android.graphics.drawable.Drawable viewModelSetBackgroundViewModelSelectedFlgViewModelPassedFlgMainCellConcertColorInt0DrawableInt1DrawableInt2Drawable = null;
        jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewModel viewModel = mViewModel;
        int viewModelSetStatusViewModelSelectedFlgViewModelPassedFlgInt00x0 = 0;
        int textViewVISIBLETextViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> mainCellSeatInfo = null;
        java.lang.String mainCellSeatInfoGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> mainCellPassedFlg = null;
        java.lang.String mainCellConcertColor = null;
        java.lang.Integer mainCellVaccineStatusGetValue = null;
        int mainCellSelectedFlgInt0x1Int0 = 0;
        android.text.Spanned mainCellName = null;
        boolean mainCellSelectedFlgGetValueSafeUnbox = false;
        boolean mainCellPassedFlgGetValueSafeUnbox = false;
        boolean mainCellSeatVisible = false;
        androidx.lifecycle.LiveData<java.lang.String> mainCellMessage = null;
        boolean mainCellVaccineFlg = false;
        java.lang.String mainCellSeatType = null;
        int textViewVISIBLETextViewGONE1 = 0;
        int viewModelSetSeatTypeColorViewModelSelectedFlgViewModelPassedFlgMainCellConcertColorInt0x0x0 = 0;
        java.lang.String mainCellMessageGetValue = null;
        int mainCellVaccineStatusGetValueSafeUnbox = 0;
        int textViewVISIBLETextViewGONE2 = 0;
        java.lang.String mainCellSeatInfoGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> mainCellSelectedFlg1 = null;
        androidx.lifecycle.LiveData<java.lang.Integer> mainCellVaccineStatus = null;
        java.lang.Boolean mainCellPassedFlgGetValue1 = null;
        java.lang.Boolean mainCellSelectedFlgGetValue1 = null;

        // 0xff is the union of all input bits; if none is set, nothing is read and no view block
        // below matches.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xe5 means a full rebind, a new viewModel, a new mainCell, or a change in passedFlg
            // or selectedFlg. These are the combined inputs of the background, seat color and
            // status image, so both flags are read whenever any of them changes.
            if ((dirtyFlags & 0xe5L) != 0) {

                    // read mainCell.selectedFlg
                    mainCellSelectedFlg1 = (mainCell != null) ? mainCell.getSelectedFlg() : null;
                    // read mainCell.concertColor
                    mainCellConcertColor = (mainCell != null) ? mainCell.getConcertColor() : null;
                    // read mainCell.passedFlg
                    mainCellPassedFlg = (mainCell != null) ? mainCell.getPassedFlg() : null;
                // selectedFlg and passedFlg are observed as ids 0 and 2. With a null mainCell,
                // null is registered and both values unbox to false.
                updateLiveDataRegistration(0, mainCellSelectedFlg1);
                updateLiveDataRegistration(2, mainCellPassedFlg);


                    if (mainCellSelectedFlg1 != null) {
                        // read mainCell.selectedFlg.getValue()
                        mainCellSelectedFlgGetValue1 = mainCellSelectedFlg1.getValue();
                    }
                    if (mainCellPassedFlg != null) {
                        // read mainCell.passedFlg.getValue()
                        mainCellPassedFlgGetValue1 = mainCellPassedFlg.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mainCell.selectedFlg.getValue())
                    mainCellSelectedFlgGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(mainCellSelectedFlgGetValue1);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mainCell.passedFlg.getValue())
                    mainCellPassedFlgGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(mainCellPassedFlgGetValue1);
                // 0xa1 (full, mainCell, selectedFlg) and 0xa4 (full, mainCell, passedFlg) narrow
                // which derived values are rebuilt, so a change in the view model alone skips the
                // name color and the passed image.
                if((dirtyFlags & 0xa1L) != 0) {
                    if(mainCellSelectedFlgGetValueSafeUnbox) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xa4L) != 0) {
                    if(mainCellPassedFlgGetValueSafeUnbox) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // For example, selectedFlg true picks "#FFFFFF", which parses to opaque white
                // 0xFFFFFFFF for the user name. False or unset picks "#1A1A1A".
                if ((dirtyFlags & 0xa1L) != 0) {
                    // read android.graphics.Color.parseColor(mainCell.selectedFlg.getValue() ? "#FFFFFF" : "#1A1A1A")
                    mainCellSelectedFlgInt0x1Int0 = android.graphics.Color.parseColor(((mainCellSelectedFlgGetValueSafeUnbox) ? ("#FFFFFF") : ("#1A1A1A")));
                }
                // GONE takes the passed image out of the layout, unlike the INVISIBLE used for
                // seat info and the vaccine button.
                if ((dirtyFlags & 0xa4L) != 0) {
                    // read mainCell.passedFlg.getValue() ? View.VISIBLE : View.GONE
                    textViewVISIBLETextViewGONE2 = ((mainCellPassedFlgGetValueSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // Without a view model the three results keep their defaults: cellBg gets a null
                // background, and both seat texts get color 0, which is fully transparent.
                if (viewModel != null) {
                    // read viewModel.setBackground(mainCell.selectedFlg.getValue(), mainCell.passedFlg.getValue(), mainCell.concertColor)
                    viewModelSetBackgroundViewModelSelectedFlgViewModelPassedFlgMainCellConcertColorInt0DrawableInt1DrawableInt2Drawable = viewModel.setBackground(mainCellSelectedFlgGetValueSafeUnbox, mainCellPassedFlgGetValueSafeUnbox, mainCellConcertColor);
                    // read viewModel.setSeatTypeColor(mainCell.selectedFlg.getValue(), mainCell.passedFlg.getValue(), mainCell.concertColor)
                    viewModelSetSeatTypeColorViewModelSelectedFlgViewModelPassedFlgMainCellConcertColorInt0x0x0 = viewModel.setSeatTypeColor(mainCellSelectedFlgGetValueSafeUnbox, mainCellPassedFlgGetValueSafeUnbox, mainCellConcertColor);
                    // read viewModel.setStatus(mainCell.selectedFlg.getValue(), mainCell.passedFlg.getValue())
                    viewModelSetStatusViewModelSelectedFlgViewModelPassedFlgInt00x0 = viewModel.setStatus(mainCellSelectedFlgGetValueSafeUnbox, mainCellPassedFlgGetValueSafeUnbox);
                }
            }
            // 0xa2: vaccineStatus is read again and moved to id 1 on a full rebind, on a new item
            // or on its own change. A null value unboxes to 0.
            if ((dirtyFlags & 0xa2L) != 0) {

                    // read mainCell.vaccineStatus
                    mainCellVaccineStatus = (mainCell != null) ? mainCell.getVaccineStatus() : null;
                updateLiveDataRegistration(1, mainCellVaccineStatus);


                    if (mainCellVaccineStatus != null) {
                        // read mainCell.vaccineStatus.getValue()
                        mainCellVaccineStatusGetValue = mainCellVaccineStatus.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mainCell.vaccineStatus.getValue())
                    mainCellVaccineStatusGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(mainCellVaccineStatusGetValue);
            }
            // Plain item properties have no observer, so they refresh only on a full rebind or
            // when mainCell is replaced (0xa0).
            if ((dirtyFlags & 0xa0L) != 0) {

                if (mainCell != null) {
                    // read mainCell.name
                    mainCellName = mainCell.getName();
                    // read mainCell.seatVisible
                    mainCellSeatVisible = mainCell.isSeatVisible();
                    // read mainCell.vaccineFlg
                    mainCellVaccineFlg = mainCell.getVaccineFlg();
                    // read mainCell.seatType
                    mainCellSeatType = mainCell.getSeatType();
                }
                // seatVisible and vaccineFlg map to VISIBLE or INVISIBLE, which keeps the view's
                // space. A null item reads both as false, so seat info and the vaccine button are
                // hidden but still take up space.
                if((dirtyFlags & 0xa0L) != 0) {
                    if(mainCellSeatVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xa0L) != 0) {
                    if(mainCellVaccineFlg) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read mainCell.seatVisible ? View.VISIBLE : View.INVISIBLE
                    textViewVISIBLETextViewGONE = ((mainCellSeatVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read mainCell.vaccineFlg ? View.VISIBLE : View.INVISIBLE
                    textViewVISIBLETextViewGONE1 = ((mainCellVaccineFlg) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // seatInfo (id 3, mask 0xa8) and message (id 4, mask 0xb0) follow the same pattern:
            // each is read again on a full rebind, on a new item or on its own change.
            if ((dirtyFlags & 0xa8L) != 0) {


                    // read mainCell.seatInfo
                    mainCellSeatInfo = (mainCell != null) ? mainCell.getSeatInfo() : null;
                updateLiveDataRegistration(3, mainCellSeatInfo);


                    if (mainCellSeatInfo != null) {
                        // read mainCell.seatInfo.getValue()
                        mainCellSeatInfoGetValue1 = mainCellSeatInfo.getValue();
                    }


                    mainCellSeatInfoGetValue = mainCellSeatInfoGetValue1;
            }
            if ((dirtyFlags & 0xb0L) != 0) {


                    // read mainCell.message
                    mainCellMessage = (mainCell != null) ? mainCell.getMessage() : null;
                updateLiveDataRegistration(4, mainCellMessage);


                    if (mainCellMessage != null) {
                        // read mainCell.message.getValue()
                        mainCellMessageGetValue = mainCellMessage.getValue();
                    }
            }
        }
        // Listeners are attached only on a full rebind. They read mMainCell and mViewModel when
        // clicked, so a new item or view model needs no new listener.
        if ((dirtyFlags & 0x80L) != 0) {

            this.cellBg.setOnClickListener(mCallback5);
            this.vaccineButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xe5L) != 0) {

            this.cellBg.setBackground(viewModelSetBackgroundViewModelSelectedFlgViewModelPassedFlgMainCellConcertColorInt0DrawableInt1DrawableInt2Drawable);
            this.seatInfo.setTextColor(viewModelSetSeatTypeColorViewModelSelectedFlgViewModelPassedFlgMainCellConcertColorInt0x0x0);
            this.seatType.setTextColor(viewModelSetSeatTypeColorViewModelSelectedFlgViewModelPassedFlgMainCellConcertColorInt0x0x0);
            // The background, the color shared by both seat texts and the status image all come
            // from view model methods given both unboxed flags. They are applied under the same
            // mask that computed them.
            jp.soltara.tixpluslib.ticket.BindingAdapters.setStatusImage(this.selectImage, viewModelSetStatusViewModelSelectedFlgViewModelPassedFlgInt00x0);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            this.passedImage.setVisibility(textViewVISIBLETextViewGONE2);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seatInfo, mainCellSeatInfoGetValue);
        }
        // mainCellConcertColor is read only in the 0xe5 block. Every bit of 0xa0 (0x80, 0x20) is
        // also in 0xe5, so whenever this block runs, the tint color was read in the same pass.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.seatInfo.setVisibility(textViewVISIBLETextViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seatType, mainCellSeatType);
            jp.soltara.tixpluslib.ticket.BindingAdapters.setTintColor(this.selectImage, mainCellConcertColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, mainCellName);
            this.vaccineButton.setVisibility(textViewVISIBLETextViewGONE1);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusMessage, mainCellMessageGetValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The user name color changes only on selectedFlg, a new item or a full rebind. A
            // change in passedFlg alone leaves it untouched.
            this.userName.setTextColor(mainCellSelectedFlgInt0x1Int0);
        }
        // setVaccineImage gets the unboxed status, so an unset vaccineStatus arrives as 0.
        if ((dirtyFlags & 0xa2L) != 0) {

            jp.soltara.tixpluslib.ticket.BindingAdapters.setVaccineImage(this.vaccineButton, mainCellVaccineStatusGetValueSafeUnbox);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 is the cell background and id 2 the vaccine button. Each case copies the fields to
        // locals once and calls the view model only if it is non-null, passing mainCell even when
        // that is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewItem.MainCell mainCell = mMainCell;
                jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                if ((viewModel) != (null)) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMainCellClick(mainCell);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewItem.MainCell mainCell = mMainCell;
                jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                if ((viewModel) != (null)) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {
                    viewModel.onVaccineButtonClick(mainCell);
                }
                break;
            }
        }
    }
    // Dirty bits: 0x1 mainCell.selectedFlg, 0x2 mainCell.vaccineStatus, 0x4 mainCell.passedFlg,
    // 0x8 mainCell.seatInfo, 0x10 mainCell.message, 0x20 mainCell, 0x40 viewModel, 0x80 full rebind;
    // 0x100/0x200 selectedFlg, 0x400/0x800 vaccineFlg, 0x1000/0x2000 passedFlg and
    // 0x4000/0x8000 seatVisible record the false/true branch taken.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
