package jp.soltara.tixpluslib.ticket

import androidx.lifecycle.MutableLiveData
import jp.soltara.tixpluslib.DistributedTicket
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.SharedTicket
import jp.soltara.tixpluslib.api.dataclass.ApiCommonError
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.database.model.TicketPageDao
import jp.soltara.tixpluslib.database.model.UserTicketsDao
import jp.soltara.tixpluslib.database.table.BlurStatus
import jp.soltara.tixpluslib.database.table.TicketInfo
import jp.soltara.tixpluslib.database.table.Tickets
import jp.soltara.tixpluslib.database.table.UserTickets

/**
 * What the ticket page and the smart ticket page share: the tickets of one order (index-aligned
 * lists), the blur over a ticket that is being sent, shared, traded or mirrored, and the cancel,
 * mirror and cloak-return actions on it.
 */
abstract class TicketPageBaseViewModel : BaseViewModel() {

    /** What the cancel confirmation needs to cancel a send, trade or share. */
    data class BlurButtonInfo(
        val position: Int,
        val tag: Int,
        val tkids: IntArray,
        val tguardId: String,
        val cid: Int,
        val precedeId: Int,
        val orderNo: String
    )

    var mUserTickets: List<UserTickets> = emptyList()
    var mTickets: MutableList<Tickets> = mutableListOf()
    var mTicketInfo: MutableList<TicketInfo?> = mutableListOf()
    var mCid: Int = 0
    lateinit var common: TicketPageDao.ConcertTour
    /** The passcode the mirror confirmation asks for; set when the mirror button is tapped. */
    var mirrorPasscode: String? = null

    val onTicketSendCancelButtonClick = MutableLiveData<Event<BlurButtonInfo>>()
    val onTicketSendCanceled = MutableLiveData<Event<Int>>()
    /** The mirror ticket's companion is contacted with the concert: artist, tour, date and concert name. */
    val onContactCompanion = MutableLiveData<Event<List<String>>>()
    val onMirrorButton = MutableLiveData<Event<Int>>()
    val onReturnCloak = MutableLiveData<Event<String>>()

    fun firstTicket(): Tickets = mTickets[0]

    fun firstTicketInfo(): TicketInfo? = mTicketInfo[0]

    /** Reloads the tickets of the order and refreshes every item; only the first call passes isFirst. */
    abstract fun updateTicketViews(isFirst: Boolean = false)

    /** Fills the blur of one ticket from its blur status. */
    abstract fun updateBlurVisibility(blurItem: BlurViewItem, userTicket: UserTickets)

    fun setBlurVisibility(userTicket: UserTickets): BlurViewItem {
        val blurItem = BlurViewItem(
            expiredAtLabel = getLocaleString(R.string.blur_expired_at_label),
            enterRedisplayMessage1 = getLocaleString(R.string.enter_redisplay_message1),
            enterRedisplayMessage2 = getLocaleString(R.string.enter_redisplay_message2),
            enterRedisplayButtonText = getLocaleString(R.string.enter_redisplay_button)
        )
        updateBlurVisibility(blurItem, userTicket)
        return blurItem
    }

    /** The trade button shows when a ticket of the order may be traded and is not consumed. */
    fun setTradeButton(userTickets: List<UserTickets>): Boolean =
        userTickets.any { it.can_trade_flag == 1 && !isConsumedTicket(it) }

    /** The branch number of the first ticket of the order with this blur status. */
    fun getBlurFirstPosition(blurStatus: Int): Int =
        mUserTickets.filter { it.blur_status == blurStatus }.minOfOrNull { it.branch_no } ?: 0

    /**
     * True for a ticket sent together with the others of the order (cancel-all) that is not the
     * first of them: only the first one offers the cancel.
     */
    fun isCancelDistributionAllCompanion(userTicket: UserTickets): Boolean =
        userTicket.cancel_distribute_all_tickets_flag == UserTicketsDao.TicketCanCancelAllStatus.TRUE.ordinal &&
            userTicket.branch_no != getBlurFirstPosition(userTicket.blur_status)

    /** The blur's button: cancel the send, share or trade, or contact the companion of a mirror. */
    fun onBlurButtonClick(position: Int) {
        val userTicket = mUserTickets[position]
        val tag = when (userTicket.blur_status) {
            BlurStatus.DISTRIBUTION.ordinal -> R.string.blur_button_distribution_cancel
            BlurStatus.SHARING.ordinal -> R.string.blur_button_shared_cancel
            BlurStatus.TRADING.ordinal -> R.string.blur_button_trading_cancel
            BlurStatus.MIRROR.ordinal -> {
                onContactCompanion.value = Event(
                    listOf(
                        common.artistName,
                        common.tourTitle ?: "",
                        listOfNotNull(common.concertDateYear, common.concertDateMonth, common.concertDateDay).joinToString("/"),
                        common.concertName ?: ""
                    )
                )
                return
            }
            else -> return
        }
        // A cancel-all send and a trade are cancelled for every ticket of the order in that state.
        val together = userTicket.blur_status == BlurStatus.TRADING.ordinal ||
            userTicket.cancel_distribute_all_tickets_flag == UserTicketsDao.TicketCanCancelAllStatus.TRUE.ordinal
        val tkids = if (together) {
            mUserTickets.filter { it.blur_status == userTicket.blur_status }.map { it.user_ticket_id }
        } else {
            listOf(userTicket.user_ticket_id)
        }
        onTicketSendCancelButtonClick.value = Event(
            BlurButtonInfo(
                position = position,
                tag = tag,
                tkids = tkids.toIntArray(),
                tguardId = userTicket.owner_tguard_id ?: "",
                cid = userTicket.mst_concert_id,
                precedeId = userTicket.precede_id,
                orderNo = userTicket.order_no
            )
        )
    }

    /** After the confirmation: cancels on the server, then tells the page. */
    fun onTicketSendCancelButtonPositive(info: BlurButtonInfo) {
        val eventTag = when (info.tag) {
            R.string.blur_button_distribution_cancel -> 0
            R.string.blur_button_shared_cancel -> 1
            else -> 2
        }
        val result = ticketCommonRepository.cancelSend(
            eventTag,
            info.tkids.toList(),
            common.artistId,
            common.tourId.toIntOrNull(),
            info.tguardId,
            info.cid,
            info.precedeId.toString(),
            info.orderNo
        )
        when (result) {
            is ApiLogoutError -> onLogout.value = Event(result)
            is ApiCommonError -> onError.value = Event(result)
            else -> {
                onTicketSendCanceled.value = Event(
                    when (eventTag) {
                        0 -> R.string.blur_distribution_canceled
                        1 -> R.string.blur_shared_canceled
                        else -> R.string.blur_trading_canceled
                    }
                )
            }
        }
    }

    /** Tickets sent from the send sheet: their new status is saved and the page refreshed. */
    fun <E> onSent(tickets: List<E>) {
        val cancelAll = if (tickets.size > 1) UserTicketsDao.TicketCanCancelAllStatus.TRUE
            else UserTicketsDao.TicketCanCancelAllStatus.FALSE
        for (ticket in tickets) {
            when (ticket) {
                is DistributedTicket -> ticketCommonRepository.updateTicketDistributeStatus(ticket, cancelAll)
                is SharedTicket -> ticketCommonRepository.updateTicketShareStatus(ticket)
            }
        }
        updateTicketViews()
    }

    /** The mirror button: the confirmation asks for the ticket's passcode. */
    fun onMirrorButtonClick(position: Int) {
        mirrorPasscode = mTickets.getOrNull(position)?.mst_stamp_id?.let { ticketCommonRepository.getPasscode(it) }
        onMirrorButton.value = Event(position)
    }

    fun changeMirrorStatus(position: Int, passcode: String?) {
        when (val result = ticketCommonRepository.changeMirrorStatus(mUserTickets[position].user_ticket_id, passcode ?: "", 0)) {
            is ApiLogoutError -> onLogout.value = Event(result)
            is ApiCommonError -> onError.value = Event(result)
            else -> {}
        }
        updateTicketViews()
    }

    /** Returns the order's tickets to the cloak service, then shows the finish dialog. */
    fun returnCloak(position: Int) {
        when (val result = ticketCommonRepository.returnCloak(mUserTickets[position].order_no)) {
            is ApiLogoutError -> onLogout.value = Event(result)
            is ApiCommonError -> onError.value = Event(result)
            else -> onReturnCloak.value = Event(getLocaleString(R.string.dialog_tag_return_cloak_finish))
        }
    }
}
