/*
 * Binds a TicketPageViewItem and a TicketPageViewModel onto the ticket page layout, and sends two
 * view clicks back to the view model. The setters and the LiveData change handlers only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads only the values whose bits are set, and writes only the views guarded by the same
 * bits. The included blur binding gets the same page and view model, and it is invalidated,
 * checked for pending work, executed and given the lifecycle owner together with this binding.
 * Both click listeners are wrappers that call _internalCallbackOnClick with a source id, and that
 * method reads the current view model at click time.
 */
package jp.soltara.tixpluslib.databinding;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import jp.soltara.tixpluslib.BR;
import jp.soltara.tixpluslib.R;
import jp.soltara.tixpluslib.ticket.BindingAdapters;
import jp.soltara.tixpluslib.ticket.tickets.TicketPageViewItem;
import jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel;

/**
 * Holds the dirty-bit state for the two variables and for five LiveData properties of the page. It
 * implements the click listener interface so that both click wrappers can call back into this
 * instance with their source id.
 */
public class IncludeTicketPageBindingImpl extends IncludeTicketPageBinding implements jp.soltara.tixpluslib.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single include: the layout view at slot 1 contains view_ticket_page_blur, and
     * that include's binding is placed at slot 31 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that carry an id but have no binding expression. mapBindings stores each of them
     * at the slot given here (30 and 32 to 38) so the constructor can hand them to the base class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to 39, the same slot count that the public constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(1, 
            new String[] {"view_ticket_page_blur"},
            new int[] {31},
            new int[] {R.layout.view_ticket_page_blur});
        // These slot numbers must match the indexes the private constructor reads from the
        // bindings array, or a view would be cast from the wrong slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vaccine, 30);
        sViewsWithIds.put(R.id.constraintLayout2, 32);
        sViewsWithIds.put(R.id.upper_container, 33);
        sViewsWithIds.put(R.id.start_date_container, 34);
        sViewsWithIds.put(R.id.margin, 35);
        sViewsWithIds.put(R.id.separation_line, 36);
        sViewsWithIds.put(R.id.under_container, 37);
        sViewsWithIds.put(R.id.stamp_circle, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 is the container at slot 1 that holds the blur include, and it receives the top
     * margin computed from the device size. Like mboundView0 it is kept here because the base
     * class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // variables
    private final android.view.View.OnClickListener mCallback9;
    /**
     * mCallback8 carries source id 1 and is attached to the venue. mCallback9 carries source id 2
     * and is attached to the vaccine button. Both are created once in the constructor and are
     * attached only on a full rebind.
     */
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Starts at -1, so every bit is set, until the constructor's invalidateAll replaces it with
     * 0x100. Every read and write of it happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public IncludeTicketPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 39-slot array with the tagged views, the
        // id-only views and the include binding, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private IncludeTicketPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots, ids 0 to 5, which are exactly the cases
        // onFieldChange handles. The remaining arguments are assigned to the base class fields by
        // position, so their order must follow the base class constructor.
        super(bindingComponent, root, 6
            , (jp.soltara.tixpluslib.databinding.ViewTicketPageBlurBinding) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[5]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[10]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[6]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[24]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[25]
            , (android.widget.FrameLayout) bindings[23]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[19]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[13]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[15]
            , (android.view.View) bindings[35]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[22]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[14]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[18]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[21]
            , (android.view.View) bindings[36]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[29]
            , (jp.soltara.tixpluslib.ticket.stamp.BaseStampView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[16]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.view.View) bindings[30]
            , (android.widget.ImageButton) bindings[26]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[17]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[4]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[9]
            );
        // Registers the blur include as a child of this binding, so it is treated as part of this
        // binding's hierarchy.
        setContainedBinding(this.blur);
        // Clears the tags that mapBindings used to find each bound view, now that the views are
        // held in fields.
        this.dateContainer.setTag(null);
        this.day1.setTag(null);
        this.day2.setTag(null);
        this.dayOfWeek1.setTag(null);
        this.dayOfWeek2.setTag(null);
        this.endDateContainer.setTag(null);
        this.facePic.setTag(null);
        this.facePicMessage.setTag(null);
        this.facePicView.setTag(null);
        this.gate.setTag(null);
        this.labelOpen.setTag(null);
        this.labelStart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        this.openTime.setTag(null);
        this.seat.setTag(null);
        this.seatName.setTag(null);
        this.stampImg.setTag(null);
        this.stampView.setTag(null);
        this.startTime.setTag(null);
        this.termMark.setTag(null);
        this.ticketImg.setTag(null);
        this.ticketNotice.setTag(null);
        this.timeContainer.setTag(null);
        this.tourTitle.setTag(null);
        this.vaccineButton.setTag(null);
        this.venue.setTag(null);
        this.year1.setTag(null);
        this.year2.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback9 = new jp.soltara.tixpluslib.generated.callback.OnClickListener(this, 2);
        // The ids 2 and 1 passed here are the case labels that _internalCallbackOnClick switches
        // on, so both sides must change together.
        mCallback8 = new jp.soltara.tixpluslib.generated.callback.OnClickListener(this, 1);
        // Runs last, after both listeners exist, so the first executeBindings is a full rebind
        // (0x100) that attaches them and writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Every mask tested in executeBindings contains 0x100,
                // so this single bit already covers any bits that were pending.
                mDirtyFlags = 0x100L;
        }
        // The include is invalidated as well. It is bound by the executeBindingsOn call at the end
        // of this binding's executeBindings pass.
        blur.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending when any local bit is still set. Otherwise the answer comes from the
            // include.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (blur.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the two known variable ids. Any other id leaves all state
        // unchanged and returns false. An object of the wrong type fails at the cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (BR.ticketPage == variableId) {
            setTicketPage((jp.soltara.tixpluslib.ticket.tickets.TicketPageViewItem) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicketPage(@Nullable jp.soltara.tixpluslib.ticket.tickets.TicketPageViewItem TicketPage) {
        // The field is written before the lock is taken. Bit 0x40 is part of every page-related
        // mask, so on the next pass every page value is re-read and all five LiveData sources are
        // re-registered on the new page.
        this.mTicketPage = TicketPage;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.ticketPage);
        // This only schedules a pass. The views change when executeBindings runs, not inside this
        // setter.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 reaches only the blur include's setViewModel. The click callbacks read
            // mViewModel directly when a click arrives, so they never need this bit.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a source was registered under: 0, 2, 3, 4 and 5 are the page's
        // LiveData registered in executeBindings, and 1 is the blur include. Unknown ids return
        // false and mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeTicketPageStampImg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBlur((jp.soltara.tixpluslib.databinding.ViewTicketPageBlurBinding) object, fieldId);
            case 2 :
                return onChangeTicketPageTouchStampFlg((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeTicketPageSeat((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTicketPageVaccineStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeTicketPageConsumedFlg((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTicketPageStampImg(androidx.lifecycle.MutableLiveData<java.lang.String> TicketPageStampImg, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1, which executeBindings reads through
        // mask 0x141 to reload the stamp image. A true result is what makes the base class request
        // a rebind, while any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlur(jp.soltara.tixpluslib.databinding.ViewTicketPageBlurBinding Blur, int fieldId) {
        // Bit 0x2 keeps hasPendingBindings reporting true until the next executeBindings clears
        // all local bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTicketPageTouchStampFlg(androidx.lifecycle.MutableLiveData<java.lang.Boolean> TicketPageTouchStampFlg, int fieldId) {
        // Bit 0x4 is read through mask 0x144 and recomputes only the stamp image alpha.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTicketPageSeat(androidx.lifecycle.MutableLiveData<java.lang.String> TicketPageSeat, int fieldId) {
        // Bit 0x8 is read through mask 0x148 and rewrites only the seat text, not the seat's
        // visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTicketPageVaccineStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> TicketPageVaccineStatus, int fieldId) {
        // Bit 0x10 is read through mask 0x150 and updates only the vaccine button image.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTicketPageConsumedFlg(androidx.lifecycle.MutableLiveData<java.lang.Boolean> TicketPageConsumedFlg, int fieldId) {
        // Bit 0x20 is read through mask 0x160 and updates only the stamp view's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock. A change that arrives while
        // the views are being written sets fresh bits and requests another pass, so it is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bits 0x1-0x20: observed fields, 0x40: ticketPage, 0x80: viewModel, 0x100: full rebind
        TicketPageViewItem ticketPage = mTicketPage;
        // Local copies keep one pass consistent even if a setter replaces a variable on another
        // thread midway.
        TicketPageViewModel viewModel = mViewModel;
        int facePicMessageVisibility;
        String ticketPageStampImgGetValue;
        int ticketPageVaccineStatusGetValue;
        Spanned ticketPageVenueGetValue;
        int ticketPageDeviceSizeFlg;
        String ticketPageYearGetValue;
        String ticketPageStartTimeGetValue;
        Spanned ticketPageSeatNameGetValue;
        String ticketPageOpenTimeGetValue;
        int timeContainerVisibility;
        String ticketPageStartTimeLabelGetValue;
        int endDateVisibility;
        int vaccineButtonVisibility;
        String ticketPageSeatGetValue;
        float stampViewEndMargin;
        float gateTextSize;
        boolean deviceSizeFlgZero;
        boolean ticketPageSeatVisible;
        String ticketPageTicketImgGetValue;
        String ticketPageFacePicMessageGetValue;
        int stampViewVisibility;
        int tourTitleVisibility;
        String ticketPageTicketNoticeGetValue;
        String ticketPageDayOfWeekGetValue;
        String ticketPageDayOfWeek2GetValue;
        String ticketPageOpenTimeLabelGetValue;
        Spanned ticketPageNameGetValue;
        String ticketPageTourTitleGetValue;
        String ticketPageYear2GetValue;
        float ticketNoticeTextSize;
        float stampImgAlpha;
        String ticketPageDay2GetValue;
        String ticketPageDayGetValue;
        String ticketPageGateGetValue;
        String ticketPageFacePicGetValue;
        float seatNameTextSize;
        float dateContainerMaxWidth;
        int facePicViewVisibility;
        float stampViewSize;
        Integer ticketPageTicketImgMarginColorGetValue;

        // Mask 0x17d covers every bit except 0x2 (blur) and 0x80 (viewModel). A change to only
        // those bits takes the else branch, whose zero and null placeholders never reach a view,
        // because each view write below is guarded by the same mask that computed its value.
        if ((dirtyFlags & 0x17dL) != 0) {
            if ((dirtyFlags & 0x141L) != 0) {
                LiveData<String> ticketPageStampImg;
                if (ticketPage != null) {
                    // read ticketPage.stampImg
                    ticketPageStampImg = ticketPage.getStampImg();
                }
                else {
                    ticketPageStampImg = null;
                }
                // Moves observer slot 0 to the current page's stampImg LiveData, or drops the
                // observer when there is no page. The slot number is the localFieldId that
                // onFieldChange later receives.
                updateLiveDataRegistration(0, ticketPageStampImg);
                if (ticketPageStampImg != null) {
                    // read ticketPage.stampImg.getValue()
                    ticketPageStampImgGetValue = ticketPageStampImg.getValue();
                }
                else {
                    ticketPageStampImgGetValue = null;
                }
            }
            else {
                ticketPageStampImgGetValue = null;
            }
            // These plain getters are read only on a full rebind or when the page is replaced.
            // They are not observed, so changing them inside the same item has no effect here
            // until setTicketPage or invalidateAll runs again.
            long ticketPageDirty = dirtyFlags & 0x140L;
            if (ticketPageDirty != 0) {
                boolean ticketPageFacePicFlg;
                boolean ticketPageConcertTimeVisible;
                boolean ticketPageVaccineFlg;
                boolean ticketPageTourTitleVisible;
                if (ticketPage != null) {
                    ticketPageTicketNoticeGetValue = ticketPage.getTicketNotice();
                    ticketPageDayOfWeekGetValue = ticketPage.getDayOfWeek();
                    ticketPageSeatVisible = ticketPage.isSeatVisible();
                    ticketPageDayOfWeek2GetValue = ticketPage.getDayOfWeek2();
                    ticketPageOpenTimeLabelGetValue = ticketPage.getOpenTimeLabel();
                    ticketPageTicketImgGetValue = ticketPage.getTicketImg();
                    ticketPageVenueGetValue = ticketPage.getVenue();
                    ticketPageNameGetValue = ticketPage.getName();
                    ticketPageDeviceSizeFlg = ticketPage.getDeviceSizeFlg();
                    ticketPageDay2GetValue = ticketPage.getDay2();
                    ticketPageYearGetValue = ticketPage.getYear();
                    ticketPageStartTimeGetValue = ticketPage.getStartTime();
                    ticketPageFacePicFlg = ticketPage.getFacePicFlg();
                    ticketPageSeatNameGetValue = ticketPage.getSeatName();
                    ticketPageTicketImgMarginColorGetValue = ticketPage.getTicketImgMarginColor();
                    ticketPageFacePicMessageGetValue = ticketPage.getFacePicMessage();
                    ticketPageOpenTimeGetValue = ticketPage.getOpenTime();
                    ticketPageDayGetValue = ticketPage.getDay();
                    ticketPageGateGetValue = ticketPage.getGate();
                    ticketPageFacePicGetValue = ticketPage.getFacePic();
                    ticketPageConcertTimeVisible = ticketPage.isConcertTimeVisible();
                    ticketPageVaccineFlg = ticketPage.getVaccineFlg();
                    ticketPageStartTimeLabelGetValue = ticketPage.getStartTimeLabel();
                    ticketPageTourTitleVisible = ticketPage.isTourTitleVisible();
                    ticketPageTourTitleGetValue = ticketPage.getTourTitle();
                    ticketPageYear2GetValue = ticketPage.getYear2();
                }
                else {
                    // With no page, every flag is false and the device size is 0. The empty page
                    // is therefore laid out with the size-0 dimensions and the size-0 top margin.
                    ticketPageSeatVisible = false;
                    ticketPageDeviceSizeFlg = 0;
                    ticketPageFacePicFlg = false;
                    ticketPageConcertTimeVisible = false;
                    ticketPageVaccineFlg = false;
                    ticketPageTourTitleVisible = false;
                    ticketPageTicketNoticeGetValue = null;
                    ticketPageDayOfWeekGetValue = null;
                    ticketPageDayOfWeek2GetValue = null;
                    ticketPageOpenTimeLabelGetValue = null;
                    ticketPageTicketImgGetValue = null;
                    ticketPageVenueGetValue = null;
                    ticketPageNameGetValue = null;
                    ticketPageDay2GetValue = null;
                    ticketPageYearGetValue = null;
                    ticketPageStartTimeGetValue = null;
                    ticketPageSeatNameGetValue = null;
                    ticketPageTicketImgMarginColorGetValue = null;
                    ticketPageFacePicMessageGetValue = null;
                    ticketPageOpenTimeGetValue = null;
                    ticketPageDayGetValue = null;
                    ticketPageGateGetValue = null;
                    ticketPageFacePicGetValue = null;
                    ticketPageStartTimeLabelGetValue = null;
                    ticketPageTourTitleGetValue = null;
                    ticketPageYear2GetValue = null;
                }
                // The bits ORed from here on sit above 0x1FF and exist only in this local copy,
                // which is discarded after the pass. They never overlap the low guard bits, so
                // they cannot trigger view writes. The seat-visible bit 0x1000000000 is what later
                // gates the blurStatus read.
                if (ticketPageDirty != 0) {
                    if (ticketPageSeatVisible) {
                        dirtyFlags |= 0x1000000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                if ((dirtyFlags & 0x140L) != 0) {
                    dirtyFlags |= ticketPageFacePicFlg ? 67108864L : 33554432L;
                }
                if ((dirtyFlags & 0x140L) != 0) {
                    dirtyFlags |= ticketPageConcertTimeVisible ? 1099511627776L : 549755813888L;
                }
                if ((dirtyFlags & 0x140L) != 0) {
                    dirtyFlags |= ticketPageVaccineFlg ? 17592190238720L : 8796095119360L;
                }
                if ((dirtyFlags & 0x140L) != 0) {
                    dirtyFlags |= ticketPageTourTitleVisible ? 274877906944L : 137438953472L;
                }
                deviceSizeFlgZero = ticketPageDeviceSizeFlg == 0;
                // Visibility values are the View constants 0 VISIBLE, 4 INVISIBLE and 8 GONE. The
                // end date starts out GONE and is shown only for a non-empty second day. The time
                // container uses INVISIBLE, so it keeps its space when hidden.
                endDateVisibility = 8;
                facePicViewVisibility = ticketPageFacePicFlg ? 0 : 8;
                timeContainerVisibility = ticketPageConcertTimeVisible ? 0 : 4;
                vaccineButtonVisibility = ticketPageVaccineFlg ? 0 : 8;
                // The vaccine flag chooses which dimension sets the stamp view's end margin,
                // alongside whether the vaccine button is shown.
                if (ticketPageVaccineFlg) {
                    stampViewEndMargin = stampView.getResources().getDimension(R.dimen.stamp_view_end_margin_vaccine);
                }
                else {
                    stampViewEndMargin = stampView.getResources().getDimension(R.dimen.stamp_view_end_margin);
                }
                tourTitleVisibility = ticketPageTourTitleVisible ? 0 : 8;
                if ((dirtyFlags & 0x140L) != 0) {
                    // The value ORed for a nonzero device size contains bit 0x800, and that bit
                    // alone enables the top-margin branch further down. A size of 0 instead gets
                    // its margin in the seat block.
                    dirtyFlags |= deviceSizeFlgZero ? 1091833856L : 545916928L;
                }
                boolean ticketPageDay2Empty;
                // A null day2 counts as not empty, just like text. In both cases the end date and
                // term mark are VISIBLE and the wider multi-day maximum width is used. Only an
                // empty string gives GONE and the single width.
                if (ticketPageDay2GetValue != null) {
                    ticketPageDay2Empty = ticketPageDay2GetValue.isEmpty();
                }
                else {
                    ticketPageDay2Empty = false;
                }
                if ((dirtyFlags & 0x140L) != 0) {
                    dirtyFlags |= ticketPageDay2Empty ? 4295032832L : 2147516416L;
                }
                boolean ticketPageFacePicMessageEmpty;
                // A null message leaves facePicMessage VISIBLE with null text. Only an empty
                // string makes it INVISIBLE.
                if (ticketPageFacePicMessageGetValue != null) {
                    ticketPageFacePicMessageEmpty = ticketPageFacePicMessageGetValue.isEmpty();
                }
                else {
                    ticketPageFacePicMessageEmpty = false;
                }
                if ((dirtyFlags & 0x140L) != 0) {
                    dirtyFlags |= ticketPageFacePicMessageEmpty ? 4398046511104L : 2199023255552L;
                }
                // A device size of 0 picks the _0 dimensions, and any other value picks the _1
                // dimensions. Sizes 1 and 2 therefore share these sizes and differ only in the top
                // margin.
                stampViewSize = stampView.getResources()
                        .getDimension(deviceSizeFlgZero ? R.dimen.stamp_view_size_0 : R.dimen.stamp_view_size_1);
                ticketNoticeTextSize = this.ticketNotice.getResources()
                        .getDimension(deviceSizeFlgZero ? R.dimen.ticket_view_text_size_small_0
                        : R.dimen.ticket_view_text_size_small_1);
                gateTextSize = this.gate.getResources()
                        .getDimension(deviceSizeFlgZero ? R.dimen.ticket_view_text_size_small_0
                        : R.dimen.ticket_view_text_size_small_1);
                if (deviceSizeFlgZero) {
                    seatNameTextSize = this.seatName.getResources().getDimension(R.dimen.ticket_view_text_size_small_0);
                }
                else {
                    seatNameTextSize = this.seatName.getResources().getDimension(R.dimen.ticket_view_text_size_small_1);
                }
                dateContainerMaxWidth = dateContainer.getResources()
                        .getDimension(ticketPageDay2Empty ? R.dimen.ticket_view_max_width_single
                        : R.dimen.ticket_view_max_width_multi);
                // Example: day2 "" gives GONE and ticket_view_max_width_single, while day2 "2"
                // gives VISIBLE and ticket_view_max_width_multi.
                if (!ticketPageDay2Empty) {
                    endDateVisibility = 0;
                }
                facePicMessageVisibility = ticketPageFacePicMessageEmpty ? 4 : 0;
            }
            else {
                seatNameTextSize = 0.0F;
                dateContainerMaxWidth = 0.0F;
                stampViewEndMargin = 0.0F;
                stampViewSize = 0.0F;
                ticketNoticeTextSize = 0.0F;
                gateTextSize = 0.0F;
                ticketPageTicketNoticeGetValue = null;
                ticketPageDayOfWeekGetValue = null;
                ticketPageDayOfWeek2GetValue = null;
                ticketPageOpenTimeLabelGetValue = null;
                ticketPageTicketImgGetValue = null;
                ticketPageVenueGetValue = null;
                ticketPageNameGetValue = null;
                ticketPageDay2GetValue = null;
                ticketPageYearGetValue = null;
                ticketPageStartTimeGetValue = null;
                ticketPageSeatNameGetValue = null;
                ticketPageTicketImgMarginColorGetValue = null;
                ticketPageFacePicMessageGetValue = null;
                ticketPageOpenTimeGetValue = null;
                ticketPageDayGetValue = null;
                ticketPageGateGetValue = null;
                ticketPageFacePicGetValue = null;
                ticketPageStartTimeLabelGetValue = null;
                ticketPageTourTitleGetValue = null;
                ticketPageYear2GetValue = null;
                tourTitleVisibility = 0;
                facePicMessageVisibility = 0;
                deviceSizeFlgZero = false;
                ticketPageSeatVisible = false;
                ticketPageDeviceSizeFlg = 0;
                facePicViewVisibility = 0;
                timeContainerVisibility = 0;
                endDateVisibility = 0;
                vaccineButtonVisibility = 0;
            }
            long touchStampDirty = dirtyFlags & 0x144L;
            if (touchStampDirty != 0) {
                LiveData<Boolean> ticketPageTouchStampFlg;
                if (ticketPage != null) {
                    // read ticketPage.touchStampFlg
                    ticketPageTouchStampFlg = ticketPage.getTouchStampFlg();
                }
                else {
                    ticketPageTouchStampFlg = null;
                }
                // Slot 2 observes touchStampFlg. safeUnbox turns a missing page or a null value
                // into false, so the alpha is 1.0, and a true value dims the stamp image to 0.25.
                updateLiveDataRegistration(2, ticketPageTouchStampFlg);
                boolean touchStampFlg = ViewDataBinding.safeUnbox(ticketPageTouchStampFlg != null ? ticketPageTouchStampFlg.getValue() : null);
                if (touchStampDirty != 0) {
                    dirtyFlags |= touchStampFlg ? 16384L : 8192L;
                }
                stampImgAlpha = touchStampFlg ? 0.25F : 1.0F;
            }
            else {
                stampImgAlpha = 0.0F;
            }
            if ((dirtyFlags & 0x148L) != 0) {
                LiveData<String> ticketPageSeat;
                if (ticketPage != null) {
                    // read ticketPage.seat
                    ticketPageSeat = ticketPage.getSeat();
                }
                else {
                    ticketPageSeat = null;
                }
                // Slot 3 observes the seat text. Whether the seat is shown comes from the page's
                // plain flags and blurStatus, not from this LiveData.
                updateLiveDataRegistration(3, ticketPageSeat);
                if (ticketPageSeat != null) {
                    // read ticketPage.seat.getValue()
                    ticketPageSeatGetValue = ticketPageSeat.getValue();
                }
                else {
                    ticketPageSeatGetValue = null;
                }
            }
            else {
                ticketPageSeatGetValue = null;
            }
            if ((dirtyFlags & 0x150L) != 0) {
                LiveData<Integer> ticketPageVaccineStatus;
                if (ticketPage != null) {
                    // read ticketPage.vaccineStatus
                    ticketPageVaccineStatus = ticketPage.getVaccineStatus();
                }
                else {
                    ticketPageVaccineStatus = null;
                }
                updateLiveDataRegistration(4, ticketPageVaccineStatus);
                // A missing page, a missing LiveData or a null value all give status 0, and 0 is
                // what setVaccineImage receives.
                ticketPageVaccineStatusGetValue = ViewDataBinding.safeUnbox(ticketPageVaccineStatus != null ? ticketPageVaccineStatus.getValue() : null);
            }
            else {
                ticketPageVaccineStatusGetValue = 0;
            }
            long consumedDirty = dirtyFlags & 0x160L;
            if (consumedDirty != 0) {
                LiveData<Boolean> ticketPageConsumedFlg;
                if (ticketPage != null) {
                    // read ticketPage.consumedFlg
                    ticketPageConsumedFlg = ticketPage.getConsumedFlg();
                }
                else {
                    ticketPageConsumedFlg = null;
                }
                updateLiveDataRegistration(5, ticketPageConsumedFlg);
                boolean consumedFlg = ViewDataBinding.safeUnbox(ticketPageConsumedFlg != null ? ticketPageConsumedFlg.getValue() : null);
                if (consumedDirty != 0) {
                    dirtyFlags |= consumedFlg ? 268435456L : 134217728L;
                }
                // A consumed ticket shows the stamp view. A false or null value makes it
                // INVISIBLE, so it still holds its place in the layout.
                stampViewVisibility = consumedFlg ? 0 : 4;
            }
            else {
                stampViewVisibility = 0;
            }
        }
        else {
            // Reached when only the viewModel or blur bits are dirty. The placeholders are never
            // written, because every guarded write below fails its mask.
            dateContainerMaxWidth = 0.0F;
            stampImgAlpha = 0.0F;
            ticketNoticeTextSize = 0.0F;
            stampViewSize = 0.0F;
            stampViewEndMargin = 0.0F;
            seatNameTextSize = 0.0F;
            gateTextSize = 0.0F;
            ticketPageDayOfWeekGetValue = null;
            ticketPageFacePicMessageGetValue = null;
            ticketPageDayOfWeek2GetValue = null;
            ticketPageDayGetValue = null;
            ticketPageDay2GetValue = null;
            ticketPageFacePicGetValue = null;
            ticketPageYear2GetValue = null;
            ticketPageTourTitleGetValue = null;
            ticketPageTicketNoticeGetValue = null;
            ticketPageTicketImgGetValue = null;
            ticketPageSeatNameGetValue = null;
            ticketPageOpenTimeGetValue = null;
            ticketPageNameGetValue = null;
            ticketPageOpenTimeLabelGetValue = null;
            ticketPageGateGetValue = null;
            ticketPageSeatGetValue = null;
            ticketPageVenueGetValue = null;
            ticketPageStampImgGetValue = null;
            ticketPageYearGetValue = null;
            ticketPageStartTimeGetValue = null;
            ticketPageTicketImgMarginColorGetValue = null;
            ticketPageStartTimeLabelGetValue = null;
            endDateVisibility = 0;
            facePicViewVisibility = 0;
            facePicMessageVisibility = 0;
            ticketPageDeviceSizeFlg = 0;
            ticketPageVaccineStatusGetValue = 0;
            stampViewVisibility = 0;
            tourTitleVisibility = 0;
            deviceSizeFlgZero = false;
            ticketPageSeatVisible = false;
            timeContainerVisibility = 0;
            vaccineButtonVisibility = 0;
        }
        boolean seatShown;
        // The bit is set only when the page was dirty and its seat is visible, so a null page
        // never reaches this read.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            int ticketPageBlurStatus;
            if (ticketPage != null) {
                // read ticketPage.blurStatus
                ticketPageBlurStatus = ticketPage.getBlurStatus();
            }
            else {
                ticketPageBlurStatus = 0;
            }
            // Example: with the seat visible, blurStatus 1 hides the seat, while blurStatus 0 or 2
            // shows it.
            seatShown = ticketPageBlurStatus != 1;
        }
        else {
            seatShown = false;
        }
        long topMarginDirty = dirtyFlags & 0x800L;
        float mboundView1TopMargin;
        if (topMarginDirty != 0) {
            // A device size of 1 uses ticket_top_margin_1, and any other nonzero value, for
            // example 2, uses ticket_top_margin_2.
            boolean deviceSizeFlgOne = ticketPageDeviceSizeFlg == 1;
            if (topMarginDirty != 0) {
                dirtyFlags |= deviceSizeFlgOne ? 17179869184L : 8589934592L;
            }
            Resources resources;
            int topMarginId;
            if (deviceSizeFlgOne) {
                resources = mboundView1.getResources();
                topMarginId = R.dimen.ticket_top_margin_1;
            }
            else {
                resources = mboundView1.getResources();
                topMarginId = R.dimen.ticket_top_margin_2;
            }
            mboundView1TopMargin = resources.getDimension(topMarginId);
        }
        else {
            mboundView1TopMargin = 0.0F;
        }
        long seatDirty = dirtyFlags & 0x140L;
        int seatVisibility;
        if (seatDirty != 0) {
            // Size 0 never sets bit 0x800, so its margin is assigned here instead of in the branch
            // above.
            if (deviceSizeFlgZero) {
                mboundView1TopMargin = mboundView1.getResources().getDimension(R.dimen.ticket_top_margin_0);
            }
            // A seat that the page marks as not visible stays hidden whatever blurStatus says.
            if (!ticketPageSeatVisible) {
                seatShown = false;
            }
            if (seatDirty != 0) {
                dirtyFlags |= seatShown ? 1024L : 512L;
            }
            // INVISIBLE keeps the seat's space in the layout when it is hidden.
            seatVisibility = seatShown ? 0 : 4;
        }
        else {
            mboundView1TopMargin = 0.0F;
            seatVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {
            // The include gets the view model on a full rebind or whenever setViewModel ran.
            this.blur.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // the include's page and blur variables (ticketPage, ticketPage.blurItem), as its layout passes them
            this.blur.setTicketPage(ticketPage);
            // The blur item is passed as null when there is no page.
            this.blur.setBlur(ticketPage != null ? ticketPage.getBlurItem() : null);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // Every value applied in this block was computed in the page block under the same
            // mask, so none of them is a placeholder.
            BindingAdapters.setLayoutMaxWidth(this.dateContainer, dateContainerMaxWidth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day1, ticketPageDayGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day2, ticketPageDay2GetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayOfWeek1, ticketPageDayOfWeekGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayOfWeek2, ticketPageDayOfWeek2GetValue);
            this.endDateContainer.setVisibility(endDateVisibility);
            BindingAdapters.setFacePicture(this.facePic, ticketPageFacePicGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.facePicMessage, ticketPageFacePicMessageGetValue);
            this.facePicMessage.setVisibility(facePicMessageVisibility);
            this.facePicView.setVisibility(facePicViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gate, ticketPageGateGetValue);
            BindingAdapters.bindTextSize(this.gate, gateTextSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOpen, ticketPageOpenTimeLabelGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelStart, ticketPageStartTimeLabelGetValue);
            // Uses the margin from either the device-size branch at 648 or the size-0 override in
            // the seat block.
            BindingAdapters.bindTopMargin(this.mboundView1, mboundView1TopMargin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, ticketPageNameGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openTime, ticketPageOpenTimeGetValue);
            this.seat.setVisibility(seatVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seatName, ticketPageSeatNameGetValue);
            BindingAdapters.bindTextSize(this.seatName, seatNameTextSize);
            BindingAdapters.bindEndMargin(this.stampView, stampViewEndMargin);
            BindingAdapters.setLayoutWidth(this.stampView, stampViewSize);
            BindingAdapters.setLayoutHeight(this.stampView, stampViewSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, ticketPageStartTimeGetValue);
            // The term mark shares endDateVisibility with the end date container, so both appear
            // and disappear together.
            this.termMark.setVisibility(endDateVisibility);
            // The margin color is passed to setTicketImage and is also used for the background
            // tint below.
            BindingAdapters.setTicketImage(this.ticketImg, ticketPageTicketImgGetValue, ticketPageTicketImgMarginColorGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketNotice, ticketPageTicketNoticeGetValue);
            BindingAdapters.bindTextSize(this.ticketNotice, ticketNoticeTextSize);
            this.timeContainer.setVisibility(timeContainerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tourTitle, ticketPageTourTitleGetValue);
            this.tourTitle.setVisibility(tourTitleVisibility);
            this.vaccineButton.setVisibility(vaccineButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.venue, ticketPageVenueGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.year1, ticketPageYearGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.year2, ticketPageYear2GetValue);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // On API 21 and above, a null margin color clears the tint list instead of leaving
                // the previous page's tint in place.
                this.ticketImg.setBackgroundTintList(ticketPageTicketImgMarginColorGetValue != null ? ColorStateList.valueOf(ticketPageTicketImgMarginColorGetValue) : null);
            }
        }
        if ((dirtyFlags & 0x148L) != 0) {
            // Seat text is written whenever the seat LiveData or the page changes, independently
            // of the seat visibility set above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seat, ticketPageSeatGetValue);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            // api target 11
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.stampImg.setAlpha(stampImgAlpha);
            }
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // The stamp image is reloaded when its LiveData, the page or the whole binding
            // changes.
            BindingAdapters.setStampImage(this.stampImg, ticketPageStampImgGetValue);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            this.stampView.setVisibility(stampViewVisibility);
        }
        // Listeners are attached only on a full rebind, which the constructor's invalidateAll
        // guarantees. They look up the view model when clicked, so they do not need rebinding when
        // it changes.
        if ((dirtyFlags & 0x100L) != 0) {
            this.vaccineButton.setOnClickListener(mCallback9);
            this.venue.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            // A status change on the same page updates the vaccine button image without re-reading
            // any other page values.
            BindingAdapters.setVaccineImage(this.vaccineButton, ticketPageVaccineStatusGetValue);
        }
        // Runs last, after the include's setters above, so the include binds with the values from
        // this pass.
        executeBindingsOn(blur);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the include's LiveData observers follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        blur.setLifecycleOwner(lifecycleOwner);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 2 comes from the vaccine button and 1 from the venue, as set up in the
        // constructor.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // ticketPage
                TicketPageViewItem ticketPage = mTicketPage;
                // viewModel
                TicketPageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // A tap with no view model set is ignored. The page is passed as it is and may be
                // null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onVaccineButtonClick(ticketPage);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                TicketPageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // A venue tap calls onMapClick with no page argument.
                    viewModel.onMapClick();
                }
                break;
            }
        }
    }
}
