/*
 * Binds a full-screen ticket page layout to three variables (a full-screen item, a ticket page
 * item and a view model) and passes the ticket page, its blur item and the view model on to an
 * included blur layout. Setters and LiveData change callbacks only set bits in a shared,
 * lock-guarded dirty-flag word and request a rebind. executeBindings later takes and clears that
 * word, reads each needed value once, and derives visibilities, colors and device-size dimensions.
 * It then writes to the views only the groups whose bits were set. Colors go through the view
 * model's setColor, so a view model change recolors text without rereading labels, and the one
 * click listener sends vaccine button taps to the view model.
 */
package jp.soltara.tixpluslib.databinding;

import android.content.res.Resources;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import jp.soltara.tixpluslib.BR;
import jp.soltara.tixpluslib.R;
import jp.soltara.tixpluslib.generated.callback.OnClickListener;
import jp.soltara.tixpluslib.ticket.BindingAdapters;
import jp.soltara.tixpluslib.ticket.tickets.FullScreenViewItem;
import jp.soltara.tixpluslib.ticket.tickets.TicketPageViewItem;
import jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel;

/**
 * Implements OnClickListener.Listener so the shared click callback can call back into
 * _internalCallbackOnClick with a source id; the only id created here is 1.
 */
public class IncludeTicketPageFullScreenBindingImpl extends IncludeTicketPageFullScreenBinding implements OnClickListener.Listener {

    /**
     * Static layout map shared by all instances: it records that the view at binding index 1 hosts
     * the view_ticket_page_blur include, whose binding object lands at index 30.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives binding indices to views that are found by id and carry no binding expressions of
     * their own.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 34 slots cover binding indices 0 through 33, matching the count passed to mapBindings in
        // the public constructor; the two numbers must change together if bound views are added.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // Index 1 is the ConstraintLayout held in mboundView1, so the blur include is nested
        // inside it; 30 is the slot in the bindings array where the include's binding is placed.
        sIncludes.setIncludes(1,
            new String[] {"view_ticket_page_blur"},
            new int[] {30},
            new int[] {jp.soltara.tixpluslib.R.layout.view_ticket_page_blur});
        // These four views (indices 29, 31, 32, 33) are located by id; the constructor passes them
        // to the superclass without the setTag(null) call that the expression-bound views get.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.vaccine, 29);
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.full_screen_ticket_upper, 31);
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.full_screen_ticket_under, 32);
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.stamp_circle, 33);
    }
    /**
     * Root view at index 0; executeBindings sets its start, end and top margins and reads the side
     * and top margin dimensions through its Resources.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * ConstraintLayout at index 1 that hosts the blur include and receives the full ticket image
     * through BindingAdapters.setFullTicketImage when the fullscreen variable is rebound.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Single listener created in the constructor with source id 1 and attached to the vaccine
     * button only when the full-refresh bit 0x2000 is set, so the same instance stays on the
     * button across later rebinds.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // one bit per observed field, variable and computed branch
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root for the 34 bound views using the static include and id maps and
     * hands the resulting array to the private constructor.
     */
    public IncludeTicketPageFullScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each bindings slot to its view type in the superclass field order; the 10 passed first
     * is the number of local observable field ids, matching cases 0 through 9 of onFieldChange.
     */
    private IncludeTicketPageFullScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[4]
            , (jp.soltara.tixpluslib.databinding.ViewTicketPageBlurBinding) bindings[30]
            , (android.widget.LinearLayout) bindings[23]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[25]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[26]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[24]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[22]
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[18]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[3]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[7]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[14]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[9]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[16]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[11]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[5]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[15]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[10]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[17]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[28]
            , (jp.soltara.tixpluslib.ticket.stamp.BaseStampView) bindings[27]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[12]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[19]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[2]
            , (android.view.View) bindings[29]
            , (android.widget.ImageButton) bindings[13]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[6]
            );
        // Clears the tags that mapBindings used to locate each bound view; the blur include is
        // registered as a contained binding instead, which links it to this binding as its parent.
        this.artist.setTag(null);
        setContainedBinding(this.blur);
        this.consumedAtLayout.setTag(null);
        this.consumedAtMonthDay.setTag(null);
        this.consumedAtTime.setTag(null);
        this.consumedAtYear.setTag(null);
        this.date.setTag(null);
        this.facePic.setTag(null);
        this.facePicMessage.setTag(null);
        this.facePicView.setTag(null);
        this.guidance.setTag(null);
        this.labelArtist.setTag(null);
        this.labelDate.setTag(null);
        this.labelName.setTag(null);
        this.labelOpen.setTag(null);
        this.labelSeat.setTag(null);
        this.labelStart.setTag(null);
        this.labelVenue.setTag(null);
        // The two inner ConstraintLayouts are assigned here rather than in the superclass, because
        // only this class keeps references to them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        this.openTime.setTag(null);
        this.seat.setTag(null);
        this.stampImg.setTag(null);
        this.stampView.setTag(null);
        this.startTime.setTag(null);
        this.ticketNotice.setTag(null);
        this.tourTitle.setTag(null);
        this.vaccineButton.setTag(null);
        this.venue.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Runs after every field is assigned, because it calls blur.invalidateAll() and requests
        // the first rebind, which pushes every value and attaches mCallback3.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: 0x2000 is the full-refresh bit, and every mask that guards a view
     * write in executeBindings includes it, so this one bit makes every group of views rewrite;
     * pending specific bits can be dropped because the full pass covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // The included blur binding is invalidated as well, so it rebinds fully along with this
        // one.
        blur.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set, or if the included blur binding
     * still has pending bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (blur.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sends a variable to its typed setter by its BR id; a value of the wrong type fails at the
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fullscreen == variableId) {
            setFullscreen((jp.soltara.tixpluslib.ticket.tickets.FullScreenViewItem) variable);
        }
        else if (BR.ticketPage == variableId) {
            setTicketPage((jp.soltara.tixpluslib.ticket.tickets.TicketPageViewItem) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel) variable);
        }
        else {
            // Any id this layout does not declare returns false, so the caller can tell the
            // variable was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference before setting its bit under the lock, so the rebind that the bit
     * triggers reads the new value; fullscreen owns bit 0x400. A null item is accepted and makes
     * executeBindings clear the labels and set the name and date views INVISIBLE.
     */
    @Override
    public void setFullscreen(@Nullable jp.soltara.tixpluslib.ticket.tickets.FullScreenViewItem Fullscreen) {
        this.mFullscreen = Fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.fullscreen);
        super.requestRebind();
    }
    /**
     * ticketPage owns bit 0x800. That bit drives the text, visibility, margin, color and LiveData
     * groups, so replacing the page rereads its getters, moves the LiveData observers to the new
     * page and rebinds the blur include.
     */
    @Override
    public void setTicketPage(@Nullable jp.soltara.tixpluslib.ticket.tickets.TicketPageViewItem TicketPage) {
        this.mTicketPage = TicketPage;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.ticketPage);
        super.requestRebind();
    }
    /**
     * viewModel owns bit 0x1000. It enters the masks that call setColor (0x3400, 0x3800) and the
     * one that hands the view model to the blur include (0x3000), so changing it recolors text
     * without resetting labels.
     */
    @Override
    public void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner on to the included blur binding, so its LiveData observers follow
     * the same lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        blur.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps each local field id, as registered through updateLiveDataRegistration in
     * executeBindings, to its change handler; ids 0–3 and 5–9 are LiveData values and 4 is the
     * blur include. Any other id reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTicketPageStampImg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTicketPageFullScreenItemStampedDateLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTicketPageFullScreenItemStampedTimeLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTicketPageFullScreenItemStampedYearLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBlur((jp.soltara.tixpluslib.databinding.ViewTicketPageBlurBinding) object, fieldId);
            case 5 :
                return onChangeTicketPageTouchStampFlg((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeTicketPageSeat((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeTicketPageVaccineStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeTicketPageConsumedFlg((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeTicketPageFullScreenItemIsStampedDateVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to BR._all, the id a whole-value change is reported with, by
     * setting its own bit under the lock (here 0x1, the stamp image). Returning true tells the
     * base class a rebind is needed; any other field id returns false and is ignored.
     */
    private boolean onChangeTicketPageStampImg(androidx.lifecycle.MutableLiveData<java.lang.String> TicketPageStampImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 rewrites only consumedAtMonthDay's text, through mask 0x2802.
     */
    private boolean onChangeTicketPageFullScreenItemStampedDateLabel(androidx.lifecycle.MutableLiveData<java.lang.String> TicketPageFullScreenItemStampedDateLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 rewrites consumedAtTime's text, through mask 0x2804.
     */
    private boolean onChangeTicketPageFullScreenItemStampedTimeLabel(androidx.lifecycle.MutableLiveData<java.lang.String> TicketPageFullScreenItemStampedTimeLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 rewrites consumedAtYear's text, through mask 0x2808.
     */
    private boolean onChangeTicketPageFullScreenItemStampedYearLabel(androidx.lifecycle.MutableLiveData<java.lang.String> TicketPageFullScreenItemStampedYearLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 marks a whole-object change reported by the included blur binding.
     */
    private boolean onChangeBlur(jp.soltara.tixpluslib.databinding.ViewTicketPageBlurBinding Blur, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 recomputes the stamp image alpha, through mask 0x2820.
     */
    private boolean onChangeTicketPageTouchStampFlg(androidx.lifecycle.MutableLiveData<java.lang.Boolean> TicketPageTouchStampFlg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 rewrites the seat text through mask 0x2840; seat visibility is decided separately,
     * from the blur status and isSeatVisible.
     */
    private boolean onChangeTicketPageSeat(androidx.lifecycle.MutableLiveData<java.lang.String> TicketPageSeat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 reapplies the vaccine button image from the integer status, through mask 0x2880.
     */
    private boolean onChangeTicketPageVaccineStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> TicketPageVaccineStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 toggles stampView between VISIBLE and INVISIBLE, through mask 0x2900.
     */
    private boolean onChangeTicketPageConsumedFlg(androidx.lifecycle.MutableLiveData<java.lang.Boolean> TicketPageConsumedFlg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 toggles consumedAtLayout between VISIBLE and GONE, through mask 0x2a00.
     */
    private boolean onChangeTicketPageFullScreenItemIsStampedDateVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> TicketPageFullScreenItemIsStampedDateVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached through mCallback3, the only callback, so sourceId is not inspected. Nothing happens
     * without a view model; a null ticket page is still forwarded to onVaccineButtonClick.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        TicketPageViewItem ticketPage = mTicketPage;
        TicketPageViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onVaccineButtonClick(ticketPage);
        }
    }

    /**
     * Bits 0x1 to 0x2000 mark changed inputs. Bits from 0x4000 upward are set only on the local
     * copy to record which side of a conditional was taken, and three of them (0x8000, 0x400000,
     * 0x400000000) steer later decisions. Each view group is written only when one of its input
     * bits is set; values outside a dirty group default to null, 0, 0.0f or false and never reach
     * a view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter or LiveData change that
        // arrives while this pass runs sets fresh bits and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once, so the whole pass works on one consistent set of references
        // even if a setter runs meanwhile.
        FullScreenViewItem fullscreen = mFullscreen;
        TicketPageViewItem ticketPage = mTicketPage;
        TicketPageViewModel viewModel = mViewModel;
        String fullscreenTextColorNotice;
        int fullscreenConcertDateVisibility;
        String fullscreenFullTicketImage;
        String fullscreenVenueLabel;
        String fullscreenDateLabel;
        String fullscreenSeatLabel;
        String fullscreenLabelColorTicket;
        int fullscreenUserNameVisibility;
        String fullscreenNameLabel;
        String fullscreenArtistLabel;

        // 0x3400 is full refresh, view model and fullscreen. The two fullscreen color strings are
        // needed whenever the view model changes, because they feed setColor; the labels and
        // visibilities in the inner 0x2400 block are not.
        if ((dirtyFlags & 0x3400L) != 0) {
            if ((dirtyFlags & 0x2400L) != 0) {
                boolean fullscreenUserNameVisible;
                boolean fullscreenConcertDateVisible;
                // A null fullscreen item yields null labels and false flags, so the name and
                // concert date views become INVISIBLE and their labels are cleared.
                if (fullscreen != null) {
                    fullscreenNameLabel = fullscreen.getNameLabel();
                    fullscreenArtistLabel = fullscreen.getArtistLabel();
                    fullscreenUserNameVisible = fullscreen.isUserNameVisible();
                    fullscreenFullTicketImage = fullscreen.getFullTicketImage();
                    fullscreenVenueLabel = fullscreen.getVenueLabel();
                    fullscreenDateLabel = fullscreen.getDateLabel();
                    fullscreenSeatLabel = fullscreen.getSeatLabel();
                    fullscreenConcertDateVisible = fullscreen.isConcertDateVisible();
                } else {
                    fullscreenNameLabel = null;
                    fullscreenArtistLabel = null;
                    fullscreenUserNameVisible = false;
                    fullscreenFullTicketImage = null;
                    fullscreenVenueLabel = null;
                    fullscreenDateLabel = null;
                    fullscreenSeatLabel = null;
                    fullscreenConcertDateVisible = false;
                }
                if ((dirtyFlags & 0x2400L) != 0) {
                    if (fullscreenUserNameVisible) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                if ((dirtyFlags & 0x2400L) != 0) {
                    if (fullscreenConcertDateVisible) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // read fullscreen.isUserNameVisible() ? View.VISIBLE : View.INVISIBLE
                fullscreenUserNameVisibility = fullscreenUserNameVisible ? View.VISIBLE : View.INVISIBLE;
                // read fullscreen.isConcertDateVisible() ? View.VISIBLE : View.INVISIBLE
                fullscreenConcertDateVisibility = fullscreenConcertDateVisible ? View.VISIBLE : View.INVISIBLE;
            } else {
                // Reached when only the view model changed: these label and visibility values are
                // placeholders, and the 0x2400 write block at the end is skipped, so they never
                // reach a view.
                fullscreenUserNameVisibility = 0;
                fullscreenNameLabel = null;
                fullscreenArtistLabel = null;
                fullscreenConcertDateVisibility = 0;
                fullscreenFullTicketImage = null;
                fullscreenVenueLabel = null;
                fullscreenDateLabel = null;
                fullscreenSeatLabel = null;
            }
            // The color strings are read whenever the outer mask matched, including
            // view-model-only changes, so setColor can run again on current values.
            if (fullscreen != null) {
                fullscreenLabelColorTicket = fullscreen.getLabelColorTicket();
                fullscreenTextColorNotice = fullscreen.getTextColorNotice();
            } else {
                fullscreenTextColorNotice = null;
                fullscreenLabelColorTicket = null;
            }
        } else {
            fullscreenTextColorNotice = null;
            fullscreenUserNameVisibility = 0;
            fullscreenLabelColorTicket = null;
            fullscreenNameLabel = null;
            fullscreenArtistLabel = null;
            fullscreenConcertDateVisibility = 0;
            fullscreenFullTicketImage = null;
            fullscreenVenueLabel = null;
            fullscreenDateLabel = null;
            fullscreenSeatLabel = null;
        }

        int facePicMessageVisibility;
        String ticketPageTicketNotice;
        String ticketPageOpenTimeLabel;
        Spanned ticketPageVenue;
        Spanned ticketPageName;
        String ticketPageStartTime;
        int facePicVisibility;
        String ticketPageFacePicMessage;
        String ticketPageDay;
        String ticketPageGate;
        int vaccineVisibility;
        String ticketPageStartTimeLabel;
        String ticketPageTourTitle;
        String ticketPageStampImgValue;
        String ticketPageSeatValue;
        int ticketPageVaccineStatusValue;
        String fullScreenItemTextColorStampedDate;
        String stampedDateLabelValue;
        String stampedTimeLabelValue;
        boolean ticketPageBlurStatusNot1;
        int tourTitleVisibility;
        int artistVisibility;
        boolean ticketPageDeviceSizeFlg0;
        int ticketPageDeviceSizeFlg;
        String ticketPageArtist;
        String ticketPageOpenTime;
        String ticketPageFacePic;
        String ticketPageTextColorConcert;
        String ticketPageLabelColorConcert;
        float stampImgAlpha;
        int stampViewVisibility;
        String ticketPageTextColorTicket;
        String stampedYearLabelValue;
        int consumedAtLayoutVisibility;
        float sideMargin;
        int concertTimeVisibility;

        // 0x3bef covers every input bit except fullscreen (0x400) and blur (0x10): full refresh,
        // the view model, the ticket page and each of its LiveData fields.
        if ((dirtyFlags & 0x3befL) != 0) {
            // 0x2800 is full refresh plus ticketPage. The plain getters are not observed, so
            // changes behind them reach the views only through a new setTicketPage call or
            // invalidateAll.
            if ((dirtyFlags & 0x2800L) != 0) {
                boolean ticketPageTourTitleVisible;
                boolean ticketPageArtistVisible;
                boolean ticketPageFacePicFlg;
                boolean ticketPageConcertTimeVisible;
                boolean ticketPageVaccineFlg;
                int ticketPageBlurStatus;
                // With a null page every flag is false and every text null, so tour title, artist,
                // open and start times and the vaccine button become INVISIBLE and the face
                // picture view GONE.
                if (ticketPage != null) {
                    ticketPageBlurStatus = ticketPage.getBlurStatus();
                    ticketPageTourTitleVisible = ticketPage.isTourTitleVisible();
                    ticketPageTicketNotice = ticketPage.getTicketNotice();
                    ticketPageOpenTimeLabel = ticketPage.getOpenTimeLabel();
                    ticketPageVenue = ticketPage.getVenue();
                    ticketPageArtistVisible = ticketPage.isArtistVisible();
                    ticketPageName = ticketPage.getName();
                    ticketPageDeviceSizeFlg = ticketPage.getDeviceSizeFlg();
                    ticketPageArtist = ticketPage.getArtist();
                    ticketPageStartTime = ticketPage.getStartTime();
                    ticketPageFacePicFlg = ticketPage.getFacePicFlg();
                    ticketPageFacePicMessage = ticketPage.getFacePicMessage();
                    ticketPageOpenTime = ticketPage.getOpenTime();
                    ticketPageDay = ticketPage.getDay();
                    ticketPageGate = ticketPage.getGate();
                    ticketPageFacePic = ticketPage.getFacePic();
                    ticketPageConcertTimeVisible = ticketPage.isConcertTimeVisible();
                    ticketPageVaccineFlg = ticketPage.getVaccineFlg();
                    ticketPageStartTimeLabel = ticketPage.getStartTimeLabel();
                    ticketPageTourTitle = ticketPage.getTourTitle();
                } else {
                    ticketPageBlurStatus = 0;
                    ticketPageTourTitleVisible = false;
                    ticketPageTicketNotice = null;
                    ticketPageOpenTimeLabel = null;
                    ticketPageVenue = null;
                    ticketPageArtistVisible = false;
                    ticketPageName = null;
                    ticketPageDeviceSizeFlg = 0;
                    ticketPageArtist = null;
                    ticketPageStartTime = null;
                    ticketPageFacePicFlg = false;
                    ticketPageFacePicMessage = null;
                    ticketPageOpenTime = null;
                    ticketPageDay = null;
                    ticketPageGate = null;
                    ticketPageFacePic = null;
                    ticketPageConcertTimeVisible = false;
                    ticketPageVaccineFlg = false;
                    ticketPageStartTimeLabel = null;
                    ticketPageTourTitle = null;
                }
                if ((dirtyFlags & 0x2800L) != 0) {
                    if (ticketPageTourTitleVisible) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                if ((dirtyFlags & 0x2800L) != 0) {
                    if (ticketPageArtistVisible) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
                if ((dirtyFlags & 0x2800L) != 0) {
                    if (ticketPageFacePicFlg) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x2800L) != 0) {
                    if (ticketPageConcertTimeVisible) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                if ((dirtyFlags & 0x2800L) != 0) {
                    if (ticketPageVaccineFlg) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // read ticketPage.getBlurStatus() != 1
                ticketPageBlurStatusNot1 = ticketPageBlurStatus != 1;
                // read ticketPage.isTourTitleVisible() ? View.VISIBLE : View.INVISIBLE
                tourTitleVisibility = ticketPageTourTitleVisible ? View.VISIBLE : View.INVISIBLE;
                // read ticketPage.isArtistVisible() ? View.VISIBLE : View.INVISIBLE
                artistVisibility = ticketPageArtistVisible ? View.VISIBLE : View.INVISIBLE;
                // read ticketPage.getDeviceSizeFlg() == 0
                ticketPageDeviceSizeFlg0 = ticketPageDeviceSizeFlg == 0;
                // read ticketPage.getFacePicFlg() ? View.VISIBLE : View.GONE
                facePicVisibility = ticketPageFacePicFlg ? View.VISIBLE : View.GONE;
                // read ticketPage.isConcertTimeVisible() ? View.VISIBLE : View.INVISIBLE
                concertTimeVisibility = ticketPageConcertTimeVisible ? View.VISIBLE : View.INVISIBLE;
                // read ticketPage.getVaccineFlg() ? View.VISIBLE : View.INVISIBLE
                vaccineVisibility = ticketPageVaccineFlg ? View.VISIBLE : View.INVISIBLE;
                // 0x8000 (blur status not 1) is the bit that later allows
                // ticketPage.isSeatVisible() to be read; 0x4000 marks status 1. Example: status 1
                // sets 0x4000, isSeatVisible is never called, and the seat ends INVISIBLE.
                if ((dirtyFlags & 0x2800L) != 0) {
                    if (ticketPageBlurStatusNot1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // Device size 0 sets 0x800000, 0x200000000 and 0x800000000. Any other value sets
                // 0x400000, 0x100000000 and 0x400000000, and the first and last of those later
                // drive the size-1 versus size-2 choice for stamp size and top margin.
                if ((dirtyFlags & 0x2800L) != 0) {
                    if (ticketPageDeviceSizeFlg0) {
                            dirtyFlags |= 0xa00800000L;
                    }
                    else {
                            dirtyFlags |= 0x500400000L;
                    }
                }
                boolean ticketPageFacePicMessageEmpty;
                // A null message counts as not empty, so facePicMessage stays VISIBLE with no
                // text; only an empty message makes it INVISIBLE.
                if (ticketPageFacePicMessage != null) {
                    ticketPageFacePicMessageEmpty = ticketPageFacePicMessage.isEmpty();
                } else {
                    ticketPageFacePicMessageEmpty = false;
                }
                if ((dirtyFlags & 0x2800L) != 0) {
                    if (ticketPageFacePicMessageEmpty) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                // read @dimen/ticket_side_margin_0 or @dimen/ticket_side_margin_1 by device size
                sideMargin = mboundView0.getResources().getDimension(ticketPageDeviceSizeFlg0 ? R.dimen.ticket_side_margin_0 : R.dimen.ticket_side_margin_1);
                // read ticketPage.getFacePicMessage().isEmpty() ? View.INVISIBLE : View.VISIBLE
                facePicMessageVisibility = ticketPageFacePicMessageEmpty ? View.INVISIBLE : View.VISIBLE;
            } else {
                // Placeholders for a pass where only the view model or a LiveData changed; every
                // write that uses them sits behind 0x2800 or behind branch bits that only that
                // block sets.
                sideMargin = 0.0f;
                ticketPageBlurStatusNot1 = false;
                tourTitleVisibility = 0;
                facePicMessageVisibility = 0;
                artistVisibility = 0;
                ticketPageTicketNotice = null;
                ticketPageOpenTimeLabel = null;
                ticketPageVenue = null;
                ticketPageDeviceSizeFlg0 = false;
                ticketPageName = null;
                ticketPageDeviceSizeFlg = 0;
                ticketPageArtist = null;
                ticketPageStartTime = null;
                facePicVisibility = 0;
                ticketPageFacePicMessage = null;
                ticketPageOpenTime = null;
                ticketPageDay = null;
                ticketPageGate = null;
                ticketPageFacePic = null;
                concertTimeVisibility = 0;
                vaccineVisibility = 0;
                ticketPageStartTimeLabel = null;
                ticketPageTourTitle = null;
            }
            // Registering on each page change moves the observer for local id 0 onto the new
            // page's stamp image LiveData.
            if ((dirtyFlags & 0x2801L) != 0) {
                LiveData<String> ticketPageStampImg;
                if (ticketPage != null) {
                    ticketPageStampImg = ticketPage.getStampImg();
                } else {
                    ticketPageStampImg = null;
                }
                // Local id 0 must match case 0 of onFieldChange; changing one without the other
                // would send changes to the wrong handler and the wrong dirty bit.
                updateLiveDataRegistration(0, ticketPageStampImg);
                if (ticketPageStampImg != null) {
                    // read ticketPage.getStampImg().getValue()
                    ticketPageStampImgValue = ticketPageStampImg.getValue();
                } else {
                    ticketPageStampImgValue = null;
                }
            } else {
                ticketPageStampImgValue = null;
            }
            // Touch flag registered under id 5. A null or unset value unboxes to false; for
            // example true gives alpha 0.25f, while false or null gives 1.0f.
            if ((dirtyFlags & 0x2820L) != 0) {
                LiveData<Boolean> ticketPageTouchStampFlg;
                if (ticketPage != null) {
                    ticketPageTouchStampFlg = ticketPage.getTouchStampFlg();
                } else {
                    ticketPageTouchStampFlg = null;
                }
                updateLiveDataRegistration(5, ticketPageTouchStampFlg);
                boolean ticketPageTouchStampFlgValue = safeUnbox(ticketPageTouchStampFlg != null ? ticketPageTouchStampFlg.getValue() : null);
                if ((dirtyFlags & 0x2820L) != 0) {
                    if (ticketPageTouchStampFlgValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read ticketPage.getTouchStampFlg().getValue() ? 0.25f : 1.0f
                stampImgAlpha = ticketPageTouchStampFlgValue ? 0.25f : 1.0f;
            } else {
                stampImgAlpha = 0.0f;
            }
            // 0x3800 is full refresh, view model and ticketPage. These color strings feed
            // setColor, so they are reread when either variable changes; a null page leaves them
            // null.
            if ((dirtyFlags & 0x3800L) != 0 && ticketPage != null) {
                ticketPageTextColorConcert = ticketPage.getTextColorConcert();
                ticketPageLabelColorConcert = ticketPage.getLabelColorConcert();
                ticketPageTextColorTicket = ticketPage.getTextColorTicket();
            } else {
                ticketPageTextColorConcert = null;
                ticketPageLabelColorConcert = null;
                ticketPageTextColorTicket = null;
            }
            // Seat text comes from the LiveData registered under local id 6; a null page or null
            // LiveData leaves the seat text null.
            if ((dirtyFlags & 0x2840L) != 0) {
                LiveData<String> ticketPageSeat;
                if (ticketPage != null) {
                    ticketPageSeat = ticketPage.getSeat();
                } else {
                    ticketPageSeat = null;
                }
                updateLiveDataRegistration(6, ticketPageSeat);
                if (ticketPageSeat != null) {
                    // read ticketPage.getSeat().getValue()
                    ticketPageSeatValue = ticketPageSeat.getValue();
                } else {
                    ticketPageSeatValue = null;
                }
            } else {
                ticketPageSeatValue = null;
            }
            // Vaccine status registered under id 7; a null status unboxes to 0, which is passed to
            // setVaccineImage like any other status.
            if ((dirtyFlags & 0x2880L) != 0) {
                LiveData<Integer> ticketPageVaccineStatus;
                if (ticketPage != null) {
                    ticketPageVaccineStatus = ticketPage.getVaccineStatus();
                } else {
                    ticketPageVaccineStatus = null;
                }
                updateLiveDataRegistration(7, ticketPageVaccineStatus);
                ticketPageVaccineStatusValue = safeUnbox(ticketPageVaccineStatus != null ? ticketPageVaccineStatus.getValue() : null);
            } else {
                ticketPageVaccineStatusValue = 0;
            }
            // 0x3a0e gathers the inputs for the page's own full-screen item, which is distinct
            // from the fullscreen variable: full refresh, view model, ticketPage, stamped-date
            // visibility (0x200) and the three stamped label LiveData (0x2, 0x4, 0x8).
            if ((dirtyFlags & 0x3a0eL) != 0) {
                FullScreenViewItem ticketPageFullScreenItem;
                if (ticketPage != null) {
                    ticketPageFullScreenItem = ticketPage.getFullScreenItem();
                } else {
                    ticketPageFullScreenItem = null;
                }
                // The stamped-date text color is read only when the page or the view model
                // changed, since it feeds setColor below.
                if ((dirtyFlags & 0x3800L) != 0 && ticketPageFullScreenItem != null) {
                    fullScreenItemTextColorStampedDate = ticketPageFullScreenItem.getTextColorStampedDate();
                } else {
                    fullScreenItemTextColorStampedDate = null;
                }
                // Each stamped label is registered under its own local id (1, 2 or 3), so
                // onFieldChange can mark just the one text view that shows it.
                if ((dirtyFlags & 0x2802L) != 0) {
                    LiveData<String> stampedDateLabel;
                    if (ticketPageFullScreenItem != null) {
                        stampedDateLabel = ticketPageFullScreenItem.getStampedDateLabel();
                    } else {
                        stampedDateLabel = null;
                    }
                    updateLiveDataRegistration(1, stampedDateLabel);
                    if (stampedDateLabel != null) {
                        stampedDateLabelValue = stampedDateLabel.getValue();
                    } else {
                        stampedDateLabelValue = null;
                    }
                } else {
                    stampedDateLabelValue = null;
                }
                if ((dirtyFlags & 0x2804L) != 0) {
                    LiveData<String> stampedTimeLabel;
                    if (ticketPageFullScreenItem != null) {
                        stampedTimeLabel = ticketPageFullScreenItem.getStampedTimeLabel();
                    } else {
                        stampedTimeLabel = null;
                    }
                    updateLiveDataRegistration(2, stampedTimeLabel);
                    if (stampedTimeLabel != null) {
                        stampedTimeLabelValue = stampedTimeLabel.getValue();
                    } else {
                        stampedTimeLabelValue = null;
                    }
                } else {
                    stampedTimeLabelValue = null;
                }
                if ((dirtyFlags & 0x2808L) != 0) {
                    LiveData<String> stampedYearLabel;
                    if (ticketPageFullScreenItem != null) {
                        stampedYearLabel = ticketPageFullScreenItem.getStampedYearLabel();
                    } else {
                        stampedYearLabel = null;
                    }
                    updateLiveDataRegistration(3, stampedYearLabel);
                    if (stampedYearLabel != null) {
                        stampedYearLabelValue = stampedYearLabel.getValue();
                    } else {
                        stampedYearLabelValue = null;
                    }
                } else {
                    stampedYearLabelValue = null;
                }
                // Registered under id 9. A null or unset value unboxes to false and hides
                // consumedAtLayout with GONE, which also removes its space, unlike the INVISIBLE
                // used elsewhere.
                if ((dirtyFlags & 0x2a00L) != 0) {
                    LiveData<Boolean> stampedDateVisible;
                    if (ticketPageFullScreenItem != null) {
                        stampedDateVisible = ticketPageFullScreenItem.isStampedDateVisible();
                    } else {
                        stampedDateVisible = null;
                    }
                    updateLiveDataRegistration(9, stampedDateVisible);
                    boolean stampedDateVisibleValue = safeUnbox(stampedDateVisible != null ? stampedDateVisible.getValue() : null);
                    if ((dirtyFlags & 0x2a00L) != 0) {
                        if (stampedDateVisibleValue) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                    }
                    // read ticketPage.getFullScreenItem().isStampedDateVisible().getValue() ? View.VISIBLE : View.GONE
                    consumedAtLayoutVisibility = stampedDateVisibleValue ? View.VISIBLE : View.GONE;
                } else {
                    consumedAtLayoutVisibility = 0;
                }
            } else {
                stampedYearLabelValue = null;
                consumedAtLayoutVisibility = 0;
                fullScreenItemTextColorStampedDate = null;
                stampedDateLabelValue = null;
                stampedTimeLabelValue = null;
            }
            // Consumed flag registered under id 8; true shows stampView, while false or null
            // leaves it INVISIBLE so it keeps its place in the layout.
            if ((dirtyFlags & 0x2900L) != 0) {
                LiveData<Boolean> ticketPageConsumedFlg;
                if (ticketPage != null) {
                    ticketPageConsumedFlg = ticketPage.getConsumedFlg();
                } else {
                    ticketPageConsumedFlg = null;
                }
                updateLiveDataRegistration(8, ticketPageConsumedFlg);
                boolean ticketPageConsumedFlgValue = safeUnbox(ticketPageConsumedFlg != null ? ticketPageConsumedFlg.getValue() : null);
                if ((dirtyFlags & 0x2900L) != 0) {
                    if (ticketPageConsumedFlgValue) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // read ticketPage.getConsumedFlg().getValue() ? View.VISIBLE : View.INVISIBLE
                stampViewVisibility = ticketPageConsumedFlgValue ? View.VISIBLE : View.INVISIBLE;
            } else {
                stampViewVisibility = 0;
            }
        } else {
            ticketPageTextColorTicket = null;
            fullScreenItemTextColorStampedDate = null;
            ticketPageDay = null;
            ticketPageArtist = null;
            ticketPageTextColorConcert = null;
            ticketPageDeviceSizeFlg = 0;
            ticketPageLabelColorConcert = null;
            artistVisibility = 0;
            ticketPageBlurStatusNot1 = false;
            ticketPageVaccineStatusValue = 0;
            stampViewVisibility = 0;
            stampImgAlpha = 0.0f;
            consumedAtLayoutVisibility = 0;
            tourTitleVisibility = 0;
            ticketPageOpenTime = null;
            sideMargin = 0.0f;
            ticketPageGate = null;
            ticketPageFacePicMessage = null;
            ticketPageDeviceSizeFlg0 = false;
            ticketPageFacePic = null;
            ticketPageTicketNotice = null;
            ticketPageStartTimeLabel = null;
            ticketPageTourTitle = null;
            ticketPageOpenTimeLabel = null;
            stampedYearLabelValue = null;
            stampedTimeLabelValue = null;
            stampedDateLabelValue = null;
            ticketPageVenue = null;
            ticketPageName = null;
            ticketPageStartTime = null;
            ticketPageSeatValue = null;
            ticketPageStampImgValue = null;
            facePicMessageVisibility = 0;
            facePicVisibility = 0;
            concertTimeVisibility = 0;
            vaccineVisibility = 0;
        }

        int noticeTextColor;
        int stampedDateTextColor;
        int ticketTextColor;
        int concertTextColor;
        int concertLabelColor;
        int ticketLabelColor;
        // Each color string becomes an int through viewModel.setColor. With no view model every
        // color stays 0, and setTextColor(0) makes that text fully transparent.
        if ((dirtyFlags & 0x3c00L) != 0) {
            // Fullscreen-variable colors: the notice color goes to guidance and ticketNotice, and
            // the ticket label color goes to labelName and labelSeat.
            if ((dirtyFlags & 0x3400L) != 0 && viewModel != null) {
                // read viewModel.setColor(fullscreen.getTextColorNotice())
                noticeTextColor = viewModel.setColor(fullscreenTextColorNotice);
                // read viewModel.setColor(fullscreen.getLabelColorTicket())
                ticketLabelColor = viewModel.setColor(fullscreenLabelColorTicket);
            } else {
                noticeTextColor = 0;
                ticketLabelColor = 0;
            }
            // Ticket-page colors: stamped-date text for the three consumedAt views, ticket text
            // for name and seat, and concert text and label colors for the concert fields.
            if ((dirtyFlags & 0x3800L) != 0 && viewModel != null) {
                stampedDateTextColor = viewModel.setColor(fullScreenItemTextColorStampedDate);
                ticketTextColor = viewModel.setColor(ticketPageTextColorTicket);
                concertTextColor = viewModel.setColor(ticketPageTextColorConcert);
                concertLabelColor = viewModel.setColor(ticketPageLabelColorConcert);
            } else {
                ticketTextColor = 0;
                stampedDateTextColor = 0;
                concertTextColor = 0;
                concertLabelColor = 0;
            }
        } else {
            noticeTextColor = 0;
            ticketTextColor = 0;
            stampedDateTextColor = 0;
            concertTextColor = 0;
            ticketLabelColor = 0;
            concertLabelColor = 0;
        }

        boolean ticketPageSeatVisible;
        // The page is asked about seat visibility only when branch bit 0x8000 says the blur status
        // is not 1.
        if ((dirtyFlags & 0x8000L) != 0 && ticketPage != null) {
            ticketPageSeatVisible = ticketPage.isSeatVisible();
        } else {
            ticketPageSeatVisible = false;
        }

        float topMargin;
        float stampViewSize;
        // Runs only for a nonzero device size, where 0x400000 and 0x400000000 are always set
        // together. It picks the size-1 dimensions when the flag is 1 and the size-2 dimensions
        // for every other nonzero value; size 0 leaves both values at 0.0f here.
        if ((dirtyFlags & 0x400400000L) != 0) {
            // read ticketPage.getDeviceSizeFlg() == 1
            boolean ticketPageDeviceSizeFlg1 = ticketPageDeviceSizeFlg == 1;
            if ((dirtyFlags & 0x400000000L) != 0) {
                if (ticketPageDeviceSizeFlg1) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                if (ticketPageDeviceSizeFlg1) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            if ((dirtyFlags & 0x400000000L) != 0) {
                if (ticketPageDeviceSizeFlg1) {
                    topMargin = mboundView0.getResources().getDimension(R.dimen.ticket_top_margin_1);
                } else {
                    topMargin = mboundView0.getResources().getDimension(R.dimen.ticket_top_margin_2);
                }
            } else {
                topMargin = 0.0f;
            }
            // Both branches read the same Resources; only the dimension id differs.
            if ((dirtyFlags & 0x400000L) != 0) {
                Resources stampViewResources;
                int stampViewSizeId;
                if (ticketPageDeviceSizeFlg1) {
                    stampViewResources = stampView.getResources();
                    stampViewSizeId = R.dimen.stamp_view_size_1;
                } else {
                    stampViewResources = stampView.getResources();
                    stampViewSizeId = R.dimen.stamp_view_size_2;
                }
                stampViewSize = stampViewResources.getDimension(stampViewSizeId);
            } else {
                stampViewSize = 0.0f;
            }
        } else {
            stampViewSize = 0.0f;
            topMargin = 0.0f;
        }

        int seatVisibility;
        // Final choice for a page pass, in which device size 0 replaces the 0.0f placeholders.
        // Example: flag 0 gives side_margin_0, top_margin_0 and stamp_view_size_0; flag 1 gives
        // side_margin_1, top_margin_1 and stamp_view_size_1; flag 2 gives side_margin_1,
        // top_margin_2 and stamp_view_size_2.
        if ((dirtyFlags & 0x2800L) != 0) {
            // the seat is only shown when the blur status is not 1
            if (!ticketPageBlurStatusNot1) {
                ticketPageSeatVisible = false;
            }
            if (ticketPageDeviceSizeFlg0) {
                stampViewSize = stampView.getResources().getDimension(R.dimen.stamp_view_size_0);
            }
            if (ticketPageDeviceSizeFlg0) {
                topMargin = mboundView0.getResources().getDimension(R.dimen.ticket_top_margin_0);
            }
            if ((dirtyFlags & 0x2800L) != 0) {
                if (ticketPageSeatVisible) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            // A hidden seat stays INVISIBLE, so the views around it keep their positions.
            seatVisibility = ticketPageSeatVisible ? View.VISIBLE : View.INVISIBLE;
        } else {
            // Outside a page change the dimensions and seat visibility are not written, so these
            // zeros never reach a view.
            stampViewSize = 0.0f;
            topMargin = 0.0f;
            seatVisibility = 0;
        }

        // Page-driven writes: texts, visibilities, the face picture, margins and the square stamp
        // size, where one value sets both height and width. The artist label shares the artist's
        // visibility, and open and start times share concertTimeVisibility.
        if ((dirtyFlags & 0x2800L) != 0) {
            TextViewBindingAdapter.setText(this.artist, ticketPageArtist);
            this.artist.setVisibility(artistVisibility);
            TextViewBindingAdapter.setText(this.date, ticketPageDay);
            BindingAdapters.setFacePicture(this.facePic, ticketPageFacePic);
            TextViewBindingAdapter.setText(this.facePicMessage, ticketPageFacePicMessage);
            this.facePicMessage.setVisibility(facePicMessageVisibility);
            this.facePicView.setVisibility(facePicVisibility);
            TextViewBindingAdapter.setText(this.guidance, ticketPageGate);
            this.labelArtist.setVisibility(artistVisibility);
            TextViewBindingAdapter.setText(this.labelOpen, ticketPageOpenTimeLabel);
            TextViewBindingAdapter.setText(this.labelStart, ticketPageStartTimeLabel);
            BindingAdapters.bindStartMargin(this.mboundView0, sideMargin);
            BindingAdapters.bindTopMargin(this.mboundView0, topMargin);
            BindingAdapters.bindEndMargin(this.mboundView0, sideMargin);
            TextViewBindingAdapter.setText(this.name, ticketPageName);
            TextViewBindingAdapter.setText(this.openTime, ticketPageOpenTime);
            this.openTime.setVisibility(concertTimeVisibility);
            this.seat.setVisibility(seatVisibility);
            BindingAdapters.setLayoutHeight(this.stampView, stampViewSize);
            BindingAdapters.setLayoutWidth(this.stampView, stampViewSize);
            TextViewBindingAdapter.setText(this.startTime, ticketPageStartTime);
            this.startTime.setVisibility(concertTimeVisibility);
            TextViewBindingAdapter.setText(this.ticketNotice, ticketPageTicketNotice);
            TextViewBindingAdapter.setText(this.tourTitle, ticketPageTourTitle);
            this.tourTitle.setVisibility(tourTitleVisibility);
            this.vaccineButton.setVisibility(vaccineVisibility);
            TextViewBindingAdapter.setText(this.venue, ticketPageVenue);
        }
        // Applies the ticket-page colors; the concert text color is shared by artist, date, both
        // times, tour title and venue.
        if ((dirtyFlags & 0x3800L) != 0) {
            this.artist.setTextColor(concertTextColor);
            this.consumedAtMonthDay.setTextColor(stampedDateTextColor);
            this.consumedAtTime.setTextColor(stampedDateTextColor);
            this.consumedAtYear.setTextColor(stampedDateTextColor);
            this.date.setTextColor(concertTextColor);
            this.labelArtist.setTextColor(concertLabelColor);
            this.labelDate.setTextColor(concertLabelColor);
            this.labelOpen.setTextColor(concertLabelColor);
            this.labelStart.setTextColor(concertLabelColor);
            this.labelVenue.setTextColor(concertLabelColor);
            this.name.setTextColor(ticketTextColor);
            this.openTime.setTextColor(concertTextColor);
            this.seat.setTextColor(ticketTextColor);
            this.startTime.setTextColor(concertTextColor);
            this.tourTitle.setTextColor(concertTextColor);
            this.venue.setTextColor(concertTextColor);
        }
        // The include gets the view model on a full refresh or a view model change.
        if ((dirtyFlags & 0x3000L) != 0) {
            this.blur.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            // the include's page and blur variables (ticketPage, ticketPage.blurItem), as its layout passes them
            this.blur.setTicketPage(ticketPage);
            this.blur.setBlur(ticketPage != null ? ticketPage.getBlurItem() : null);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {
            this.consumedAtLayout.setVisibility(consumedAtLayoutVisibility);
        }
        // Each stamped label writes only its own view, so a change to one LiveData leaves the
        // other two texts untouched.
        if ((dirtyFlags & 0x2802L) != 0) {
            TextViewBindingAdapter.setText(this.consumedAtMonthDay, stampedDateLabelValue);
        }
        if ((dirtyFlags & 0x2804L) != 0) {
            TextViewBindingAdapter.setText(this.consumedAtTime, stampedTimeLabelValue);
        }
        if ((dirtyFlags & 0x2808L) != 0) {
            TextViewBindingAdapter.setText(this.consumedAtYear, stampedYearLabelValue);
        }
        // Fullscreen labels and visibilities are written only on a fullscreen change or full
        // refresh; the fullscreen colors are applied in a later block that also runs on view model
        // changes.
        if ((dirtyFlags & 0x2400L) != 0) {
            this.date.setVisibility(fullscreenConcertDateVisibility);
            TextViewBindingAdapter.setText(this.labelArtist, fullscreenArtistLabel);
            TextViewBindingAdapter.setText(this.labelDate, fullscreenDateLabel);
            TextViewBindingAdapter.setText(this.labelName, fullscreenNameLabel);
            TextViewBindingAdapter.setText(this.labelSeat, fullscreenSeatLabel);
            TextViewBindingAdapter.setText(this.labelVenue, fullscreenVenueLabel);
            // The full ticket image string is applied to mboundView1, the container around the
            // blur include.
            BindingAdapters.setFullTicketImage(this.mboundView1, fullscreenFullTicketImage);
            this.name.setVisibility(fullscreenUserNameVisibility);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            this.guidance.setTextColor(noticeTextColor);
            this.labelName.setTextColor(ticketLabelColor);
            this.labelSeat.setTextColor(ticketLabelColor);
            this.ticketNotice.setTextColor(noticeTextColor);
        }
        if ((dirtyFlags & 0x2840L) != 0) {
            TextViewBindingAdapter.setText(this.seat, ticketPageSeatValue);
        }
        // setAlpha is called only when the build SDK level is at least 11, the level that
        // introduced View.setAlpha.
        if ((dirtyFlags & 0x2820L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.stampImg.setAlpha(stampImgAlpha);
            }
        }
        // A null page or null LiveData passes null to BindingAdapters.setStampImage.
        if ((dirtyFlags & 0x2801L) != 0) {
            BindingAdapters.setStampImage(this.stampImg, ticketPageStampImgValue);
        }
        // stampView visibility follows the consumed flag; its width and height were set in the
        // page block above.
        if ((dirtyFlags & 0x2900L) != 0) {
            this.stampView.setVisibility(stampViewVisibility);
        }
        // Attaching only on a full refresh is enough because mCallback3 never changes, and the
        // click reads the current page and view model at the moment it fires.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.vaccineButton.setOnClickListener(mCallback3);
        }
        // The vaccine image follows the status LiveData, independently of the button's visibility,
        // which comes from getVaccineFlg.
        if ((dirtyFlags & 0x2880L) != 0) {
            BindingAdapters.setVaccineImage(this.vaccineButton, ticketPageVaccineStatusValue);
        }
        // Runs the included blur binding's pending work now, after its variables were set above,
        // so both layouts update in the same pass.
        executeBindingsOn(blur);
    }
}
