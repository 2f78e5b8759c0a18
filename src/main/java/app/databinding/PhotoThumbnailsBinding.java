/*
 * Binds a layout that includes photo_thumbnail_layout three times and keeps those child bindings
 * in step with its own. mapBindings fills ten slots and puts the three child bindings in slots 4,
 * 5 and 6. The constructor marks each child as contained, so its rebind requests pass up through
 * this binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * apply their step to this binding first and then to every child. dirtyFlags holds one bit per
 * child (0x1, 0x2, 0x4) plus 0x8 for a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.jalmevel.emtgapp.R;

public final class PhotoThumbnailsBinding extends AbstractThreeThumbnailBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndexes;
    static {
        // 10 slots: the root at 0, views at 1 to 3, the included bindings at 4 to 6, and the three
        // ids in viewIndexes at 7 to 9.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        // The view in slot 2 holds one include, bound into slot 6. The view in slot 3 holds two
        // includes, bound into slots 4 and 5.
        includedLayouts.setIncludes(2,
                new String[] {"photo_thumbnail_layout"},
                new int[] {6},
                new int[] {R.layout.photo_thumbnail_layout});
        includedLayouts.setIncludes(3,
                new String[] {"photo_thumbnail_layout", "photo_thumbnail_layout"},
                new int[] {4, 5},
                new int[] {R.layout.photo_thumbnail_layout, R.layout.photo_thumbnail_layout});
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.mainTextView, 7);
        viewIndexes.put(R.id.thirdLayout, 8);
        viewIndexes.put(R.id.subTextView, 9);
    }
    public long dirtyFlags;
    public PhotoThumbnailsBinding(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout, BaseLayoutBinding firstThumbnail, BaseLayoutBinding secondThumbnail, BaseLayoutBinding thirdThumbnail) {
        super(bindingComponent, root, frameLayout, firstThumbnail, secondThumbnail, thirdThumbnail
        );
    }

    @Override public final void invalidateAll() {
        synchronized(this) {
            // Assigning 0x8 replaces any per-child bits that were set; the children are
            // invalidated directly on the next lines.
            dirtyFlags = 0x8L;
        }
        secondThumbnail.invalidateAll();
        thirdThumbnail.invalidateAll();
        firstThumbnail.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in a child also counts, so this method returns true even when dirtyFlags is
        // 0.
        if (secondThumbnail.hasPendingBindings()) {
            return true;
        }
        if (thirdThumbnail.hasPendingBindings()) {
            return true;
        }
        if (firstThumbnail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The same owner is passed to each child binding, so all three follow the lifecycle given
        // here.
        super.setLifecycleOwner(lifecycleOwner);
        secondThumbnail.setLifecycleOwner(lifecycleOwner);
        thirdThumbnail.setLifecycleOwner(lifecycleOwner);
        firstThumbnail.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the local field order: 0 is secondThumbnail, 1 is thirdThumbnail
        // and 2 is firstThumbnail. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSecondThumbnail((BaseLayoutBinding) object, fieldId);
            case 1 :
                return onChangeThirdThumbnail((BaseLayoutBinding) object, fieldId);
            case 2 :
                return onChangeFirstThumbnail((BaseLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSecondThumbnail(BaseLayoutBinding binding, int fieldId) {
        // Only fieldId 0 marks the child dirty. For example, with dirtyFlags at 0x8, a call with
        // fieldId 0 gives 0x8 | 0x1 = 0x9 and returns true. Any other id leaves the flags
        // unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdThumbnail(BaseLayoutBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstThumbnail(BaseLayoutBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are cleared inside the lock before the children run, so a change reported
            // during their pass sets a fresh bit instead of being wiped out.
            dirtyFlags = 0;
        }
        // executeBindingsOn runs each child's binding pass inside this one, in the order second,
        // third, first.
        ViewDataBinding.executeBindingsOn(secondThumbnail);
        ViewDataBinding.executeBindingsOn(thirdThumbnail);
        ViewDataBinding.executeBindingsOn(firstThumbnail);
    }

    public PhotoThumbnailsBinding(DataBindingComponent bindingComponent, View root) {
        // The includedLayouts table tells mapBindings which slots hold included layouts. Those
        // slots come back as BaseLayoutBinding objects rather than views, which is why
        // the casts below are to BaseLayoutBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIndexes));
    }

    private PhotoThumbnailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The include slots are taken in the order 6, 4, 5. PhotoThumbnailsBinding2 takes them
        // in the order 4, 5, 6. Each order must follow that class's own constructor and
        // included layouts, not the other class.
        this(bindingComponent, root, ((android.widget.FrameLayout) bindings[0]), ((BaseLayoutBinding) bindings[6]), ((BaseLayoutBinding) bindings[4]), ((BaseLayoutBinding) bindings[5]));
        dirtyFlags = -1L;
        frameLayout.setTag(null);
        // setContainedBinding makes this binding the child's container, so a rebind that the child
        // requests is scheduled through this binding.
        setContainedBinding(firstThumbnail);
        ((android.widget.FrameLayout) bindings[1]).setTag(null);
        ((android.widget.LinearLayout) bindings[2]).setTag(null);
        ((android.widget.LinearLayout) bindings[3]).setTag(null);
        setContainedBinding(secondThumbnail);
        setContainedBinding(thirdThumbnail);
        setRootTag(root);
        invalidateAll();
    }
}
