/*
 * Holds the data for one QR check row. consumedFlg, qrCodeImg and vaccineStatus are
 * MutableLiveData, so the view model can change a bound row in place while the other fields stay
 * fixed.
 */
package jp.soltara.tixpluslib.ticket.tickets.qrcheck

import android.text.Spanned

import androidx.lifecycle.MutableLiveData

internal class QRCheckViewItem(
    val id: Int,
    val artist: String?,
    val tour: String?,
    val name: Spanned?,
    val seats: String?,
    val consumedFlg: MutableLiveData<Boolean> = MutableLiveData(false),
    val qrCodeImg: MutableLiveData<String> = MutableLiveData(""),
    val facePicFlg: Boolean,
    val facePicImg: String?,
    val facePicMessage: String?,
    val vaccineFlg: Boolean,
    val vaccineStatus: MutableLiveData<Int> = MutableLiveData(0),
    val ticketsCount: String?,
    val deviceSizeFlg: Int
)
