/*
 * Builds the stamp-check rows for one order from repository data and publishes them through
 * stampTickets. It keeps mTickets and mUserTickets parallel to the rows by position. The
 * position-based methods persist a change through the repository and then update that row's
 * LiveData. generateListItemByOrderNoWithBranchNo must run first, because the lateinit lists are
 * set only there.
 */
package jp.soltara.tixpluslib.ticket.tickets.stampcheck

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiCommonError
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.api.dataclass.ApiOtherStatus
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.database.table.Tickets
import jp.soltara.tixpluslib.database.table.UserTickets
import jp.soltara.tixpluslib.ticket.BaseViewModel
import jp.soltara.tixpluslib.ticket.Event

class StampCheckViewModel : BaseViewModel() {

    //<editor-fold desc="Variable">

    private var stampTicketsRaw: MutableList<StampCheckViewItem> = mutableListOf()
    /**
     * Reset to 0 at the start of each generation and incremented once per row, so it ends equal to
     * the number of branch numbers.
     */
    private var index = 0
    private val _stampTickets = MutableLiveData<List<StampCheckViewItem>>(listOf())
    /**
     * Suppresses an emission only when the new list equals the previous one element by element.
     * Changes inside a row's own LiveData never pass through here.
     */
    val stampTickets: LiveData<List<StampCheckViewItem>> = _stampTickets.distinctUntilChanged()
    val onVaccineButton = MutableLiveData<Event<Int>>()
    /**
     * Carries a two-element list: the certificate image file name, then the last inoculation date.
     */
    val onVaccineGreenButton = MutableLiveData<Event<List<String?>>>()
    /**
     * Indexed by row position; reading either lateinit list before generation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mTickets: MutableList<Tickets>
    lateinit var mUserTickets: List<UserTickets>
    var mCid = 0

    //</editor-fold>

    //<editor-fold desc="Function">

    fun changeConsumptionStatus(position: Int, isConsumed: Boolean, isManual: Boolean) {
        ticketCommonRepository.changeConsumptionStatus(
            listOf(mUserTickets[position].user_ticket_id),
            mTickets[position].mst_stamp_id, isConsumed, isManual
        )
        setStampVisibility(position, isConsumed)
        setStampImage(position, isConsumed)
    }

    fun changeDisplayForVaccineStatus(position: Int) {
        // Reset the stored vaccine check status of the ticket
        ticketCommonRepository.changeVaccineCheckStatus(mUserTickets[position].user_ticket_id, 0)

        // Update the displayed vaccine status
        _stampTickets.value?.get(position)?.vaccineStatus?.value = 0
    }


    /**
     * Rebuilds all rows from scratch. The loop reads mUserTickets[i] for each branch number, so
     * the repository must return at least that many user tickets in matching order, or an
     * IndexOutOfBoundsException is thrown.
     */
    fun generateListItemByOrderNoWithBranchNo(orderNo: String, branchNoList: List<Int>){
        stampTicketsRaw = mutableListOf()
        mTickets = mutableListOf()
        index = 0

        mUserTickets = ticketCommonRepository.getSelectUserTicketsByBranchNo(orderNo, branchNoList)

        for (i in 0 until branchNoList.size) {
            val userTicket = mUserTickets[i]

            // Get concert & ticket information
            val mConcerts =
                ticketCommonRepository.getConcertsByConcertID(userTicket.mst_concert_id)!!
            // This local shadows the property, which is why the append below goes through
            // this.mTickets.
            val mTickets = ticketCommonRepository.getTicketsWithConcertIDPrecedeID(
                userTicket.mst_concert_id,
                userTicket.precede_id
            )!!
            ticketCommonRepository.getTicketInfoByOrderNo(orderNo)
            val mTours = ticketCommonRepository.getToursByTourID(mConcerts.mst_tour_id)!!
            ticketCommonRepository.getArtistsByArtistID(mTours.mst_artist_id)
            setSeatsInformation(userTicket, true)
            ticketCommonRepository.getStampsByStampID(mTickets.mst_stamp_id!!)

            this.mTickets.add(mTickets)

            val isFacePictureAvailable = isShowFacePicture(userTicket)

            var facePicImg = ""
            var facePicMessage = ""

            if (isFacePictureAvailable) {

                val result = setFacePicture(userTicket, false)
                val pref = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
                val faceMessage = pref.getString("emtg_key_face_pic_message", null)

                // Result types not listed here leave the image and message empty.
                when (result) {
                    is ApiSuccess -> {
                        // A null data list falls back to "".
                        facePicImg = result.data?.get(0) ?: ""
                    }
                    is ApiLogoutError -> {
                        facePicImg = logout
                        // Also notifies logout observers so the screen can react.
                        onLogout.value = Event(result)
                    }
                    is ApiCommonError -> {
                        facePicImg = getLocaleString(R.string.string_default_tix)
                    }
                    is ApiOtherStatus -> {
                        // Matches the message against localized strings, so the comparison follows
                        // the current locale's resources.
                        when (result.message) {
                            getLocaleString(R.string.string_fellow_tix) -> {
                                facePicImg = getLocaleString(R.string.string_default_tix)
                                facePicMessage = getLocaleString(R.string.ticket_face_fp_message_companion)
                            }
                            getLocaleString(R.string.string_default_tix) -> {
                                facePicImg = result.message
                                // Uses the third comma-separated field of the stored preference,
                                // e.g. "a,b,c" gives "c". With fewer than three fields, or no
                                // stored value, the message is "".
                                val splitFaceMessage = if (faceMessage != null) {
                                    faceMessage.split(",")
                                } else {
                                    null
                                }
                                facePicMessage =
                                    if (splitFaceMessage != null && splitFaceMessage.size > 2) {
                                        splitFaceMessage[2]
                                    } else {
                                        ""
                                    }
                            }
                        }
                    }
                }
            }

            val showVaccine = checkRequiredVaccineConcert(mConcerts.mst_concert_id)
            // -1 marks a concert that does not require a vaccine check.
            val vaccineStatus = if (showVaccine) getVaccineStatus(mUserTickets[i].user_ticket_id) else -1


            val currentItem = StampCheckViewItem(
                id = i,
                name = setName(userTicket),
                seats = setSeatsInformation(userTicket, true).seat,
                consumedFlg = MutableLiveData(false),
                stampImg = MutableLiveData(setStampImgUrl(mTickets.mst_stamp_id)),
                facePicFlg = isFacePictureAvailable,
                facePicImg = facePicImg,
                facePicMessage = facePicMessage,
                vaccineFlg = showVaccine,
                vaccineStatus = MutableLiveData(vaccineStatus),
                concertColor = mConcerts.concert_color,
                ticketsCount = "${i + 1} / ${branchNoList.count()}",
                deviceSizeFlg = setItemDeviceSizeFlg().deviceSizeFlg,
                isSeatVisible = mTickets.is_seat_visible == 1,
                isHideSeatDetail = mConcerts.is_hide_seat_detail == 1
            )

            stampTicketsRaw.add(currentItem)
            // Publishes a fresh copy after every row, so observers see the list grow one row at a
            // time. Each copy has one more element than the last, so distinctUntilChanged lets it
            // through.
            _stampTickets.value = ArrayList<StampCheckViewItem>(stampTicketsRaw)
            index++ // increment 1 for each round
        }
    }

    fun onVaccineButtonClick(item: StampCheckViewItem) {
        // emit value (vaccine status)
        when (item.vaccineStatus.value) {
            0 -> {} // nothing to do for vaccine status 0
            1 -> {
                // emit value (vaccine status)
                onVaccineButton.value = Event(item.vaccineStatus.value!!)
            }
            2-> {
                // Status 2 looks up the certificate image and inoculation date for the current
                // user, not for the ticket.
                val userId = getUserId()
                val inoculationDate = setLastInoculationDate(userId)
                val imgFileName = ticketCommonRepository.getVaccineCertificateImg(userId)
                onVaccineGreenButton.value = Event(listOf(imgFileName, inoculationDate))
            }
        }
    }

    fun setConcertColor(strColor: String?): Int {
        if (!strColor.isNullOrEmpty()) {
            // The stored colour lacks the leading hash, e.g. "FF0000" becomes "#FF0000".
            // Color.parseColor throws IllegalArgumentException on text it cannot parse.
            return Color.parseColor("#" + strColor)
        }
        // A null or empty colour falls back to the transparent white resource.
        return getColorByResources(R.color.transparent_white_tix)
    }

    fun setStampImage(position: Int, isStamped: Boolean) {
        val stampImg = setStampImgUrl(mTickets[position].mst_stamp_id)
        // An unstamped row gets "" instead of the stamp URL. get throws if position is beyond the
        // published rows.
        _stampTickets.value?.get(position)?.stampImg?.value = if (isStamped) stampImg else ""
    }

    fun setStampVisibility(position: Int, isConsumed: Boolean) {
        // Only the row's LiveData changes, so the bound view updates without a new list being
        // emitted.
        _stampTickets.value?.get(position)?.consumedFlg?.value = isConsumed
    }

    //</editor-fold>
    
}
