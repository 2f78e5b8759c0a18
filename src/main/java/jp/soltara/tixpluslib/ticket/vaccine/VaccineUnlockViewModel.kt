/*
 * Builds the rows of the vaccine unlock list for one order and updates them as the user toggles
 * each ticket. generateList loads the order's cid, tickets and user tickets through the repository
 * and publishes a new list. changeDisplayByVaccineUnlock then writes the check state back and
 * changes that row's LiveData. Positions index both mUserTickets and the published list, so
 * generateList must run before any call that takes a position.
 */
package jp.soltara.tixpluslib.ticket.vaccine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.database.table.Tickets
import jp.soltara.tixpluslib.database.table.UserTickets
import jp.soltara.tixpluslib.ticket.BaseViewModel
import jp.soltara.tixpluslib.ticket.Event

class VaccineUnlockViewModel : BaseViewModel() {
    lateinit var mUserTickets: List<UserTickets>
    lateinit var mTickets: Tickets
    var mCid: Int = 0

    /**
     * Replaced by a new list on each generateList call, and only copies are published, so lists
     * that observers already hold are not changed.
     */
    private var vaccineUnlockRaw: MutableList<VaccineUnlockViewItem> = mutableListOf()
    private val _vaccineUnlocks = MutableLiveData<List<VaccineUnlockViewItem>>(emptyList())
    /**
     * List equality compares rows with ==, which is identity here, so a list of newly built rows
     * counts as changed.
     */
    val vaccineUnlocks: LiveData<List<VaccineUnlockViewItem>> =
        _vaccineUnlocks.distinctUntilChanged()

    private var index = 0

    fun generateList(orderNo: String, branchNoList: List<Int>) {
        vaccineUnlockRaw = mutableListOf()
        index = 0

        mCid = ticketCommonRepository.getCidByOrderNo(orderNo)
        // The !! throws if the repository returns null for this cid.
        mTickets = ticketCommonRepository.getSelectTicketsAll(mCid)!!
        mUserTickets = ticketCommonRepository.getSelectUserTicketsByBranchNo(orderNo, branchNoList)
        deviceSizeFlg.value = setDeviceSizeFlg()
        val isVaccationConcert = checkRequiredVaccineConcert(mCid)

        // Loops over branchNoList but reads mUserTickets at the same index, so the repository must
        // return one ticket per branch number, in the same order.
        for (i in branchNoList.indices) {
            val name = setName(mUserTickets[i])
            // 使用済みでなくワクチンチェック済みの場合のみスタンプ画像を表示
            val stampImg =
                if (mUserTickets[i].vp_status == 2) "" else if (mUserTickets[i].vaccine_check != 1) "" else setVaccineStampImgUrl(
                    mUserTickets[i]
                )
            // vaccine対象か未設定、または使用済みかでステータスを切り替える
            // 指定の会場でない場合は-1
            val vaccineStatus =
                if (isVaccationConcert) getVaccineStatus(mUserTickets[i].user_ticket_id) else -1
            val deviceSizeFlg = setItemDeviceSizeFlg().deviceSizeFlg

            val vaccineItem = VaccineUnlockViewItem(
                name,
                MutableLiveData(false),
                MutableLiveData(stampImg),
                isVaccationConcert,
                MutableLiveData(vaccineStatus),
                deviceSizeFlg,
                getLocaleString(R.string.vaccinate_unlock_message1),
                getLocaleString(R.string.vaccinate_unlock_message2),
                getLocaleString(R.string.vaccinate_unlock_message3)
            )
            vaccineUnlockRaw.add(vaccineItem)

            // Publishes a copy after each row, so observers see the list grow one row at a time
            // during the loop.
            _vaccineUnlocks.value = vaccineUnlockRaw.toList()

            index++
        }
    }

    /**
     * Stores 1 or 0 as the ticket's check status, then updates the row's stamp flag and image. The
     * position must be valid in both mUserTickets and the published list.
     */
    fun changeDisplayByVaccineUnlock(position: Int, isUnlocked: Boolean) {
        ticketCommonRepository.changeVaccineCheckStatus(
            mUserTickets[position].user_ticket_id,
            if (isUnlocked) 1 else 0
        )

        setStampVisibility(position, isUnlocked)
        setStampImage(position, isUnlocked)
    }

    val onUnlockButton = MutableLiveData<Event<String >>()

    fun onUnlockButtonClick() {
        onUnlockButton.value = Event("unlockButton")
    }

    fun setStampVisibility(position: Int, isUnlocked: Boolean) {
        // Sets the row's own LiveData in place without publishing a new list, so only observers of
        // that field see the change.
        _vaccineUnlocks.value?.get(position)?.unlockedFlg?.value = isUnlocked
    }

    fun setStampImage(position: Int, isStamped: Boolean) {
        // The URL is computed even when the stamp is being cleared. Unchecking sets an empty
        // string instead.
        val vaccineStampImage = setVaccineStampImgUrl(mUserTickets[position])
        if (isStamped) {
            _vaccineUnlocks.value?.get(position)?.stampImg?.value = vaccineStampImage
        } else {
            _vaccineUnlocks.value?.get(position)?.stampImg?.value = ""
        }
    }
}
