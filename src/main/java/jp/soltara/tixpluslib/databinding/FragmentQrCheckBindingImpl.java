/*
 * Concrete binding for the QR check layout: it maps the views, links the two included bindings and
 * keeps a view model that it never binds to a view. mapBindings walks the root into five slots,
 * the constructor registers the navigation bar and pager as contained bindings, and then it calls
 * invalidateAll. executeBindings only clears the dirty mask and runs each include's pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner cascade to both includes.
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
 * The QR check sheet: navigation bar, the pager of QR tickets and the entry message; viewModel is only held.
 */
public class FragmentQrCheckBindingImpl extends FragmentQrCheckBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root, 1 navigation bar, 2 pager, 3 enter_message, 4 vaccine_view_frame.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"include_navigation_bar_tix", "fragment_view_pager_tix"},
            new int[] {1, 2},
            new int[] {R.layout.include_navigation_bar_tix, R.layout.fragment_view_pager_tix});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enter_message, 3);
        sViewsWithIds.put(R.id.vaccine_view_frame, 4);
    }

    public FragmentQrCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array indices must match the casts in the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentQrCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so onFieldChange is never given an observable to react to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding) bindings[1]
            , (jp.soltara.tixpluslib.databinding.FragmentViewPagerTixBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.includeNavigationBar);
        setContainedBinding(this.includeViewPager);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only bit used; it keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        includeNavigationBar.invalidateAll();
        includeViewPager.invalidateAll();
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckViewModel ViewModel) {
        // No dirty bit, notification or rebind follows, so setting the view model changes no view
        // here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change is ignored.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so both includes use the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeNavigationBar.setLifecycleOwner(lifecycleOwner);
        includeViewPager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression depends on the flags, so clearing them is enough before the pass is
            // forwarded to the includes.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeNavigationBar);
        executeBindingsOn(includeViewPager);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
