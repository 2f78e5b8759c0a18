/*
 * Builds and refreshes the ticket page for one order. generateTicketItemsByOrderNo loads the
 * order's user tickets and the concert, ticket, tour and artist rows behind each one from
 * ticketCommonRepository. It turns each ticket into a TicketPageViewItem and a FooterViewItem, and
 * publishes the list through tickets. updateTicketViews then re-reads the user tickets and
 * rewrites each item's stamp, vaccine status, seat, blur overlay and footer buttons, so it must
 * run after the items exist. An item's id, its index in mUserTickets and mTickets, and its
 * footer's index all refer to the same ticket, and user actions change repository state and then
 * call updateTicketViews again.
 */
package jp.soltara.tixpluslib.ticket.tickets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiCommonError
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.api.dataclass.ApiOtherStatus
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.DefaultProjectColor
import jp.soltara.tixpluslib.database.table.BlurStatus
import jp.soltara.tixpluslib.database.table.Tickets
import jp.soltara.tixpluslib.database.table.UserTickets
import jp.soltara.tixpluslib.helper.SoltaraHelper
import jp.soltara.tixpluslib.ticket.BaseViewModel
import jp.soltara.tixpluslib.ticket.BlurViewItem
import jp.soltara.tixpluslib.ticket.Event
import jp.soltara.tixpluslib.ticket.FooterViewItem
import jp.soltara.tixpluslib.ticket.TicketPageBaseViewModel

/**
 * Fills and reads the base class's mUserTickets, mTickets, mCid, common and
 * ticketCommonRepository, keeping mUserTickets and mTickets indexed in step with the item ids
 * built here.
 */
class TicketPageViewModel: TicketPageBaseViewModel() {

    /**
     * Working list of page items in build order, where each item's id equals its index.
     * updateTicketViews walks this list, not the LiveData value.
     */
    private var ticketsRaw = mutableListOf<TicketPageViewItem>()
    private val _tickets = MutableLiveData<List<TicketPageViewItem>>(listOf())
    /**
     * distinctUntilChanged passes a value only when it is not equal to the previous one, which is
     * why each publish hands over a fresh copy.
     */
    val tickets: LiveData<List<TicketPageViewItem>> = _tickets.distinctUntilChanged()

    /**
     * Set to true when a ticket is un-consumed. Nothing in this class sets it back to false, so
     * once set, setEnterRedisplayBlur may enable the re-entry blur for any ticket on the page.
     */
    private val _openedEnterDisplayFlg: MutableLiveData<Boolean> = MutableLiveData(false)
    private val openedEnterDisplayFlg: LiveData<Boolean> = _openedEnterDisplayFlg

    /**
     * Set while building items when the face-picture status carries a stored message of at least
     * three parts. It is read on the first updateTicketViews to pick which dialog to raise.
     */
    var isShowFacePicMessage = false
    val onFacePicMessage = MutableLiveData<Event<String>>()
    /**
     * Holds the result of checkShowVaccinateDialog, stored on the first updateTicketViews.
     */
    var isShowVaccinateDialog = false
    /**
     * One-shot signals observed by the view. Each carries either a marker string or the data its
     * dialog needs.
     */
    val onEnterRedisplayButton = MutableLiveData<Event<String>>()
    var onCancelButton = MutableLiveData<Event<String>>()
    /**
     * Carries the vaccine status, 0 or 1, that was clicked.
     */
    val onVaccineButton = MutableLiveData<Event<Int>>()
    /**
     * Carries the certificate image and the last inoculation date, in that order.
     */
    val onVaccineGreenButton = MutableLiveData<Event<List<String?>>>()
    val onVaccinateNotRegister = MutableLiveData<Event<String>>()

    /**
     * One footer per page item, appended in the same loop as the item and read by position through
     * getFooterItem.
     */
    private var mFooterItem = mutableListOf<FooterViewItem>()

    /**
     * Resets the vaccine check status of the ticket at position to 0 in the repository, then
     * refreshes every item using updateTicketViews' default argument.
     */
    fun changeDisplayForVaccineStatus(position: Int) {
        ticketCommonRepository.changeVaccineCheckStatus(mUserTickets[position].user_ticket_id, 0)
        updateTicketViews()
    }

    /**
     * Only ever sets the flag to true; see the field for its effect on the re-entry blur.
     */
    fun changeOpenedDisplayStatus() {
        _openedEnterDisplayFlg.value = true
    }

    /**
     * Marks or unmarks one ticket as consumed using the stamp id of the ticket row at the same
     * position, which relies on mTickets being parallel to mUserTickets.
     */
    fun changeConsumptionStatus(position: Int, isConsumed: Boolean, isManual: Boolean
    ) {
        val userTicketId = listOf(mUserTickets[position].user_ticket_id)
        val stampId = mTickets[position].mst_stamp_id

        ticketCommonRepository.changeConsumptionStatus(userTicketId, stampId, isConsumed, isManual)

        // Un-consuming opens the re-entry display, so setEnterRedisplayBlur can turn the blur on
        // during the refresh just below.
        if (!isConsumed) {
            changeOpenedDisplayStatus()
        }

        updateTicketViews()
    }

    /**
     * Throws if position is past the footers built by generateTicketItemsByOrderNo.
     */
    fun getFooterItem(position: Int): FooterViewItem {
        return mFooterItem[position]
    }

    /**
     * The result is false unless the opened flag is true, the stamp term is current, the
     * repository allows display and the ticket is unconsumed. After that, a concert without the
     * vaccine requirement gives true. A vaccine concert gives true only when the unlockable branch
     * list exists and lacks this ticket's branch_no, and a null list gives false. A null flag
     * value counts as false.
     */
    private fun setEnterRedisplayBlur(openedEnterDisplayFlg: Boolean?, cid: Int, userTicket: UserTickets, tickets: Tickets): Boolean {

        // 再入場表示フラグ
        val enterRedisplayBlurFlg: Boolean
        enterRedisplayBlurFlg = if (openedEnterDisplayFlg == true) {
            // スタン期間外
            if (!withinStampTerm(tickets)) {
                false

            // 表示できない
            } else if (!ticketCommonRepository
                            .canDisplayTicket(userTicket.user_ticket_id)) {
                false

            // チケットが消込されている
            } else if (isConsumedTicket(userTicket)) {
                false

            // ワクチン確認画像公演の公演場合ワクチン承認時のみ
            } else if (checkRequiredVaccineConcert(cid)) {
                // 注文番号からワクチンで参戦可能な枝番を取得する
                val canUnlock = canUnlock(userTicket.order_no)
                // Example: canUnlock [1, 2] with branch_no 3 gives true, while branch_no 2 gives
                // false.
                if (canUnlock != null) {
                    !canUnlock.contains(userTicket.branch_no)
                } else {
                    false
                }

            // ワクチン確認画像及び入場用再表示フラグが使用していない公演
            } else {
                true
            }
        } else {
            false
        }
        return enterRedisplayBlurFlg
    }

    /**
     * Recomputes the footer buttons for the ticket at position. Send and return-cloak are
     * order-wide: each loop stops at the first user ticket that qualifies, so every footer in the
     * order gets the same value, and an empty list leaves false. Return, privilege, consume and
     * special-event are decided per ticket, and trade is decided from the whole list.
     */
    private fun updateFooterVisibility(position: Int) {
        val footerItem = getFooterItem(position)
        val userTicket = mUserTickets[position]

        var sendButtonFlg = false
        // The loop variable shadows the userTicket at position; the per-ticket value is used again
        // after the loops.
        for (userTicket in mUserTickets) {
            sendButtonFlg = setSendButton(userTicket)
            if (sendButtonFlg) break
        }

        var returnCloakButtonFlg = false
        for (userTicket in mUserTickets) {
            returnCloakButtonFlg = setReturnPiaButton(userTicket)
            if (returnCloakButtonFlg) break
        }
        val returnButtonFlg = setReturnButton(userTicket)

        val tradeButtonFlg = setTradeButton(mUserTickets)

        // A null or non-positive privilege_id hides the privilege button; the null check guards
        // the !!.
        val privilegeButtonFlg = mTickets[position].privilege_id != null && mTickets[position].privilege_id!! > 0

        val authEnableWithVaccine = isAuthEnableWithVaccine(mTickets[position].mst_concert_id, userTicket, mTickets[position])

        val specialEventFlg = mTickets[position].tokutei_kogyo_flg == 1

        footerItem.sendButtonFlg.value = sendButtonFlg
        footerItem.returnButtonFlg.value = returnButtonFlg
        footerItem.tradeButtonFlg.value = tradeButtonFlg
        footerItem.returnCloakButtonFlg.value = returnCloakButtonFlg
        footerItem.privilegeButtonFlg.value = privilegeButtonFlg
        // The consume button follows isAuthEnableWithVaccine, so vaccine checks can block
        // consuming.
        footerItem.consumeButtonFlg.value = authEnableWithVaccine
        footerItem.specialEventFlg.value = specialEventFlg
    }

    /**
     * Incremented once per item built in generateTicketItemsByOrderNo.
     */
    private var index: Int = 0

    /**
     * Refreshes one item's consumed stamp, full-screen stamp labels, vaccine status and seat from
     * the latest user ticket row.
     */
    private fun updateTicketPageView(item: TicketPageViewItem, userTicket: UserTickets) {
        val id = item.id
        val userTicketId = userTicket.user_ticket_id

        if (isConsumedTicket(userTicket)) {
            item.consumedFlg.value = true

            // A consumed ticket is expected to carry stamped_mst_id; a null value here throws.
            item.stampImg.value = setStampImgUrl(userTicket.stamped_mst_id!!.toInt())

            item.fullScreenItem?.let {
                // The date shows month/day only when both parts exist, so month 5 and day 12 give
                // "5/12". The time needs both hour and minute. Any missing part leaves its label
                // blank.
                val stampDate: String
                val stampTime: String
                val stampedYear: String?
                stampDate = if (userTicket.stamped_at_month != null && userTicket.stamped_at_day != null) {
                    userTicket.stamped_at_month + "/" + userTicket.stamped_at_day
                } else {
                    ""
                }
                stampTime = if (userTicket.stamped_at_hour != null && userTicket.stamped_at_minute != null) {
                    getLocaleString(R.string.format_time, userTicket.stamped_at_hour, userTicket.stamped_at_minute)
                } else {
                    ""
                }

                // Visibility comes from the ticket row matched by concert id and precede id; the
                // !! assumes that row exists.
                val ticket = ticketCommonRepository.getTicketsWithConcertIDPrecedeID(userTicket.mst_concert_id, userTicket.precede_id)!!
                it.isStampedDateVisible.value = ticket.is_stamped_date_visible == 1
                stampedYear = if (userTicket.stamped_at_year != null) {
                    userTicket.stamped_at_year
                } else {
                    ""
                }
                it.stampedYearLabel.value = stampedYear
                it.stampedDateLabel.value = stampDate
                it.stampedTimeLabel.value = stampTime
            }
        } else {
            // When the ticket is not consumed, the stamp and all full-screen stamp labels are
            // cleared, so a ticket that was un-consumed shows no stale date.
            item.consumedFlg.value = false

            item.stampImg.value = ""

            item.fullScreenItem?.let {
                it.isStampedDateVisible.value = false
                it.stampedYearLabel.value = ""
                it.stampedDateLabel.value = ""
                it.stampedTimeLabel.value = ""
            }
        }

        // Status 2 is kept only for the item with id 0. A later item with 2 is shown as 0, so id 1
        // with status 2 becomes 0.
        var vaccineStatus = getVaccineStatus(userTicketId)
        if (id > 0 && vaccineStatus == 2) {
            vaccineStatus = 0
        }
        item.vaccineStatus.value = vaccineStatus

        // Seat text is recomputed on every refresh, with the same false argument used when the
        // item was built.
        val information = setSeatsInformation(userTicket, false)
        item.seat.value = information.seat

    }

    /**
     * Maps the stored blur_status to the overlay's icon, title, message with an optional second
     * line, button text, expiry and mirror button. Every branch assigns blurTitle and blurMessage,
     * and the other fields keep the null or false values set before the when.
     */
    override fun updateBlurVisibility(blurItem: BlurViewItem, userTicket: UserTickets) {
        var blurTitle: String?
        var blurMessage: String
        var blurMessage2: String?
        var blurButtonText: String?
        var expiredAt: String?
        var enterRedisplayBlurFlg: Boolean

        val cid = userTicket.mst_concert_id
        val blurStatus = userTicket.blur_status
        var blurMarkResId: Int? = null
        blurMessage2 = null
        blurButtonText = null
        expiredAt = null
        enterRedisplayBlurFlg = false
        // blur_status holds an enum ordinal, so reordering BlurStatus changes which branch a
        // stored value takes.
        when {
            blurStatus == BlurStatus.WAITING_SEND_BACK.ordinal -> {
                blurMarkResId = R.drawable.icon_return
                blurTitle = getLocaleString(R.string.blur_general_wait_return_trade)
                blurMessage = getLocaleString(R.string.blur_general_wait_return_message)
            }
            blurStatus == BlurStatus.DISTRIBUTION.ordinal -> {
                blurMarkResId = R.drawable.sending_mark
                blurTitle = getLocaleString(R.string.blur_cancel_message1)
                blurMessage = getLocaleString(R.string.blur_cancel_message2)
                // 背後に隠れているチケットが連番で配券した（取り消し）中の連番分
                val isLastDistribution = isCancelDistributionAllCompanion(userTicket)
                // 配券取り消しが最後だった場合Button表示無し
                if (isLastDistribution) {
                    // For the last companion distribution, no button is shown and the second line
                    // carries getBlurFirstPosition plus one, so 2 is shown as 3.
                    val isFullPosition = getBlurFirstPosition(blurStatus)
                    val cancelButtonResId = R.string.blur_cancel_message_companion
                    blurMessage2 = getLocaleString(cancelButtonResId, isFullPosition + 1)
                } else {
                    val cancelButtonResId: Int = R.string.blur_cancel_btn
                    blurButtonText = getLocaleString(cancelButtonResId)
                }
                // Only the distribution state shows an expiry, built from the five
                // distribution_expired_at parts.
                expiredAt = getDateTimeString(
                        userTicket.distribution_expired_at_year,
                        userTicket.distribution_expired_at_month,
                        userTicket.distribution_expired_at_day,
                        userTicket.distribution_expired_at_hour,
                        userTicket.distribution_expired_at_minute
                )
            }
            blurStatus == BlurStatus.SHARED.ordinal -> {
                blurMarkResId = R.drawable.sent_mark
                blurTitle = getLocaleString(R.string.blur_general_shared)
                blurMessage = getLocaleString(R.string.blur_cancel_message2)
            }
            blurStatus == BlurStatus.SHARING.ordinal -> {
                blurMarkResId = R.drawable.mirror_mark
                blurTitle = getLocaleString(R.string.blur_general_sharing)
                blurMessage = getLocaleString(R.string.blur_cancel_message2)
                // Only the owner, whose tid equals owner_tguard_id, gets the share cancel button.
                if (SoltaraHelper.tid == userTicket.owner_tguard_id) {
                    val cancelButtonResId = R.string.blur_share_cancel_btn
                    blurButtonText = getLocaleString(cancelButtonResId)
                }
            }
            blurStatus == BlurStatus.TRADING.ordinal -> {
                blurMarkResId = R.drawable.trade_sending_mark
                blurTitle = getLocaleString(R.string.blur_general_trade_title)
                blurMessage = getLocaleString(R.string.blur_general_trading)
                if (SoltaraHelper.tid == userTicket.owner_tguard_id) {
                    // For the owner, the ticket whose branch_no equals getBlurFirstPosition gets
                    // the trade cancel button. Every other branch gets a second line with that
                    // position plus sendZure, so position 1 shows 2.
                    val isBlurLastPosition = getBlurFirstPosition(blurStatus)
                    val sendZure = 1
                    if (userTicket.branch_no == isBlurLastPosition) {
                        val cancelButtonResId: Int = R.string.blur_trade_cancel_btn
                        blurButtonText = getLocaleString(cancelButtonResId)
                    } else {
                        val cancelButtonResId: Int = R.string.blur_cancel_message_companion
                        blurMessage2 = getLocaleString(cancelButtonResId, isBlurLastPosition + sendZure)
                    }
                }
            }
            blurStatus == BlurStatus.MIRROR_RECEIVED.ordinal -> {
                blurMarkResId = R.drawable.sent_mark
                blurTitle = getLocaleString(R.string.blur_general_distributed)
                blurMessage = getLocaleString(R.string.blur_general_mirror_received)
            }
            blurStatus == BlurStatus.DISTRIBUTION_RECEIVED.ordinal -> {
                blurMarkResId = R.drawable.sent_mark
                blurTitle = getLocaleString(R.string.blur_general_distributed)
                blurMessage = getLocaleString(R.string.blur_cancel_message2)
            }
            blurStatus == BlurStatus.MIRROR.ordinal -> {
                blurMarkResId = R.drawable.mirror_mark
                blurTitle = getLocaleString(R.string.blur_mirror_message2)
                blurMessage = getLocaleString(R.string.blur_mirror_message1)
                val cancelButtonResId: Int = R.string.blur_mirror_contact
                blurButtonText = getLocaleString(cancelButtonResId)
                // This local flag drives mirrorButtonFlg, not the item's enterRedisplayBlurFlg,
                // which is set separately at the end.
                enterRedisplayBlurFlg = true
            }
            else -> {
                // Any other status, including NONE, gets an empty title and message and no icon.
                blurTitle = getLocaleString(R.string.empty_string)
                blurMessage = getLocaleString(R.string.empty_string)
            }
        }

        blurItem.noneBlurFlg.value = blurStatus == BlurStatus.NONE.ordinal
        blurItem.blurMarkResId.value = blurMarkResId
        blurItem.blurTitle.value = blurTitle
        // The second line is joined with the line-break resource; without one, the empty-string
        // resource is appended instead.
        blurMessage += if (blurMessage2 != null) {
            getLocaleString(R.string.line_break_string) + blurMessage2
        } else {
            getLocaleString(R.string.empty_string)
        }
        blurItem.blurMessage.value = blurMessage
        blurItem.blurButtonText.value = blurButtonText
        blurItem.mirrorButtonFlg.value = enterRedisplayBlurFlg
        blurItem.expiredAt.value = expiredAt
        // The !! assumes a ticket row exists for this concert and precede id.
        val ticket = ticketCommonRepository.getTicketsWithConcertIDPrecedeID(cid, userTicket.precede_id)!!

        // Uses the opened flag's current value, so this blur can only turn on after a ticket has
        // been un-consumed.
        blurItem.enterRedisplayBlurFlg.value = setEnterRedisplayBlur(openedEnterDisplayFlg = openedEnterDisplayFlg.value, cid = cid, userTicket = userTicket, tickets = ticket)
    }

    /**
     * Builds one page item and one footer per user ticket of the order, in repository order, and
     * fills mTickets and mTicketInfo at the same indexes. The !! lookups assume the concert,
     * ticket, tour and artist rows exist. _tickets is republished after each item, so observers
     * see the list grow.
     */
    fun generateTicketItemsByOrderNo(orderNo: String) {
        ticketsRaw = mutableListOf()
        mUserTickets = ticketCommonRepository.getSelectUserTicketsAll(orderNo)
        mCid = ticketCommonRepository.getCidByOrderNo(orderNo)
        // Common concert data comes from the order's concert id and is shared by all items.
        common = ticketCommonRepository.getCommonItemByCid(mCid)!!

        mTickets = mutableListOf()
        mTicketInfo = mutableListOf()
        for ((id, userTicket) in mUserTickets.withIndex()) {
            val concert = ticketCommonRepository.getConcertsByConcertID(userTicket.mst_concert_id)!!
            val tickets = ticketCommonRepository.getTicketsWithConcertIDPrecedeID(userTicket.mst_concert_id, userTicket.precede_id)!!
            val ticketInfo = ticketCommonRepository.getTicketInfoByOrderNo(orderNo)
            val tour = ticketCommonRepository.getToursByTourID(concert.mst_tour_id)!!
            val artist = ticketCommonRepository.getArtistsByArtistID(tour.mst_artist_id)

            val information = setSeatsInformation(userTicket, false)

            ticketCommonRepository.getStampsByStampID(tickets.mst_stamp_id!!)
            mTickets.add(tickets)
            mTicketInfo.add(ticketInfo)

            checkRequiredVaccineConcert(mCid)

            val opTime = getLocaleString(R.string.format_time, common.opTimeHour, common.opTimeMinute)
            val startTime = getLocaleString(R.string.format_time, common.stTimeHour, common.stTimeMinute)
            var concertName = common.concertName
            common.ticketNotice

            // The end date counts as absent if any of its four parts is null or empty, which gives
            // the item a single-day date.
            val end_date_is_null = common.concertEndDateYear.isNullOrEmpty() ||
                    common.concertEndDateMonth.isNullOrEmpty() ||
                    common.concertEndDateDay.isNullOrEmpty() ||
                    common.concertEndDateWeekOfDay.isNullOrEmpty()

            val date: String
            val date2MonthDay: String
            val date2WeekDay: String
            val date2YearLabel: String
            val dateWeekDay: String
            val dateYearLabel: String

            // Face type 3 is the full-screen face: the whole date, or a from-separator-to range,
            // goes into one string and the split labels stay blank. Other faces keep month/day,
            // weekday and year apart, with a second set only when an end date exists.
            if (tickets.ticket_face_type == 3) {
                if (end_date_is_null) {
                    date = getLocaleString(R.string.format_ymdw,
                            common.concertDateYear,
                            common.concertDateMonth,
                            common.concertDateDay,
                            this.setDayOfWeek(common.concertDateWeekOfDay)
                    )
                } else {
                    val from = getLocaleString(R.string.format_ymdw,
                            common.concertDateYear,
                            common.concertDateMonth,
                            common.concertDateDay,
                            this.setDayOfWeek(common.concertDateWeekOfDay)
                    )
                    val separator = getLocaleString(R.string.date_while)
                    val to = getLocaleString(R.string.format_ymdw,
                            common.concertEndDateYear,
                            common.concertEndDateMonth,
                            common.concertEndDateDay,
                            this.setDayOfWeek(common.concertEndDateWeekOfDay)
                    )
                    date = from + separator + to
                }
                dateWeekDay = ""
                dateYearLabel = ""
                date2MonthDay = ""
                date2WeekDay = ""
                date2YearLabel = ""
            } else {
                date = getLocaleString(R.string.format_concert_date, common.concertDateMonth, common.concertDateDay)
                dateWeekDay = this.setDayOfWeek(common.concertDateWeekOfDay)
                dateYearLabel = common.concertDateYear ?: ""

                if (end_date_is_null) {
                    date2MonthDay = ""
                    date2WeekDay = ""
                    date2YearLabel = ""
                } else {
                    date2MonthDay = getLocaleString(R.string.format_concert_date, common.concertEndDateMonth, common.concertEndDateDay)
                    date2WeekDay = this.setDayOfWeek(common.concertEndDateWeekOfDay)
                    date2YearLabel = common.concertEndDateYear ?: ""
                }
            }

            this.setName(userTicket)
            val seat = userTicket.seat_name

            val isShowFacePicture = isShowFacePicture(userTicket)
            val facePicMe = isShowFacePicture

            // On the full-screen face with is_seat_in_title 1, the seat is appended to the concert
            // name after a full-width space.
            if (tickets.ticket_face_type == 3 && tickets.is_seat_in_title == 1) {
                concertName = "$concertName\u3000$seat"
            }

            var idPass: String? = null
            var showFacePicMessage = ""
            // The face-picture result fills idPass, which becomes the item's facePic, and may set
            // a message shown with it.
            if (facePicMe) {
                val responseApi = setFacePicture(userTicket, false)
                val preferences = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
                val bodyStatus = preferences.getString("emtg_key_face_pic_message", null)
                when (responseApi) {
                    is ApiSuccess -> {
                        responseApi.data?.let {
                            // Success uses the first element of data. A null data leaves idPass
                            // null, which becomes an empty facePic.
                            idPass = it[0]
                        }
                    }
                    is ApiLogoutError -> {
                        // A logout result stores the base logout value and signals onLogout with
                        // the response.
                        idPass = logout
                        onLogout.value = Event(responseApi)
                    }
                    is ApiCommonError -> {
                        idPass = getLocaleString(R.string.string_default_tix)
                    }
                    is ApiOtherStatus -> {
                        // Statuses are told apart by comparing the response message with string
                        // resources, so those resources must match that text exactly.
                        if (responseApi.message == getLocaleString(R.string.string_fellow_tix)) {
                            idPass = getLocaleString(R.string.string_default_tix)
                            showFacePicMessage = getLocaleString(R.string.ticket_face_fp_message_companion)
                        } else if (responseApi.message == getLocaleString(R.string.string_default_tix)) {
                            idPass = responseApi.message
                            // The stored preference is comma separated and its third part is the
                            // message, so "a,b,c" gives c. A missing value or fewer than three
                            // parts shows nothing.
                            val bodyMessage = bodyStatus?.split(",")

                            if (bodyMessage == null || bodyMessage.size < 3) {
                                showFacePicMessage = ""
                            } else {
                                showFacePicMessage = bodyMessage[2]
                                isShowFacePicMessage = true
                            }
                        } else {
                            showFacePicMessage = ""
                            idPass = ""
                        }
                    }
                    else -> {
                        showFacePicMessage = ""
                        idPass = ""
                    }
                }
            }

            val addConcertVaccine = checkRequiredVaccineConcert(concert.mst_concert_id)

            // Only the full-screen face gets a FullScreenViewItem. Other faces leave it null,
            // which updateTicketPageView skips.
            val fullScreenItem = when {
                tickets.ticket_face_type == 3 -> {
                    FullScreenViewItem(
                            fullTicketImage = tickets.bg_picture_url,
                            artistLabel = tickets.label_artist,
                            dateLabel = tickets.label_concert_date,
                            venueLabel = tickets.label_venue,
                            nameLabel = tickets.label_name,
                            seatLabel = tickets.label_seat,
                            labelColorTicket = tickets.label_color_ticket,
                            textColorNotice = tickets.text_color_guidance,
                            textColorStampedDate = tickets.text_color_stamped_date,
                            isUserNameVisible = tickets.is_user_name_visible == 1,
                            isConcertDateVisible = tickets.is_concert_date_visible == 1
                    )
                }
                else -> {
                    null
                }
            }

            // The first argument is the loop index, which later code uses to index mUserTickets,
            // mTickets and mFooterItem.
            val ticketPageViewItem = TicketPageViewItem(
                    id,
                    tour.name ?: "",
                    tickets.is_tour_name_visible == 1,
                    artist!!.name_visible,
                    tickets.is_artist_name_visible == 1,
                    tickets.ticket_image_url,
                    setThumbnailBackgroundColor(tickets.ticket_image_margin_color),
                    dateYearLabel,
                    date,
                    dateWeekDay,
                    date2YearLabel,
                    date2MonthDay,
                    date2WeekDay,
                    tickets.label_open,
                    opTime,
                    tickets.label_start,
                    startTime,
                    getSpanned(listOf(BaseViewModel.SpannedSetting(concertName, 1))),
                    this.setName(userTicket),
                    getSpanned(listOf(BaseViewModel.SpannedSetting(userTicket.seat_name, 1))),
                    gate = information.gate,
                    broadcaster = "",
                    facePicFlg = isShowFacePicture,
                    facePic = idPass ?: "",
                    facePicMessage = showFacePicMessage,
                    vaccineFlg = addConcertVaccine,
                    ticketNotice = concert.ticket_notice,
                    blurItem = this.setBlurVisibility(userTicket),
                    fullScreenItem = fullScreenItem,
                    labelColorConcert = tickets.label_color_concert,
                    textColorConcert = tickets.text_color_concert,
                    textColorTicket = tickets.text_color_ticket,
                    isSeatVisible = tickets.is_seat_visible == 1,
                    isConcertTimeVisible = tickets.is_concert_time_visible == 1,
                    deviceSizeFlg = setItemDeviceSizeFlg().deviceSizeFlg,
                    blurStatus = userTicket.blur_status
            )

            ticketsRaw.add(ticketPageViewItem)
            // A new ArrayList each time means later additions to ticketsRaw don't change a list
            // observers already hold, and distinctUntilChanged sees a changed value.
            _tickets.value = ArrayList(ticketsRaw)


            // Added at the same index as the item; its flags are set later by
            // updateFooterVisibility.
            mFooterItem.add(FooterViewItem(
                    sendButtonText = getLocaleString(R.string.footer_send),
                    returnButtonText = getLocaleString(R.string.footer_return),
                    tradeButtonText = getLocaleString(R.string.footer_trade),
                    returnCloakButtonText = getLocaleString(R.string.footer_return),
                    privilegeButtonText = getLocaleString(R.string.modal_memocolle)
            ))

            this.index++
        }
    }

    fun onEnterRedisplayButton() {
        onEnterRedisplayButton.value = Event("enterRedisplay")
    }

    /**
     * Returns the distribution of the ticket at position and shows the result dialog; the response
     * is assumed non-null.
     */
    fun onExecuteReturn(position: Int) {
        val userTicketId = listOf(mUserTickets[position].user_ticket_id)

        val response = ticketCommonRepository.returnDistribution(userTicketId)
        showExecuteReturnDialog(response!!)
    }

    fun onMapClick() {
        setValueForMapOpen(mCid)
    }

    /**
     * Status 0 opens the vaccine flow only within the stamp term of the ticket at item.id, and
     * status 1 only while the ticket is unconsumed. Status 2 sends the current user's certificate
     * image and last inoculation date. Any other value, including null, does nothing.
     */
    fun onVaccineButtonClick(item: TicketPageViewItem) {
        when (item.vaccineStatus.value) {
            0 -> {
                if (withinStampTerm(mTickets[item.id])) {
                    onVaccineButton.value = Event(item.vaccineStatus.value!!)
                }
            }
            1 -> {
                if (item.consumedFlg.value == false) {
                    onVaccineButton.value = Event(item.vaccineStatus.value!!)
                }
            }
            2 -> {
                val userId = getUserId()
                val certificateDate = setLastInoculationDate(userId)
                val certificateImage = ticketCommonRepository.getVaccineCertificateImg(userId)
                onVaccineGreenButton.value = Event(listOf(certificateImage, certificateDate))
            }
        }
    }

    /**
     * Falls back to the default background code when the preference is missing, and passes 100F to
     * makeOriginalShape.
     */
    fun setButtonBackground(): Drawable {
        val projectColor = preferences.getString("main_button_background", DefaultProjectColor.BACKGROUND.code)
        return makeOriginalShape(100F, setProjectButtonBackgroundColor(projectColor))
    }

    fun setButtonTextColor(): Int {
        val preference = preferences.getString("main_button_text", DefaultProjectColor.TEXT.code)
        return setProjectButtonTextColor(preference)
    }

    /**
     * An empty code falls back to black_tix. Otherwise a hex code without # is expected, so
     * "FF0000" becomes "#FF0000". Color.parseColor throws IllegalArgumentException for text it
     * cannot parse.
     */
    fun setColor(color: String): Int {
        if (color.isEmpty()) {
            return getColorByResources(R.color.black_tix)
        }
        val code = "#$color"
        return Color.parseColor(code)
    }

    /**
     * Toggles touchStampFlg of the published item at position: false becomes true, while true or
     * null becomes false. A null list does nothing, but an index past its end throws.
     */
    fun touchStamp(position: Int) {
        val item = _tickets.value?.get(position)
        item?.touchStampFlg?.value = item?.touchStampFlg?.value == false
    }

    /**
     * Only the item with id 0 is checked. The dialog is wanted when its concert needs a vaccine,
     * its status is still 0 and the concert has not ended.
     */
    private fun checkShowVaccinateDialog(): Boolean {
        var result = false
        val item = ticketsRaw.find {
            it.id == 0
        }
        if (item != null) {
            if (item.vaccineFlg && item.vaccineStatus.value == 0 && isBeforeConcertEndDate()) {
                result = true
            }
        }
        return result
    }

    /**
     * Re-reads the order's user tickets and rewrites every item. mUserTickets must be non-empty,
     * since the order number comes from its first row. The refreshed list must keep the same order
     * and length, because item.id indexes it.
     */
    override fun updateTicketViews(isFirst: Boolean) {
        mUserTickets = mUserTicketsUpdate(mUserTickets[0].order_no)

        for (item in ticketsRaw) {
            val itemId = item.id
            val userTicket = mUserTickets[itemId]

            // UIの更新
            updateTicketPageView(item, userTicket)
            updateBlurVisibility(item.blurItem, userTicket)

            // footerの更新
            updateFooterVisibility(itemId)
        }

        // Only the first refresh raises a dialog, and the face-picture message takes priority over
        // the vaccine reminder, so at most one is signalled.
        if (isFirst) {
            isShowVaccinateDialog = checkShowVaccinateDialog()
            if (isShowFacePicMessage) {
                onFacePicMessage.value = Event("true")
            } else if (isShowVaccinateDialog) {
                onVaccinateNotRegister.value = Event("true")
            }
        }
    }
}
