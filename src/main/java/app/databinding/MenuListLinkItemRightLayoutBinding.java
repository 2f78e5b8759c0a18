/*
 * Tracks one dirty flag for a layout whose only mapped view is its root. The constructor maps a
 * single view, clears that view's tag, calls setRootTag and then marks everything dirty.
 * executeBindings has nothing to write, so it only clears the flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of menu_list_link_item_right_layout: no variables, no views besides the root. The mapper names it; the
 * menu list inflates its rows without data binding.
 */
public final class MenuListLinkItemRightLayoutBinding extends RootBindingBase {
    /**
     * Nonzero means a rebind is pending: it starts at -1, invalidateAll sets 1 and executeBindings
     * resets it to 0.
     */
    public long dirtyFlags = -1L;

    public MenuListLinkItemRightLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private MenuListLinkItemRightLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
