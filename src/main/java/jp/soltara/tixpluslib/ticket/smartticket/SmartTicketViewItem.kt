package jp.soltara.tixpluslib.ticket.smartticket

import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import jp.soltara.tixpluslib.ticket.BlurViewItem

/**
 * The rows of the smart ticket page: one header for the order, then a main cell (the ticket) and
 * a sub cell (its details) per ticket. The LiveData fields change in place as a ticket is passed
 * through the gate, its seats are shown or its details are opened.
 */
sealed class SmartTicketViewItem {

    class HeaderCell(
        val orderUser: Spanned,
        val artist: String,
        val tour: String?,
        val concert: String,
        val tourImage: String,
        val date1: SmartTicketDate,
        val date2: SmartTicketDate,
        val openLabel: String?,
        val open: String,
        val startLabel: String?,
        val start: String,
        val venue: String,
        val isArtistVisible: Boolean,
        val isTourTitleVisible: Boolean,
        val isConcertDateVisible: Boolean,
        val isUserNameVisible: Boolean,
        val isConcertTimeVisible: Boolean
    ) : SmartTicketViewItem()

    class MainCell(
        val id: Int,
        val seatType: String?,
        val gate: String?,
        val ticketNotice: String?,
        val userName: Spanned,
        val price: String,
        val ticketsCount: String,
        val vaccineFlg: Boolean,
        val blurItem: BlurViewItem,
        val blurStatus: Int,
        val isSeatVisible: Boolean,
        val isUserNameVisible: Boolean,
        val passedFlg: MutableLiveData<Boolean> = MutableLiveData(false),
        val seatInfo: MutableLiveData<String> = MutableLiveData(""),
        val vaccineStatus: MutableLiveData<Int> = MutableLiveData(0)
    ) : SmartTicketViewItem()

    class SubCell(
        val detail: String,
        val outLine: String,
        val tkid: String,
        val usedDate: MutableLiveData<String>,
        val infoBtnFlg: Boolean,
        val expandingBtnFlg: Boolean,
        val buttonStatus: MutableLiveData<String>,
        val expandingButtonText: String,
        val backInfoButtonText: String
    ) : SmartTicketViewItem()

    /** A date of the header: year, month/day and the weekday in its colour. */
    class SmartTicketDate(
        val year: String,
        val day: String,
        val dayOfWeek: String,
        val dayOfWeekColor: Int
    )
}
