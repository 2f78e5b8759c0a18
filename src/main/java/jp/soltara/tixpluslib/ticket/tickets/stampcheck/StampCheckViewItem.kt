/*
 * Per-ticket row state shown by the stamp-check list. consumedFlg, stampImg and vaccineStatus are
 * MutableLiveData so the view model can change one row in place without replacing the list. Their
 * defaults are false, "" and 0.
 */
package jp.soltara.tixpluslib.ticket.tickets.stampcheck

import android.text.Spanned
import androidx.lifecycle.MutableLiveData

class StampCheckViewItem(
    val id: Int,
    val name: Spanned?,
    val seats: String?,
    val consumedFlg: MutableLiveData<Boolean> = MutableLiveData(false),
    val stampImg: MutableLiveData<String?> = MutableLiveData(""),
    val facePicFlg: Boolean,
    val facePicImg: String?,
    val facePicMessage: String?,
    val vaccineFlg: Boolean,
    val vaccineStatus: MutableLiveData<Int?> = MutableLiveData(0),
    val concertColor: String?,
    val ticketsCount: String?,
    val deviceSizeFlg: Int,
    val isSeatVisible: Boolean,
    val isHideSeatDetail: Boolean
)
