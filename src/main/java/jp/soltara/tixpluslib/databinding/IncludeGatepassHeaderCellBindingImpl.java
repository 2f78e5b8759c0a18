/*
 * Fills the header's five text views from a GatePassViewItem.HeaderCell. setHeaderCell stores the
 * cell, marks bit 0x1 and requests a rebind. executeBindings then reads all five values at once
 * and writes them all, so there is no per-field update. No LiveData or observable fields are
 * registered: a change inside an existing cell only appears after setHeaderCell or invalidateAll
 * is called again.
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
 * The gate pass header: the header cell's concert name, date, time, place and holder name; the
 * ovals, the slider list and the slide label are found by id.
 */
public class IncludeGatepassHeaderCellBindingImpl extends IncludeGatepassHeaderCellBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the four views without bound text need an id entry. Slots 1 to 5 are the text views
        // found by their binding tags, and slots 6 to 9 are the ones listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oval_left, 6);
        sViewsWithIds.put(R.id.oval_right, 7);
        sViewsWithIds.put(R.id.gatepass_view, 8);
        sViewsWithIds.put(R.id.slide_bg_view, 9);
    }

    public IncludeGatepassHeaderCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: index 0 for the root and 1 to 9 for the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IncludeGatepassHeaderCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order matches the base constructor: concertDate is slot 2, concertName slot 1,
        // concertTime slot 3, gatepassView slot 8, locationName slot 5, the ovals 6 and 7, place 4
        // and slideBgView 9.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        // Only the five bound text views carried binding tags, so only they, and the root, are
        // cleared.
        this.concertName.setTag(null);
        this.concertDate.setTag(null);
        this.concertTime.setTag(null);
        this.place.setTag(null);
        this.locationName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2. That bit falls inside mask 0x3, so the next pass
                // rewrites all five texts.
                mDirtyFlags = 0x2L;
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
        // Any other variableId returns false. A value that is not a HeaderCell throws
        // ClassCastException at the cast.
        if (BR.headerCell == variableId) {
            setHeaderCell((jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewItem.HeaderCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderCell(@Nullable jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewItem.HeaderCell HeaderCell) {
        this.mHeaderCell = HeaderCell;
        synchronized(this) {
            // 0x1 is enough to trigger the full write in executeBindings, because mask 0x3 covers
            // both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headerCell);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are used, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a setHeaderCell during the pass
            // leaves a bit set for the next pass.
            mDirtyFlags = 0;
        }
        jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewItem.HeaderCell headerCell = mHeaderCell;
        java.lang.String headerCellConcertName = null;
        java.lang.String headerCellConcertDate = null;
        java.lang.CharSequence headerCellConcertTime = null;
        java.lang.String headerCellPlace = null;
        java.lang.CharSequence headerCellLocationName = null;

        // Both bits lead to the same work. For example, dirtyFlags 0x1 gives 0x1 & 0x3 = 0x1, so
        // all five getters are read.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null cell leaves all five locals null, and the writes below then clear every
                // text view.
                if (headerCell != null) {
                    headerCellConcertName = headerCell.getConcertName();
                    headerCellConcertDate = headerCell.getConcertDate();
                    headerCellConcertTime = headerCell.getConcertTime();
                    headerCellPlace = headerCell.getPlace();
                    headerCellLocationName = headerCell.getLocationName();
                }
        }
        // TextViewBindingAdapter.setText compares with the current text and skips unchanged
        // values, so rewriting all five costs little.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.concertName, headerCellConcertName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.concertDate, headerCellConcertDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.concertTime, headerCellConcertTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.place, headerCellPlace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationName, headerCellLocationName);
        }
    }
    // Dirty bits: 0x1 headerCell, 0x2 full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
