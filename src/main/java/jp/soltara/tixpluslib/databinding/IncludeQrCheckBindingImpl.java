/*
 * Keeps a QR-check ticket layout in step with a QRCheckViewItem and forwards taps on the vaccine
 * button to a QRCheckViewModel. Setters and two observed LiveData slots (QR image and vaccine
 * status) OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the object lock and refreshes only the view groups whose mask matches. The
 * item's plain getters are read only when the item itself changes or everything is invalidated,
 * while each LiveData change refreshes just its own view. The view model is never bound to a view;
 * it is read from its field when a click arrives.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.View;

import jp.soltara.tixpluslib.BR;

public class IncludeQrCheckBindingImpl extends IncludeQrCheckBinding implements jp.soltara.tixpluslib.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are only looked up by id are placed in slots 9 to 12 of the bindings array,
        // after the bound views in slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.ticket_details, 9);
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.linearLayout, 10);
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.qr_image_frame, 11);
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.logo_rotation, 12);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback19;

    public IncludeQrCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 13 slots, indices 0 to 12, which covers both the bound views and the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private IncludeQrCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, which matches cases 0 (QR image) and 1 (vaccine
        // status) in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[1]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageButton) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view's tag is reset to null once mapBindings has located it, so the tags
        // carry nothing into later use.
        this.mboundView0.setTag(null);
        this.qrCheckName.setTag(null);
        this.qrCheckSeat.setTag(null);
        this.qrCode.setTag(null);
        this.qrFacePic.setTag(null);
        this.qrFacePicFrame.setTag(null);
        this.qrFacePicMessage.setTag(null);
        this.ticketCount.setTag(null);
        this.vaccineButtonEnter.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new jp.soltara.tixpluslib.generated.callback.OnClickListener(this, 1);
        // The first pass binds everything, including the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 on its own selects every update group: 0x10 & 0x14, 0x15, 0x16 and 0x10
                // are all non-zero. Assigning it rather than ORing it drops any bits that were
                // already pending.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This reports true whenever a setter, a LiveData change or invalidateAll has marked
            // something that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave the binding unchanged and return false, so the caller can tell the
        // variable does not belong to this layout.
        if (BR.qrCheck == variableId) {
            setQrCheck((jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckViewItem) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQrCheck(jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckViewItem QrCheck) {
        this.mQrCheck = QrCheck;
        synchronized(this) {
            // Bit 0x4 matches masks 0x14, 0x15 and 0x16, so a new item refreshes its text, face
            // picture, QR image and vaccine image and re-registers both LiveData slots. It does
            // not match 0x10, so the click listener is left as it is.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.qrCheck);
        super.requestRebind();
    }
    @Override
    public void setViewModel(jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in none of the masks tested in executeBindings (0x8 & 0x17 == 0), so
            // a new view model updates no view. It only takes effect through the field read at
            // click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration: 0 for qrCodeImg
        // and 1 for vaccineStatus.
        switch (localFieldId) {
            case 0 :
                return onChangeQrCheckQrCodeImg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeQrCheckVaccineStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQrCheckQrCodeImg(androidx.lifecycle.MutableLiveData<java.lang.String> QrCheckQrCodeImg, int fieldId) {
        // Only a change to the whole value marks the slot dirty. Any other field id is ignored and
        // returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQrCheckVaccineStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> QrCheckVaccineStatus, int fieldId) {
        if (fieldId == BR._all) {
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
        // The bits are copied and cleared in one locked step. A setter that runs while views are
        // being updated sets fresh bits and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String qrCheckSeat = null;
        jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckViewItem qrCheck = mQrCheck;
        android.text.Spanned qrCheckName = null;
        java.lang.String qrCheckQrCodeImgGetValue = null;
        androidx.lifecycle.MutableLiveData qrCheckQrCodeImg = null;
        int androidxDatabindingViewDataBindingSafeUnboxQrCheckVaccineStatusGetValue = 0;
        java.lang.String qrCheckTicketsCount = null;
        androidx.lifecycle.MutableLiveData qrCheckVaccineStatus = null;
        java.lang.String qrCheckFacePicImg = null;
        boolean qrCheckFacePicFlg = false;
        java.lang.String qrCheckFacePicMessage = null;
        boolean qrCheckVaccineFlg = false;
        boolean qrCheckFacePicMessageIsEmpty = false;
        int qrCheckVaccineFlgViewVISIBLEViewINVISIBLE = 0;
        int qrCheckFacePicFlgViewVISIBLEViewGONE = 0;
        int qrCheckFacePicMessageIsEmptyViewINVISIBLEViewVISIBLE = 0;

        // Mask 0x17 covers the two LiveData bits, the item bit and full invalidation. The nested
        // 0x14 block reads the item's plain getters only when the item changed or everything is
        // invalidated.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x14L) != 0) {

                // With a null item every value keeps its default. That makes the vaccine button
                // INVISIBLE and the face frame GONE, and all texts null.
                if (qrCheck != null) {
                    // read qrCheck.name
                    qrCheckName = qrCheck.getName();
                    // read qrCheck.seats
                    qrCheckSeat = qrCheck.getSeats();
                    // read qrCheck.facePicMessage
                    qrCheckFacePicMessage = qrCheck.getFacePicMessage();
                    // read qrCheck.vaccineFlg
                    qrCheckVaccineFlg = qrCheck.getVaccineFlg();
                    // read qrCheck.ticketsCount
                    qrCheckTicketsCount = qrCheck.getTicketsCount();
                    // read qrCheck.facePicFlg
                    qrCheckFacePicFlg = qrCheck.getFacePicFlg();
                    // read qrCheck.facePicImg
                    qrCheckFacePicImg = qrCheck.getFacePicImg();
                }
            if ((dirtyFlags & 0x14L) != 0) {
                if(qrCheckVaccineFlg) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if(qrCheckFacePicFlg) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // A null message is not treated as empty, so the message view stays VISIBLE with
                // null text. Only an actual "" hides it, as INVISIBLE.
                if (qrCheckFacePicMessage != null) {
                    // read qrCheck.facePicMessage.isEmpty()
                    qrCheckFacePicMessageIsEmpty = qrCheckFacePicMessage.isEmpty();
                }
            if ((dirtyFlags & 0x14L) != 0) {
                if(qrCheckFacePicMessageIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read qrCheck.vaccineFlg ? View.VISIBLE : View.INVISIBLE
                qrCheckVaccineFlgViewVISIBLEViewINVISIBLE = ((qrCheckVaccineFlg) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read qrCheck.facePicFlg ? View.VISIBLE : View.GONE
                qrCheckFacePicFlgViewVISIBLEViewGONE = ((qrCheckFacePicFlg) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read qrCheck.facePicMessage.isEmpty() ? View.INVISIBLE : View.VISIBLE
                qrCheckFacePicMessageIsEmptyViewINVISIBLEViewVISIBLE = ((qrCheckFacePicMessageIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        // Mask 0x15 means a QR LiveData change (0x1), a new item (0x4) or full invalidation
        // (0x10). A vaccine-status change alone (0x2) skips this block.
        if ((dirtyFlags & 0x15L) != 0) {



                if (qrCheck != null) {
                    // read qrCheck.qrCodeImg
                    qrCheckQrCodeImg = qrCheck.getQrCodeImg();
                }
                // Slot 0 is pointed at the current item's LiveData. Passing null when the item or
                // its LiveData is null removes the old registration.
                updateLiveDataRegistration(0, qrCheckQrCodeImg);


                if (qrCheckQrCodeImg != null) {
                    // read the current value of qrCheck.qrCodeImg
                    qrCheckQrCodeImgGetValue = (java.lang.String) qrCheckQrCodeImg.getValue();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {



                if (qrCheck != null) {
                    // read qrCheck.vaccineStatus
                    qrCheckVaccineStatus = qrCheck.getVaccineStatus();
                }
                // Slot 1 works the same way for vaccine status. safeUnbox turns a missing or null
                // value into 0 before it reaches the adapter.
                updateLiveDataRegistration(1, qrCheckVaccineStatus);


                // read androidx.databinding.ViewDataBinding.safeUnbox(current value of qrCheck.vaccineStatus)
                androidxDatabindingViewDataBindingSafeUnboxQrCheckVaccineStatusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(qrCheckVaccineStatus != null ? (java.lang.Integer) qrCheckVaccineStatus.getValue() : null);
        }
        // Example: setQrCheck alone leaves 0x4, and 0x4 & 0x14 = 0x4, so every text and visibility
        // below is rewritten. A LiveData-only change (0x1 or 0x2) skips this block.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qrCheckName, qrCheckName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qrCheckSeat, qrCheckSeat);
            jp.soltara.tixpluslib.ticket.BindingAdapters.setFacePicture(this.qrFacePic, qrCheckFacePicImg);
            // The face frame uses GONE, which frees its space. The vaccine button uses INVISIBLE,
            // which keeps its place in the layout.
            this.qrFacePicFrame.setVisibility(qrCheckFacePicFlgViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qrFacePicMessage, qrCheckFacePicMessage);
            this.qrFacePicMessage.setVisibility(qrCheckFacePicMessageIsEmptyViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketCount, qrCheckTicketsCount);
            this.vaccineButtonEnter.setVisibility(qrCheckVaccineFlgViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // qrCheckQrCodeImgGetValue is null when there is no item or no LiveData value, and
            // that null is passed to the adapter unchanged.
            jp.soltara.tixpluslib.ticket.BindingAdapters.setQRCodeImage(this.qrCode, qrCheckQrCodeImgGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is attached only on full invalidation, because the callback object
            // never changes.
            this.vaccineButtonEnter.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            jp.soltara.tixpluslib.ticket.BindingAdapters.setVaccineImageEnter(this.vaccineButtonEnter, androidxDatabindingViewDataBindingSafeUnboxQrCheckVaccineStatusGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // qrCheck
        jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckViewItem qrCheck = mQrCheck;
        // viewModel
        jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckViewModel viewModel = mViewModel;

        // Without a view model the tap does nothing. The item is passed as it is at click time and
        // may be null.
        if (viewModel != null) {
            viewModel.onVaccineButtonClick(qrCheck);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qrCheck.qrCodeImg
        flag 1 (0x2L): qrCheck.vaccineStatus
        flag 2 (0x4L): qrCheck
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): !qrCheck.vaccineFlg
        flag 6 (0x40L): qrCheck.vaccineFlg
        flag 7 (0x80L): !qrCheck.facePicMessage.isEmpty()
        flag 8 (0x100L): qrCheck.facePicMessage.isEmpty()
        flag 9 (0x200L): !qrCheck.facePicFlg
        flag 10 (0x400L): qrCheck.facePicFlg
    */
}
