/*
 * Builds and updates the rows of the QR check screen. generateList must run first: it loads the
 * concert, its user tickets and common details, fetches face-picture and vaccine data per ticket,
 * and publishes the rows through qrTickets. Later calls take a row position, which is also the
 * index into mUserTickets. They save the change through the repository, then set that row's
 * LiveData so the bound view updates in place. Vaccine button taps become one-off Event values for
 * the screen.
 */
package jp.soltara.tixpluslib.ticket.tickets.qrcheck

import android.content.Context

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

internal class QRCheckViewModel : BaseViewModel() {
    var mCid: Int = 0
    /**
     * Set by generateList; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mTickets: Tickets
    lateinit var mUserTickets: List<UserTickets>

    private var qrTicketsRaw = mutableListOf<QRCheckViewItem>()
    private val _qrTickets = MutableLiveData<List<QRCheckViewItem>>(emptyList())
    /**
     * distinctUntilChanged compares lists with equals, so only a list that differs from the last
     * one reaches observers.
     */
    val qrTickets: LiveData<List<QRCheckViewItem>> = _qrTickets.distinctUntilChanged()
    val onVaccineButton = MutableLiveData<Event<Int>>()

    val onVaccineGreenButton = MutableLiveData<Event<List<String?>>>()
    /**
     * mUserTickets must have at least as many entries as branchNoList, because row i reads
     * mUserTickets[i]. The !! calls throw if the concert or its common data is missing.
     */
    fun generateList(orderNo: String, branchNoList: List<Int>) {
        qrTicketsRaw = mutableListOf()
        mCid = ticketCommonRepository.getCidByOrderNo(orderNo)
        mTickets = ticketCommonRepository.getSelectTicketsAll(mCid)!!
        mUserTickets =
            ticketCommonRepository.getSelectUserTicketsByBranchNo(orderNo, branchNoList)
        deviceSizeFlg.value = setDeviceSizeFlg()
        val commonItemByCid = ticketCommonRepository.getCommonItemByCid(mCid)!!
        val requiredVaccineConcert = checkRequiredVaccineConcert(mCid)
        for (i in branchNoList.indices) {
            val users = mUserTickets[i]
            val showFacePicture = isShowFacePicture(users)
            var facePicImg = ""
            var facePicMessage = ""
            if (showFacePicture) {
                val apiResponse = setFacePicture(users, true)
                val sharedPreferences =
                    context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
                val messageTemplate =
                    sharedPreferences.getString("emtg_key_face_pic_message", null)
                when (apiResponse) {
                    is ApiSuccess -> facePicImg = apiResponse.data?.get(0) ?: ""
                    is ApiLogoutError -> {
                        facePicImg = logout
                        onLogout.value = Event(apiResponse)
                    }
                    is ApiCommonError -> {
                        facePicImg = getLocaleString(R.string.string_default_tix)
                    }
                    is ApiOtherStatus -> {
                        if (apiResponse.message == getLocaleString(R.string.string_fellow_tix)) {
                            facePicMessage = getLocaleString(R.string.ticket_face_fp_message_companion)
                            facePicImg = getLocaleString(R.string.string_default_tix)
                        } else if (apiResponse.message == getLocaleString(R.string.string_default_tix)) {
                            facePicImg = apiResponse.message
                            // Takes the third comma-separated part of the stored template. For
                            // example, "a,b,c" gives "c", while a missing template or one with
                            // fewer than three parts gives an empty message.
                            val parts = messageTemplate?.split(",") ?: listOf()
                            facePicMessage = if (parts.size > 2) parts[2] else ""
                        }
                    }
                }
            }
            // -1 marks a concert with no vaccine check. onVaccineButtonClick ignores it, like 0.
            val vaccineStatus = if (requiredVaccineConcert) {
                getVaccineStatus(users.user_ticket_id)
            } else {
                -1
            }
            _specialEventFlg.value = mTickets.tokutei_kogyo_flg == 1
            _consumeButtonFlg.value = withinStampTerm(mTickets)
            // Row i gets id i and a count label such as "2 / 3" for the second of three tickets.
            qrTicketsRaw.add(
                QRCheckViewItem(
                    i,
                    commonItemByCid.artistName,
                    commonItemByCid.tourTitle,
                    setName(users),
                    setSeatsInformation(users, true).seat,
                    MutableLiveData(false),
                    MutableLiveData(users.qr_data),
                    showFacePicture,
                    facePicImg,
                    facePicMessage,
                    requiredVaccineConcert,
                    MutableLiveData(vaccineStatus),
                    "${i + 1} / ${branchNoList.size}",
                    setItemDeviceSizeFlg().deviceSizeFlg
                )
            )
            // Publishes a copy after each added row, so observers see the list grow. Posting the
            // same mutable list again would equal the previous value and be dropped by
            // distinctUntilChanged.
            _qrTickets.value = ArrayList(qrTicketsRaw)
        }
    }

    /**
     * The repository saves the new consumption state first; then the row's consumedFlg is updated
     * for the view.
     */
    fun changeConsumptionStatus(position: Int, isConsumed: Boolean, isManual : Boolean) {
        ticketCommonRepository.changeConsumptionStatus(
            listOf(mUserTickets[position].user_ticket_id),
            mTickets.mst_stamp_id,
            isConsumed,
            isManual
        )
        setStampVisibility(position, isConsumed)
    }

    /**
     * Saves status 0 for the ticket and sets the row to 0, which onVaccineButtonClick treats as no
     * action.
     */
    fun changeDisplayForVaccineStatus(position: Int) {
        ticketCommonRepository.changeVaccineCheckStatus(
            mUserTickets[position].user_ticket_id,
            0
        )
        _qrTickets.value?.get(position)?.vaccineStatus?.value = 0
    }

    fun onVaccineButtonClick(item: QRCheckViewItem) {
        // Status 1 sends its value to the screen. Status 2 loads the certificate image and the
        // last inoculation date and sends them as a two-item list in that order. Status 0, -1 and
        // null do nothing.
        when (item.vaccineStatus.value) {
            0 -> {
                // Do nothing
            }
            1 -> {
                onVaccineButton.value = Event(item.vaccineStatus.value!!)
            }
            2 -> {
                val loginId = getUserId()
                val lastInoculationDate = setLastInoculationDate(loginId)
                val vaccinationCertificate =
                    ticketCommonRepository.getVaccineCertificateImg(loginId)
                onVaccineGreenButton.value =
                    Event(listOf(vaccinationCertificate, lastInoculationDate))
            }
            else -> {
                // Do nothing
            }
        }
    }

    fun setStampVisibility(position: Int, isConsumed: Boolean) {
        // Changes only the row's LiveData, not the list, so the bound row updates without a new
        // diff.
        _qrTickets.value?.get(position)?.consumedFlg?.value = isConsumed
    }
}
