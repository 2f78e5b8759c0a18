package jp.soltara.tixpluslib.ticket.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiCommonError
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.ReceiveDistributionError
import jp.soltara.tixpluslib.api.dataclass.ReceiveShareError
import jp.soltara.tixpluslib.ticket.BaseViewModel
import jp.soltara.tixpluslib.ticket.Event
import jp.soltara.tixpluslib.ticket.repository.TicketListLoadRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of the ticket list pages.
 */
class TicketListViewModel : BaseViewModel() {

    /**
     * Which list a page shows: [type] is the tab position (FUTURE 0, PAST 1); FIRST_LOAD is the
     * first load of the future list and has no tab of its own.
     */
    enum class LoadType(val type: Int?) {
        FIRST_LOAD(null),
        FUTURE(0),
        PAST(1);

        companion object {
            /** The page's load type from its tab position; an unknown position shows the future list. */
            fun parse(position: Int?): LoadType {
                return values().firstOrNull { it.type != null && it.type == position } ?: FUTURE
            }
        }
    }

    companion object {
        /**
         * The load status of each tab's list (FUTURE 0, PAST 1): loading, success or failed, as
         * localized strings. The first load reports on the future tab's status.
         */
        val mStatus: List<MutableLiveData<Event<String>>> = listOf(MutableLiveData(), MutableLiveData())
    }

    private val ticketListLoadRepository = TicketListLoadRepository()

    private val _futureList = MutableLiveData<List<TicketListViewItem>>()
    val futureList: LiveData<List<TicketListViewItem>> get() = _futureList
    private val _pastList = MutableLiveData<List<TicketListViewItem>>()
    val pastList: LiveData<List<TicketListViewItem>> get() = _pastList

    /** Unopened tickets wait for the user: the list asks whether to receive them. */
    val onReceiveTickets = MutableLiveData<Event<String>>()
    /** The purchaser's kana name is not registered yet (event_kana_register). */
    val onKanaNameRegister = MutableLiveData<Event<String>>()
    /** A ticket row was tapped: orderNo, smartTicketFlg and type of the ticket page to open. */
    val onTransition = MutableLiveData<Event<Map<String, String>>>()
    /** The new-collection cell was tapped: its link type and the concert id. */
    val onCollection = MutableLiveData<Event<List<String>>>()
    /** Opening the tickets of a scheme URL needs the web page at this URL. */
    val onOpenTickets = MutableLiveData<Event<String>>()
    /** The face picture check has finished. */
    val onCheckPicMessage = MutableLiveData<Event<String>>()

    private fun statusOf(loadType: LoadType): MutableLiveData<Event<String>> =
        mStatus[loadType.type ?: LoadType.FUTURE.type!!]

    /**
     * The first load and a refresh fetch the list from the server and save it before the status
     * is reported; a tab shown again reports at once and shows the saved list. The first load also
     * opens the tickets of a scheme URL and runs the kana-name and unopened-ticket checks.
     */
    fun generateList(loadType: LoadType, schemeUrl: String?, refresh: Boolean, textColor: Int) {
        val status = statusOf(loadType)
        status.value = Event(loading)
        viewModelScope.launch {
            // a link that hands over a ticket is received first, so the list loaded next holds it
            if (loadType == LoadType.FIRST_LOAD) {
                schemeUrl?.let { receiveSchemeTickets(it) }
            }
            if (loadType == LoadType.FIRST_LOAD || refresh) {
                // the list is saved to the database, which Room does not allow on the main thread
                val result = withContext(Dispatchers.IO) {
                    ticketListLoadRepository.refreshTicketList(loadType, loadType == LoadType.FIRST_LOAD)
                }
                when (result) {
                    is ApiLogoutError -> {
                        onLogout.value = Event(result)
                        status.value = Event(failed)
                        return@launch
                    }
                    is ApiCommonError -> {
                        onError.value = Event(result)
                        status.value = Event(failed)
                        return@launch
                    }
                    else -> {}
                }
            }
            status.value = Event(success)
            if (loadType == LoadType.FIRST_LOAD) {
                schemeUrl?.let { openSchemeTickets(it) }
                checkKanaName()
                checkUnopenedTickets()
            }
        }
    }

    /**
     * The scheme URL names the tickets to open (tkids, comma-separated) and whether to force it;
     * an error that comes with a transfer URL is shown as that web page.
     */
    private suspend fun openSchemeTickets(schemeUrl: String) {
        val uri = android.net.Uri.parse(schemeUrl)
        val tkids = uri.getQueryParameter("tkids")?.split(",") ?: return
        val force = uri.getQueryParameter("force")?.toIntOrNull() ?: 0
        when (val result = withContext(Dispatchers.IO) { ticketListLoadRepository.openTickets(tkids, force) }) {
            is ApiLogoutError -> onLogout.value = Event(result)
            is ApiCommonError -> {
                val url = result.transferUrl
                if (!url.isNullOrEmpty()) onOpenTickets.value = Event(url) else onError.value = Event(result)
            }
            else -> {}
        }
    }

    /**
     * A distribution link names its ticket code (s_id), a share link its share id (ss_id), the
     * parameters of the receive APIs; an error answer is shown (a logout one signs out).
     */
    private suspend fun receiveSchemeTickets(schemeUrl: String) {
        val uri = android.net.Uri.parse(schemeUrl)
        val sId = uri.getQueryParameter("s_id")
        val ssId = uri.getQueryParameter("ss_id")
        val result = withContext(Dispatchers.IO) {
            when {
                !sId.isNullOrEmpty() -> ticketListLoadRepository.receiveDistribution(sId)
                !ssId.isNullOrEmpty() -> ticketListLoadRepository.receiveShareMember(ssId)
                else -> null
            }
        }
        val error = when (result) {
            is ReceiveDistributionError -> ticketListLoadRepository.getErrorCodeResult(result.response)
            is ReceiveShareError -> ticketListLoadRepository.getErrorCodeResult(result.response)
            else -> result
        }
        when (error) {
            is ApiLogoutError -> onLogout.value = Event(error)
            is ApiCommonError -> onError.value = Event(error)
            else -> {}
        }
    }

    private suspend fun checkKanaName() {
        val result = ticketListLoadRepository.checkKanaName()
        val message = (result as? jp.soltara.tixpluslib.api.dataclass.ApiOtherStatus)?.message
        if (message == unregistered) {
            onKanaNameRegister.value = Event(getLocaleString(R.string.event_kana_register))
        }
    }

    private suspend fun checkUnopenedTickets() {
        when (val result = ticketListLoadRepository.checkUnopenedTickets()) {
            is ApiLogoutError -> onLogout.value = Event(result)
            is ApiCommonError -> onError.value = Event(result)
            // the server names the unopened tickets; none, no question
            is jp.soltara.tixpluslib.api.dataclass.CheckUnopenedTicketsSuccess ->
                if (!result.response?.tkids.isNullOrEmpty()) onReceiveTickets.value = Event(success)
            else -> {}
        }
    }

    /**
     * Builds the rows of the tab from the saved tickets: per tour a tour cell, then one cell per
     * order, then the tour's new-collection cell when the concert links one.
     */
    fun displayTicketList(loadType: LoadType, textColor: Int) {
        viewModelScope.launch {
            val items = withContext(Dispatchers.IO) { buildList(loadType, textColor) }
            if (loadType == LoadType.PAST) _pastList.value = items else _futureList.value = items
        }
    }

    private fun buildList(loadType: LoadType, textColor: Int): List<TicketListViewItem> {
        val items = mutableListOf<TicketListViewItem>()
        val listType = if (loadType == LoadType.PAST) LoadType.PAST.type!! else LoadType.FUTURE.type!!
        val todayTourIds = ticketListLoadRepository.getTodayTourIds() ?: emptyList()
        val cellHeight = setTicketListCellHeight()
        for (tourId in ticketListLoadRepository.getTicketList(loadType).distinct()) {
            val mainCell = ticketListLoadRepository.getMainCellItem(tourId) ?: continue
            val isToday = todayTourIds.contains(tourId)
            items.add(
                TicketListViewItem.TicketCell(
                    artist = mainCell.artistName,
                    tourTitle = mainCell.tourTitle,
                    thumbnail = mainCell.listThumbnail,
                    thumbnailMarginColor = setThumbnailBackgroundColor(mainCell.listThumbnailMarginColor),
                    todayFlg = if (isToday) 1 else 0,
                    todayText = if (isToday) getLocaleString(R.string.date_while) else "",
                    todayTextColor = textColor,
                    futureFlg = loadType != LoadType.PAST,
                    cellHeight = cellHeight
                )
            )
            val orderNos = ticketListLoadRepository.getOrderNosByTourId(tourId, listType).distinct()
            var lastCid = 0
            orderNos.forEachIndexed { index, orderNo ->
                val cid = ticketListLoadRepository.getCidByOrderNo(orderNo)
                val precedeId = ticketListLoadRepository.getPrecedeIdByOrderNo(orderNo)
                val subCell = ticketListLoadRepository.getSubCellItem(cid, precedeId) ?: return@forEachIndexed
                lastCid = cid
                val defaultColor = R.color.ticket_list_default
                items.add(
                    TicketListViewItem.TicketSubCell(
                        orderNo = orderNo,
                        bg = getColorByResources(R.color.white_tix),
                        dottedLine = index < orderNos.size - 1,
                        isConcertTimeVisible = !subCell.startTimeHour.isNullOrEmpty(),
                        startDateLabel = "",
                        startDate = TicketListViewItem.TicketDate(
                            subCell.concertDateYear,
                            "${subCell.concertDateMonth}/${subCell.concertDateDay}",
                            setDayOfWeek(subCell.concertDateWeekOfDay),
                            getDayOfWeekTextColor(subCell.concertDateWeekOfDay, defaultColor)
                        ),
                        endDate = TicketListViewItem.TicketDate(
                            subCell.concertEndDateYear ?: "",
                            if (subCell.concertEndDateMonth.isNullOrEmpty()) "" else
                                "${subCell.concertEndDateMonth}/${subCell.concertEndDateDay}",
                            setDayOfWeek(subCell.concertEndDateWeekOfDay),
                            getDayOfWeekTextColor(subCell.concertEndDateWeekOfDay, defaultColor)
                        ),
                        startTime = subCell.startTimeHour?.let { "$it:${subCell.startTimeMinute ?: "00"}" },
                        venue = subCell.concertName,
                        seatName = null,
                        stampType = subCell.stampType,
                        count = ticketListLoadRepository.getIsEnableTicketCount(orderNo, subCell.auctionLevel),
                        seeTicketText = getLocaleString(R.string.ticket_face_title),
                        isFacePic = ticketListLoadRepository.getTicketFaceType(cid) == 1
                    )
                )
            }
            if (lastCid != 0) {
                val linkType = ticketListLoadRepository.getNewCollectionLinkType(lastCid)
                if (linkType != 0) items.add(TicketListViewItem.NewCollectionCell(lastCid, linkType))
            }
        }
        return items
    }

    /** Opens the ticket page of the tapped order: the smart ticket page when its face type is 1. */
    fun onSubCellClick(subCell: TicketListViewItem.TicketSubCell?) {
        subCell ?: return
        viewModelScope.launch {
            val faceType = withContext(Dispatchers.IO) {
                ticketListLoadRepository.getTicketFaceType(ticketListLoadRepository.getCidByOrderNo(subCell.orderNo))
            }
            onTransition.value = Event(
                mapOf(
                    "orderNo" to subCell.orderNo,
                    "smartTicketFlg" to faceType.toString(),
                    "type" to subCell.stampType.toString()
                )
            )
        }
    }

    fun onNewCollectionClick(newCollectionCell: TicketListViewItem.NewCollectionCell?) {
        newCollectionCell ?: return
        onCollection.value = Event(listOf(newCollectionCell.newCollectionFlg.toString(), newCollectionCell.cid.toString()))
    }

    /** Checks the user's face picture on the server; the list then tells about it. */
    fun requestCheckFacePic() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { ticketCommonRepository.checkFacePicture(getUserId(), null, false) }
            onCheckPicMessage.value = Event(success)
        }
    }

    /** Whether a ticket of the future list needs a face picture. */
    fun hasFacePicTicket(): Boolean =
        futureList.value.orEmpty().any { it is TicketListViewItem.TicketSubCell && it.isFacePic }
}
