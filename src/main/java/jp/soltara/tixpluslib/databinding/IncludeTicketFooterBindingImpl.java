/*
 * Keeps the ticket footer in step with a FooterViewItem. Labels come from plain getters,
 * visibilities come from seven LiveData<Boolean> flags observed through slots 0-6, and clicks go
 * through five numbered callbacks back into the view model. Setters and LiveData changes only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and redoes only the groups the bits select. A new footer swaps the LiveData
 * observed in each slot during that pass, so the old footer's flags no longer reach the views.
 */
package jp.soltara.tixpluslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.soltara.tixpluslib.BR;

/**
 * The footer of a ticket page: each button shows its label from the footer item while its flag
 * is true; the send and trade buttons pass their label to viewModel.onSendButton, the others call
 * the view model's button events.
 */
public class IncludeTicketFooterBindingImpl extends IncludeTicketFooterBinding implements jp.soltara.tixpluslib.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings adds no included bindings and no views found by id alone.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * There is one listener per clickable button, each carrying the sourceId (1-5) that
     * _internalCallbackOnClick switches on. The listeners are final, so they only need attaching
     * once, on the full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public IncludeTicketFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the length of the bindings array: index 0 is the root and 1-7 are the footer
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The array indices map as 1 send, 2 return, 3 trade, 4 returnCloak, 5 privilege, 6 consume, 7
     * specialEventEnter. The constructor arguments follow the field order, not the index order.
     */
    private IncludeTicketFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observed LiveData slots: 0 sendButtonFlg, 1 returnButtonFlg, 2 tradeButtonFlg,
        // 3 returnCloakButtonFlg, 4 privilegeButtonFlg, 5 consumeButtonFlg, 6 specialEventFlg.
        super(bindingComponent, root, 7
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // Once the views are found, their lookup tags are cleared. setRootTag then ties this
        // binding to root, so a later bind on the same view can find it.
        this.consumeButton.setTag(null);
        this.privilegeButton.setTag(null);
        this.returnButton.setTag(null);
        this.returnCloakButton.setTag(null);
        this.sendButton.setTag(null);
        this.specialEventEnter.setTag(null);
        this.tradeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new jp.soltara.tixpluslib.generated.callback.OnClickListener(this, 1);
        mCallback2 = new jp.soltara.tixpluslib.generated.callback.OnClickListener(this, 2);
        mCallback3 = new jp.soltara.tixpluslib.generated.callback.OnClickListener(this, 3);
        mCallback4 = new jp.soltara.tixpluslib.generated.callback.OnClickListener(this, 4);
        mCallback5 = new jp.soltara.tixpluslib.generated.callback.OnClickListener(this, 5);
        // Leaves only the full-rebind bit set, which forces labels, visibilities and listeners on
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x200 already selects every group
                // executeBindings tests. The only bit this drops is 0x100, which no group reads.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was ignored.
        boolean variableSet = true;
        if (BR.footer == variableId) {
            setFooter((jp.soltara.tixpluslib.ticket.FooterViewItem) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.soltara.tixpluslib.ticket.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFooter(@Nullable jp.soltara.tixpluslib.ticket.FooterViewItem Footer) {
        this.mFooter = Footer;
        synchronized(this) {
            // Bit 0x80 makes the next pass reread all five labels and re-register all seven flags
            // from the new footer.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.footer);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No group in executeBindings tests bit 0x100. The click callbacks read mViewModel at
            // click time, so a new view model takes effect on the next click either way.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
            case 1 :
            case 2 :
            case 3 :
            case 4 :
            case 5 :
            case 6 :
                // Only a whole-value change (BR._all) counts. For example, the trade flag in slot
                // 2 sets 1L << 2 = 0x4 and returns true, which schedules a rebind; any other
                // fieldId returns false.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= (1L << localFieldId);
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a change made during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.soltara.tixpluslib.ticket.FooterViewItem footer = mFooter;
        java.lang.String footerSendButtonText = null;
        java.lang.String footerReturnButtonText = null;
        java.lang.String footerTradeButtonText = null;
        java.lang.String footerReturnCloakButtonText = null;
        java.lang.String footerPrivilegeButtonText = null;
        int sendButtonVisibility = android.view.View.GONE;
        int returnButtonVisibility = android.view.View.GONE;
        int tradeButtonVisibility = android.view.View.GONE;
        int returnCloakButtonVisibility = android.view.View.GONE;
        int privilegeButtonVisibility = android.view.View.GONE;
        int consumeButtonVisibility = android.view.View.GONE;
        int specialEventEnterVisibility = android.view.View.GONE;

        // 0x2ff is the seven flag bits plus the footer and full-rebind bits. For example, a lone
        // trade-flag change (0x4) passes this test but fails the 0x280 test, so all seven
        // visibilities are recomputed while the labels stay as they are.
        if ((dirtyFlags & 0x2ffL) != 0) {
            if ((dirtyFlags & 0x280L) != 0) {
                // With a null footer the five labels stay null, and the setText calls below clear
                // the text on those buttons.
                if (footer != null) {
                    // read footer's button labels
                    footerSendButtonText = footer.getSendButtonText();
                    footerReturnButtonText = footer.getReturnButtonText();
                    footerTradeButtonText = footer.getTradeButtonText();
                    footerReturnCloakButtonText = footer.getReturnCloakButtonText();
                    footerPrivilegeButtonText = footer.getPrivilegeButtonText();
                }
            }
            // read footer's flags: a flag that is null or false hides its view (GONE)
            sendButtonVisibility = visibility(0, (footer != null) ? footer.getSendButtonFlg() : null);
            returnButtonVisibility = visibility(1, (footer != null) ? footer.getReturnButtonFlg() : null);
            tradeButtonVisibility = visibility(2, (footer != null) ? footer.getTradeButtonFlg() : null);
            returnCloakButtonVisibility = visibility(3, (footer != null) ? footer.getReturnCloakButtonFlg() : null);
            privilegeButtonVisibility = visibility(4, (footer != null) ? footer.getPrivilegeButtonFlg() : null);
            consumeButtonVisibility = visibility(5, (footer != null) ? footer.getConsumeButtonFlg() : null);
            specialEventEnterVisibility = visibility(6, (footer != null) ? footer.getSpecialEventFlg() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x280L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendButton, footerSendButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.returnButton, footerReturnButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tradeButton, footerTradeButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.returnCloakButton, footerReturnCloakButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.privilegeButton, footerPrivilegeButtonText);
        }
        if ((dirtyFlags & 0x2ffL) != 0) {
            // All seven views are set together, even when only one flag changed.
            this.sendButton.setVisibility(sendButtonVisibility);
            this.returnButton.setVisibility(returnButtonVisibility);
            this.tradeButton.setVisibility(tradeButtonVisibility);
            this.returnCloakButton.setVisibility(returnCloakButtonVisibility);
            this.privilegeButton.setVisibility(privilegeButtonVisibility);
            this.consumeButton.setVisibility(consumeButtonVisibility);
            this.specialEventEnter.setVisibility(specialEventEnterVisibility);
        }
        // Only the full-rebind bit attaches listeners. returnCloakButton and specialEventEnter get
        // none from this binding.
        if ((dirtyFlags & 0x200L) != 0) {
            this.sendButton.setOnClickListener(mCallback1);
            this.returnButton.setOnClickListener(mCallback2);
            this.tradeButton.setOnClickListener(mCallback3);
            this.privilegeButton.setOnClickListener(mCallback4);
            this.consumeButton.setOnClickListener(mCallback5);
        }
    }

    /**
     * Observes flg in slot localFieldId, replacing whatever LiveData that slot held before, then
     * reads flg's current value.
     */
    private int visibility(int localFieldId, @Nullable androidx.lifecycle.LiveData<java.lang.Boolean> flg) {
        updateLiveDataRegistration(localFieldId, flg);
        boolean flgGetValue = androidx.databinding.ViewDataBinding.safeUnbox((flg != null) ? flg.getValue() : null);
        return (flgGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // footer
        jp.soltara.tixpluslib.ticket.FooterViewItem footer = mFooter;
        // viewModel
        jp.soltara.tixpluslib.ticket.BaseViewModel viewModel = mViewModel;
        // Both fields are read when the click happens, so the latest setter wins. With no view
        // model, every click is ignored.
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            // Send and trade both call onSendButton and differ only in which label they pass. Both
            // do nothing while the footer is null, whereas return, privilege and consume do not
            // need a footer.
            case 1: {
                // viewModel.onSendButton(footer.sendButtonText)
                if (footer != null) {
                    viewModel.onSendButton(footer.getSendButtonText());
                }
                break;
            }
            case 2: {
                // viewModel.onReturnButton()
                viewModel.onReturnButton();
                break;
            }
            case 3: {
                // viewModel.onSendButton(footer.tradeButtonText)
                if (footer != null) {
                    viewModel.onSendButton(footer.getTradeButtonText());
                }
                break;
            }
            case 4: {
                // viewModel.onPrivilegeButton()
                viewModel.onPrivilegeButton();
                break;
            }
            case 5: {
                // viewModel.onConsumeButton()
                viewModel.onConsumeButton();
                break;
            }
        }
    }
    // Dirty bits: 0x1-0x40 the footer's seven flags (slots 0-6), 0x80 footer, 0x100 viewModel,
    // 0x200 full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
