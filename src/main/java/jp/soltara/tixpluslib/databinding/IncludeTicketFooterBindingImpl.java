package jp.soltara.tixpluslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.soltara.tixpluslib.BR;

/**
 * The ticket footer: the send, return, trade, return cloak and privilege buttons with the footer
 * item's labels, and the consume button, each shown while its footer flag is true; return,
 * privilege and consume taps go to the view model's button events.
 */
public class IncludeTicketFooterBindingImpl extends IncludeTicketFooterBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public IncludeTicketFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludeTicketFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observed LiveData slots: 0 sendButtonFlg, 1 returnButtonFlg, 2 tradeButtonFlg,
        // 3 returnCloakButtonFlg, 4 privilegeButtonFlg, 5 consumeButtonFlg.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        this.sendButton.setTag(null);
        this.returnButton.setTag(null);
        this.tradeButton.setTag(null);
        this.returnCloakButton.setTag(null);
        this.privilegeButton.setTag(null);
        this.consumeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.footer);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.soltara.tixpluslib.ticket.FooterViewItem footer = mFooter;
        jp.soltara.tixpluslib.ticket.BaseViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnReturnButton = null;
        android.view.View.OnClickListener viewModelOnPrivilegeButton = null;
        android.view.View.OnClickListener viewModelOnConsumeButton = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> footerSendButtonFlg = null;
        boolean footerSendButtonFlgGetValue = false;
        int sendButtonVisibility = 0;
        java.lang.String footerSendButtonText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> footerReturnButtonFlg = null;
        boolean footerReturnButtonFlgGetValue = false;
        int returnButtonVisibility = 0;
        java.lang.String footerReturnButtonText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> footerTradeButtonFlg = null;
        boolean footerTradeButtonFlgGetValue = false;
        int tradeButtonVisibility = 0;
        java.lang.String footerTradeButtonText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> footerReturnCloakButtonFlg = null;
        boolean footerReturnCloakButtonFlgGetValue = false;
        int returnCloakButtonVisibility = 0;
        java.lang.String footerReturnCloakButtonText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> footerPrivilegeButtonFlg = null;
        boolean footerPrivilegeButtonFlgGetValue = false;
        int privilegeButtonVisibility = 0;
        java.lang.String footerPrivilegeButtonText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> footerConsumeButtonFlg = null;
        boolean footerConsumeButtonFlgGetValue = false;
        int consumeButtonVisibility = 0;

        if ((dirtyFlags & 0x41L) != 0) {
                // read footer.sendButtonFlg
                footerSendButtonFlg = (footer != null) ? footer.getSendButtonFlg() : null;
                updateLiveDataRegistration(0, footerSendButtonFlg);
                footerSendButtonFlgGetValue = androidx.databinding.ViewDataBinding.safeUnbox(
                        (footerSendButtonFlg != null) ? footerSendButtonFlg.getValue() : null);
                // read footer.sendButtonFlg.getValue() ? View.VISIBLE : View.GONE
                sendButtonVisibility = (footerSendButtonFlgGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x40L) != 0) {
                // read footer.sendButtonText
                footerSendButtonText = (footer != null) ? footer.getSendButtonText() : null;
        }
        if ((dirtyFlags & 0x42L) != 0) {
                // read footer.returnButtonFlg
                footerReturnButtonFlg = (footer != null) ? footer.getReturnButtonFlg() : null;
                updateLiveDataRegistration(1, footerReturnButtonFlg);
                footerReturnButtonFlgGetValue = androidx.databinding.ViewDataBinding.safeUnbox(
                        (footerReturnButtonFlg != null) ? footerReturnButtonFlg.getValue() : null);
                // read footer.returnButtonFlg.getValue() ? View.VISIBLE : View.GONE
                returnButtonVisibility = (footerReturnButtonFlgGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x40L) != 0) {
                // read footer.returnButtonText
                footerReturnButtonText = (footer != null) ? footer.getReturnButtonText() : null;
        }
        if ((dirtyFlags & 0x44L) != 0) {
                // read footer.tradeButtonFlg
                footerTradeButtonFlg = (footer != null) ? footer.getTradeButtonFlg() : null;
                updateLiveDataRegistration(2, footerTradeButtonFlg);
                footerTradeButtonFlgGetValue = androidx.databinding.ViewDataBinding.safeUnbox(
                        (footerTradeButtonFlg != null) ? footerTradeButtonFlg.getValue() : null);
                // read footer.tradeButtonFlg.getValue() ? View.VISIBLE : View.GONE
                tradeButtonVisibility = (footerTradeButtonFlgGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x40L) != 0) {
                // read footer.tradeButtonText
                footerTradeButtonText = (footer != null) ? footer.getTradeButtonText() : null;
        }
        if ((dirtyFlags & 0x48L) != 0) {
                // read footer.returnCloakButtonFlg
                footerReturnCloakButtonFlg = (footer != null) ? footer.getReturnCloakButtonFlg() : null;
                updateLiveDataRegistration(3, footerReturnCloakButtonFlg);
                footerReturnCloakButtonFlgGetValue = androidx.databinding.ViewDataBinding.safeUnbox(
                        (footerReturnCloakButtonFlg != null) ? footerReturnCloakButtonFlg.getValue() : null);
                // read footer.returnCloakButtonFlg.getValue() ? View.VISIBLE : View.GONE
                returnCloakButtonVisibility = (footerReturnCloakButtonFlgGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x40L) != 0) {
                // read footer.returnCloakButtonText
                footerReturnCloakButtonText = (footer != null) ? footer.getReturnCloakButtonText() : null;
        }
        if ((dirtyFlags & 0x50L) != 0) {
                // read footer.privilegeButtonFlg
                footerPrivilegeButtonFlg = (footer != null) ? footer.getPrivilegeButtonFlg() : null;
                updateLiveDataRegistration(4, footerPrivilegeButtonFlg);
                footerPrivilegeButtonFlgGetValue = androidx.databinding.ViewDataBinding.safeUnbox(
                        (footerPrivilegeButtonFlg != null) ? footerPrivilegeButtonFlg.getValue() : null);
                // read footer.privilegeButtonFlg.getValue() ? View.VISIBLE : View.GONE
                privilegeButtonVisibility = (footerPrivilegeButtonFlgGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x40L) != 0) {
                // read footer.privilegeButtonText
                footerPrivilegeButtonText = (footer != null) ? footer.getPrivilegeButtonText() : null;
        }
        if ((dirtyFlags & 0x60L) != 0) {
                // read footer.consumeButtonFlg
                footerConsumeButtonFlg = (footer != null) ? footer.getConsumeButtonFlg() : null;
                updateLiveDataRegistration(5, footerConsumeButtonFlg);
                footerConsumeButtonFlgGetValue = androidx.databinding.ViewDataBinding.safeUnbox(
                        (footerConsumeButtonFlg != null) ? footerConsumeButtonFlg.getValue() : null);
                // read footer.consumeButtonFlg.getValue() ? View.VISIBLE : View.GONE
                consumeButtonVisibility = (footerConsumeButtonFlgGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onReturnButton, viewModel::onPrivilegeButton, viewModel::onConsumeButton
                    viewModelOnReturnButton = v -> viewModel.onReturnButton();
                    viewModelOnPrivilegeButton = v -> viewModel.onPrivilegeButton();
                    viewModelOnConsumeButton = v -> viewModel.onConsumeButton();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendButton, footerSendButtonText);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.sendButton.setVisibility(sendButtonVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.returnButton, footerReturnButtonText);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.returnButton.setVisibility(returnButtonVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tradeButton, footerTradeButtonText);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.tradeButton.setVisibility(tradeButtonVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.returnCloakButton, footerReturnCloakButtonText);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.returnCloakButton.setVisibility(returnCloakButtonVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.privilegeButton, footerPrivilegeButtonText);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.privilegeButton.setVisibility(privilegeButtonVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.consumeButton.setVisibility(consumeButtonVisibility);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.returnButton.setOnClickListener(viewModelOnReturnButton);
            this.privilegeButton.setOnClickListener(viewModelOnPrivilegeButton);
            this.consumeButton.setOnClickListener(viewModelOnConsumeButton);
        }
    }
    // Dirty bits: 0x1 footer.sendButtonFlg, 0x2 footer.returnButtonFlg, 0x4 footer.tradeButtonFlg,
    // 0x8 footer.returnCloakButtonFlg, 0x10 footer.privilegeButtonFlg, 0x20 footer.consumeButtonFlg,
    // 0x40 footer, 0x80 viewModel, 0x100 full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
