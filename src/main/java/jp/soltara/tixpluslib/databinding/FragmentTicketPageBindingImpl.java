/*
 * Binds the ticket page to a TicketPageViewModel. The constructor maps a ten-slot array from the
 * inflated tree, registers the three includes as children and creates one click callback. Each
 * rebind hands the view model to the footer, attaches the detail button's click listener on full
 * rebinds, then runs the child bindings. A click calls the view model's concert details method
 * when one is set. Dirty bits live in one word accessed under the object's lock.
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
 * The ticket page: navigation bar, pager of the tickets, ticket count, concert detail button and
 * the footer, which reads the page's view model (the fragment sets the footer item per page).
 */
public class FragmentTicketPageBindingImpl extends FragmentTicketPageBinding implements jp.soltara.tixpluslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 to 3 the includes, 4 the detail button, and 5 to 9 the views
        // listed by id below.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"include_navigation_bar_tix", "fragment_view_pager_tix", "include_ticket_footer"},
            new int[] {1, 2, 3},
            new int[] {R.layout.include_navigation_bar_tix, R.layout.fragment_view_pager_tix, R.layout.include_ticket_footer});
        sViewsWithIds = new SparseIntArray();
        // The detail button has no entry here: it is found through the binding tag it carries for
        // its click expression, and the constructor clears that tag.
        sViewsWithIds.put(R.id.ticket_background, 5);
        sViewsWithIds.put(R.id.tickets_count, 6);
        sViewsWithIds.put(R.id.back_button, 7);
        sViewsWithIds.put(R.id.vaccine_view_frame, 8);
        sViewsWithIds.put(R.id.vaccine_view, 9);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentTicketPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTicketPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (jp.soltara.tixpluslib.databinding.IncludeTicketFooterBinding) bindings[3]
            , (jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding) bindings[1]
            , (jp.soltara.tixpluslib.databinding.FragmentViewPagerTixBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (jp.soltara.tixpluslib.ticket.MyConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (jp.soltara.tixpluslib.ticket.vaccine.VaccineCertificateView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            );
        // Clears the binding tags mapBindings used to find the detail button; the root's tag is
        // cleared just below.
        this.detailButton.setTag(null);
        setContainedBinding(this.includeNavigationBar);
        setContainedBinding(this.includeViewPager);
        setContainedBinding(this.includeFooter);
        this.ticketPageMainLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new jp.soltara.tixpluslib.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed; 0x10 alone triggers both the footer update and the
                // click listener set-up in the next pass.
                mDirtyFlags = 0x10L;
        }
        includeNavigationBar.invalidateAll();
        includeViewPager.invalidateAll();
        includeFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeNavigationBar.hasPendingBindings()) {
            return true;
        }
        if (includeViewPager.hasPendingBindings()) {
            return true;
        }
        if (includeFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeNavigationBar.setLifecycleOwner(lifecycleOwner);
        includeViewPager.setLifecycleOwner(lifecycleOwner);
        includeFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
            case 1 :
            case 2 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            // Include changes set only bits 0x1 to 0x4; id 1, for example, gives
                            // 0x2, which neither branch in executeBindings checks, so only the
                            // child pass runs.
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
        jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel viewModel = mViewModel;

        // 0x18 combines the view model bit 0x8 and the full bit 0x10; after setViewModel alone the
        // flags are 0x8, so the footer is updated but the listener is not set again.
        if ((dirtyFlags & 0x18L) != 0) {
            // the footer's buttons call the page's view model
            this.includeFooter.setViewModel(viewModel);
        }
        // Only on a full rebind, since the callback object never changes after construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.detailButton.setOnClickListener(mCallback1);
        }
        // Children run after the footer gets the view model, so its bindings apply the new value
        // in the same pass.
        executeBindingsOn(includeNavigationBar);
        executeBindingsOn(includeViewPager);
        executeBindingsOn(includeFooter);
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        // A click before a view model is set does nothing; the field is read once into a local, so
        // a change during the call does not affect it.
        if (viewModelJavaLangObjectNull) {
            viewModel.onConcertDetailsButton();
        }
    }
    // Dirty bits: 0x1 includeNavigationBar, 0x2 includeViewPager, 0x4 includeFooter, 0x8 viewModel,
    // 0x10 full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
