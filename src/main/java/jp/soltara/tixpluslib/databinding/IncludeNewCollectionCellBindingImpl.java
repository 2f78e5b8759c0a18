/*
 * Lets a tap on the cell's button reach the list view model. The constructor finds the two views,
 * creates one click callback and marks every binding dirty. executeBindings, run later by the
 * binding framework, attaches that callback only while the full-rebind bit 0x4 is set. The two
 * setters only store their value and set their own bit. The click handler reads both fields at the
 * moment of the tap, so the latest values are used without any rebind of the view.
 */
package jp.soltara.tixpluslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.soltara.tixpluslib.BR;

/**
 * The new-collection cell: a tap on newCollectionButton goes to
 * viewModel.onNewCollectionClick(newCollectionCell).
 */
public class IncludeNewCollectionCellBindingImpl extends IncludeNewCollectionCellBinding implements jp.soltara.tixpluslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final View.OnClickListener mCallback1;

    public IncludeNewCollectionCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds two views. Index 0 is the root and index 1 is the button, which matches the casts
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IncludeNewCollectionCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // Clears the tags used to find the root and the button, so neither view keeps one after
        // mapping.
        this.newCollectionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new jp.soltara.tixpluslib.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flag value with bit 0x4 alone, so the first binding pass
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind, and it is the only bit that executeBindings acts
                // on.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 or 0x2 from a setter that changes
            // nothing on screen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than these two, and a value of the wrong type for a known
        // id fails at the cast.
        if (BR.newCollectionCell == variableId) {
            setNewCollectionCell((jp.soltara.tixpluslib.ticket.list.TicketListViewItem.NewCollectionCell) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.soltara.tixpluslib.ticket.list.TicketListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewCollectionCell(@Nullable jp.soltara.tixpluslib.ticket.list.TicketListViewItem.NewCollectionCell NewCollectionCell) {
        this.mNewCollectionCell = NewCollectionCell;
        synchronized(this) {
            // Bit 0x1 asks for a binding pass, but nothing on screen changes, because the cell is
            // only read when the button is tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.newCollectionCell);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.list.TicketListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since 0 local fields are passed to the superclass, so
        // no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs during binding
            // sets bits for the next pass. Example: invalidateAll followed by setViewModel gives
            // 0x6, and 0x6 & 0x4 is nonzero, so the listener is set while 0x2 has no effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.newCollectionButton.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked. The fields are copied to locals so that one tap uses one pair
        // of values. With no view model the tap does nothing, and a null cell is passed on
        // unchanged.
        jp.soltara.tixpluslib.ticket.list.TicketListViewModel viewModel = mViewModel;
        jp.soltara.tixpluslib.ticket.list.TicketListViewItem.NewCollectionCell newCollectionCell = mNewCollectionCell;
        if ((viewModel) != (null)) {
            viewModel.onNewCollectionClick(newCollectionCell);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
