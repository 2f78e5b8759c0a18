/*
 * Binds a stamp-check row layout to a StampCheckViewItem and a StampCheckViewModel. The item's
 * plain fields, its three observed LiveData values and a color integer from the view model become
 * view text, images, visibility, sizes and margins. Setters and LiveData callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the object's lock and reapplies only the view groups whose masks match. The vaccine button's
 * single click callback returns to the view model with the item that is current at click time.
 */
package jp.soltara.tixpluslib.databinding;

import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.soltara.tixpluslib.BR;

/**
 * Implementing the listener interface lets the single button callback built in the constructor
 * land in _internalCallbackOnClick.
 */
public class IncludeStampCheckBindingImpl extends IncludeStampCheckBinding implements jp.soltara.tixpluslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The map assigns the constraintLayout3 id to binding slot 13, the only view found by id;
     * mapBindings fills the remaining slots 0 to 12 from the layout itself.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.constraintLayout3, 13);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public IncludeStampCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen is the slot count, indices 0 to 13; every cast in the private constructor reads
        // one of these slots, so the count must change if a bound view is added to the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private IncludeStampCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots, matching localFieldId 0, 1 and 2 in
        // onFieldChange and the three updateLiveDataRegistration calls; the views that follow must
        // stay in the superclass constructor's parameter order.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[2]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (jp.soltara.tixpluslib.ticket.stamp.BaseStampView) bindings[8]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[10]
            , (android.widget.ImageButton) bindings[12]
            );
        // Clearing the tags removes the markers mapBindings used to locate each bound view, so the
        // views carry no leftover tag afterwards.
        this.concertColor.setTag(null);
        this.facePicFrame.setTag(null);
        this.includeStampCheckMain.setTag(null);
        this.nameAndSeats.setTag(null);
        this.stampCheckName.setTag(null);
        this.stampCheckSeats.setTag(null);
        this.stampCircle.setTag(null);
        this.stampFacePic.setTag(null);
        this.stampFacePicMessage.setTag(null);
        this.stampImg.setTag(null);
        this.stampView.setTag(null);
        this.ticketCount.setTag(null);
        this.vaccineButtonEnter.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback17 = new jp.soltara.tixpluslib.generated.callback.OnClickListener(this, 1);
        // This leaves only the full-rebind bit 0x20 set, so the first executeBindings refreshes
        // every view group and also attaches the click listener, which is gated on 0x20 alone.
        invalidateAll();
    }

    /**
     * Assigns 0x20 instead of ORing it in, which discards any pending bits; every view-group mask
     * tested in executeBindings contains 0x20, so the next pass rebinds everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, including the all-ones start value that the field holds
     * before the constructor's invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id and returns false for any id other than stampCheck and viewModel, so
     * a caller can tell the variable does not belong to this layout; a value of the wrong type
     * fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.stampCheck == variableId) {
            setStampCheck((jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewItem) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 lies in every mask except the click-listener one (0x20), so after a new item the
     * next pass rereads all of its fields and re-registers all three LiveData observers.
     */
    @Override
    public void setStampCheck(@Nullable jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewItem StampCheck) {
        this.mStampCheck = StampCheck;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.stampCheck);
        super.requestRebind();
    }
    /**
     * Bit 0x10 appears only in the 0x38 mask, so a new view model on its own recomputes just the
     * concert color background.
     */
    @Override
    public void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Runs when an observed LiveData changes; localFieldId is the slot given to
     * updateLiveDataRegistration (0 stamp image, 1 vaccine status, 2 consumed flag), true means a
     * rebind is needed, and an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStampCheckStampImg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStampCheckVaccineStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeStampCheckConsumedFlg((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Any change notification (BR._all) sets bit 0x1, which only the 0x29 blocks test, so only the
     * stamp image is reloaded.
     */
    private boolean onChangeStampCheckStampImg(androidx.lifecycle.MutableLiveData<java.lang.String> StampCheckStampImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested only by the 0x2a blocks, which recompute the vaccine button image.
     */
    private boolean onChangeStampCheckVaccineStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> StampCheckVaccineStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is tested only by the 0x2c blocks, so a consumed-flag change just shows or hides the
     * stamp image.
     */
    private boolean onChangeStampCheckConsumedFlg(androidx.lifecycle.MutableLiveData<java.lang.Boolean> StampCheckConsumedFlg, int fieldId) {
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
        // The bits are copied and cleared under the lock, so a flag set by another thread while
        // views are being updated survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals so the whole pass works on one item and one view
        // model; each local keeps its default (null, 0 or false) when its source is null, and that
        // default is what gets bound.
        jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewItem stampCheck = mStampCheck;
        jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewModel viewModel = mViewModel;
        java.lang.String stampImgGetValue = null;
        java.lang.Integer stampCheckVaccineStatusGetValue = null;
        int stampCheckVaccineStatusGetValueUnboxed = 0;
        java.lang.String stampCheckMConcertColor = null;
        float nameAndSeatsJavaLangObjectNull1Resources1Resources0 = 0;
        int viewModelSetConcertColorInt0StampCheckGetConcertColor = 0;
        Spanned stampCheckGetName = null;
        androidx.lifecycle.LiveData<java.lang.Integer> stampCheckVaccineStatus = null;
        float facePicFrameJavaLangObjectNull1Resources1Resources0 = 0;
        boolean StampCheckIsHideSeatDetail = false;
        boolean stampCheckSeatsShown = false;
        float stampViewResources1Resources0 = 0;
        java.lang.String StampCheckTicketsCount = null;
        java.lang.String StampCheckFacePicImg = null;
        java.lang.String StampCheckFacePicMessage = null;
        boolean stampCheckFacePicMessageEmpty = false;
        int stampFacePicMessageVisibility = 0;
        float ticketCountResources1Resources0 = 0;
        int stampCheckVaccineFlgViewVISIBLEViewINVISIBLE = 0;
        boolean stampCheckSeatFlg = false;
        int stampImgVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> stampCheckConsumedFlg = null;
        java.lang.Boolean stampCheckConsumedFlgGetValue = null;
        boolean stampCheckConsumedFlgGetValueUnboxed = false;
        int stampCheckFacePicFlgViewVISIBLEViewINVISIBLE = 0;
        boolean facePicFlg = false;
        androidx.lifecycle.LiveData<java.lang.String> stampImg = null;
        int deviceSizeFlg = 0;
        boolean deviceSizeFlgIsZero = false;
        float concertColorResources1Resources0 = 0;
        float facePicWithResources = 0;
        float stampImgResources = 0;
        int StampCheckSeatVisibility = 0;
        boolean stampCheckmVaccineFlg = false;
        float stampCircleResources1Resources0 = 0;
        java.lang.String StampCheckSeats = null;

        // 0x3f is the union of the six input bits; this block only computes values, and the views
        // are updated after it.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x28 means a new item or a full rebind, the only cases in which the plain,
            // non-LiveData item fields are reread; with a null item deviceSizeFlg stays 0 (the _0
            // dimensions), and the vaccine and face-picture views become INVISIBLE.
            if ((dirtyFlags & 0x28L) != 0) {

                    if (stampCheck != null) {
                        // read stampCheck.facePicImg
                        StampCheckFacePicImg = stampCheck.getFacePicImg();
                        // read stampCheck.vaccineFlg
                        stampCheckmVaccineFlg = stampCheck.getVaccineFlg();
                        // read stampCheck.deviceSizeFlg
                        deviceSizeFlg = stampCheck.getDeviceSizeFlg();
                        // read stampCheck.facePicFlg
                        facePicFlg = stampCheck.getFacePicFlg();
                        // read stampCheck.facePicMessage
                        StampCheckFacePicMessage = stampCheck.getFacePicMessage();
                        // read stampCheck.name
                        stampCheckGetName = stampCheck.getName();
                        // read stampCheck.isSeatVisible()
                        stampCheckSeatFlg = stampCheck.isSeatVisible();
                        // read stampCheck.ticketsCount
                        StampCheckTicketsCount = stampCheck.getTicketsCount();
                        // read stampCheck.seats
                        StampCheckSeats = stampCheck.getSeats();
                    }
                // The higher bits ORed into the local copy record which branch each condition
                // took; they live only for this pass, and 0x100 is the one read further down.
                if((dirtyFlags & 0x28L) != 0) {
                    if(stampCheckmVaccineFlg) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(facePicFlg) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(stampCheckSeatFlg) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            // Bit 0x100 is set only when the seat flag is false, which is the only
                            // case in which hideSeatDetail gets read.
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read stampCheck.vaccineFlg ? View.VISIBLE : View.INVISIBLE
                    stampCheckVaccineFlgViewVISIBLEViewINVISIBLE = ((stampCheckmVaccineFlg) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read stampCheck.deviceSizeFlg == 0
                    deviceSizeFlgIsZero = deviceSizeFlg == 0;
                    // read stampCheck.facePicFlg ? View.VISIBLE : View.INVISIBLE
                    stampCheckFacePicFlgViewVISIBLEViewINVISIBLE = ((facePicFlg) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                if((dirtyFlags & 0x28L) != 0) {
                    if(deviceSizeFlgIsZero) {
                            dirtyFlags |= 11410647040L;
                    }
                    else {
                            dirtyFlags |= 5705323520L;
                    }
                }


                    // read (stampCheck.facePicMessage != null) ? (stampCheck.facePicMessage.isEmpty()) : false
                    stampCheckFacePicMessageEmpty = (StampCheckFacePicMessage != null) ? (StampCheckFacePicMessage.isEmpty()) : (false);
                if((dirtyFlags & 0x28L) != 0) {
                    if(stampCheckFacePicMessageEmpty) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // A deviceSizeFlg of 0 selects each _0 dimension and any other value selects
                    // the _1 one, so a flag of 2 gives stamp_image_size_1; getDimension returns
                    // the size in pixels as a float.
                    stampImgResources = this.stampImg.getResources().getDimension(deviceSizeFlgIsZero ? jp.soltara.tixpluslib.R.dimen.stamp_image_size_0: jp.soltara.tixpluslib.R.dimen.stamp_image_size_1);
                    facePicFrameJavaLangObjectNull1Resources1Resources0 = facePicFrame.getResources().getDimension(deviceSizeFlgIsZero ? jp.soltara.tixpluslib.R.dimen.face_pic_height_0: jp.soltara.tixpluslib.R.dimen.face_pic_height_1);
                    stampViewResources1Resources0 = stampView.getResources().getDimension(deviceSizeFlgIsZero ? jp.soltara.tixpluslib.R.dimen.stamp_view_top_margin_0: jp.soltara.tixpluslib.R.dimen.stamp_view_top_margin_1);
                    stampCircleResources1Resources0 = stampCircle.getResources().getDimension(deviceSizeFlgIsZero ? jp.soltara.tixpluslib.R.dimen.stamp_circle_size_0: jp.soltara.tixpluslib.R.dimen.stamp_circle_size_1);
                    ticketCountResources1Resources0 = ticketCount.getResources().getDimension(deviceSizeFlgIsZero ? jp.soltara.tixpluslib.R.dimen.stamp_ticket_count_size_0: jp.soltara.tixpluslib.R.dimen.stamp_ticket_count_size_1);
                    concertColorResources1Resources0 = concertColor.getResources().getDimension(deviceSizeFlgIsZero ? jp.soltara.tixpluslib.R.dimen.concert_color_height_0: jp.soltara.tixpluslib.R.dimen.concert_color_height_1);
                    facePicWithResources = facePicFrame.getResources().getDimension(deviceSizeFlgIsZero ? jp.soltara.tixpluslib.R.dimen.face_pic_width_0: jp.soltara.tixpluslib.R.dimen.face_pic_width_1);
                    nameAndSeatsJavaLangObjectNull1Resources1Resources0 = nameAndSeats.getResources().getDimension(deviceSizeFlgIsZero ? jp.soltara.tixpluslib.R.dimen.stamp_name_top_margin_0: jp.soltara.tixpluslib.R.dimen.stamp_name_top_margin_1);


                    // read stampCheck.facePicMessage empty ? View.INVISIBLE : View.VISIBLE
                    stampFacePicMessageVisibility = ((stampCheckFacePicMessageEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // 0x29 means the stamp image LiveData changed, the item changed, or a full rebind is
            // running.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (stampCheck != null) {
                        // read stampCheck.stampImg
                        stampImg = stampCheck.getStampImg();
                    }
                    // Re-registers slot 0 with whichever LiveData the current item returns, so its
                    // later changes reach onChangeStampCheckStampImg; passing null when there is
                    // no item drops the observer for that slot.
                    updateLiveDataRegistration(0, stampImg);


                    // A null LiveData or an unset value leaves stampImgGetValue null, and that
                    // null is passed to setStampImage.
                    if (stampImg != null) {
                        // read stampCheck.stampImg.getValue()
                        stampImgGetValue = stampImg.getValue();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (stampCheck != null) {
                        // read stampCheck.vaccineStatus
                        stampCheckVaccineStatus = stampCheck.getVaccineStatus();
                    }
                    updateLiveDataRegistration(1, stampCheckVaccineStatus);


                    if (stampCheckVaccineStatus != null) {
                        // read stampCheck.vaccineStatus.getValue()
                        stampCheckVaccineStatusGetValue = stampCheckVaccineStatus.getValue();
                    }
                    // safeUnbox turns a null status into 0, so setVaccineImageEnter always
                    // receives a plain int.
                    stampCheckVaccineStatusGetValueUnboxed = safeUnbox(stampCheckVaccineStatusGetValue);
            }
            // The color string is also reread when only the view model changes (0x10), because the
            // new view model has to convert it again.
            if ((dirtyFlags & 0x38L) != 0) {


                    if (stampCheck != null) {
                        // read stampCheck.concertColor
                        stampCheckMConcertColor = stampCheck.getConcertColor();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (stampCheck != null) {
                        // read stampCheck.consumedFlg
                        stampCheckConsumedFlg = stampCheck.getConsumedFlg();
                    }
                    // Same re-registration as slot 0, here for slot 2 and the consumed flag.
                    updateLiveDataRegistration(2, stampCheckConsumedFlg);


                    if (stampCheckConsumedFlg != null) {
                        // read stampCheck.consumedFlg.getValue()
                        stampCheckConsumedFlgGetValue = stampCheckConsumedFlg.getValue();
                    }
                    // A null LiveData or an unset flag unboxes to false, so the stamp image stays
                    // INVISIBLE until the flag becomes true.
                    stampCheckConsumedFlgGetValueUnboxed = safeUnbox(stampCheckConsumedFlgGetValue);
                if((dirtyFlags & 0x2cL) != 0) {
                    if(stampCheckConsumedFlgGetValueUnboxed) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read stampCheck.consumedFlg.getValue() ? View.VISIBLE : View.INVISIBLE
                    stampImgVisibility = ((stampCheckConsumedFlgGetValueUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }

        // With no view model the color stays 0, which gives a fully transparent ColorDrawable.
        if ((dirtyFlags & 0x38L) != 0) {


                if(viewModel != null) {
                    // read viewModel.setConcertColor(stampCheck.concertColor)
                    viewModelSetConcertColorInt0StampCheckGetConcertColor = viewModel.setConcertColor(stampCheckMConcertColor);
                }
        }
        // Runs only when the seat flag is false; hideSeatDetail true then hides the seats, false
        // shows them.
        if ((dirtyFlags & 0x100L) != 0) {

                if (stampCheck != null) {
                    // read stampCheck.hideSeatDetail
                    StampCheckIsHideSeatDetail = stampCheck.isHideSeatDetail();
                }


                    // read !stampCheck.hideSeatDetail
                    stampCheckSeatsShown = !StampCheckIsHideSeatDetail;
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // seats are shown when seat visible, otherwise unless the seat detail is hidden
                if (stampCheckSeatFlg) {
                    stampCheckSeatsShown = true;
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(stampCheckSeatsShown) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // With a null item the seat flag is false and hideSeatDetail keeps its default
                    // false, so the seats view is VISIBLE with null text; INVISIBLE still keeps
                    // the view's space in the layout.
                    StampCheckSeatVisibility = ((stampCheckSeatsShown) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        if ((dirtyFlags & 0x38L) != 0) {

                // A new ColorDrawable is built on each pass that matches 0x38.
                this.concertColor.setBackground(new ColorDrawable(viewModelSetConcertColorInt0StampCheckGetConcertColor));
        }
        // All plain item fields and size-dependent dimensions are applied together here, so a
        // LiveData-only change never touches these views.
        if ((dirtyFlags & 0x28L) != 0) {

                jp.soltara.tixpluslib.ticket.BindingAdapters.setLayoutHeight(this.concertColor, concertColorResources1Resources0);
                this.facePicFrame.setVisibility(stampCheckFacePicFlgViewVISIBLEViewINVISIBLE);
                jp.soltara.tixpluslib.ticket.BindingAdapters.setLayoutHeight(this.facePicFrame, facePicFrameJavaLangObjectNull1Resources1Resources0);
                jp.soltara.tixpluslib.ticket.BindingAdapters.setLayoutWidth(this.facePicFrame, facePicWithResources);
                jp.soltara.tixpluslib.ticket.BindingAdapters.bindTopMargin(this.nameAndSeats, nameAndSeatsJavaLangObjectNull1Resources1Resources0);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stampCheckName, stampCheckGetName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stampCheckSeats, StampCheckSeats);
                this.stampCheckSeats.setVisibility(StampCheckSeatVisibility);
                jp.soltara.tixpluslib.ticket.BindingAdapters.setLayoutHeight(this.stampCircle, stampCircleResources1Resources0);
                jp.soltara.tixpluslib.ticket.BindingAdapters.setFacePicture(this.stampFacePic, StampCheckFacePicImg);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stampFacePicMessage, StampCheckFacePicMessage);
                this.stampFacePicMessage.setVisibility(stampFacePicMessageVisibility);
                jp.soltara.tixpluslib.ticket.BindingAdapters.setLayoutHeight(this.stampImg, stampImgResources);
                jp.soltara.tixpluslib.ticket.BindingAdapters.bindTopMargin(this.stampView, stampViewResources1Resources0);
                // The same dimension is used for both the top margin and the bottom margin of
                // stampView.
                jp.soltara.tixpluslib.ticket.BindingAdapters.bindBottomMargin(this.stampView, stampViewResources1Resources0);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketCount, StampCheckTicketsCount);
                jp.soltara.tixpluslib.ticket.BindingAdapters.bindTextSize(this.ticketCount, ticketCountResources1Resources0);
                this.vaccineButtonEnter.setVisibility(stampCheckVaccineFlgViewVISIBLEViewINVISIBLE);
        }
        // Visibility (0x2c) and image (0x29) are applied separately, so a consumed-flag change
        // shows or hides the view without reloading the picture.
        if ((dirtyFlags & 0x2cL) != 0) {

                this.stampImg.setVisibility(stampImgVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {

                    jp.soltara.tixpluslib.ticket.BindingAdapters.setStampImage(this.stampImg, stampImgGetValue);
        }
        // No setter sets 0x20, so the listener is attached only on a full rebind, after
        // construction or invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.vaccineButtonEnter.setOnClickListener(mCallback17);
        }
        // Runs for a vaccine status change, a new item or a full rebind, passing 0 when the status
        // is null.
        if ((dirtyFlags & 0x2aL) != 0) {

            jp.soltara.tixpluslib.ticket.BindingAdapters.setVaccineImageEnter(this.vaccineButtonEnter, stampCheckVaccineStatusGetValueUnboxed);
        }
    }
    /**
     * sourceId is not checked because only one callback (id 1) exists; the fields are read at
     * click time, so a click after setStampCheck passes the new item, a null item is passed on as
     * null, and nothing happens without a view model.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewModel viewModel = mViewModel;
        // stampCheck
        jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewItem stampCheck = mStampCheck;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onVaccineButtonClick(stampCheck);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
