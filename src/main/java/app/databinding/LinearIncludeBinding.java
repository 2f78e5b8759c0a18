package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.jalmevel.emtgapp.R;

/**
 * Container whose two child bindings come from included layouts. Invalidation, execution, pending
 * checks and the lifecycle owner all pass down to both children.
 */
public final class LinearIncludeBinding extends LinearBaseBinding  {
    public static final IncludedLayouts sIncludes;
    static {
        sIncludes = new IncludedLayouts(3);
        // Slots 1 and 2 must match the bindings[1] and bindings[2] casts in the constructor. Both
        // slots use the same layout.
        sIncludes.setIncludes(0,
            new String[] {"home_show_icon_content_layout", "home_show_icon_content_layout"},
            new int[] {1, 2},
            new int[] {R.layout.home_show_icon_content_layout, R.layout.home_show_icon_content_layout});
    }

    public final RelativeItemBaseBinding firstItem;
    public final RelativeItemBaseBinding secondItem;

    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The own flags are cleared first, and then each child runs its own pass.
        ViewDataBinding.executeBindingsOn(firstItem);
        ViewDataBinding.executeBindingsOn(secondItem);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked outside the lock. Either one having pending work makes this
        // binding pending.
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The children are invalidated before the rebind request, so the next pass finds them
        // dirty as well.
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The superclass gets the owner first, and then both children receive the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        firstItem.setLifecycleOwner(lifecycleOwner);
        secondItem.setLifecycleOwner(lifecycleOwner);
    }

    public LinearIncludeBinding(DataBindingComponent binding, View root) {
        this(binding, root, mapBindings(binding, root, 3, sIncludes, null));
    }

    private LinearIncludeBinding(DataBindingComponent binding, View root, Object[] bindings) {
        super(binding, root, (LinearLayout) bindings[0]
        );
        
        ((LinearLayout) bindings[0]).setTag(null);
        // The children must be assigned before invalidateAll, which calls invalidateAll on both
        // and would fail on a null field.
        this.firstItem = (RelativeItemBaseBinding) bindings[1];
        setContainedBinding(this.firstItem);
        this.secondItem = (RelativeItemBaseBinding) bindings[2];
        setContainedBinding(this.secondItem);
        setRootTag(root);
        invalidateAll();
    }

}
