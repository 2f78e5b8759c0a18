package jp.soltara.tixpluslib.ticket.smartticket.gatepass

import android.text.Spanned
import androidx.lifecycle.MutableLiveData

/**
 * Rows of the gate pass screen: the concert header and one cell per ticket. A cell's id is its
 * position in the displayed list; the LiveData fields let a cell change in place.
 */
sealed class GatePassViewItem {

    data class HeaderCell(
        val locationName: Spanned,
        val concertDate: String,
        val concertTime: Spanned,
        val place: String?,
        val concertName: String
    ) : GatePassViewItem()

    data class MainCell(
        var id: Int,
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
