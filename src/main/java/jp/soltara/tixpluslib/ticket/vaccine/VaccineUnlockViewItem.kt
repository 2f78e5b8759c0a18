/*
 * Holds display data for one ticket row. The LiveData fields let the view model change unlock
 * state, stamp image and vaccine status after the row is shown, while the other values stay fixed.
 */
package jp.soltara.tixpluslib.ticket.vaccine

import android.text.Spanned
import androidx.lifecycle.MutableLiveData

class VaccineUnlockViewItem(
    val name: Spanned?,
    val unlockedFlg: MutableLiveData<Boolean> = MutableLiveData(false),
    val stampImg: MutableLiveData<String> = MutableLiveData(""),
    val vaccineFlg: Boolean, // チケットの枠に注意書きを表示するかどうか
    val vaccineStatus: MutableLiveData<Int> = MutableLiveData(0), // 0: チェックなし 1: チェックあり 2: 使用済み -1: 非対象チケット
    val deviceSizeFlg: Int,
    val unlockMessage1: String,
    val unlockMessage2: String,
    val unlockMessage3: String
)
