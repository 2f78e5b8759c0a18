/*
 * Binds the MENU tab's layout. The constructor maps the inflated tree into three slots, hands the
 * included title bar and the pager to the MainBinding base, and marks everything dirty. dirtyFlags
 * is only read or written under synchronized(this). invalidateAll and onFieldChange set its bits,
 * and executeBindings clears them and then runs the title bar's own pending bindings.
 * Invalidation, the lifecycle owner and the pending check are all forwarded to the title bar, so
 * the two bindings never drift apart.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import jp.co.jalmevel.emtgapp.R;

/**
 * Binding of the MENU tab (fragment_loop_view_page). Slot 0 is the LinearLayout root, slot 1 the
 * included title bar (home_header_layout, bound as DetailBinding) and slot 2 the pager.
 */
public final class FragmentLoopViewPageBinding extends MainBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size of 3 matches the slot count given to mapBindings; a different count would leave
        // include slots out of range.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root (index 0) holds the included title bar, whose binding goes to slot 1.
        sIncludes.setIncludes(0,
                new String[] {"home_header_layout"},
                new int[] {1},
                new int[] {R.layout.home_header_layout});
        sViewsWithIds = new SparseIntArray();
        // The pager's id maps to slot 2, which the private constructor casts to ViewPager2.
        sViewsWithIds.put(R.id.pager, 2);
    }

    /**
     * Bits: 0x1 title bar changed, 0x2 full invalidation.
     */
    public long dirtyFlags = -1L;

    public FragmentLoopViewPageBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a three-element array by slot, so each index in the
        // private constructor depends on sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentLoopViewPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on the slot layout above; if the layout's views change type or slot,
        // these casts throw ClassCastException.
        super(bindingComponent, root, (DetailBinding) bindings[1], (ViewPager2) bindings[2]);
        // Set to -1 after super returns; invalidateAll below then narrows it to 0x2.
        dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers the title bar as a contained binding, so its rebind requests are routed
        // through this binding.
        setContainedBinding(titleBar);
        setRootTag(root);
        // Called last, so the first rebind is only requested once titleBar and viewPager are
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: a pending 0x1 is dropped because a full
            // invalidation covers it.
            dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return titleBar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id while storing nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                // OR keeps an outstanding 0x2, so a title bar change never cancels a full
                // invalidation.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared before the title bar runs, so a change raised during that run sets fresh
            // bits and leads to another pass.
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(titleBar);
    }
}
