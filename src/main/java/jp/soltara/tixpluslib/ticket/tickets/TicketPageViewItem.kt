package jp.soltara.tixpluslib.ticket.tickets

import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import jp.soltara.tixpluslib.ticket.BlurViewItem

/**
 * One page of the ticket page's pager: what include_ticket_page (and, for a full-screen ticket,
 * include_ticket_page_full_screen) shows. The LiveData fields change in place as the ticket is
 * stamped, its vaccine status changes or its seats are shown.
 */
class TicketPageViewItem(
    val id: Int,
    val tourTitle: String,
    val isTourTitleVisible: Boolean,
    val artist: String?,
    val isArtistVisible: Boolean,
    val ticketImg: String?,
    val ticketImgMarginColor: Int,
    val year: String,
    val day: String,
    val dayOfWeek: String,
    val year2: String,
    val day2: String,
    val dayOfWeek2: String,
    val openTimeLabel: String?,
    val openTime: String,
    val startTimeLabel: String?,
    val startTime: String,
    val venue: Spanned,
    val name: Spanned,
    val seatName: Spanned,
    val gate: String?,
    val broadcaster: String,
    val facePicFlg: Boolean,
    val facePic: String,
    val facePicMessage: String,
    val vaccineFlg: Boolean,
    val ticketNotice: String?,
    val blurItem: BlurViewItem,
    val fullScreenItem: FullScreenViewItem?,
    val labelColorConcert: String?,
    val textColorConcert: String?,
    val textColorTicket: String?,
    val isSeatVisible: Boolean,
    val isConcertTimeVisible: Boolean,
    val deviceSizeFlg: Int,
    val blurStatus: Int,
    val consumedFlg: MutableLiveData<Boolean> = MutableLiveData(false),
    val stampImg: MutableLiveData<String> = MutableLiveData(""),
    val vaccineStatus: MutableLiveData<Int> = MutableLiveData(0),
    val seat: MutableLiveData<String> = MutableLiveData(""),
    val touchStampFlg: MutableLiveData<Boolean> = MutableLiveData(false)
)
