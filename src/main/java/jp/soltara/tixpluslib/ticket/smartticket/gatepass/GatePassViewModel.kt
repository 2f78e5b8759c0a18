/*
 * Drives a gate-pass screen: setHeaderCell loads the order's concert, ticket rows and header text,
 * then setMainCell turns each user ticket into a MainCell, placing unpassed tickets first and
 * passed ones last. Taps toggle a cell's selection and a shared selected count. onStamp marks the
 * selected cells passed and saves them as consumed, while onCancelStamp reverts every passed cell.
 * Each cell carries its own LiveData flags, so these actions update rows through those fields
 * rather than by reposting the list. Colour, text and status helpers map each selected/passed pair
 * to what a cell shows, and updateContentStatus refreshes the count text and passcode visibility
 * after each change.
 */
package jp.soltara.tixpluslib.ticket.smartticket.gatepass

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.database.table.Tickets
import jp.soltara.tixpluslib.database.table.UserTickets
import jp.soltara.tixpluslib.ticket.BaseViewModel
import jp.soltara.tixpluslib.ticket.Event
import jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewItem.HeaderCell
import jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewItem.MainCell

class GatePassViewModel : BaseViewModel() {
    /**
     * Concert id resolved from the order number in setHeaderCell and reused by setMainCell for the
     * vaccine check.
     */
    var mCid = 0
    /**
     * Number of user tickets loaded by the last setMainCell call; it is the second number in the
     * count text.
     */
    var totalTicketCount = 0

    /**
     * Set by setHeaderCell; onStamp and onCancelStamp read its mst_stamp_id when saving, so
     * setHeaderCell must run before either of them.
     */
    lateinit var mTickets: Tickets
    /**
     * All user tickets of the order, searched by user_ticket_id for seat text when stamping or
     * cancelling; setHeaderCell needs it to be non-empty.
     */
    lateinit var mUserTickets: List<UserTickets>
    /**
     * Cell whose status-1 vaccine button was last tapped; changeDisplayForVaccineStatus throws if
     * this was never assigned.
     */
    lateinit var mSelectedVaccine: MainCell
    /**
     * Ordered cells backing the list, with unpassed cells first and passed ones after, each cell's
     * id equal to its index.
     */
    private var mGatePassListRaw: MutableList<GatePassViewItem> = mutableListOf()
    private val _gatePassList: MutableLiveData<List<GatePassViewItem>> = MutableLiveData(listOf())

    /**
     * Emits only when the new list differs by equality from the last one.
     */
    val gatePassList: LiveData<List<GatePassViewItem>> = _gatePassList.distinctUntilChanged()
    /**
     * Passed cells, both those already stamped when loaded and those stamped here; emptied by
     * onCancelStamp and checked by updateContentStatus.
     */
    private var mIsStampedListRaw: MutableList<GatePassViewItem> = mutableListOf()
    /**
     * Number of currently selected, unpassed cells; onMainCellClick keeps it in step, and it is
     * reset to 0 after stamping or cancelling.
     */
    var mSelectedCount: MutableLiveData<Int> = MutableLiveData(0)
    private val _countText: MutableLiveData<String> = MutableLiveData("")

    val countText: LiveData<String> = _countText
    private val _passcodeVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    val passcodeVisible: LiveData<Boolean> = _passcodeVisible
    /**
     * One-shot event carrying the vaccine status (1) of a tapped, unpassed cell.
     */
    val onVaccineButton: MutableLiveData<Event<Int>> = MutableLiveData()
    /**
     * One-shot event carrying the certificate image, which may be null, and the last inoculation
     * date, in that order.
     */
    val onVaccineGreenButton: MutableLiveData<Event<List<String?>>> = MutableLiveData()


    /**
     *  消化状態を変更する
     *
     *  @param list : [UserTickets] (user_ticket_id) のリスト
     *  @param isConsumed : 消化状態( true: 消化済, false 未消化 )
     *  @param isManual : 手動フラグ
     **/
    private fun changeConsumptionStatus(list: List<Int>, isConsumed: Boolean, isManual: Boolean) {
        // Passes the ticket's stamp id with the ids, so mTickets must already be initialised.
        ticketCommonRepository.changeConsumptionStatus(list, mTickets.mst_stamp_id, isConsumed, isManual)
    }


    /**
     *  選択時、選択前の色を設定
     *
     *  @param selected : 選択状態
     *  @param passed : 入場済状態
     *  @param colorString : 公演のテーマカラー
     **/
    private fun setCellColor(selected: Boolean, passed: Boolean, colorString: String?): Int {
        // A selected, unpassed cell uses the concert colour, a passed, unselected cell is grey,
        // and both other combinations are white. Example: colorString "FF0000" is parsed as
        // "#FF0000"; a string that Color.parseColor can't read throws IllegalArgumentException.
        return when {
            selected && !passed -> {
                if (colorString.isNullOrEmpty()) getColorByResources(R.color.default_color_tix) else Color.parseColor("#$colorString")
            }
            !selected && passed -> getColorByResources(R.color.smart_ticket_bg_gray_tix)
            else -> getColorByResources(R.color.white_tix)
        }
    }


    /**
     *
     * 選択中のワクチン確認ステータスを0に戻す
     */
    fun changeDisplayForVaccineStatus() {
        // Saves status 0 for the remembered ticket first, then updates the cell on screen.
        ticketCommonRepository.changeVaccineCheckStatus(mSelectedVaccine.tkid, 0)

        // Indexing by id works because setMainCell numbers cells by their position in the list.
        val list = _gatePassList.value
        (list?.get(mSelectedVaccine.id) as? MainCell)?.vaccineStatus?.value = 0
    }


    /**
     *  選択チケット内に未消化チケットがあるか探す
     *
     *  @return (null) 選択中・入場済のチケットがない
     *
     *  @return (true) 選択しているチケットがなく、入場済のチケットがある
     *
     *  @return (false) 選択しているチケットがある
     **/
    fun consumedStatus(): Boolean? {
        // Becomes true on any passed cell, but that only counts if no selected cell is found.
        var isAllStampped = false

        // The return inside this inline forEach leaves consumedStatus itself, so the first
        // selected cell ends the scan with false.
        mGatePassListRaw.forEach {
            if (it is MainCell) {
                with(it) {
                    when {
                        selectedFlg.value == true -> {
                            return false
                        }
                        passedFlg.value == true -> isAllStampped = true
                    }
                }
            }
        }
        // Reached only when no cell is selected.
        return if (isAllStampped) true else null
    }

    /**
     *  入場済をキャンセルする
     *  入場済のステータスを戻した後、未消化として消化状態を変更する
     **/
    fun onCancelStamp() {
        val clearConsumedList = ArrayList<Int>()
        // Reverts every passed cell in the list, including tickets that were already stamped when
        // the screen loaded.
        mGatePassListRaw.indices.forEach { i ->
            with(mGatePassListRaw[i]) {
                if (this is MainCell) {
                    if (passedFlg.value == true) {
                        passedFlg.value = false
                        selectedFlg.value = false
                        message.value = ""
                        // Rebuilds the seat text in its unpassed form; first throws
                        // NoSuchElementException if mUserTickets has no matching user_ticket_id.
                        seatInfo.value = setSeatsInformation(mUserTickets.first { it.user_ticket_id == tkid }, true).seat
                        setCellColor(selectedFlg.value!!, passedFlg.value!!, concertColor)
                        clearConsumedList.add(tkid)
                    }
                }
            }
        }
        // Saved as unconsumed with the manual flag false, after all cells have been reverted.
        changeConsumptionStatus(clearConsumedList, false, false)
        mSelectedCount.value = 0
        // Removes every element, so the passcode area hides unless a cell is selected.
        mIsStampedListRaw.removeAll(mIsStampedListRaw)
        updateContentStatus()
    }

    fun onMainCellClick(item: MainCell) {
        with(mSelectedCount) {
            // Passed cells can't be toggled; passedFlg must hold a value or the !! throws.
            if (!item.passedFlg.value!!) {
                if (item.selectedFlg.value == true) {
                    // The count and the flag change together, so the count matches the number of
                    // selected cells. Example: with count 2, tapping a selected cell gives 1.
                    value = value?.minus(1)
                    item.selectedFlg.value = false
                } else {
                    value = value?.plus(1)
                    item.selectedFlg.value = true
                }
            }
            // Runs even for a passed cell, so the count text and passcode state stay current.
            updateContentStatus()
        }
    }

    /**
     *  選択中のチケットを入場済にする
     *  入場済のステータスが変化された後、消化済として消化状態を変更する
     *
     *  @param isManual : 手動フラグ
     **/
    fun onStamp(isManual: Boolean) {
        val stampedList = ArrayList<Int>()

        // Each selected cell becomes passed and unselected; its own LiveData fields update the
        // row, so the list itself is not reposted.
        mGatePassListRaw.indices.forEach { i ->
            with(mGatePassListRaw[i]) {
                if (this is MainCell) {
                    if (selectedFlg.value == true) {
                        passedFlg.value = true
                        selectedFlg.value = false
                        message.value = getLocaleString(R.string.enter_already_entered)
                        // Seat text is rebuilt in its passed form from the matching user ticket.
                        seatInfo.value = setSeatsInformation(mUserTickets.first { it.user_ticket_id == tkid }, true, passed = true).seat
                        setCellColor(selectedFlg.value!!, passedFlg.value!!,concertColor)
                        stampedList.add(tkid)
                        // Added to the stamped list while the cell keeps its current position in
                        // the raw list.
                        mIsStampedListRaw.add(this)
                    }
                }
            }
        }
        // isManual is passed through unchanged to the consumption update.
        changeConsumptionStatus(stampedList, true, isManual)
        // Every selected cell is now passed, so no cell remains selected.
        mSelectedCount.value = 0
        updateContentStatus()
    }

    /**
     *  ワクチンステータスに応じてイベントを発行する
     *
     *  @param item : (target) ターゲットアイテム
     */
    fun onVaccineButtonClick(item: MainCell) {
        // Status 1 on an unpassed cell asks for a vaccine check, and status 2 shows the user's
        // certificate; any other status does nothing.
        when (item.vaccineStatus.value) {
            1 ->
                if (item.passedFlg.value == false) {
                    onVaccineButton.value = Event(item.vaccineStatus.value!!)
                    // Remembered so that changeDisplayForVaccineStatus can reset this cell later.
                    mSelectedVaccine = item
                }
            2 -> {
                val userId = getUserId()
                // Both values are looked up for the current user id and emitted as a list of image
                // then date.
                val vaccineCertificateDate: String = setLastInoculationDate(userId)
                val vaccineCertificateImg: String? = ticketCommonRepository.getVaccineCertificateImg(userId)
                val list: List<String?> = listOf(vaccineCertificateImg, vaccineCertificateDate)
                onVaccineGreenButton.value = Event(list)
            }
        }
    }

    /**
     * 要素の背景 (In the element's background)
     * @param selected Boolean : 選択状態 (Selection status)
     * @param passed Boolean : 入場済状態 (Admitted status)
     * @param colorString String? : 公演のテーマカラー (Theme colour of the performance)
     * @return Drawable : 角の丸いボックス (A box with rounded corners)
     */
    fun setBackground(selected: Boolean, passed: Boolean, colorString: String?): Drawable =
            makeOriginalShape(28.0f, setCellColor(selected, passed, colorString))

    /**
     * ヘッダータイトルを設定
     *
     * @param orderNo コンサートのオーダーID
     * @return ヘッダータイトル
     */
    fun setHeaderCell(orderNo: String): HeaderCell {

        // Every later lookup in this method and in setMainCell uses this concert id, so
        // setHeaderCell must run before setMainCell.
        mCid = ticketCommonRepository.getCidByOrderNo(orderNo)

        // The !! throws if there is no ticket row for the concert id.
        mTickets = ticketCommonRepository.getSelectTicketsAll(mCid)!!
        mUserTickets = ticketCommonRepository.getSelectUserTicketsAll(orderNo)
        // Set true only when tokutei_kogyo_flg equals 1.
        _specialEventFlg.value = mTickets.tokutei_kogyo_flg == 1

        return ticketCommonRepository.getCommonItemByCid(mCid)!!.let {
            val concert = it.concertName ?: ""
            // The name comes from the order's first user ticket, so an empty mUserTickets throws
            // here.
            val locationName = setName(mUserTickets[0])

            val startDate = getLocaleString(
                    R.string.format_ymdw,
                    it.concertDateYear,
                    it.concertDateMonth,
                    it.concertDateDay,
                    setDayOfWeek(it.concertDateWeekOfDay)
            )
            // An end date is shown only when all four end-date parts are non-empty; otherwise the
            // header shows only the start date.
            val endDate = if (!(it.concertEndDateYear.isNullOrEmpty() || it.concertEndDateMonth.isNullOrEmpty() || it.concertEndDateDay.isNullOrEmpty() || it.concertEndDateWeekOfDay.isNullOrEmpty())) {
                getLocaleString(
                        R.string.format_ymdw,
                        it.concertEndDateYear,
                        it.concertEndDateMonth,
                        it.concertEndDateDay,
                        setDayOfWeek(it.concertEndDateWeekOfDay)
                )
            } else null

            // Both times are later joined as HTML, each followed by its label in small type, and
            // turned into styled text in compact mode.
            val openTime = getLocaleString(R.string.format_time, it.opTimeHour, it.opTimeMinute)
            val startTime = getLocaleString(R.string.format_time, it.stTimeHour, it.stTimeMinute)
            val detailLabel = getLocaleString(R.string.ticket_page_label_open2)
            val startLabel = getLocaleString(R.string.ticket_page_label_start2)

            /* HeaderCell */
            HeaderCell(
                    locationName = locationName,
                    concertDate = if (endDate != null) "$startDate 〜 $endDate" else startDate,
                    concertTime = HtmlCompat.fromHtml(
                            "$openTime <small>$detailLabel</small> $startTime <small>$startLabel</small>",
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                    ),
                    place = it.artistName,
                    concertName = concert
            )
        }
    }

    /**
     * メインセルを設定
     *
     * @param orderNo コンサートのオーダーID
     * @param branchNoList 選択枝番号のリスト
     */
    fun setMainCell(orderNo: String, branchNoList: List<Int>) {
        // Fresh lists replace the old ones, so calling this again rebuilds every cell from
        // scratch.
        mGatePassListRaw = mutableListOf()
        mIsStampedListRaw = mutableListOf()
        // isSelected below is true only when this result has exactly one element and that element
        // equals the ticket's branch_no; a null result selects nothing.
        val isAlreadyStampped = canStamp(orderNo)
        // When the concert needs no vaccine check, every cell gets vaccineStatus -1.
        val isRequiredVaccineConcert = checkRequiredVaccineConcert(mCid)
        val userTickets = ticketCommonRepository.getSelectUserTicketsByBranchNo(orderNo, branchNoList)
        var count = 0
        var stamppedCount = 0

        repeat(userTickets.size) { i ->
            val seatInfo = setSeatsInformation(userTickets[i], true).seat
            val gatePassViewItem =
                    ticketCommonRepository.getCommonItemByCid(userTickets[i].mst_concert_id)!!.let {
                        val pcid = ticketCommonRepository.getTicketsWithConcertIDPrecedeID(
                                userTickets[i].mst_concert_id,
                                userTickets[i].precede_id
                        )!!
                        val stamppText: String
                        val isStampped: Boolean
                        // A non-zero stamped_at_milli marks the ticket as already passed.
                        if (userTickets[i].stamped_at_milli != 0L) {
                            stamppText = getLocaleString(R.string.enter_already_entered)
                            isStampped = true
                        } else {
                            stamppText = ""
                            isStampped = false
                        }
                        val isSelected =
                                isAlreadyStampped?.size == 1 && isAlreadyStampped[0] == userTickets[i].branch_no
                        var vaccineStatus =
                                if (isRequiredVaccineConcert) getVaccineStatus(userTickets[i].user_ticket_id) else -1
                        // Only the first ticket can keep status 2, and later ones fall back to 0.
                        // Example: statuses 2, 2, 1 become 2, 0, 1.
                        if (i > 0 && vaccineStatus == 2) {
                            vaccineStatus = 0
                        }

                        // Passed cells are held back and added after the loop, so they end up at
                        // the bottom; their temporary id is renumbered there.
                        if (isStampped) {
                            MainCell(
                                    id = stamppedCount,
                                    tkid = userTickets[i].user_ticket_id,
                                    passedFlg = MutableLiveData(isStampped),
                                    selectedFlg = MutableLiveData(isSelected),
                                    seatType = userTickets[i].seat_name,
                                    seatInfo = MutableLiveData(seatInfo),
                                    name = setName(userTickets[i]),
                                    message = MutableLiveData(stamppText),
                                    vaccineFlg = isRequiredVaccineConcert,
                                    vaccineStatus = MutableLiveData(vaccineStatus),
                                    concertColor = it.concertColor,
                                    isSeatVisible = pcid.is_seat_visible == 1
                            ).also {
                                mIsStampedListRaw.add(it)
                                stamppedCount++
                            }

                        } else {
                            MainCell(
                                    id = count,
                                    tkid = userTickets[i].user_ticket_id,
                                    passedFlg = MutableLiveData(isStampped),
                                    selectedFlg = MutableLiveData(isSelected),
                                    seatType = userTickets[i].seat_name,
                                    seatInfo = MutableLiveData(seatInfo),
                                    name = setName(userTickets[i]),
                                    message = MutableLiveData(stamppText),
                                    vaccineFlg = isRequiredVaccineConcert,
                                    vaccineStatus = MutableLiveData(vaccineStatus),
                                    concertColor = it.concertColor,
                                    isSeatVisible = pcid.is_seat_visible == 1
                            ).also {
                                mGatePassListRaw.add(it)
                                // Posts a copy, so later additions to the raw list don't change
                                // the value already emitted.
                                _gatePassList.value = ArrayList(mGatePassListRaw)
                                count++
                            }
                        }
                    }
        }

        // Renumbers the held-back passed cells so their ids continue after the unpassed ones.
        // Example: tickets A (passed), B, C (passed), D give B=0, D=1, A=2, C=3.
        if (mIsStampedListRaw.isNotEmpty()) {
            mIsStampedListRaw.indices.forEach { j ->
                val item = mIsStampedListRaw[j] as? MainCell
                item?.id = count
                item?.let {
                    mGatePassListRaw.add(it)
                    _gatePassList.value = ArrayList(mGatePassListRaw)
                    count++
                }
            }
        }

        // Every element is a MainCell, so the cast holds; the count includes any cell preselected
        // by the branch match.
        mSelectedCount.value = mGatePassListRaw.filter { (it as MainCell).selectedFlg.value == true }.size
        totalTicketCount = userTickets.size
        _countText.value = getLocaleString(R.string.enter_selected, mSelectedCount.value, totalTicketCount)
        updateContentStatus()
    }

    /**
     * 座席種別の色 (Seat type colour)
     *
     * @param selected Boolean : 選択状態 (Selection status)
     * @param passed Boolean : 入場済状態 (Admitted status)
     * @param colorString String? : 公演のテーマカラー (Theme colour of the performance)
     * @return ColorInt : カラーコード (Colour Code)
     */
    fun setSeatTypeColor(selected: Boolean, passed: Boolean, colorString: String?): Int {
        // Selected cells get white seat-type text on a coloured background. Passed cells use the
        // concert colour or black, and the other cases use the concert colour or the default.
        return when {
            selected && !passed -> getColorByResources(R.color.white_tix)
            !selected && passed -> if (colorString.isNullOrEmpty()) getColorByResources(R.color.common_black_tix) else Color.parseColor("#" + colorString)
            else -> if (colorString.isNullOrEmpty()) getColorByResources(R.color.default_color_tix) else Color.parseColor("#" + colorString)
        }
    }

    /**
     * 選択・入場済状態からステータスを返す ( Returns the status from selection and admitted states )
     *
     * @param selected Boolean : 選択状態 (Selection status)
     * @param passed Boolean : 入場済状態 (Admitted status)
     * @return Int : ステータス (Status)
     */
    fun setStatus(selected: Boolean, passed: Boolean) = when {
        // Both flags true falls to 2, the same as neither flag. Example: selected=false,
        // passed=true gives 0.
        selected && !passed -> 1
        !selected && passed -> 0
        else -> 2
    }

    /**
     * テキストカラーを設定
     * Set the text colour
     *
     * @param selected Boolean : 選択状態 (Selection status)
     * @param passed Boolean : 入場済状態 (Admitted status)
     * @param colorString String? : 公演のテーマカラー (Theme colour of the performance)
     * @return ColorInt : カラーコード (Colour Code)
     */
    fun setTextColor(selected: Boolean, passed: Boolean, colorString: String?) =
            when {
                // Follows setCellColor: white text on a coloured cell, black on a grey passed
                // cell, and the concert or default colour on a white cell.
                selected && !passed -> getColorByResources(R.color.white_tix)
                !selected && passed -> getColorByResources(R.color.common_black_tix)
                else -> if (colorString.isNullOrEmpty()) getColorByResources(R.color.default_color_tix) else Color.parseColor("#$colorString")
            }

    /**
     * UIの更新
     */
    fun updateContentStatus() {
        // The text gets the selected count and totalTicketCount, for example 1 and 3 when one of
        // three tickets is selected.
        _countText.value = getLocaleString(R.string.enter_selected, mSelectedCount.value, totalTicketCount)
        // Visible when at least one cell is selected or the stamped list holds any cell. Example:
        // 0 selected and 2 stamped gives true, while 0 and 0 gives false.
        val isState = mSelectedCount.value!! > 0 || (mSelectedCount.value == 0 && mIsStampedListRaw.size > 0)
        _passcodeVisible.value = isState
    }
}
