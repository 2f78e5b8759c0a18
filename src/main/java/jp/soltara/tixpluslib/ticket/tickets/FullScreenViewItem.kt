package jp.soltara.tixpluslib.ticket.tickets

import androidx.lifecycle.MutableLiveData

/**
 * The parts of a full-screen ticket (face type 3) that the ticket's own design sets: its image,
 * labels and colours, and the stamped date shown once it is stamped.
 */
class FullScreenViewItem(
    val fullTicketImage: String?,
    val artistLabel: String?,
    val dateLabel: String?,
    val venueLabel: String?,
    val nameLabel: String?,
    val seatLabel: String?,
    val labelColorTicket: String?,
    val textColorNotice: String?,
    val textColorStampedDate: String?,
    val isUserNameVisible: Boolean,
    val isConcertDateVisible: Boolean,
    val isStampedDateVisible: MutableLiveData<Boolean> = MutableLiveData(false),
    val stampedYearLabel: MutableLiveData<String> = MutableLiveData(""),
    val stampedDateLabel: MutableLiveData<String> = MutableLiveData(""),
    val stampedTimeLabel: MutableLiveData<String> = MutableLiveData("")
)
