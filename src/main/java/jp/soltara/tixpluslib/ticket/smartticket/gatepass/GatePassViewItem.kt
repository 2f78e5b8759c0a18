package jp.soltara.tixpluslib.ticket.smartticket.gatepass

import android.text.Spanned
import androidx.lifecycle.MutableLiveData

/**
 * The gate pass sheet: a header for the concert and one cell per ticket being let in. The cells'
 * LiveData fields change in place as tickets are selected and passed.
 */
sealed class GatePassViewItem {

    class HeaderCell(
        val locationName: Spanned,
        val concertDate: String,
        val concertTime: Spanned,
        val place: String,
        val concertName: String
    ) : GatePassViewItem()

    class MainCell(
        val id: Int,
        val tkid: Int,
        val passedFlg: MutableLiveData<Boolean>,
        val selectedFlg: MutableLiveData<Boolean>,
        val seatType: String?,
        val seatInfo: MutableLiveData<String>,
        val name: Spanned,
        val message: MutableLiveData<String>,
        val vaccineFlg: Boolean,
        val vaccineStatus: MutableLiveData<Int>,
        val concertColor: String?,
        val isSeatVisible: Boolean
    ) : GatePassViewItem()
}
