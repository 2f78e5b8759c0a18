/*
 * Binds a blur item's three LiveData values onto the overlay: whether it is hidden, its title and
 * its message. Setting the blur marks bit 0x8 and schedules a rebind, and a change in an observed
 * LiveData marks its own bit through onFieldChange. executeBindings then takes and clears the
 * flags under the lock, re-registers the observers, and rewrites visibility and both texts.
 * Setting maincell or the view model only stores the value.
 */
package jp.soltara.tixpluslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.soltara.tixpluslib.BR;
import jp.soltara.tixpluslib.R;

/**
 * The blur over a smart ticket main cell: shown unless the ticket has no blur, with the blur
 * title and message; the three LiveData of blur are observed.
 */
public class ViewSmartticketBlurBindingImpl extends ViewSmartticketBlurBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smart_ticket_blur_title, 1);
        sViewsWithIds.put(R.id.smart_ticket_blur_message, 2);
    }

    public ViewSmartticketBlurBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewSmartticketBlurBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observable slots match the updateLiveDataRegistration indexes 0 to 2 used in
        // executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside the 0x2f mask tested in executeBindings, so a full invalidation
                // reruns the bindings even when no LiveData bit or blur bit is set.
                mDirtyFlags = 0x20L;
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

    /** the main cell hands its view model on; the blur's own views bind from blur and maincell */
    @Override
    public void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.blur == variableId) {
            setBlur((jp.soltara.tixpluslib.ticket.BlurViewItem) variable);
        }
        else if (BR.maincell == variableId) {
            setMaincell((jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.MainCell) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBlur(@Nullable jp.soltara.tixpluslib.ticket.BlurViewItem Blur) {
        this.mBlur = Blur;
        synchronized(this) {
            // Marks the blur bit. notifyPropertyChanged tells callbacks watching this binding's
            // blur property, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.blur);
        super.requestRebind();
    }

    @Override
    public void setMaincell(@Nullable jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.MainCell Maincell) {
        this.mMaincell = Maincell;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData changes arrive as BR._all, and only those count, for slots 0 to 2. The slot
        // number becomes the bit, so a title change in slot 1 sets 0x2.
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= (1L << localFieldId);
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change that lands during the
        // bind sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.soltara.tixpluslib.ticket.BlurViewItem blur = mBlur;
        androidx.lifecycle.LiveData<java.lang.Boolean> blurNoneBlurFlg = null;
        androidx.lifecycle.LiveData<java.lang.String> blurBlurTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> blurBlurMessage = null;
        // The mask 0x2f covers the LiveData bits 0x1, 0x2 and 0x4, the blur bit 0x8 and the
        // invalidate bit 0x20, and leaves 0x10 out.
        if ((dirtyFlags & 0x2fL) != 0) {
            if (blur != null) {
                blurNoneBlurFlg = blur.getNoneBlurFlg();
                blurBlurTitle = blur.getBlurTitle();
                blurBlurMessage = blur.getBlurMessage();
            }
            // Registering a null LiveData drops the observer held in that slot, so replacing or
            // clearing blur stops updates from the old item.
            updateLiveDataRegistration(0, blurNoneBlurFlg);
            updateLiveDataRegistration(1, blurBlurTitle);
            updateLiveDataRegistration(2, blurBlurMessage);
            // no blur (or no blur item yet) hides the overlay
            boolean noneBlur = blurNoneBlurFlg == null || safeUnbox(blurNoneBlurFlg.getValue());
            // Worked cases: a null blur gives GONE, and a flag holding true gives GONE. A flag
            // holding false, or holding null (which safeUnbox turns into false), gives VISIBLE.
            getRoot().setVisibility(noneBlur ? android.view.View.GONE : android.view.View.VISIBLE);
            // A missing LiveData or an unset value passes null, which leaves the text view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smartTicketBlurTitle, blurBlurTitle != null ? blurBlurTitle.getValue() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smartTicketBlurMessage, blurBlurMessage != null ? blurBlurMessage.getValue() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
