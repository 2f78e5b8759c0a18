/*
 * Builds and refreshes the ticket screen for one order as a flat list: a header cell, then a main
 * cell and a sub cell for each user ticket, in that order. setSmartTicketListItem loads the order
 * from the repository, fills the raw list and publishes a copy. updateTicketViews reloads the user
 * tickets and updates the existing cells in place, through their LiveData fields, along with the
 * footer button flags. This relies on each main cell's id being its ticket index and on each sub
 * cell following its main cell. Click handlers collect the tickets that qualify, change their
 * consumption status, then refresh, while one-shot Event fields tell the screen to open dialogs or
 * navigate.
 */
package jp.soltara.tixpluslib.ticket.smartticket

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.DefaultProjectColor
import jp.soltara.tixpluslib.database.table.BlurStatus
import jp.soltara.tixpluslib.database.table.TicketInfo
import jp.soltara.tixpluslib.database.table.Tickets
import jp.soltara.tixpluslib.database.table.UserTickets
import jp.soltara.tixpluslib.helper.SoltaraHelper
import jp.soltara.tixpluslib.ticket.BlurViewItem
import jp.soltara.tixpluslib.ticket.Event
import jp.soltara.tixpluslib.ticket.FooterViewItem
import jp.soltara.tixpluslib.ticket.TicketPageBaseViewModel

class SmartTicketViewModel : TicketPageBaseViewModel() {

    /**
     * Created by setFooterVisibility and written by updateFooterVisibility, so setFooterVisibility
     * must run before any refresh, or this lateinit access throws.
     */
    private lateinit var mFooterItem: FooterViewItem
    /**
     * Set only by onVaccineButtonClick, for status 1 on a cell whose passedFlg is false;
     * changeDisplayForVaccineStatus reads it and throws if it was never set.
     */
    lateinit var mSelectedVaccine: SmartTicketViewItem.MainCell
    /**
     * Holds the header, then a main/sub pair per ticket; the index and id logic in
     * updateTicketViews depends on this order.
     */
    private var mSmartTicketListRaw: MutableList<SmartTicketViewItem> = mutableListOf()
    private val _smartTicketList = MutableLiveData<List<SmartTicketViewItem>>(emptyList())
    /**
     * distinctUntilChanged compares with equals, so re-posting a list equal to the previous one
     * does not notify observers; cell changes reach the UI through the cells' own LiveData
     * instead.
     */
    val smartTicketList: LiveData<List<SmartTicketViewItem>> = _smartTicketList.distinctUntilChanged()

    var onCancelButton: MutableLiveData<Event<String>> = MutableLiveData()
    val onVaccineButton = MutableLiveData<Event<Int>>()
    /**
     * The payload list holds the certificate image first, then the last inoculation date.
     */
    val onVaccineGreenButton = MutableLiveData<Event<List<String?>>>()
    val onVaccinateNotRegister = MutableLiveData<Event<String>>()
    var onBackInfoButton: MutableLiveData<Event<String>> = MutableLiveData()

    /**
     * All ids are sent with the first ticket's mst_stamp_id, so every ticket in the call shares
     * one stamp master.
     */
    private fun changeConsumptionStatus(userTicket_idList: List<Int>, consumeFlg: Boolean, isManual: Boolean) {
        ticketCommonRepository.changeConsumptionStatus(userTicket_idList, firstTicket().mst_stamp_id, consumeFlg, isManual)
    }

    /**
     * Needs common set and mUserTickets non-empty, since it reads index 0 and uses !! throughout;
     * any null throws.
     */
    private fun setHeaderCell() {
        // createMainCell reads mConcertData for the notice, so the header must be built before the
        // main cells.
        mConcertData = common!!

        val artistName = common!!.artistName
        val tourTitle = common!!.tourTitle ?: ""
        val concertName = common!!.concertName ?: ""
        val venue = common!!.venue ?:""
        val eventImage = common!!.tourImg

        val userTicket = mUserTickets[0]
        // The ticket master is found by concert id plus precede id, and !! throws if none matches.
        val ticket = ticketCommonRepository.getTicketsWithConcertIDPrecedeID(userTicket.mst_concert_id, userTicket.precede_id)!!

        val smartTicketDate = getSmartTicketDate(common!!.concertDateYear, common!!.concertDateMonth, common!!.concertDateDay, common!!.concertDateWeekOfDay)
        val smartTicketEndDate = getSmartTicketDate(common!!.concertEndDateYear, common!!.concertEndDateMonth, common!!.concertEndDateDay, common!!.concertEndDateWeekOfDay)
        val openDay = ticket.label_open
        val openTime: String = getLocaleString(
            R.string.format_time,
            common!!.opTimeHour,
            common!!.opTimeMinute
        )
        val startDay = ticket.label_start
        val startTime: String = getLocaleString(
            R.string.format_time,
            common!!.stTimeHour,
            common!!.stTimeMinute
        )

        // Only the value 1 means visible; 0, 2 or any other value hides the item.
        val isDisplayName = if (ticket.is_user_name_visible == 1) true else false
        val isDisplayLabelOpenStart = if (ticket.is_concert_time_visible == 1) true else false

        val headerViewItem = SmartTicketViewItem.HeaderCell(
            orderUser = setName(userTicket),
            artist = artistName,
            tour = tourTitle,
            concert = concertName,
            tourImage = eventImage,
            date1 = smartTicketDate,
            date2 = smartTicketEndDate,
            openLabel = openDay,
            open = openTime,
            startLabel = startDay,
            start = startTime,
            venue = venue,
            isArtistVisible = ticket.is_artist_name_visible == 1,
            isTourTitleVisible = ticket.is_tour_name_visible == 1,
            isConcertDateVisible = ticket.is_concert_date_visible == 1,
            isUserNameVisible = isDisplayName,
            isConcertTimeVisible = isDisplayLabelOpenStart
        )
        mSmartTicketListRaw.add(headerViewItem)
        // A copy is published so that later additions to the raw list do not change the value
        // observers already hold.
        _smartTicketList.value = ArrayList(mSmartTicketListRaw)
    }

    /**
     * The cell's id is its index in mUserTickets; the stamp, vaccine and refresh logic use it to
     * map the cell back to its ticket.
     */
    private fun createMainCell(position: Int) : SmartTicketViewItem.MainCell {
        val ticket = mUserTickets[position]
        val isSeatAuth = checkRequiredVaccineConcert(mCid)
        val mstTicket = ticketCommonRepository.getTicketsWithConcertIDPrecedeID(ticket.mst_concert_id, ticket.precede_id)!!
        val nameVisibility = setName(ticket)
        // Shows a one-based position, so position 0 of 3 tickets gives "1 / 3".
        val ticketNumber = "${position + 1} / ${mUserTickets.size}"
        val ticketGate = setSeatsInformation(ticket, false).gate
        // The %,d format groups thousands with the default locale, so 12000 becomes "12,000" in an
        // English locale.
        val ticketPrice = getLocaleString(R.string.ticket_face_ticket_price, String.format("%,d", mstTicket.ticket_price))
        // This is null when mConcertData has not been set.
        val ticketNotice = mConcertData?.ticketNotice
        val visibility = setBlurVisibility(ticket)
        val blurStatus = ticket.blur_status
        val isSeatVisible = if (mstTicket.is_seat_visible == 1) true else false
        val isUserNameVisible = if (mstTicket.is_user_name_visible == 1) true else false

        return SmartTicketViewItem.MainCell(
            id = position,
            seatType = ticket.seat_name,
            gate = ticketGate,
            ticketNotice = ticketNotice,
            userName = nameVisibility,
            price = ticketPrice,
            ticketsCount = ticketNumber,
            vaccineFlg = isSeatAuth,
            blurItem = visibility,
            blurStatus = blurStatus,
            isSeatVisible = isSeatVisible,
            isUserNameVisible = isUserNameVisible
        )
    }

    private fun createSubCell(position: Int): SmartTicketViewItem.SubCell {
        val ticket = mUserTickets[position]

        // The ticket's user_ticket_id is formatted into the localized ticket number label.
        val userTicketId = getLocaleString(R.string.ticket_face_ticket_number, ticket.user_ticket_id)
        val dateTime = getDateTimeString(
            ticket.stamped_at_year,
            ticket.stamped_at_month,
            ticket.stamped_at_day,
            ticket.stamped_at_hour,
            ticket.stamped_at_minute
        )
        var privilegeDetail = ""
        var returnDetail = ""
        // Each detail text is formatted only when present; otherwise it stays an empty string, and
        // expandingBtnFlg below depends on that.
        if (!ticket.tx_info_detail_copy.isNullOrEmpty()) {
             privilegeDetail = formatTextForNewLine(ticket.tx_info_detail_copy!!)
        }
        if (!ticket.tx_info_detail_main.isNullOrEmpty()) {
            returnDetail = formatTextForNewLine(ticket.tx_info_detail_main!!)
        }
        // A ticket with no stamp time gives an empty dateTime, so no consumed-at label is shown.
        val usedDate = if (dateTime.isNotEmpty()) getLocaleString(R.string.ticket_face_consume_at, dateTime) else ""

        // Only the first ticket starts expanded, and only if it has detail text. Position 0 with
        // text gives "up"; position 1 with text, or any ticket without text, gives "down".
        val buttonStatus = if ((privilegeDetail.isNotEmpty() || returnDetail.isNotEmpty()) && position == 0) "up" else "down"

        return SmartTicketViewItem.SubCell(
            detail = privilegeDetail,
            outLine = returnDetail,
            tkid = userTicketId,
            usedDate = MutableLiveData(usedDate),
            infoBtnFlg = true,
            expandingBtnFlg = (privilegeDetail.isNotEmpty() || returnDetail.isNotEmpty()),
            buttonStatus = MutableLiveData(buttonStatus),
            expandingButtonText = getLocaleString(R.string.ticket_face_back_off),
            backInfoButtonText = getLocaleString(R.string.ticket_face_concert_detail)
        )
    }

    /**
     * All four parts must be non-empty. If any is null or empty, the result is a blank date with
     * color 0.
     */
    private fun getSmartTicketDate(year:String?, month:String?, day:String?, week:String?): SmartTicketViewItem.SmartTicketDate {
        val smartTicketDate: SmartTicketViewItem.SmartTicketDate
        if (!(year.isNullOrEmpty() || month.isNullOrEmpty() || day.isNullOrEmpty() || week.isNullOrEmpty())) {
            // The trailing space separates the year from the month and day text shown after it.
            val smartTicketDateYear: String = year + " "
            val smartTicketDateMonth: String = getLocaleString(R.string.format_concert_date, month, day)
            val smartTicketDateWeek = setDayOfWeek(week)
            // The weekday color comes from getDayOfWeekTextColor, using smart_ticket_gray_tix as
            // the fallback color resource it is given.
            val smartTicketDateTextColor = getDayOfWeekTextColor(week, R.color.smart_ticket_gray_tix)
            smartTicketDate = SmartTicketViewItem.SmartTicketDate(
                year = smartTicketDateYear,
                day = smartTicketDateMonth,
                dayOfWeek = smartTicketDateWeek,
                dayOfWeekColor = smartTicketDateTextColor
            )
        } else {
            val smartTicketDateTextColor = 0
            smartTicketDate = SmartTicketViewItem.SmartTicketDate(
                year = "",
                day = "",
                dayOfWeek = "",
                dayOfWeekColor = smartTicketDateTextColor
            )
        }
        return smartTicketDate
    }

    /**
     * Looks only at the first ticket's main cell (id 0). The event fires only if that ticket needs
     * a vaccine check, has status 0, and the concert has not yet ended; if no such cell exists,
     * nothing fires.
     */
    private fun setVaccinateDialogFlag() {
        var vaccinateNotRegister: SmartTicketViewItem.MainCell? = null
        for(item in mSmartTicketListRaw) {
            if (item !is SmartTicketViewItem.MainCell) continue
            if (item.id == 0) {
                vaccinateNotRegister = item
                break
            }
        }
        if (vaccinateNotRegister?.vaccineFlg == true && vaccinateNotRegister.vaccineStatus.value == 0 && isBeforeConcertEndDate()) {
            onVaccinateNotRegister.value = Event("true")
        }
    }

    /**
     * Each footer flag is true as soon as any one ticket qualifies, so each loop stops at its
     * first match. The trade flag is computed from the whole list in one call.
     */
    private fun updateFooterVisibility() {
        val tradeButton = setTradeButton(mUserTickets)
        var sendButton = false
        for (ticket in mUserTickets) {
            if (setSendButton(ticket)) {
                sendButton = true
                break
            }
        }

        var returnButton = false
        for (ticket in mUserTickets) {
            if (setReturnButton(ticket)) {
                returnButton = true
                break
            }
        }
        var returnCloakButton = false
        for (ticket in mUserTickets) {
            if (setReturnPiaButton(ticket)) {
                returnCloakButton = true
                break
            }
        }

        // A null privilege_id, or a value of zero or less, hides the privilege button.
        val privilegeUseButton = if (firstTicket().privilege_id != null) firstTicket().privilege_id!! > 0 else false

        val eventFlag = if (firstTicket().tokutei_kogyo_flg == 1) true else false

        var consumeButton = false
        for (ticket in mUserTickets) {
            // Every user ticket is checked against the first ticket's master record, not its own.
            if (isAuthEnableWithVaccine(cid = mCid, userTicket = ticket, tickets = firstTicket()))  {
                consumeButton = true
                break
            }
        }

        // Writes into the same footer instance returned by setFooterVisibility, so the bound
        // footer sees the change.
        mFooterItem.sendButtonFlg.value = sendButton
        mFooterItem.returnButtonFlg.value = returnButton
        mFooterItem.tradeButtonFlg.value = tradeButton
        mFooterItem.returnCloakButtonFlg.value = returnCloakButton
        mFooterItem.privilegeButtonFlg.value = privilegeUseButton
        mFooterItem.consumeButtonFlg.value = consumeButton
        mFooterItem.specialEventFlg.value = eventFlag
    }

    fun setButtonBackground(): Drawable {
        // Falls back to the default project color code when the preference is missing.
        val backgroundCode = preferences.getString("main_button_background", DefaultProjectColor.BACKGROUND.code)
        return makeOriginalShape(100f, setProjectButtonBackgroundColor(backgroundCode))
    }

    fun setButtonTextColor(): Int {
        val textCode = preferences.getString("main_button_text", DefaultProjectColor.TEXT.code)
        return setProjectButtonTextColor(textCode)
    }

    /**
     * Each call replaces mFooterItem, so a footer instance returned by an earlier call stops
     * receiving flag updates.
     */
    fun setFooterVisibility():FooterViewItem {
        // Button flags keep their defaults; only the button labels are set here
        mFooterItem = FooterViewItem(
            getLocaleString(R.string.footer_send),
            returnButtonText = getLocaleString(R.string.footer_return),
            tradeButtonText = getLocaleString(R.string.footer_trade),
            returnCloakButtonText = getLocaleString(R.string.footer_return),
            privilegeButtonText = getLocaleString(R.string.modal_memocolle)
        )
        return mFooterItem
    }

    /**
     * Resets all per-order state, then resolves the cid, user tickets and common data in that
     * order. It builds the header before the ticket pairs because the main cells read
     * mConcertData, which setHeaderCell assigns.
     */
    fun setSmartTicketListItem(orderNo: String) {
        mSmartTicketListRaw= mutableListOf()
        mTickets = ArrayList()
        mTicketInfo = ArrayList()

        mCid = ticketCommonRepository.getCidByOrderNo(orderNo)

        // Every later step indexes mUserTickets, so an order with no user tickets fails when the
        // header is built.
        mUserTickets = mUserTicketsUpdate(orderNo)

        // Get ticket data items
        common = ticketCommonRepository.getCommonItemByCid(mCid)!!

        deviceSizeFlg.value = setDeviceSizeFlg()

        setHeaderCell()
        for (i in 0..mUserTickets.lastIndex) {
            val userTicket = mUserTickets[i]
            val ticket: Tickets = ticketCommonRepository.getTicketsWithConcertIDPrecedeID(userTicket.mst_concert_id, userTicket.precede_id)!!
            // The same order-level info is fetched on each pass, so mTicketInfo gets one entry per
            // ticket, parallel to mTickets.
            val paymentType: TicketInfo = ticketCommonRepository.getTicketInfoByOrderNo(orderNo)!!

            mTickets.add(ticket)
            mTicketInfo.add(paymentType)

            // The main cell must come before its sub cell: updateTicketViews takes a sub cell's
            // ticket from the main cell seen just before it.
            mSmartTicketListRaw.add(createMainCell(i))
            mSmartTicketListRaw.add(createSubCell(i))
        }
        // Publishes the full list; the header-only list published earlier differs from it, so
        // observers are notified.
        _smartTicketList.value = ArrayList(mSmartTicketListRaw)
    }

    ///// ON CLICK BUTTONS /////
    fun onExecuteReturn() {
        // Only the first user ticket's id is sent, and !! throws if the repository returns no
        // result.
        val executeResult = ticketCommonRepository.returnDistribution(listOf(mUserTickets[0].user_ticket_id))
        showExecuteReturnDialog(executeResult!!)
    }

    fun onMapClick() {
        setValueForMapOpen(mCid)
    }

    fun onBackInfoButtonClick() {
        // When offline, the tap is ignored and no navigation event is sent.
        if (!isOnline())
            return
        onBackInfoButton.value = Event("backInfoButton")
    }

    /**
     * Un-stamps every ticket whose main cell shows passed; cells whose passedFlg is null are
     * skipped by the continue. It then refreshes so that the cells and the footer reflect the
     * change.
     */
    fun onCancelStamp() {
        val ticketIndex = mutableListOf<Int>()

        for (i in 0..mSmartTicketListRaw.lastIndex) {
            val item = mSmartTicketListRaw[i]
            if (item !is SmartTicketViewItem.MainCell) continue
            if (item.passedFlg.value ?: continue) {
                ticketIndex.add(mUserTickets[item.id].user_ticket_id)
            }
        }
        changeConsumptionStatus(ticketIndex, false, false)
        updateTicketViews()
    }

    /**
     * Manually stamps each ticket with no blur overlay. A vaccine-required ticket is skipped while
     * its status is 0, so two clear tickets, one of them unchecked, stamp only one.
     */
    fun onManualStamp() {
        val ticketIndex = mutableListOf<Int>()

        for (i in 0..mSmartTicketListRaw.lastIndex) {
            val item = mSmartTicketListRaw[i]
            if (item !is SmartTicketViewItem.MainCell) continue
            if (item.blurItem.noneBlurFlg.value?: false) {
                if (item.vaccineFlg) {
                    if (item.vaccineStatus.value == 0) continue
                }
                ticketIndex.add(mUserTickets[item.id].user_ticket_id)
            }
        }
        changeConsumptionStatus(ticketIndex, true,true)
        updateTicketViews()
    }

    fun onExpandingButtonClick(item: SmartTicketViewItem.SubCell) {
        // Any value other than "up", including null, becomes "up".
        if (item.buttonStatus.value == "up") {
            item.buttonStatus.value = "down"
        } else {
            item.buttonStatus.value = "up"
        }
    }

    /**
     * Status 0 opens the dialog only within the first ticket's stamp term. Status 1 opens it only
     * for an unstamped ticket and remembers the cell. Status 2 shows the certificate. Null or any
     * other value does nothing.
     */
    fun onVaccineButtonClick(item: SmartTicketViewItem.MainCell) {
        when (item.vaccineStatus.value) {
            0 -> {
                if (withinStampTerm(firstTicket())) {
                    onVaccineButton.value = Event(item.vaccineStatus.value!!)
                }
            }
            1 -> {
                if (item.passedFlg.value == false) {
                    onVaccineButton.value = Event(item.vaccineStatus.value!!)
                    mSelectedVaccine = item
                }
            }
            2 -> {
                val date: String = setLastInoculationDate(getUserId())
                val certificateImg = ticketCommonRepository.getVaccineCertificateImg(getUserId())
                onVaccineGreenButton.value = Event(listOf(certificateImg, date))
            }
        }
    }

    fun changeDisplayForVaccineStatus() {
        // Resets the remembered ticket's vaccine check status to 0, then refreshes so its cell
        // shows the new status.
        ticketCommonRepository.changeVaccineCheckStatus(mUserTickets[mSelectedVaccine.id].user_ticket_id, 0)
        updateTicketViews()
    }

    /**
     * Without a vaccine requirement, the tickets can be shown when canDisplay returns a non-empty
     * result. With one, they can be shown only when canDisplay and canUnlock share a value, so [1,
     * 2] and [2, 3] share 2 and give true. A null currentState gives false.
     */
    fun isCanDisplayTickets(): Boolean {
        val currentState = canDisplay(mUserTickets[0].order_no)
        return if (checkRequiredVaccineConcert(mCid)) {
            val unlockStatus = canUnlock(mUserTickets[0].order_no)
            (currentState?.intersect(unlockStatus as Iterable<Int>)?: return false).isNotEmpty()
        } else {
            !currentState.isNullOrEmpty()
        }
    }

    /**
     * Returns true if any stamped-id entry is non-null and non-empty; a null or empty list, or all
     * blank entries, gives false.
     */
    fun isStamped(): Boolean {
        val stampStatus = ticketCommonRepository.getStampedIdList(mUserTickets[0].order_no)
        if (stampStatus.isNullOrEmpty()) return false

        for (i in 0 until stampStatus.size) {
            if (!stampStatus[i].isNullOrEmpty()) {
                return true
            }
        }
        return false
    }

    ///// BLUR ///////
    override fun updateTicketViews(isFirst: Boolean) {
        // Reloads the tickets by the first ticket's order number, so the refresh needs at least
        // one ticket loaded.
        mUserTickets = mUserTicketsUpdate(mUserTickets[0].order_no)

        // Carries the last main cell's id forward, so the sub cell that follows uses the same
        // ticket.
        var itemPosition = 0
        for (i in 0..mSmartTicketListRaw.lastIndex) {
            when (val item = mSmartTicketListRaw[i]) {
                is SmartTicketViewItem.MainCell -> {
                    itemPosition = item.id
                    val ticket = mUserTickets[itemPosition]

                    updateMainCell(item, ticket)
                    updateBlurVisibility(item.blurItem, ticket)
                }
                is SmartTicketViewItem.SubCell -> {
                    val ticket = mUserTickets[itemPosition]
                    updateSubCell(item, ticket)
                }

                is SmartTicketViewItem.HeaderCell -> {}
            }
        }
        // The footer is recomputed after every refresh, but the vaccine dialog check runs only on
        // the first one.
        updateFooterVisibility()
        if (isFirst) {
            setVaccinateDialogFlag()
        }
    }

    private fun updateMainCell(mainCell: SmartTicketViewItem.MainCell, ticket: UserTickets) {
        mainCell.passedFlg.value = isStamped(ticket.user_ticket_id)
        mainCell.seatInfo.value = setSeatsInformation(ticket, false).seat
        val status = getVaccineStatus(ticket.user_ticket_id)
        // Status 2 is shown only on the first ticket; later tickets show 0 instead. A cell with id
        // 1 and status 2 shows 0, while id 0 with status 2 keeps 2.
        mainCell.vaccineStatus.value = if (mainCell.id > 0 && status == 2) 0 else status
    }

    private fun updateSubCell(subCell: SmartTicketViewItem.SubCell, ticket: UserTickets) {
        val date = getDateTimeString(
            ticket.stamped_at_year,
            ticket.stamped_at_month,
            ticket.stamped_at_day,
            ticket.stamped_at_hour,
            ticket.stamped_at_minute)

        // Clears the label when the ticket has no stamp time, for example after onCancelStamp.
        subCell.usedDate.value =
            if (date.isEmpty()) "" else getLocaleString(R.string.ticket_face_consume_at, date)
    }

    /**
     * Maps the ticket's blur_status ordinal to an icon, title, message and button. NONE and any
     * unknown value keep the defaults: no icon, an empty title and message, no button, and blurId
     * 0.
     */
    override fun updateBlurVisibility(blurItem: BlurViewItem, userTicket: UserTickets) {
        val tid = SoltaraHelper.tid
        val blurStatus = userTicket.blur_status

        var blurTitle = R.string.empty_string
        var blurDrawable : Int? = null
        var blurMessage : Int? = R.string.empty_string
        var blurBtn : Int? = null
        var blurId = 0
        var mirrorBtnFlg = false

        when (blurStatus) {
            BlurStatus.NONE.ordinal -> {}
            BlurStatus.WAITING_SEND_BACK.ordinal -> {
                blurDrawable = R.drawable.icon_return
                blurTitle = R.string.blur_general_wait_return
                blurMessage = R.string.blur_general_wait_return_message
            }
            BlurStatus.DISTRIBUTION.ordinal -> {
                blurDrawable = R.drawable.sending_mark
                blurTitle = R.string.blur_cancel_index
                // When isCancelDistributionAllCompanion is true, no cancel button is shown, and
                // the message is formatted with the first blur position plus one, so position 0
                // shows 1.
                blurBtn = if (isCancelDistributionAllCompanion(userTicket)) {
                    blurMessage = R.string.blur_cancel_message_companion_short
                    blurId = getBlurFirstPosition(blurStatus) + 1
                    null
                } else {
                    R.string.blur_cancel_short_btn
                }
            }
            BlurStatus.DISTRIBUTION_RECEIVED.ordinal -> {
                blurDrawable = R.drawable.sent_mark
                blurTitle = R.string.blur_general_sent
                blurMessage = R.string.empty_string
            }
            BlurStatus.TRADING.ordinal -> {
                blurDrawable = R.drawable.trade_sending_mark
                blurTitle = R.string.blur_general_trade_title_short
                blurMessage = R.string.empty_string
                // Only when owner_tguard_id equals the current tid does the trade blur get a
                // cancel button or a companion message; for anyone else it shows just the icon and
                // title.
                if (userTicket.owner_tguard_id == tid) {
                    val blurFirstPosition = getBlurFirstPosition(blurStatus)
                    // 代表チケットの場合
                    if (userTicket.branch_no == blurFirstPosition) {
                        blurBtn = R.string.blur_trade_cancel_short_btn
                    } else {
                        blurBtn = null
                        blurId = blurFirstPosition + 1

                        blurMessage = R.string.blur_cancel_message_companion_short
                    }
                }
            }
            BlurStatus.SHARING.ordinal -> {
                blurDrawable = R.drawable.mirror_mark
                blurTitle = R.string.blur_general_sharing

                // Only the owner gets the share-cancel button.
                if (userTicket.owner_tguard_id == tid) {
                    blurBtn = R.string.blur_share_cancel_short_btn
                } else {
                    blurBtn = null
                }
            }
            BlurStatus.SHARED.ordinal -> {
                blurDrawable = R.drawable.sent_mark
                blurTitle = R.string.blur_general_shared
            }
            BlurStatus.MIRROR_RECEIVED.ordinal -> {
                blurDrawable = R.drawable.sent_mark
                blurTitle = R.string.blur_mirror_message_receive
            }
            BlurStatus.MIRROR.ordinal -> {
                blurDrawable = R.drawable.mirror_mark
                blurTitle = R.string.blur_mirror_message2
                blurBtn = R.string.blur_mirror_contact
                // MIRROR is the only status that sets the mirror button flag.
                mirrorBtnFlg = true
            }
            else -> {}
        }

        // Only NONE counts as unblurred, and onManualStamp stamps only cells where this flag is
        // true.
        blurItem.noneBlurFlg.value =
            if (blurStatus == BlurStatus.NONE.ordinal) true else false
        blurItem.blurMarkResId.value = blurDrawable
        blurItem.blurTitle.value = getLocaleString(blurTitle)
        // blurId fills the message's format argument; it stays 0 except in the companion cases
        // above.
        blurItem.blurMessage.value = getLocaleString(blurMessage!!, blurId)

        blurItem.blurButtonText.value =
            if (blurBtn != null) getLocaleString(blurBtn) else null
        blurItem.mirrorButtonFlg.value=mirrorBtnFlg
    }

}
