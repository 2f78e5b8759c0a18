/*
 * Binds a ticket-page blur overlay layout to a TicketPageViewItem, a BlurViewItem and a
 * TicketPageViewModel. The overlay is a root FrameLayout holding views such as blurRoot,
 * blurExpiredRoot, mirrorButton and enterRedisplayBlur. Setters and LiveData change callbacks only
 * OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, reads only the inputs whose bits are set, and then pushes the results onto the views.
 * Eight LiveData properties of the blur item are observed through local field slots 0 to 7, and
 * they are re-registered whenever the blur item is replaced or everything is invalidated. Button
 * clicks come back through three numbered callbacks that forward to the view model.
 */
package jp.soltara.tixpluslib.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.soltara.tixpluslib.BR;
import jp.soltara.tixpluslib.R;
import jp.soltara.tixpluslib.generated.callback.OnClickListener;
import jp.soltara.tixpluslib.ticket.BindingAdapters;
import jp.soltara.tixpluslib.ticket.BlurViewItem;
import jp.soltara.tixpluslib.ticket.TextViewWrap;
import jp.soltara.tixpluslib.ticket.tickets.FullScreenViewItem;
import jp.soltara.tixpluslib.ticket.tickets.TicketPageViewItem;
import jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel;

/**
 * Implements OnClickListener.Listener so that the three click callbacks built in the constructor
 * call back into _internalCallbackOnClick with their numeric source id.
 */
public class ViewTicketPageBlurBindingImpl extends ViewTicketPageBlurBinding implements jp.soltara.tixpluslib.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts; it is handed to mapBindings as
     * is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is collected by id alone, so mapBindings gathers only the views the
     * layout marks for binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Each click listener is built once in the constructor with a fixed source id. mCallback10 is
     * 1 for blurButton, mCallback11 is 2 for mirrorButton, and mCallback12 is 3 for
     * enterRedisplayButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings walks the inflated root and fills a 14-slot array, indexes 0 to 13. The private
     * constructor then casts each slot to its view type, so the slot order has to match the layout
     * or the casts fail.
     */
    public ViewTicketPageBlurBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed up is the number of observable local fields, which matches LiveData slots 0 to
     * 7 used by onFieldChange and executeBindings.
     */
    private ViewTicketPageBlurBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (TextViewWrap) bindings[5]
            , (TextViewWrap) bindings[8]
            , (ConstraintLayout) bindings[6]
            , (TextViewWrap) bindings[7]
            , (ImageView) bindings[2]
            , (TextViewWrap) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (TextViewWrap) bindings[3]
            , (ConstraintLayout) bindings[10]
            , (TextViewWrap) bindings[13]
            , (TextViewWrap) bindings[11]
            , (TextViewWrap) bindings[12]
            , (ImageButton) bindings[9]
            );
        // Clears the tag each view carried for mapBindings, so after construction none of the
        // bound views holds a tag from the layout.
        this.blurButton.setTag(null);
        this.blurExpiredAt.setTag(null);
        this.blurExpiredRoot.setTag(null);
        this.blurExpiredTitle.setTag(null);
        this.blurMark.setTag(null);
        this.blurMessage.setTag(null);
        this.blurRoot.setTag(null);
        this.blurTitle.setTag(null);
        this.enterRedisplayBlur.setTag(null);
        this.enterRedisplayButton.setTag(null);
        this.enterRedisplayMessage1.setTag(null);
        this.enterRedisplayMessage2.setTag(null);
        // Slot 0 is the root FrameLayout itself; it is not among the views handed to the super
        // constructor.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mirrorButton.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 2);
        mCallback12 = new OnClickListener(this, 3);
        mCallback10 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass fills every view and also
        // attaches the click listeners, which only a full rebind does.
        invalidateAll();
    }

    /**
     * Assigns 0x800 instead of ORing it. Every mask tested in executeBindings contains 0x800, so
     * this one bit makes every group recompute. requestRebind then schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * True while any setter or LiveData change has queued work that executeBindings has not yet
     * applied.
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
     * Routes a generic variable id to its typed setter and returns false for ids this layout does
     * not declare. A value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.ticketPage == variableId) {
            setTicketPage((TicketPageViewItem) variable);
        }
        else if (BR.blur == variableId) {
            setBlur((BlurViewItem) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((TicketPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value before it sets its dirty bit, so the pass that follows reads
     * the new object. 0x100 combines with 0x800 in the 0x900 group, which redoes the
     * size-dependent dimensions and the backgrounds.
     */
    @Override
    public void setTicketPage(@Nullable TicketPageViewItem TicketPage) {
        this.mTicketPage = TicketPage;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.ticketPage);
        super.requestRebind();
    }
    /**
     * 0x200 is part of every blur mask from 0xa00 to 0xaff. Replacing the blur item therefore
     * re-reads every blur value and moves all eight LiveData observers to the new item's LiveData.
     */
    @Override
    public void setBlur(@Nullable BlurViewItem Blur) {
        this.mBlur = Blur;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.blur);
        super.requestRebind();
    }
    /**
     * 0x400 only reaches the 0xc00 group, which reloads button colours and backgrounds. The click
     * handlers read mViewModel at click time, so they pick up the new model without a rebind.
     */
    @Override
    public void setViewModel(@Nullable TicketPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when the LiveData observed in a local slot changes. Slot numbers match the first
     * argument of updateLiveDataRegistration in executeBindings; for example, slot 3 is the mark
     * resource id. Returning true tells the binding that a rebind is needed, and unknown slots
     * return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBlurBlurTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeBlurMirrorButtonFlg((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeBlurEnterRedisplayBlurFlg((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeBlurBlurMarkResId((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeBlurNoneBlurFlg((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeBlurBlurButtonText((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeBlurExpiredAt((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeBlurBlurMessage((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all), which is how LiveData updates arrive, sets the bit;
     * any other field id is ignored and returns false. The seven handlers below follow the same
     * rule, each with its own bit from 0x2 to 0x80.
     */
    private boolean onChangeBlurBlurTitle(MutableLiveData<String> BlurBlurTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlurMirrorButtonFlg(MutableLiveData<Boolean> BlurMirrorButtonFlg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlurEnterRedisplayBlurFlg(MutableLiveData<Boolean> BlurEnterRedisplayBlurFlg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in no mask except 0xa08 (plus the broader 0xaff read guard), so a new mark
     * resource id redraws blurMark and nothing else.
     */
    private boolean onChangeBlurBlurMarkResId(MutableLiveData<Integer> BlurBlurMarkResId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlurNoneBlurFlg(MutableLiveData<Boolean> BlurNoneBlurFlg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlurBlurButtonText(MutableLiveData<String> BlurBlurButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlurExpiredAt(MutableLiveData<String> BlurExpiredAt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlurBlurMessage(MutableLiveData<String> BlurBlurMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two stages. First it computes values for each group whose mask overlaps the
     * snapshot. Then it applies them to views, so a view setter runs only when one of its inputs
     * changed. Each mask is a sum of sources; for example, 0xa01 is 0x800 (full rebind) plus 0x200
     * (new blur item) plus 0x1 (blurTitle LiveData changed).
     */
    @Override
    public void executeBindings() {
        // Takes and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the three variables once, so the whole pass works from one set even if a setter
        // replaces one meanwhile.
        TicketPageViewItem ticketPage = mTicketPage;
        BlurViewItem blur = mBlur;
        TicketPageViewModel viewModel = mViewModel;
        float blurTitleBlurMessage1TextSize = 0f;
        float enterRedisplayMessage1DimensionTicketRedisplayBlurTopMargin = 0f;
        float enterRedisplayMessage2DimensionBlurMessage1TextSize = 0f;
        Drawable blurRootBackground = null;
        Drawable enterRedisplayBlurBackground = null;
        String blurEnterRedisplayMessage1 = null;
        String blurEnterRedisplayButtonText = null;
        String blurEnterRedisplayMessage2 = null;
        String blurExpiredAtLabel = null;
        String blurBlurTitle = null;
        String blurBlurButtonText = null;
        String blurExpiredAtValue = null;
        String blurBlurMessage = null;
        Integer blurBlurMarkResId = null;
        int mirrorButtonVisibility = 0;
        int enterRedisplayBlurVisibility = 0;
        int blurRootVisibility = 0;
        int blurButtonVisibility = 0;
        int blurExpiredRootVisibility = 0;
        Drawable buttonBackground = null;
        int buttonTextColor = 0;

        // 0x900 is 0x800 plus 0x100: dimensions and backgrounds are recomputed on a full rebind or
        // when ticketPage is replaced.
        if ((dirtyFlags & 0x900L) != 0) {
            int ticketPageDeviceSizeFlg = 0;
            FullScreenViewItem ticketPageFullScreenItem = null;

            // With ticketPage null both defaults apply: deviceSizeFlg stays 0 and fullScreenItem
            // stays null, which gives the _0 dimensions and the radius-10 drawables.
            if (ticketPage != null) {
                // read ticketPage.getDeviceSizeFlg()
                ticketPageDeviceSizeFlg = ticketPage.getDeviceSizeFlg();
                // read ticketPage.getFullScreenItem()
                ticketPageFullScreenItem = ticketPage.getFullScreenItem();
            }

            // read ticketPage.deviceSizeFlg == 0
            boolean ticketPageDeviceSizeFlgEqualZero = (ticketPageDeviceSizeFlg == 0);
            // read ticketPage.getFullScreenItem() == null
            boolean ticketPageFullScreenItemEqualNull = (ticketPageFullScreenItem == null);
            // These bits are ORed into the local copy only; mDirtyFlags itself is not touched
            // here.
            if((dirtyFlags & 0x900L) != 0) {
                if(ticketPageDeviceSizeFlgEqualZero) {
                        dirtyFlags |= 0x2202000L;
                }
                else {
                        dirtyFlags |= 0x1101000L;
                }
            }
            if((dirtyFlags & 0x900L) != 0) {
                if(ticketPageFullScreenItemEqualNull) {
                        dirtyFlags |= 0x20080000L;
                }
                else {
                        dirtyFlags |= 0x10040000L;
                }
            }

            // Any deviceSizeFlg other than 0 selects the _1 resources; for example, 1 and 2 both
            // give blur_message1_text_size_1. blurTitle and enterRedisplayMessage2 draw from the
            // same pair of text sizes. getDimension returns pixels.
            blurTitleBlurMessage1TextSize = this.blurTitle.getResources().getDimension(((ticketPageDeviceSizeFlgEqualZero) ? (R.dimen.blur_message1_text_size_0) : (R.dimen.blur_message1_text_size_1)));
            enterRedisplayMessage1DimensionTicketRedisplayBlurTopMargin = this.enterRedisplayMessage1.getResources().getDimension(((ticketPageDeviceSizeFlgEqualZero) ? (R.dimen.ticket_redisplay_blur_top_margin_0) : (R.dimen.ticket_redisplay_blur_top_margin_1)));
            enterRedisplayMessage2DimensionBlurMessage1TextSize = this.enterRedisplayMessage2.getResources().getDimension(((ticketPageDeviceSizeFlgEqualZero) ? (R.dimen.blur_message1_text_size_0) : (R.dimen.blur_message1_text_size_1)));
            // A non-null full-screen item switches both backgrounds from the radius-10 drawables
            // to the radius-5 ones.
            enterRedisplayBlurBackground = AppCompatResources.getDrawable(this.enterRedisplayBlur.getContext(), ((ticketPageFullScreenItemEqualNull) ? (R.drawable.enter_mask_gradiation_top_radius_10) : (R.drawable.enter_mask_gradiation_top_radius_5)));
            blurRootBackground = AppCompatResources.getDrawable(this.blurRoot.getContext(), ((ticketPageFullScreenItemEqualNull) ? (R.drawable.all_radius_10_black_blur) : (R.drawable.all_radius_5_black_blur)));
        }

        // 0xaff covers a full rebind, a new blur item, or any of the eight blur LiveData bits;
        // each inner block then narrows to a single field.
        if ((dirtyFlags & 0xaffL) != 0) {

            // These four strings come from plain getters, not LiveData. They refresh only when the
            // blur item is replaced or everything is invalidated, so changing them inside the same
            // item shows nothing until then.
            if ((dirtyFlags & 0xa00L) != 0) {

                    if (blur != null) {
                        blurEnterRedisplayMessage1 = blur.getEnterRedisplayMessage1();
                        blurEnterRedisplayButtonText = blur.getEnterRedisplayButtonText();
                        blurEnterRedisplayMessage2 = blur.getEnterRedisplayMessage2();
                        blurExpiredAtLabel = blur.getExpiredAtLabel();
                    }
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                    LiveData<String> blurBlurTitleLiveData = null;

                    if (blur != null) {
                        // read Blur.blurTitle
                        blurBlurTitleLiveData = blur.getBlurTitle();
                    }
                    // Moves slot 0's observer to the current LiveData, or drops it when blur or
                    // its LiveData is null. In that case the title is bound as null.
                    updateLiveDataRegistration(0, blurBlurTitleLiveData);

                    if (blurBlurTitleLiveData != null) {
                        // read Blur.blurTitle.getValue()
                        blurBlurTitle = blurBlurTitleLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xa02L) != 0) {
                    LiveData<Boolean> blurBlurMirrorButtonFlg = null;

                    if (blur != null) {
                        // read Blur.mirrorButtonFlg
                        blurBlurMirrorButtonFlg = blur.getMirrorButtonFlg();
                    }
                    updateLiveDataRegistration(1, blurBlurMirrorButtonFlg);

                    // read Blur.mirrorButtonFlg.getValue()
                    boolean blurBlurMirrorButtonFlgValue = androidx.databinding.ViewDataBinding.safeUnbox(blurBlurMirrorButtonFlg != null ? blurBlurMirrorButtonFlg.getValue() : null);
                if((dirtyFlags & 0xa02L) != 0) {
                    if(blurBlurMirrorButtonFlgValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // read Blur.mirrorButtonFlg.getValue() ? View.VISIBLE : View.GONE
                mirrorButtonVisibility = ((blurBlurMirrorButtonFlgValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xa04L) != 0) {
                    LiveData<Boolean> blurBlurEnterRedisplayBlurFlg = null;

                    if (blur != null) {
                        // read Blur.enterRedisplayBlurFlg
                        blurBlurEnterRedisplayBlurFlg = blur.getEnterRedisplayBlurFlg();
                    }
                    updateLiveDataRegistration(2, blurBlurEnterRedisplayBlurFlg);

                    // read Blur.enterRedisplayBlurFlg.getValue()
                    boolean blurBlurEnterRedisplayBlurFlgValue = androidx.databinding.ViewDataBinding.safeUnbox(blurBlurEnterRedisplayBlurFlg != null ? blurBlurEnterRedisplayBlurFlg.getValue() : null);
                if((dirtyFlags & 0xa04L) != 0) {
                    if(blurBlurEnterRedisplayBlurFlgValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read Blur.enterRedisplayBlurFlg.getValue() ? View.VISIBLE : View.GONE
                enterRedisplayBlurVisibility = ((blurBlurEnterRedisplayBlurFlgValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xa08L) != 0) {
                    LiveData<Integer> blurBlurMarkResIdLiveData = null;

                    if (blur != null) {
                        // read Blur.blurMarkResId
                        blurBlurMarkResIdLiveData = blur.getBlurMarkResId();
                    }
                    // The resource id may remain null, and it is passed to
                    // BindingAdapters.setDrawable unchanged.
                    updateLiveDataRegistration(3, blurBlurMarkResIdLiveData);

                    if (blurBlurMarkResIdLiveData != null) {
                        // read Blur.blurMarkResId.getValue()
                        blurBlurMarkResId = blurBlurMarkResIdLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xa10L) != 0) {
                    LiveData<Boolean> blurBlurNoneBlurFlg = null;

                    if (blur != null) {
                        // read Blur.noneBlurFlg
                        blurBlurNoneBlurFlg = blur.getNoneBlurFlg();
                    }
                    updateLiveDataRegistration(4, blurBlurNoneBlurFlg);

                    // read Blur.noneBlurFlg.getValue()
                    boolean blurBlurNoneBlurFlgValue = androidx.databinding.ViewDataBinding.safeUnbox(blurBlurNoneBlurFlg != null ? blurBlurNoneBlurFlg.getValue() : null);
                if((dirtyFlags & 0xa10L) != 0) {
                    if(blurBlurNoneBlurFlgValue) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }

                // read Blur.noneBlurFlg.getValue() ? View.GONE : View.VISIBLE
                blurRootVisibility = ((blurBlurNoneBlurFlgValue) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xa20L) != 0) {
                    LiveData<String> blurBlurButtonTextLiveData = null;

                    if (blur != null) {
                        // read Blur.blurButtonText
                        blurBlurButtonTextLiveData = blur.getBlurButtonText();
                    }
                    updateLiveDataRegistration(5, blurBlurButtonTextLiveData);

                    if (blurBlurButtonTextLiveData != null) {
                        // read Blur.blurButtonText.getValue()
                        blurBlurButtonText = blurBlurButtonTextLiveData.getValue();
                    }

                    // read Blur.blurButtonText.getValue() == null
                    boolean blurBlurButtonTextEqualNull = (blurBlurButtonText == null);
                if((dirtyFlags & 0xa20L) != 0) {
                    if(blurBlurButtonTextEqualNull) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                // read Blur.blurButtonText.getValue() == null ? View.GONE : View.VISIBLE
                blurButtonVisibility = ((blurBlurButtonTextEqualNull) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xa40L) != 0) {
                    LiveData<String> blurExpiredAt = null;

                    if (blur != null) {
                        // read Blur.expiredAt
                        blurExpiredAt = blur.getExpiredAt();
                    }
                    updateLiveDataRegistration(6, blurExpiredAt);

                    if (blurExpiredAt != null) {
                        // read Blur.expiredAt.getValue()
                        blurExpiredAtValue = blurExpiredAt.getValue();
                    }

                    // read Blur.expiredAt.getValue() == null
                    boolean blurBlurExpiredAtNull = (blurExpiredAtValue == null);
                if((dirtyFlags & 0xa40L) != 0) {
                    if(blurBlurExpiredAtNull) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }

                // read Blur.expiredAt.getValue() == null ? View.GONE : View.VISIBLE
                blurExpiredRootVisibility = ((blurBlurExpiredAtNull) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xa80L) != 0) {
                    LiveData<String> blurBlurMessageLiveData = null;

                    if (blur != null) {
                        // read Blur.blurMessage
                        blurBlurMessageLiveData = blur.getBlurMessage();
                    }
                    updateLiveDataRegistration(7, blurBlurMessageLiveData);

                    if (blurBlurMessageLiveData != null) {
                        // read Blur.blurMessage.getValue()
                        blurBlurMessage = blurBlurMessageLiveData.getValue();
                    }
            }
        }
        // Both values are whatever these two view-model methods return. When viewModel is null the
        // defaults stay, so both buttons get a null background and colour int 0, which is fully
        // transparent.
        if ((dirtyFlags & 0xc00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.setButtonTextColor()
                    buttonTextColor = viewModel.setButtonTextColor();
                    // read viewModel.setButtonBackground()
                    buttonBackground = viewModel.setButtonBackground();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            this.blurButton.setBackground(buttonBackground);
            // The same background and colour go to both buttons, so they always change together.
            this.blurButton.setTextColor(buttonTextColor);
            this.enterRedisplayButton.setBackground(buttonBackground);
            this.enterRedisplayButton.setTextColor(buttonTextColor);
        }
        // The listeners never change, so they are attached only on a full rebind (0x800); the
        // constructor's invalidateAll ensures this happens once.
        if ((dirtyFlags & 0x800L) != 0) {
            // api target 1

            this.blurButton.setOnClickListener(mCallback10);
            this.enterRedisplayButton.setOnClickListener(mCallback12);
            this.mirrorButton.setOnClickListener(mCallback11);
        }
        // Text and visibility are applied in the same pass, so a null label and GONE always arrive
        // together.
        if ((dirtyFlags & 0xa20L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.blurButton, blurBlurButtonText);
            this.blurButton.setVisibility(blurButtonVisibility);
        }
        if ((dirtyFlags & 0xa40L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.blurExpiredAt, blurExpiredAtValue);
            this.blurExpiredRoot.setVisibility(blurExpiredRootVisibility);
        }
        // Applied under the same 0xa00 mask that read these strings, so the views never see values
        // left over from a different blur item.
        if ((dirtyFlags & 0xa00L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.blurExpiredTitle, blurExpiredAtLabel);
            TextViewBindingAdapter.setText(this.enterRedisplayButton, blurEnterRedisplayButtonText);
            TextViewBindingAdapter.setText(this.enterRedisplayMessage1, blurEnterRedisplayMessage1);
            TextViewBindingAdapter.setText(this.enterRedisplayMessage2, blurEnterRedisplayMessage2);
        }
        // Runs for 0xa08, which covers a full rebind, a new blur item, or a change in slot 3's
        // LiveData.
        if ((dirtyFlags & 0xa08L) != 0) {
            // api target 1

            BindingAdapters.setDrawable(this.blurMark, blurBlurMarkResId);
        }
        if ((dirtyFlags & 0xa80L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.blurMessage, blurBlurMessage);
        }
        // Every value here was computed in the 0x900 block above. The pixel sizes go through
        // BindingAdapters.bindTextSize and bindTopMargin rather than plain view setters.
        if ((dirtyFlags & 0x900L) != 0) {
            // api target 1

            this.blurRoot.setBackground(blurRootBackground);
            BindingAdapters.bindTextSize(this.blurTitle, blurTitleBlurMessage1TextSize);
            this.enterRedisplayBlur.setBackground(enterRedisplayBlurBackground);
            BindingAdapters.bindTopMargin(this.enterRedisplayMessage1, enterRedisplayMessage1DimensionTicketRedisplayBlurTopMargin);
            BindingAdapters.bindTextSize(this.enterRedisplayMessage2, enterRedisplayMessage2DimensionBlurMessage1TextSize);
        }
        // blurRoot takes its background from the 0x900 group but its visibility from here, so the
        // two can change in separate passes.
        if ((dirtyFlags & 0xa10L) != 0) {
            // api target 1

            this.blurRoot.setVisibility(blurRootVisibility);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.blurTitle, blurBlurTitle);
        }
        // enterRedisplayBlur is handled the same way: background under 0x900, visibility under
        // 0xa04.
        if ((dirtyFlags & 0xa04L) != 0) {
            // api target 1

            this.enterRedisplayBlur.setVisibility(enterRedisplayBlurVisibility);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            // api target 1

            this.mirrorButton.setVisibility(mirrorButtonVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the constructor: 1 is blurButton, 2 is mirrorButton and 3 is
        // enterRedisplayButton. A click is silently dropped when a variable it needs is unset.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                TicketPageViewItem ticketPage = mTicketPage;
                TicketPageViewModel viewModel = mViewModel;

                // Both the view model and the ticket page are required, because the handler is
                // given the page's id.
                if (viewModel != null && ticketPage != null) {
                    viewModel.onBlurButtonClick(ticketPage.getId());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                TicketPageViewItem ticketPage = mTicketPage;
                TicketPageViewModel viewModel = mViewModel;

                if (viewModel != null && ticketPage != null) {
                    // The mirror button follows the same rule, with the same page id sent to a
                    // different view-model handler.
                    viewModel.onMirrorButtonClick(ticketPage.getId());
                }
                break;
            }
            // The enter-redisplay click needs only the view model and passes no id, so a missing
            // ticketPage does not block it.
            case 3: {
                // localize variables for thread safety
                TicketPageViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    viewModel.onEnterRedisplayButton();
                }
                break;
            }
        }
    }
    // dirty flag: bits 0-7 live data fields, 0x100 ticketPage, 0x200 blur, 0x400 viewModel, 0x800 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
