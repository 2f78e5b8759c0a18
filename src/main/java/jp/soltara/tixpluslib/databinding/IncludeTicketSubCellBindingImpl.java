/*
 * Binds one sub-cell of the ticket list. A TicketSubCell supplies the texts, colours,
 * visibilities, background and icon of the cell's views, and a TicketListViewModel receives clicks
 * on the whole cell. Setting either variable ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the flags under the lock, derives the view values from
 * the sub-cell, and writes them only when the sub-cell bit or the full-rebind bit is set. Branch
 * bits such as 0x2000, 0x800 and 0x100 are added during executeBindings so that later steps know
 * which conditional values to compute. Clicks reach _internalCallbackOnClick through the callback
 * created in the constructor, and it forwards the current sub-cell to the view model.
 */
package jp.soltara.tixpluslib.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.soltara.tixpluslib.BR;
import jp.soltara.tixpluslib.R;
import jp.soltara.tixpluslib.ticket.BindingAdapters;
import jp.soltara.tixpluslib.ticket.list.TicketListViewItem;
import jp.soltara.tixpluslib.ticket.list.TicketListViewModel;

public class IncludeTicketSubCellBindingImpl extends IncludeTicketSubCellBinding implements jp.soltara.tixpluslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression, mapped to their slots 18 to 20 in the
        // bindings array; the other slots are filled from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.date_information, 18);
        sViewsWithIds.put(R.id.separation_line1, 19);
        sViewsWithIds.put(R.id.arrow_img, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root layout (slot 0) and the slot-8 container are bound by expressions but are not
     * base-class fields. mboundView0 receives the background and the click listener; mboundView8
     * receives the end-date visibility.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public IncludeTicketSubCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, slots 0 to 20: tagged views 0 to 17 plus the
        // id-only views 18 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private IncludeTicketSubCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are watched; this is why
        // onFieldChange always returns false. Each slot is cast to the type the base constructor
        // expects, in the base class's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[2]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[10]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[3]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[5]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[13]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[16]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[6]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[7]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[12]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[1]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[9]
            );
        // Clearing the tags removes the binding markers that mapBindings read, so the views' tags
        // are free afterwards.
        this.day1.setTag(null);
        this.day2.setTag(null);
        this.dayOfWeek1.setTag(null);
        this.dayOfWeek2.setTag(null);
        this.dottedLine.setTag(null);
        this.labelStart1.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.seatName.setTag(null);
        this.seeTicket.setTag(null);
        this.startTime.setTag(null);
        this.startTime1.setTag(null);
        this.termMark.setTag(null);
        this.ticketCount.setTag(null);
        this.ticketIconRoot.setTag(null);
        this.venue.setTag(null);
        this.year1.setTag(null);
        this.year2.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback18 = new jp.soltara.tixpluslib.generated.callback.OnClickListener(this, 1);
        // The callback is created before this call because the first binding pass, driven by the
        // 0x4 bit, attaches it to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value. 0x4 alone is
                // enough for a full rebind, because the 0x5 mask that gates the view writes
                // includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until the next executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, telling the caller this layout does not declare that
        // variable. A value of the wrong type fails its cast with ClassCastException.
        if (BR.ticketSubCell == variableId) {
            setTicketSubCell((jp.soltara.tixpluslib.ticket.list.TicketListViewItem.TicketSubCell) variable);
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
    public void setTicketSubCell(@Nullable jp.soltara.tixpluslib.ticket.list.TicketListViewItem.TicketSubCell TicketSubCell) {
        this.mTicketSubCell = TicketSubCell;
        synchronized(this) {
            // Bit 0x1 marks the sub-cell as changed. Together with 0x4 it forms the 0x5 mask that
            // gates every view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ticketSubCell);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.list.TicketListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in none of the masks tested in executeBindings, so a new view model
            // updates no view. The view model is read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered; the local field count given to
        // the base is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during this pass sets bits
        // for a later pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when ticketSubCell is null: null texts, zero colours and
        // ints, false booleans.
        int ticketSubCellStampType = 0;
        boolean ticketSubCellIsFacePic = false;
        TicketListViewItem.TicketSubCell ticketSubCell = mTicketSubCell;
        int ticketSubCellBg = 0;
        String ticketSubCellEndDateDay = null;
        String ticketSubCellEndDateDayOfWeek = null;
        int ticketSubCellEndDateDayOfWeekColor = 0;
        String ticketSubCellStartDateDay = null;
        String ticketSubCellVenue = null;
        String ticketSubCellStartDateYear = null;
        int ticketSubCellStartDateDayOfWeekColor = 0;
        String ticketSubCellStartDateDayOfWeek1 = null;
        String ticketSubCellEndDateYear = null;
        String ticketSubCellStartTime = null;
        String ticketSubCellSeatName = null;
        String ticketSubCellStartDateLabel = null;
        String ticketSubCellSeeTicketText = null;
        String ticketSubCellCount = null;
        boolean ticketSubCellBgIsOne = false;
        boolean ticketSubCellEndDateDayIsEmpty = false;
        int ticketSubCellDottedLineViewINVISIBLEViewVISIBLE = 0;
        int termMarkVisibility = 0;
        int mboundView8VisibilityViewGONEViewVISIBLE = 0;

        // The values derived from the sub-cell are computed only when it changed (0x1) or a full
        // rebind is pending (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            TicketListViewItem.TicketDate ticketSubCellEndDate = null;
            TicketListViewItem.TicketDate ticketSubCellStartDate = null;
            boolean ticketSubCellDottedLine = false;

                // With a null sub-cell the texts are cleared and the dotted line becomes
                // INVISIBLE. The end day counts as not empty, so the start time is GONE and the
                // slot-8 container VISIBLE. bg stays 0, which later selects ticket_sub_cell_bg0.
                if (ticketSubCell != null) {
                    // read ticketSubCell.endDate
                    ticketSubCellEndDate = ticketSubCell.getEndDate();
                    // read ticketSubCell.startDateLabel
                    ticketSubCellStartDateLabel = ticketSubCell.getStartDateLabel();
                    // read ticketSubCell.count
                    ticketSubCellCount = ticketSubCell.getCount();
                    // read ticketSubCell.startDate
                    ticketSubCellStartDate = ticketSubCell.getStartDate();
                    // read ticketSubCell.isFacePic
                    ticketSubCellIsFacePic = ticketSubCell.isFacePic();
                    // read ticketSubCell.dottedLine
                    ticketSubCellDottedLine = ticketSubCell.getDottedLine();
                    // read ticketSubCell.seeTicketText
                    ticketSubCellSeeTicketText = ticketSubCell.getSeeTicketText();
                    // read ticketSubCell.startTime
                    ticketSubCellStartTime = ticketSubCell.getStartTime();
                    // read ticketSubCell.seatName
                    ticketSubCellSeatName = ticketSubCell.getSeatName();
                    // read ticketSubCell.bg
                    ticketSubCellBg = ticketSubCell.getBg();
                    // read ticketSubCell.venue
                    ticketSubCellVenue = ticketSubCell.getVenue();
                    // read ticketSubCell.stampType
                    ticketSubCellStampType = ticketSubCell.getStampType();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    // Marks which dotted-line branch was taken, 0x10000 or 0x8000.
                    dirtyFlags |= ticketSubCellDottedLine ? 65536L : 32768L;
                }

                if (ticketSubCellEndDate != null) {
                    ticketSubCellEndDateDayOfWeekColor = ticketSubCellEndDate.getDayOfWeekColor();
                    ticketSubCellEndDateYear = ticketSubCellEndDate.getYear();
                    ticketSubCellEndDateDayOfWeek = ticketSubCellEndDate.getDayOfWeek();
                    ticketSubCellEndDateDay = ticketSubCellEndDate.getDay();
                }
                if (ticketSubCellStartDate != null) {
                    ticketSubCellStartDateYear = ticketSubCellStartDate.getYear();
                    ticketSubCellStartDateDay = ticketSubCellStartDate.getDay();
                    ticketSubCellStartDateDayOfWeek1 = ticketSubCellStartDate.getDayOfWeek();
                    ticketSubCellStartDateDayOfWeekColor = ticketSubCellStartDate.getDayOfWeekColor();
                }

                ticketSubCellDottedLineViewINVISIBLEViewVISIBLE = ticketSubCellDottedLine ? View.VISIBLE : View.INVISIBLE;
                ticketSubCellBgIsOne = ticketSubCellBg == 1;
                if ((dirtyFlags & 0x5L) != 0) {
                    // bg == 1 sets 0x4000. Any other value sets 0x2000, which makes the later
                    // steps test bg for 2 and then 3.
                    if (ticketSubCellBgIsOne) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                // A null end date or a null day leaves the flag false, so it is handled like a
                // non-empty day.
                if (ticketSubCellEndDateDay != null) {
                    // read ticketSubCell.endDate.day.empty
                    ticketSubCellEndDateDayIsEmpty = ticketSubCellEndDateDay.isEmpty();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    // 263424 is 0x40500 and 131712 is 0x20280. Of these bits only 0x100 is tested
                    // later: it is set when the end day is empty and makes concertTimeVisible be
                    // read.
                    dirtyFlags |= ticketSubCellEndDateDayIsEmpty ? 263424L : 131712L;
                }
                // Example: an end day of "" makes termMark INVISIBLE and the container GONE; an
                // end day of "15" makes both VISIBLE.
                termMarkVisibility = ticketSubCellEndDateDayIsEmpty ? View.INVISIBLE : View.VISIBLE;
                mboundView8VisibilityViewGONEViewVISIBLE = ticketSubCellEndDateDayIsEmpty ? View.GONE : View.VISIBLE;
        }

        boolean ticketSubCellBgIsTwo = false;
        int concertTimeVisibility = 0;
        // 0x2100 means bg is not 1 (0x2000) or the end day is empty (0x100); each case needs a
        // value computed below.
        if ((dirtyFlags & 0x2100L) != 0) {
                if ((dirtyFlags & 0x2000L) != 0) {
                        if (ticketSubCell != null) {
                            // read ticketSubCell.bg
                            ticketSubCellBg = ticketSubCell.getBg();
                        }
                        // bg 2 sets 0x1000. Any other value sets 0x800, which triggers the bg-3
                        // test further down.
                        ticketSubCellBgIsTwo = ticketSubCellBg == 2;
                    if ((dirtyFlags & 0x2000L) != 0) {
                            if (ticketSubCellBgIsTwo) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                    }
                }
                if ((dirtyFlags & 0x100L) != 0) {
                        boolean ticketSubCellConcertTimeVisible = false;
                        if (ticketSubCell != null) {
                            // read ticketSubCell.concertTimeVisible
                            ticketSubCellConcertTimeVisible = ticketSubCell.isConcertTimeVisible();
                        }
                    if ((dirtyFlags & 0x100L) != 0) {
                            if (ticketSubCellConcertTimeVisible) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                    }
                        // INVISIBLE rather than GONE keeps the start time's space in the layout
                        // when concertTimeVisible is false.
                        concertTimeVisibility = ticketSubCellConcertTimeVisible ? View.VISIBLE : View.INVISIBLE;
                }
        }
        // start time is hidden while an end day is shown; otherwise it follows concertTimeVisible
        int startTimeViewVisibility = (dirtyFlags & 0x5L) != 0 ? (!ticketSubCellEndDateDayIsEmpty ? View.GONE : concertTimeVisibility) : 0;

        Drawable mboundView0Background = null;
        // Reached only when bg is neither 1 nor 2. bg 3 gives all_radius_10_white; any other
        // value, 0 included, gives ticket_sub_cell_bg0.
        if ((dirtyFlags & 0x800L) != 0) {
                boolean ticketSubCellBgIsThree = ticketSubCellBg == 3;
                if ((dirtyFlags & 0x800L) != 0) {
                        dirtyFlags |= ticketSubCellBgIsThree ? 64L : 32L;
                }
                mboundView0Background = AppCompatResources.getDrawable(this.mboundView0.getContext(), ticketSubCellBgIsThree ? R.drawable.all_radius_10_white : R.drawable.ticket_sub_cell_bg0);
        }
        // The background is chosen in three steps that overwrite one another. For bg 2, 0x2000 and
        // bgIsTwo are set, so bg2 is chosen here and the 0x5 step keeps it. For bg 1, this block
        // is skipped, the else branch resets the value, and the next step picks bg1.
        if ((dirtyFlags & 0x2000L) != 0) {
                if (ticketSubCellBgIsTwo) {
                        mboundView0Background = AppCompatResources.getDrawable(this.mboundView0.getContext(), R.drawable.ticket_sub_cell_bg2);
                }
        }
        else {
                // 0x2000 is clear when bg is 1 or when no sub-cell pass ran, so the value is reset
                // before the next step.
                mboundView0Background = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // bg 1 takes precedence over the earlier steps. Outside a sub-cell pass the value
                // becomes null, but the write block below does not run then.
                if (ticketSubCellBgIsOne) {
                        mboundView0Background = AppCompatResources.getDrawable(this.mboundView0.getContext(), R.drawable.ticket_sub_cell_bg1);
                }
        }
        else {
                mboundView0Background = null;
        }

            // All view writes share the 0x5 gate, so the texts, colours, visibilities and
            // background always change together.
            if ((dirtyFlags & 0x5L) != 0) {
                TextViewBindingAdapter.setText(this.day1, ticketSubCellStartDateDay);
                TextViewBindingAdapter.setText(this.day2, ticketSubCellEndDateDay);
                TextViewBindingAdapter.setText(this.dayOfWeek1, ticketSubCellStartDateDayOfWeek1);
                this.dayOfWeek1.setTextColor(ticketSubCellStartDateDayOfWeekColor);
                TextViewBindingAdapter.setText(this.dayOfWeek2, ticketSubCellEndDateDayOfWeek);
                this.dayOfWeek2.setTextColor(ticketSubCellEndDateDayOfWeekColor);
                this.dottedLine.setVisibility(ticketSubCellDottedLineViewINVISIBLEViewVISIBLE);
                TextViewBindingAdapter.setText(this.labelStart1, ticketSubCellStartDateLabel);
                this.mboundView0.setBackground(mboundView0Background);
                this.mboundView8.setVisibility(mboundView8VisibilityViewGONEViewVISIBLE);
                TextViewBindingAdapter.setText(this.seatName, ticketSubCellSeatName);
                TextViewBindingAdapter.setText(this.seeTicket, ticketSubCellSeeTicketText);
                this.startTime.setVisibility(startTimeViewVisibility);
                TextViewBindingAdapter.setText(this.startTime1, ticketSubCellStartTime);
                this.termMark.setVisibility(termMarkVisibility);
                TextViewBindingAdapter.setText(this.ticketCount, ticketSubCellCount);
                // The icon under ticketIconRoot is chosen from both the stamp type and the
                // face-picture flag by the project's BindingAdapters.
                BindingAdapters.setTicketTypeIcon(this.ticketIconRoot, ticketSubCellStampType, ticketSubCellIsFacePic);
                TextViewBindingAdapter.setText(this.venue, ticketSubCellVenue);
                TextViewBindingAdapter.setText(this.year1, ticketSubCellStartDateYear);
                TextViewBindingAdapter.setText(this.year2, ticketSubCellEndDateYear);
            }
            // Only the full-rebind bit attaches the listener, so it is set after construction or
            // invalidateAll, not on each sub-cell change. It reads the variables at click time, so
            // it never needs rebinding.
            if ((dirtyFlags & 0x4L) != 0) {
                this.mboundView0.setOnClickListener(mCallback18);
            }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.soltara.tixpluslib.ticket.list.TicketListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // ticketSubCell
        jp.soltara.tixpluslib.ticket.list.TicketListViewItem.TicketSubCell ticketSubCell = mTicketSubCell;

        // sourceId is not checked because this layout has a single callback, id 1. A null view
        // model drops the click, while the sub-cell is passed as held at that moment and may be
        // null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onSubCellClick(ticketSubCell);
        }
    }

    // dirty flag: 0x1 ticketSubCell, 0x2 viewModel, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
