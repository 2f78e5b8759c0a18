/*
 * Binds a menu row's view tree. mapBindings fills five slots, and the root FrameLayout goes to the
 * FrameContainerBaseBinding base through the three-argument constructor. The views found by id are
 * mapped but not kept. dirtyFlags is set only on the mapping path: -1 after delegation, then 1
 * from invalidateAll. executeBindings clears it under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;

/**
 * Binding of menu_list_main_item_view: no variables or observed fields. Slot 0 is the root
 * FrameLayout and slots 1 to 4 come from sViewsWithIds; none of them is kept.
 */
public final class MenuListMainItemViewBinding extends FrameContainerBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_list_main_item_image, 1);
        sViewsWithIds.put(R.id.menu_list_main_item_category, 2);
        sViewsWithIds.put(R.id.menu_list_main_item_new_arrivals, 3);
        sViewsWithIds.put(R.id.menu_list_main_item_members_only, 4);
    }

    /**
     * No initializer, and the three-argument constructor never sets it, so that path starts at 0.
     */
    public long dirtyFlags;

    public MenuListMainItemViewBinding(DataBindingComponent bindingComponent, View root, FrameLayout rootLayout) {
        super(bindingComponent, root, rootLayout);
    }

    public MenuListMainItemViewBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MenuListMainItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Delegates to the public constructor; the base stores the root as rootLayout, which is
        // used two lines below.
        this(bindingComponent, root, ((android.widget.FrameLayout) bindings[0]));
        // Assigned only after delegation returns; invalidateAll then replaces -1 with 1.
        dirtyFlags = -1L;
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything.
        return true;
    }
}
