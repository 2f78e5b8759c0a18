/*
 * Binds a ticket list cell object to a row layout, filling artist and tour title text, a
 * thumbnail, and a "today" label with its color and visibility. Setting the cell or calling
 * invalidateAll sets dirty bits and asks for a rebind. The later executeBindings pass takes a copy
 * of the bits under a lock, clears them, reads the cell's getters and writes the values into the
 * views. Setting the view model only stores it: no dirty bit is set and no rebind is requested.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.soltara.tixpluslib.BR;
import jp.soltara.tixpluslib.R;

public class ViewTicketListCellBindingImpl extends ViewTicketListCellBinding {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; they are found by id instead of by binding
     * tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The wavy line has no bound values, so it goes into slot 5 of the bindings array by its
        // id.
        sViewsWithIds.put(R.id.wavy_line, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewTicketListCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 6-slot array: slot 0 is the root
        // ConstraintLayout and slot 5 is the wavy line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewTicketListCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
                , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[1]
                , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[4]
                , (android.widget.ImageView) bindings[5]
        );
        // Clears the binding tags that mapBindings used to locate these views, so those tags stay
        // off the views once they are bound.
        this.artist.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnail.setTag(null);
        this.todayText.setTag(null);
        this.tourTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, is enough here because executeBindings tests mask 0x5, so
                // bit 0x4 alone refreshes every view the same way a ticketCell change does.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has been recorded that executeBindings has not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false so the caller can tell the binding ignored the value.
        if (BR.ticketCell == variableId) {
            setTicketCell((jp.soltara.tixpluslib.ticket.list.TicketListViewItem.TicketCell) variable);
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
    public void setTicketCell(@Nullable jp.soltara.tixpluslib.ticket.list.TicketListViewItem.TicketCell TicketCell) {
        this.mTicketCell = TicketCell;
        synchronized(this) {
            // Every bound view depends on ticketCell, so bit 0x1 leads to a full refresh in the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ticketCell);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.list.TicketListViewModel ViewModel) {
        // The view model is only stored; executeBindings never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock, so a setter that runs during
        // this pass sets bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.soltara.tixpluslib.ticket.list.TicketListViewItem.TicketCell ticketCell = mTicketCell;
        java.lang.String ticketCellTourTitle = null;
        int ticketCellCellHeight = 0;
        java.lang.String ticketCellThumbnail = null;
        int ticketCellThumbnailMarginColor = 0;
        int ticketCellTodayTextColor = 0;
        int textViewGONEViewVISIBLE = 0;
        java.lang.String ticketCellTodayText = null;
        int ticketCellTodayFlgInt1 = 0;
        boolean ticketCellTodayFlgInt1ViewVISIBLEViewGONE = false;
        boolean ticketCellFutureFlgJavaLangObjectNullTicketCell = false;
        java.lang.String ticketCellArtist = null;

        // With a null ticketCell the locals keep their defaults: null text, 0 for height and
        // colors, and todayFlg 0, which counts as "not today".
        if ((dirtyFlags & 0x5L) != 0) {



                if (ticketCell != null) {
                    // read ticketCell.cellHeight
                    ticketCellCellHeight = ticketCell.getCellHeight();
                    // read ticketCell.thumbnailMarginColor
                    ticketCellThumbnailMarginColor = ticketCell.getThumbnailMarginColor();
                    // read ticketCell.todayText
                    ticketCellTodayText = ticketCell.getTodayText();
                    // read ticketCell.artist
                    ticketCellArtist = ticketCell.getArtist();
                    // read ticketCell.todayTextColor
                    ticketCellTodayTextColor = ticketCell.getTodayTextColor();
                    // read ticketCell.tourTitle
                    ticketCellTourTitle = ticketCell.getTourTitle();
                    // read ticketCell.thumbnail
                    ticketCellThumbnail = ticketCell.getThumbnail();
                    // read ticketCell.todayFlg
                    ticketCellTodayFlgInt1 = ticketCell.getTodayFlg();
                }


                // read ticketCell.todayFlg == 1
                ticketCellTodayFlgInt1ViewVISIBLEViewGONE = (ticketCellTodayFlgInt1) == (1);
            // These local bits record which todayFlg branch was taken, so futureFlg is read only
            // when it is needed.
            if((dirtyFlags & 0x5L) != 0) {
                if(ticketCellTodayFlgInt1ViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // futureFlg is only needed when todayFlg != 1
        if ((dirtyFlags & 0x20L) != 0) {

                // The future flag is fetched only when todayFlg != 1; with a null cell it stays
                // false.
                if (ticketCell != null) {
                    // read ticketCell.futureFlg
                    ticketCellFutureFlgJavaLangObjectNullTicketCell = ticketCell.getFutureFlg();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // Worked cases: todayFlg 1 gives VISIBLE without reading futureFlg; todayFlg 0
                // with futureFlg true gives VISIBLE; todayFlg 0 with futureFlg false, or a null
                // cell, gives GONE.
                if(ticketCellTodayFlgInt1ViewVISIBLEViewGONE) {
                    ticketCellFutureFlgJavaLangObjectNullTicketCell = true;
                }
            if((dirtyFlags & 0x5L) != 0) {
                // Bits 0x10 and 0x8 record which way the visibility test went.
                if(ticketCellFutureFlgJavaLangObjectNullTicketCell) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read (ticketCell.todayFlg == 1 || ticketCell.futureFlg) ? View.VISIBLE : View.GONE
                textViewGONEViewVISIBLE = ((ticketCellFutureFlgJavaLangObjectNullTicketCell) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All five view writes happen together whenever the cell changed or invalidateAll ran.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.artist, ticketCellArtist);
            // The thumbnail height is applied before its image and margin color are set.
            jp.soltara.tixpluslib.ticket.BindingAdapters.setThumbnailHeight(this.thumbnail, ticketCellCellHeight);
            jp.soltara.tixpluslib.ticket.BindingAdapters.setThumbnailImage(this.thumbnail, ticketCellThumbnail, ticketCellThumbnailMarginColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todayText, ticketCellTodayText);
            this.todayText.setTextColor(ticketCellTodayTextColor);
            // GONE hides the label and also removes it from the layout, so it takes no space.
            this.todayText.setVisibility(textViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tourTitle, ticketCellTourTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ticketCell
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): todayFlg != 1 && !futureFlg
        flag 4 (0x10L): todayFlg == 1 || futureFlg
        flag 5 (0x20L): ticketCell.todayFlg != 1
        flag 6 (0x40L): ticketCell.todayFlg == 1
    flag mapping end*/
}
