/*
 * Fills a smart-ticket header layout from a HeaderCell: artist, tour, concert, venue, one or two
 * dates, open and start times and the ordering user, each with a visibility worked out from the
 * cell's flags and strings. Setting the cell or invalidating everything ORs bits into mDirtyFlags
 * and requests a rebind. executeBindings takes and clears those bits under the lock, reads every
 * getter, and records in its local copy which side of each condition it took. Those extra bits
 * then decide whether later derived values are computed at all, so each is computed only when a
 * ternary will read it. Nothing is observed, so the views change only when the cell is set again.
 * Venue taps go to the view model's onMapClick, read at click time.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.View;

import jp.soltara.tixpluslib.BR;

public class IncludeSmartticketHeaderCellBindingImpl extends IncludeSmartticketHeaderCellBinding implements jp.soltara.tixpluslib.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-only views take slots 20 and 21, after the bound views in slots 0 to 19.
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.constraintLayout, 20);
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.ticket_logo, 21);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback13;

    public IncludeSmartticketHeaderCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 22 slots, indices 0 to 21, one for each view placed by mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private IncludeSmartticketHeaderCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots. Nothing inside the cell is watched, so onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[7]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[11]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[8]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[12]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[14]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[16]
            , (android.view.View) bindings[18]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[15]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[2]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[13]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[17]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[4]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[19]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[6]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[10]
            );
        // Each bound view's tag is reset to null once mapBindings has placed it in the array.
        this.artist.setTag(null);
        this.artistImage.setTag(null);
        this.concert.setTag(null);
        this.day1.setTag(null);
        this.day2.setTag(null);
        this.dayOfWeek1.setTag(null);
        this.dayOfWeek2.setTag(null);
        this.labelOpen.setTag(null);
        this.labelStart.setTag(null);
        this.margin.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.openTime.setTag(null);
        this.orderUser.setTag(null);
        this.separationLine.setTag(null);
        this.startTime.setTag(null);
        this.termMark.setTag(null);
        this.tour.setTag(null);
        this.venue.setTag(null);
        this.year1.setTag(null);
        this.year2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new jp.soltara.tixpluslib.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 matches both the content mask 0x5 and the listener mask 0x4, so one pass
                // rewrites every view and attaches the venue listener. Assigning rather than ORing
                // also clears any pending bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bits saved to the field count here. The branch bits set inside executeBindings
            // live in a local copy and never make this true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than headerCell or viewModel, leaving the binding
        // unchanged.
        if (BR.headerCell == variableId) {
            setHeaderCell((jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.HeaderCell) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderCell(jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.HeaderCell HeaderCell) {
        this.mHeaderCell = HeaderCell;
        synchronized(this) {
            // Bit 0x1 matches the content mask 0x5 (0x1 & 0x5 = 0x1), so a new cell rewrites every
            // text and visibility but leaves the listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headerCell);
        super.requestRebind();
    }
    @Override
    public void setViewModel(jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches none of the masks 0x5, 0x4, 0x8 or 0x200a0, so a new view model
            // changes no view and is used only when the venue is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable slots this is never given a slot to handle, and it always reports
        // no change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared together under the lock, so a setter called while views
        // are updating sets new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerCellGetArtist = null;
        jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.HeaderCell headerCell = mHeaderCell;
        boolean headerCellGetConcertTimeVisible = false;
        java.lang.String headerCellGetOpen = null;
        android.text.Spanned headerCellGetOrderUser = null;
        java.lang.String headerCellGetVenue = null;
        boolean headerCellIsTourTitleVisible = false;
        java.lang.String headerCellGetDate1GetDayOfWeek = null;
        int headerCellGetDate2GetDayOfWeekColor = 0;
        java.lang.String headerCellGetDate2GetDay = null;
        java.lang.String artistImageUrl = null;
        java.lang.String headerCellGetConcert = null;
        jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.SmartTicketDate headerCellGetDate2 = null;
        boolean headerCellIsConcertDateVisible = false;
        boolean headerCellIsUserNameVisible = false;
        java.lang.String headerCellGetDate1GetYear = null;
        java.lang.String headerCellGetDate2GetYear = null;
        java.lang.String headerCellGetDate2GetDayOfWeek = null;
        int headerCellGetDate1GetDayOfWeekColor = 0;
        java.lang.String headerCellGetStart = null;
        jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem.SmartTicketDate headerCellGetDate1 = null;
        int headerCellIsTourTitleVisibleViewVISIBLEViewINVISIBLE = 0;
        java.lang.String headerCellGetOpenLabel = null;
        int headerCellIsArtistVisibleViewVISIBLEViewINVISIBLE = 0;
        java.lang.String headerCellGetStartLabel = null;
        java.lang.String headerCellGetDate1GetDay = null;
        int headerCellIsUserNameVisibleViewVISIBLEViewGONE = 0;
        java.lang.String headerCellTour = null;
        boolean headerCellIsArtistVisible = false;
        boolean headerCellGetVenueIsEmpty = false;
        boolean artistImageUrlJavaLangObjectNull = false;
        boolean headerCellGetConcertTimeVisibleNot = false;
        int headerCellIsConcertDateVisibleViewVISIBLEViewINVISIBLE = 0;
        int headerCellGetConcertTimeVisibleViewVISIBLEViewGONE = 0;
        boolean headerCellGetDate2GetDayIsEmpty = false;
        boolean headerCellGetDate2GetYearIsEmpty = false;
        int headerCellGetDate2GetDayIsEmptyViewVISIBLEViewGONE = 0;

        // Mask 0x5 means a new cell (0x1) or full invalidation (0x4). Bits above 0x4 are added
        // later in this method and only to the local copy.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null cell every value keeps its default. The tour image is then treated
                // as null and hidden, the times and user name are GONE, the artist, tour and
                // date-one views are INVISIBLE, and the venue text is null.
                if (headerCell != null) {
                    // read headerCell.artist
                    headerCellGetArtist = headerCell.getArtist();
                    // read headerCell.open
                    headerCellGetOpen = headerCell.getOpen();
                    // read headerCell.orderUser
                    headerCellGetOrderUser = headerCell.getOrderUser();
                    // read headerCell.venue
                    headerCellGetVenue = headerCell.getVenue();
                    // read headerCell.date1
                    headerCellGetDate1 = headerCell.getDate1();
                    // read headerCell.tourImage
                    artistImageUrl = headerCell.getTourImage();
                    // read headerCell.tour
                    headerCellTour = headerCell.getTour();
                    // read headerCell.tourTitleVisible
                    headerCellIsTourTitleVisible = headerCell.isTourTitleVisible();
                    // read headerCell.concertTimeVisible
                    headerCellGetConcertTimeVisible = headerCell.isConcertTimeVisible();
                    // read headerCell.openLabel
                    headerCellGetOpenLabel = headerCell.getOpenLabel();
                    // read headerCell.startLabel
                    headerCellGetStartLabel = headerCell.getStartLabel();
                    // read headerCell.start
                    headerCellGetStart = headerCell.getStart();
                    // read headerCell.date2
                    headerCellGetDate2 = headerCell.getDate2();
                    // read headerCell.userNameVisible
                    headerCellIsUserNameVisible = headerCell.isUserNameVisible();
                    // read headerCell.artistVisible
                    headerCellIsArtistVisible = headerCell.isArtistVisible();
                    // read headerCell.concert
                    headerCellGetConcert = headerCell.getConcert();
                    // read headerCell.concertDateVisible
                    headerCellIsConcertDateVisible = headerCell.isConcertDateVisible();
                }
            // Each pair of bits above 0x4 records which branch a condition took. Some of these
            // bits later decide whether a derived value is computed at all.
            if ((dirtyFlags & 0x5L) != 0) {
                if(headerCellIsTourTitleVisible) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(headerCellIsUserNameVisible) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(headerCellIsArtistVisible) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(headerCellIsConcertDateVisible) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }

                // A null venue is not treated as empty, so the venue view shows null rather than
                // falling back to the concert name.
                if (headerCellGetVenue != null) {
                    // read headerCell.venue.isEmpty()
                    headerCellGetVenueIsEmpty = headerCellGetVenue.isEmpty();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if(headerCellGetVenueIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // When date1 is null its day-of-week color stays 0, which as an ARGB int is fully
            // transparent text.
            if (headerCellGetDate1 != null) {
                // read headerCell.date1.getDayOfWeek()
                headerCellGetDate1GetDayOfWeek = headerCellGetDate1.getDayOfWeek();
                // read headerCell.date1.getDay()
                headerCellGetDate1GetDay = headerCellGetDate1.getDay();
                // read headerCell.date1.getDayOfWeekColor()
                headerCellGetDate1GetDayOfWeekColor = headerCellGetDate1.getDayOfWeekColor();
                // read headerCell.date1.getYear()
                headerCellGetDate1GetYear = headerCellGetDate1.getYear();
            }

                // read headerCell.tourImage == null
                artistImageUrlJavaLangObjectNull = (artistImageUrl) == (null);
                // read headerCell.tourTitleVisible ? View.VISIBLE : View.INVISIBLE
                headerCellIsTourTitleVisibleViewVISIBLEViewINVISIBLE = ((headerCellIsTourTitleVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read !headerCell.concertTimeVisible
                headerCellGetConcertTimeVisibleNot = !headerCellGetConcertTimeVisible;
                // read headerCell.userNameVisible ? View.VISIBLE : View.GONE
                headerCellIsUserNameVisibleViewVISIBLEViewGONE = ((headerCellIsUserNameVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read headerCell.artistVisible ? View.VISIBLE : View.INVISIBLE
                headerCellIsArtistVisibleViewVISIBLEViewINVISIBLE = ((headerCellIsArtistVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read headerCell.concertDateVisible ? View.VISIBLE : View.INVISIBLE
                headerCellIsConcertDateVisibleViewVISIBLEViewINVISIBLE = ((headerCellIsConcertDateVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // Bit 0x8 means the tour image is non-null, and it is the only case where its
            // isEmpty() is read further down. Bit 0x10 marks the null case, which is already
            // hidden.
            if ((dirtyFlags & 0x5L) != 0) {
                if(artistImageUrlJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // 0x880 includes 0x80, set when the concert time is visible. That is the case where
            // the separation-line ternary goes on to read the concert-date flag.
            if ((dirtyFlags & 0x5L) != 0) {
                if(headerCellGetConcertTimeVisibleNot) {
                        dirtyFlags |= 0x1100L;
                }
                else {
                        dirtyFlags |= 0x880L;
                }
            }

                // When date2 is null its day, year and week-day text stay null and its color stays
                // 0.
                if (headerCellGetDate2 != null) {
                    // read headerCell.date2.getDay()
                    headerCellGetDate2GetDay = headerCellGetDate2.getDay();
                    // read headerCell.date2.getYear()
                    headerCellGetDate2GetYear = headerCellGetDate2.getYear();
                    // read headerCell.date2.getDayOfWeek()
                    headerCellGetDate2GetDayOfWeek = headerCellGetDate2.getDayOfWeek();
                    // read headerCell.date2.getDayOfWeekColor()
                    headerCellGetDate2GetDayOfWeekColor = headerCellGetDate2.getDayOfWeekColor();
                }

                // read headerCell.concertTimeVisible ? View.VISIBLE : View.GONE
                headerCellGetConcertTimeVisibleViewVISIBLEViewGONE = ((headerCellGetConcertTimeVisibleNot) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // An empty second day hides the whole second date and shows the margin instead.
                // Example: day "" gives isEmpty true, so date2Hidden is true and the margin is
                // VISIBLE.
                if (headerCellGetDate2GetDay != null) {
                    // read headerCell.date2.getDay().isEmpty()
                    headerCellGetDate2GetDayIsEmpty = headerCellGetDate2GetDay.isEmpty();
                }
            // 0x80020000 includes 0x20000, set when the second day is not empty. That is the case
            // where date2Hidden goes on to read the concert-date flag.
            if ((dirtyFlags & 0x5L) != 0) {
                if(headerCellGetDate2GetDayIsEmpty) {
                        dirtyFlags |= 0x100040000L;
                }
                else {
                        dirtyFlags |= 0x80020000L;
                }
            }

                if (headerCellGetDate2GetYear != null) {
                    // read headerCell.date2.getYear().isEmpty()
                    headerCellGetDate2GetYearIsEmpty = headerCellGetDate2GetYear.isEmpty();
                }
            // Bit 0x20 is set when the second year is not empty. That is the case where
            // year2Hidden goes on to read the concert-date flag.
            if ((dirtyFlags & 0x5L) != 0) {
                if(headerCellGetDate2GetYearIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read headerCell.date2.getDay().isEmpty() ? View.VISIBLE : View.GONE
                headerCellGetDate2GetDayIsEmptyViewVISIBLEViewGONE = ((headerCellGetDate2GetDayIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // These are declared outside the 0x5 block because the blocks below, which fill and use
        // them, are gated by other masks.
        boolean headerCellIsConcertDateVisibleNot = false;
        boolean artistImageUrlIsEmpty = false;
        java.lang.String headerCellGetVenueOrHeaderCellGetConcert = null;
        int artistImageUrlIsEmptyViewGONEViewVISIBLE = 0;
        int separationLineViewGONEViewVISIBLE = 0;
        int year2ViewGONEViewVISIBLE = 0;
        int date2ViewGONEViewVISIBLE = 0;

        // 0x200a0 is 0x20 | 0x80 | 0x20000, one bit for each ternary whose false branch reads this
        // value. Example: if the year and day are both empty and the concert time is hidden, none
        // of those bits are set, so the value stays false and is never used.
        if ((dirtyFlags & 0x200a0L) != 0) {
                // read !headerCell.concertDateVisible
                headerCellIsConcertDateVisibleNot = !headerCellIsConcertDateVisible;
        }
        // isEmpty() is only called when bit 0x8 showed the URL is non-null, so a null URL never
        // reaches it.
        if ((dirtyFlags & 0x8L) != 0) {
                if (artistImageUrl != null) {
                    // read headerCell.tourImage.isEmpty()
                    artistImageUrlIsEmpty = artistImageUrl.isEmpty();
                }
        }
        // Example: venue "" and concert "Live" give isEmpty true, so the venue view shows "Live".
        // Any non-empty venue is shown as it is.
        if ((dirtyFlags & 0x5L) != 0) {

                // read headerCell.venue.isEmpty() ? headerCell.concert : headerCell.venue
                headerCellGetVenueOrHeaderCellGetConcert = ((headerCellGetVenueIsEmpty) ? (headerCellGetConcert) : (headerCellGetVenue));

                // the tour image is hidden when it is null or empty
                boolean artistImageHidden = ((artistImageUrlJavaLangObjectNull) ? (true) : (artistImageUrlIsEmpty));
                // the second year is hidden when it is empty or the concert date is hidden
                boolean year2Hidden = ((headerCellGetDate2GetYearIsEmpty) ? (true) : (headerCellIsConcertDateVisibleNot));
                // the separation line is hidden when the concert time or the concert date is hidden
                boolean separationLineHidden = ((headerCellGetConcertTimeVisibleNot) ? (true) : (headerCellIsConcertDateVisibleNot));
                // the second date is hidden when its day is empty or the concert date is hidden
                boolean date2Hidden = ((headerCellGetDate2GetDayIsEmpty) ? (true) : (headerCellIsConcertDateVisibleNot));
            if ((dirtyFlags & 0x5L) != 0) {
                if(artistImageHidden) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(year2Hidden) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(separationLineHidden) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(date2Hidden) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                // Each hidden flag maps to GONE, so the view also gives up its space. Example: a
                // tour image of "" is non-null but empty, so artistImage is GONE.
                artistImageUrlIsEmptyViewGONEViewVISIBLE = ((artistImageHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                separationLineViewGONEViewVISIBLE = ((separationLineHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                year2ViewGONEViewVISIBLE = ((year2Hidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                date2ViewGONEViewVISIBLE = ((date2Hidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // All views are rewritten on each content pass. There is no per-field dirty tracking for
        // the cell's getters.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.artist, headerCellGetArtist);
            this.artist.setVisibility(headerCellIsArtistVisibleViewVISIBLEViewINVISIBLE);
            // The visibility is set before the adapter loads the URL, so a null or empty URL still
            // reaches setTourImage while the view is GONE.
            this.artistImage.setVisibility(artistImageUrlIsEmptyViewGONEViewVISIBLE);
            jp.soltara.tixpluslib.ticket.BindingAdapters.setTourImage(this.artistImage, artistImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.concert, headerCellGetConcert);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day1, headerCellGetDate1GetDay);
            this.day1.setVisibility(headerCellIsConcertDateVisibleViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day2, headerCellGetDate2GetDay);
            // day2, dayOfWeek2 and termMark share one visibility, so the second date and its mark
            // appear or vanish together.
            this.day2.setVisibility(date2ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayOfWeek1, headerCellGetDate1GetDayOfWeek);
            // Colors come straight from the date object as ints, so no resource lookup happens
            // here.
            this.dayOfWeek1.setTextColor(headerCellGetDate1GetDayOfWeekColor);
            this.dayOfWeek1.setVisibility(headerCellIsConcertDateVisibleViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayOfWeek2, headerCellGetDate2GetDayOfWeek);
            this.dayOfWeek2.setTextColor(headerCellGetDate2GetDayOfWeekColor);
            this.dayOfWeek2.setVisibility(date2ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOpen, headerCellGetOpenLabel);
            this.labelOpen.setVisibility(headerCellGetConcertTimeVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelStart, headerCellGetStartLabel);
            this.labelStart.setVisibility(headerCellGetConcertTimeVisibleViewVISIBLEViewGONE);
            // The margin is the inverse of the second day: it is VISIBLE only when that day's text
            // is empty.
            this.margin.setVisibility(headerCellGetDate2GetDayIsEmptyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openTime, headerCellGetOpen);
            this.openTime.setVisibility(headerCellGetConcertTimeVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderUser, headerCellGetOrderUser);
            this.orderUser.setVisibility(headerCellIsUserNameVisibleViewVISIBLEViewGONE);
            // The line shows only when both the concert time and the concert date are visible,
            // because either one being hidden sets separationLineHidden.
            this.separationLine.setVisibility(separationLineViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, headerCellGetStart);
            this.startTime.setVisibility(headerCellGetConcertTimeVisibleViewVISIBLEViewGONE);
            this.termMark.setVisibility(date2ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tour, headerCellTour);
            this.tour.setVisibility(headerCellIsTourTitleVisibleViewVISIBLEViewINVISIBLE);
            // The venue view shows the result of the venue-or-concert fallback rather than the raw
            // venue.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.venue, headerCellGetVenueOrHeaderCellGetConcert);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.year1, headerCellGetDate1GetYear);
            this.year1.setVisibility(headerCellIsConcertDateVisibleViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.year2, headerCellGetDate2GetYear);
            this.year2.setVisibility(year2ViewGONEViewVISIBLE);
        }
        // The listener is attached only on full invalidation, because mCallback13 never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.venue.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel viewModel = mViewModel;



        // The view model is read at click time, so one set after the last bind pass is still used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // sourceId and view are not consulted, because only the venue view uses this callback.
            viewModel.onMapClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerCell
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        higher flags: branches taken in executeBindings
    */

}
