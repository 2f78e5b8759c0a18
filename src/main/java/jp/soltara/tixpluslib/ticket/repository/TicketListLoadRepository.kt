/*
 * Keeps the ticket list's local database in step with the server and answers the list screen's
 * queries from it. The plain getters wrap single DAO queries in runBlocking, so they block the
 * calling thread and hand back results synchronously, most of them taking the current time from
 * TimeUtil.now(true). refreshTicketList fetches the full list, saves a collection-link flag to
 * SharedPreferences, passes the server's user ticket ids to a delete step, then writes each entity
 * group through the private save helpers. The remaining suspend methods each check connectivity
 * and the user id, build an ApiCommonRequest, and return the API's ApiResult, or null or a
 * prepared error when they cannot. checkVaccineCertificate first reads a saved certificate, then
 * asks the server for an lkey that getVaccineCertificate uses to download and store a fresh one.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.TimeUtil
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiOtherStatus
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.Artists
import jp.soltara.tixpluslib.api.dataclass.CheckKanaNameError
import jp.soltara.tixpluslib.api.dataclass.CheckKanaNameSuccess
import jp.soltara.tixpluslib.api.dataclass.CheckVaccineCertificateSuccess
import jp.soltara.tixpluslib.api.dataclass.Concerts
import jp.soltara.tixpluslib.api.dataclass.LoadVaccineCertificateError
import jp.soltara.tixpluslib.api.dataclass.LoadVaccineCertificateSuccess
import jp.soltara.tixpluslib.api.dataclass.Stamps
import jp.soltara.tixpluslib.api.dataclass.TicketInfo
import jp.soltara.tixpluslib.api.dataclass.TicketListLoadError
import jp.soltara.tixpluslib.api.dataclass.TicketListLoadResponse
import jp.soltara.tixpluslib.api.dataclass.TicketListLoadSuccess
import jp.soltara.tixpluslib.api.dataclass.Tickets
import jp.soltara.tixpluslib.api.dataclass.Tours
import jp.soltara.tixpluslib.api.dataclass.UserTicketSeats
import jp.soltara.tixpluslib.api.dataclass.Users
import jp.soltara.tixpluslib.api.service.CheckKanaNameApi
import jp.soltara.tixpluslib.api.service.CheckUnopenedTicketsApi
import jp.soltara.tixpluslib.api.service.CheckVaccineCertificateApi
import jp.soltara.tixpluslib.api.service.LoadVaccineCertificateApi
import jp.soltara.tixpluslib.api.service.OpenTicketsApi
import jp.soltara.tixpluslib.api.service.ReceiveDistributionApi
import jp.soltara.tixpluslib.api.service.ReceiveShareApi
import jp.soltara.tixpluslib.api.service.SeatsInfoApi
import jp.soltara.tixpluslib.api.service.TicketListLoadApi
import jp.soltara.tixpluslib.database.model.TicketListDao
import jp.soltara.tixpluslib.database.table.FacePicture
import jp.soltara.tixpluslib.database.table.StampCoordinate
import jp.soltara.tixpluslib.database.table.UserTickets
import jp.soltara.tixpluslib.database.table.VaccineCertificate
import jp.soltara.tixpluslib.ticket.list.TicketListViewModel.LoadType
import kotlin.collections.emptyList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import android.content.Context
import android.content.SharedPreferences

/**
 * Every DAO and API client is created in a property initializer, so SoltaraSDK.database is read as
 * soon as an instance is constructed, and each instance holds its own API client objects.
 */
class TicketListLoadRepository: BaseRepository() {
    /**
     * These four DAOs are public so callers can query them directly; the private DAOs below are
     * used only by the save helpers in this class.
     */
    val vaccineCertificateDao = SoltaraSDK.database.vaccineCertificateDao()
    val ticketListDao = SoltaraSDK.database.ticketListDao()
    val userTicketsDao = SoltaraSDK.database.userTicketsDao()
    val ticketsDao = SoltaraSDK.database.ticketsDao()

    private val usersDao = SoltaraSDK.database.usersDao()
    private val facePictureDao = SoltaraSDK.database.facePictureDao()
    private val artistsDao = SoltaraSDK.database.artistsDao()
    private val toursDao = SoltaraSDK.database.toursDao()
    private val concertsDao = SoltaraSDK.database.concertsDao()
    private val ticketInfoDao = SoltaraSDK.database.ticketInfoDao()
    private val stampsDao = SoltaraSDK.database.stampsDao()
    private val stampCoordinateDao = SoltaraSDK.database.stampCoordinateDao()
    private val userTicketSeatsDao = SoltaraSDK.database.userTicketSeatsDao()

    /**
     * checkKanaName, checkUnopenTickets, openTickets, receiveDistribution and receiveShare are API
     * clients; the suspend methods further down with similar or identical names reach them through
     * these properties.
     */
    private val ticketListLoad = TicketListLoadApi()
    private val loadVaccineCertificate = LoadVaccineCertificateApi()
    internal val checkKanaName = CheckKanaNameApi()
    internal val checkUnopenTickets = CheckUnopenedTicketsApi()
    internal val checkVaccineCertificate = CheckVaccineCertificateApi()
    val openTickets = OpenTicketsApi()
    val receiveDistribution = ReceiveDistributionApi()
    val receiveShare = ReceiveShareApi()
    val userTicketSeats = SeatsInfoApi()

    /**
     * Blocks the caller until the DAO returns and passes TimeUtil.now(true) as the reference
     * moment; the result stays null only if the DAO itself returns null.
     */
    fun getTodayTicketIds(): List<Int>? {
        var ticketIds: List<Int>? = null
        runBlocking {
            ticketIds = ticketListDao.getTodayTicketIds(TimeUtil.now(true))
        }
        return ticketIds
    }

    /**
     * Turns each row into a userTicketID to blurStatus entry; if two rows share a userTicketID,
     * associate keeps the later row's value, e.g. rows (5,0) then (5,1) give {5=1}.
     */
    fun getTodayTicketIdsWithBlurStatus(): Map<Int, Int> {
        var ticketIds: Map<Int, Int> = mutableMapOf()
        runBlocking {
            ticketIds = ticketListDao.getTodayTicketIdsWithBlurStatus(TimeUtil.now(true))
                .associate { it.userTicketID to it.blurStatus }
        }
        return ticketIds
    }

    /**
     * Same pattern as getTodayTicketIds, but returns the tour ids from the DAO's today query.
     */
    fun getTodayTourIds(): List<Int>? {
        var tourIds: List<Int>? = null
        runBlocking {
            tourIds = ticketListDao.getTodayTourIds(TimeUtil.now(true))
        }
        return tourIds
    }

    /**
     * Folds the screen's load type into two queries: PAST passes through unchanged, while
     * FIRST_LOAD and every other value become FUTURE, so a first load shows upcoming tours.
     */
    fun getTicketList(loadType: LoadType) =
        getTourIdsByListType(when (loadType) {
            LoadType.FIRST_LOAD -> {
                LoadType.FUTURE
            }
            LoadType.PAST -> {
                loadType
            }
            else -> {
                LoadType.FUTURE
            }
        })

    /**
     * now is read once before blocking so the query uses a single cutoff; only PAST selects the
     * past query, and any other type, including FIRST_LOAD if passed here directly, uses the
     * future query.
     */
    fun getTourIdsByListType(loadType: LoadType): List<Int> {
        var tourIds: List<Int> = emptyList()
        val now = TimeUtil.now(true)
        runBlocking {
            tourIds = when (loadType) {
                LoadType.PAST -> ticketListDao.getPastUniqueTourIds(now)
                else -> ticketListDao.getFutureUniqueTourIds(now)
            }
        }
        return tourIds
    }

    /**
     * Returns the order numbers for one tour that the DAO matches against TimeUtil.now(true); the
     * list stays empty only if the DAO returns an empty list.
     */
    fun getTodayOrderNosByTourId(tourId: Int): List<String> {
        var orderNos: List<String> = emptyList()
        runBlocking {
            orderNos = ticketListDao.getTodayOrderNoByTourId(tourId, TimeUtil.now(true))
        }
        return orderNos
    }

    /**
     * listType is the raw int compared with LoadType.PAST.type; any other int, e.g. a FUTURE or
     * FIRST_LOAD value, takes the non-past query, and the cutoff here comes from
     * System.currentTimeMillis rather than TimeUtil.now(true).
     */
    fun getOrderNosByTourId(tourId: Int, listType: Int): List<String> {
        val currentTimeMillis = System.currentTimeMillis()
        var orderNos: List<String> = emptyList()
        runBlocking {
            orderNos = when (listType) {
                LoadType.PAST.type -> ticketListDao.getPastOrderNoByTourId(tourId, currentTimeMillis)
                else -> ticketListDao.getOrderNoByTourId(tourId, currentTimeMillis)
            }
        }
        return orderNos
    }

    /**
     * Returns the DAO's main cell row for the tour, or null when the DAO returns none.
     */
    fun getMainCellItem(tourId: Int): TicketListDao.MainCell? {
        var mainCell: TicketListDao.MainCell? = null
        runBlocking {
            mainCell = ticketListDao.getMainCellItem(tourId)
        }
        return mainCell
    }

    /**
     * The sub cell is looked up by the pair of cid and precedeId, which the caller can get from an
     * order number through getCidByOrderNo and getPrecedeIdByOrderNo.
     */
    fun getSubCellItem(cid: Int, precedeId: Int): TicketListDao.SubCell? {
        var subCell: TicketListDao.SubCell? = null
        runBlocking {
            subCell = ticketListDao.getSubCellItem(cid, precedeId)
        }
        return subCell
    }

    /**
     * The 0 is overwritten by whatever the DAO returns; it is only the initial value of the
     * variable.
     */
    fun getNewCollectionLinkType(cid: Int): Int {
        var linkType = 0
        runBlocking {
            linkType = ticketsDao.getNewCollectionLinkType(cid)
        }
        return linkType
    }

    /**
     * Blocks until ticketsDao returns the face type for the given cid.
     */
    fun getTicketFaceType(cid: Int): Int {
        var ticketFaceType = 0
        runBlocking {
            ticketFaceType = ticketsDao.getTicketFaceType(cid)
        }
        return ticketFaceType
    }

    /**
     * Looks up the cid stored on the user ticket row for this order number.
     */
    fun getCidByOrderNo(orderNo: String): Int {
        var cid = 0
        runBlocking {
            cid = userTicketsDao.getCidByOrderNo(orderNo)
        }
        return cid
    }

    /**
     * Looks up the precede id stored on the user ticket row for this order number; together with
     * getCidByOrderNo it gives the key getSubCellItem expects.
     */
    fun getPrecedeIdByOrderNo(orderNo: String): Int {
        var precedeId = 0
        runBlocking {
            precedeId = userTicketsDao.getPrecedeIdByOrderNo(orderNo)
        }
        return precedeId
    }

    /**
     * Without a user id the database is not queried and the string "0" is returned; otherwise the
     * count comes back from the DAO as a String.
     */
    fun getIsEnableTicketCount(orderNo: String, level: String): String {
        var count = "0"
        if (getUserId() != null) {
            runBlocking {
                count = ticketListDao.getIsEnableTicketCount(orderNo)
            }
        }
        return count
    }

    /**
     * When offline or without a user id no request is made and the method returns null, the same
     * value a successful refresh returns; callers get a non-null ApiResult only for server errors
     * or failures while saving.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun refreshTicketList(pastFlg: LoadType, delTicketFlag: Boolean): ApiResult? {
        val userId = getUserId()

        try {
            // The request carries the user id plus the identifiers and language code from the base
            // helpers; pastFlg is sent as its int type value together with delTicketFlag.
            val response: TicketListLoadResponse? = if (!isOnline(getContext()) || userId == null) {
                null
            } else {
                ticketListLoad.getTicketListLoadResponse(
                    ApiCommonRequest(userId, getUuid(), getOemUserId(), getDeviceToken(), getAid(), getUid(), getLanguageCode()),
                    pastFlg.type,
                    delTicketFlag
                )
            }
            // The inner try turns any exception while saving into getCommonErrorEmptyMessageList,
            // while an exception from the request itself reaches the outer catch and ends in null.
            try {
                when (response) {
                    is TicketListLoadSuccess -> {
                        val res = response.response
                        res?.let {
                            // The flag is 1 only when config.isShowMemocolleListLink equals 1; a
                            // missing config, a null flag or any other value such as 2 gives 0.
                            val isUseCollection =
                                if (res.config?.isShowMemocolleListLink?.let { it == 1 } == true) 1 else 0

                            // コレクション一覧リンクの表示フラグを保存
                            val sharedPreferences: SharedPreferences =
                                getContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
                            // The preference is written before any database change, so the link
                            // flag is kept even if a later save throws; apply commits in memory at
                            // once and writes to disk in the background.
                            val editor = sharedPreferences.edit()
                            editor.putBoolean("collection_list_flg", isUseCollection == 1)
                            editor.apply()

                            // The server's user ticket id list goes to deleteByNotInTkids; when
                            // userTicketIds is null the delete step is skipped entirely.
                            res.userTicketIds?.let { deleteItemIds ->
                                userTicketsDao.deleteByNotInTkids(deleteItemIds)
                            }
                            // User tickets are saved first and saveUserTickets accepts a null list
                            // itself; every other group is written only when the server sent it,
                            // so an absent group leaves the stored rows untouched.
                            res.info?.let { info ->
                                saveUserTickets(info.userTickets)
                                info.users?.let { saveUsers(it) }
                                info.userTicketSeats?.let { saveUserTicketSeats(it) }
                                info.artists?.let { saveArtists(it) }
                                info.tours?.let { saveTours(it) }
                                info.concerts?.let { saveConcerts(it) }
                                info.tickets?.let { saveTickets(it) }
                                info.ticketInfo?.let { saveTicketInfo(it) }
                                info.stamps?.let { saveStamps(it) }
                            }
                        }
                        // A successful refresh returns null; the caller reads the refreshed list
                        // from the database afterwards.
                        return null
                    }
                    is TicketListLoadError -> {
                        val res = response.response
                        // The server's error body is turned into an ApiResult by
                        // getErrorCodeResult.
                        return getErrorCodeResult(res)
                    }
                    else -> {
                        // Reached for a null response and any other result type, both of which
                        // count as no error.
                        return null
                    }
                }
            } catch (e: Exception) {
                e.stackTrace
                return getCommonErrorEmptyMessageList()
            }
        } catch (e: Exception) {
            e.stackTrace
        }
        return null
    }

    /**
     * Does no connectivity or user id check of its own; checkVaccineCertificate calls it only
     * after getting an lkey. A success always writes a row for the user, even with an empty body,
     * and the method then returns the image string only when the server sent one.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun getVaccineCertificate(userId: Int, lkey: String): ApiResult? {
        val response = loadVaccineCertificate.getLoadVaccineCertificateResponse(
            ApiCommonRequest(userId, getUuid(), getOemUserId(), getDeviceToken(), getAid(), getUid(), getLanguageCode()),
            lkey
        )
        response?.let { vac ->
            when (vac) {
                is LoadVaccineCertificateSuccess -> {
                    // With an empty success body a row of nulls is still stored for the user, with
                    // 0L for the expiry, replacing whatever was saved before; the last field is 0L
                    // in both branches.
                    vaccineCertificateDao.insertOrUpdateVaccineCertificate(
                        vac.response?.let { res ->
                            VaccineCertificate(
                                userId,
                                res.vpStatus,
                                res.vaccineImgStr,
                                res.vpExpiredAt ?: 0L,
                                res.vpVaccinatedAtYear,
                                res.vpVaccinatedAtMonth,
                                res.vpVaccinatedAtDay,
                                res.vpVaccinatedAtHour,
                                res.vpVaccinatedAtMinute,
                                0L
                            )
                        } ?: VaccineCertificate(
                            userId,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            null,
                            null,
                            0L
                        )
                    )
                    // Returns null when the body or its vaccineImgStr is null, even though the row
                    // above was already written.
                    return vac.response?.vaccineImgStr?.let { img -> ApiSuccess(listOf(img)) }
                }
                is LoadVaccineCertificateError -> {
                    // The error's code, title, message and transfer_url are handed to
                    // getErrorCodeResult, each as null if the body is missing.
                    val res = vac.response
                    return getErrorCodeResult(
                        res?.err_code,
                        res?.msg_text?.title,
                        res?.msg_text?.message,
                        res?.transfer_url
                    )
                }
            }
        }
        return null
    }

    /**
     * One insert per artist; a missing id or visible name is stored as an empty string, while the
     * thumbnail URL stays nullable.
     */
    private fun saveArtists(artistsList: List<Artists>) {
        for (artists in artistsList) {
            artistsDao.insertArtists(
                jp.soltara.tixpluslib.database.table.Artists(
                    artists.artistId ?: "",
                    artists.nameVisible ?: "",
                    artists.thumbnailUrl
                )
            )
        }
    }

    /**
     * Missing ids become 0, missing date parts and times become empty strings, and missing
     * millisecond values become 0L; fields without a default, such as venue and end date parts,
     * are stored as null.
     */
    private fun saveConcerts(concertsList: List<Concerts>) {
        for (concerts in concertsList) {
            concertsDao.insertConcerts(
                jp.soltara.tixpluslib.database.table.Concerts(
                    concerts.mstConcertId ?: 0,
                    concerts.mstTourId ?: 0,
                    concerts.name,
                    concerts.concertDateYear ?: "",
                    concerts.concertDateMonth ?: "",
                    concerts.concertDateDay ?: "",
                    concerts.concertDateWeekOfDay ?: "",
                    concerts.concertDateMilli ?: 0L,
                    concerts.concertOpenDateMilli ?: 0L,
                    concerts.concertEndDateYear,
                    concerts.concertEndDateMonth,
                    concerts.concertEndDateDay,
                    concerts.concertEndDateWeekOfDay,
                    concerts.concertEndDateMilli ?: 0L,
                    concerts.opTimeHour ?: "",
                    concerts.opTimeMinute ?: "",
                    concerts.stTimeHour ?: "",
                    concerts.stTimeMinute ?: "",
                    concerts.edTimeHour ?: "",
                    concerts.edTimeMinute ?: "",
                    concerts.venueName,
                    concerts.venueLatitude,
                    concerts.venueLongitude,
                    concerts.concertColor,
                    concerts.requireVaccination ?: 0,
                    concerts.ticketNotice,
                    concerts.seatDisplayType,
                    concerts.isHideSeatDetail
                )
            )
        }
    }

    /**
     * Not a suspend function, so the DAO calls run on the caller's thread. Nothing happens if no
     * user ticket row exists for tkid. Otherwise the seat type is updated when non-null, and the
     * matching tickets row is found by the user ticket's concert id and precede id. For example,
     * with year and month given but day null, the display date is skipped and only the visibility
     * flags are written.
     */
    fun saveSeatsInfo(
        tkid: Int,
        seatTypeDetail: String?,
        seatDisplayAtYear: String?,
        seatDisplayAtMonth: String?,
        seatDisplayAtDay: String?,
        seatDisplayAtMilli: Long,
        isSeatVisible: Int,
        isSeatInTitle: Int
    ) {
        val userTicketsRecord = userTicketsDao.isUserTicketsRecord(tkid)
        if (userTicketsRecord != null) {
            if (seatTypeDetail != null) {
                userTicketsDao.updateUserTicketSeatsTypeDetail(tkid, seatTypeDetail)
            }
            val ticketsRecord = ticketsDao.isTicketsRecord(
                userTicketsRecord.mst_concert_id,
                userTicketsRecord.precede_id
            )
            if (ticketsRecord != null) {
                // 表示日時は年月日がすべて揃っている場合のみ更新する
                if (seatDisplayAtYear != null && seatDisplayAtMonth != null && seatDisplayAtDay != null) {
                    ticketsDao.updateUserTicketSeatsDisplayAt(
                        ticketsRecord,
                        seatDisplayAtYear,
                        seatDisplayAtMonth,
                        seatDisplayAtDay,
                        seatDisplayAtMilli
                    )
                }
                // The visibility flags are written whenever the tickets row exists, whether or not
                // the display date was updated.
                ticketsDao.updateUserTicketSeatsDisplayFlag(ticketsRecord, isSeatVisible, isSeatInTitle)
            }
        }
    }

    /**
     * Each stamp is inserted first and then its coordinates are written under the same id; a stamp
     * without coordinates still passes an empty list to insertOrUpdateStampCoordinate.
     */
    private fun saveStamps(stampsList: List<Stamps>) {
        for (stamps in stampsList) {
            // The defaulted id is shared by the stamp row and its coordinate rows so they stay
            // linked, even when the server omitted it and both use 0.
            val mstStampId = stamps.mstStampId ?: 0
            stampsDao.insertStamps(
                jp.soltara.tixpluslib.database.table.Stamps(
                    mstStampId,
                    stamps.stampPasscode,
                    stamps.stampCancelPasscode,
                    stamps.stampImageUrl
                )
            )
            val list = ArrayList<StampCoordinate>()
            if (!stamps.coordinateList.isNullOrEmpty()) {
                for (coordinate in stamps.coordinateList) {
                    list.add(StampCoordinate(0, mstStampId, coordinate.xCoordinate, coordinate.yCoordinate))
                }
            }
            stampCoordinateDao.insertOrUpdateStampCoordinate(list)
        }
    }

    /**
     * Each ticket is upserted; missing flags and ids become 0, labels, colours, passcodes and date
     * parts become empty strings, and times become 0L, while URLs, the mirror passcode, price and
     * messages stay nullable.
     */
    private fun saveTickets(ticketsList: List<Tickets>) {
        for (tickets in ticketsList) {
            ticketsDao.insertOrUpdateTickets(
                jp.soltara.tixpluslib.database.table.Tickets(
                    0,
                    tickets.mstConcertId ?: 0,
                    tickets.precedeId ?: 0,
                    tickets.mstStampId,
                    tickets.isArtistNameVisible ?: 0,
                    tickets.isTourNameVisible ?: 0,
                    tickets.ticketPasscode ?: "",
                    tickets.ticketPasscodeMirror,
                    tickets.seatDisplayAtYear ?: "",
                    tickets.seatDisplayAtMonth ?: "",
                    tickets.seatDisplayAtDay ?: "",
                    tickets.seatDisplayAtHour ?: "",
                    tickets.seatDisplayAtMinute ?: "",
                    tickets.seatDisplayAtMilli ?: 0L,
                    tickets.ticketImageUrl,
                    tickets.bgPictureUrl,
                    tickets.ticketFaceType ?: 0,
                    tickets.stampStartAtMilli ?: 0L,
                    tickets.stampEndAtMilli ?: 0L,
                    tickets.auctionLevel ?: "",
                    tickets.mstTicketIsNewMemocolle ?: 0,
                    tickets.mstTicketMemocolleLinkType ?: 0,
                    tickets.mstTicketPrivilegeUrl,
                    tickets.ticketPrice,
                    tickets.stampType ?: 0,
                    tickets.privilegeId,
                    tickets.warningMessage,
                    0,
                    tickets.isUserNameVisible ?: 0,
                    tickets.isSeatVisible ?: 0,
                    tickets.isConcertDateVisible ?: 0,
                    tickets.isConcertTimeVisible ?: 0,
                    tickets.isSeatInTitle ?: 0,
                    tickets.isStampedDateVisible ?: 0,
                    tickets.labelArtist ?: "",
                    tickets.labelVenue ?: "",
                    tickets.labelConcertDate ?: "",
                    tickets.labelOpen ?: "",
                    tickets.labelStart ?: "",
                    tickets.labelName ?: "",
                    tickets.labelSeat ?: "",
                    tickets.labelColorConcert ?: "",
                    tickets.labelColorTicket ?: "",
                    tickets.textColorConcert ?: "",
                    tickets.textColorTicket ?: "",
                    tickets.textColorGuidance ?: "",
                    tickets.textColorStampedDate ?: "",
                    tickets.tokuteiKogyoFlg ?: 0,
                    tickets.ticketImageMarginColor
                )
            )
        }
    }

    /**
     * Missing tour id becomes 0, and missing artist id, image and thumbnail URL become empty
     * strings; the title fields and margin colour are stored as sent.
     */
    private fun saveTours(toursList: List<Tours>) {
        for (tours in toursList) {
            toursDao.insertTours(
                jp.soltara.tixpluslib.database.table.Tours(
                    tours.tourId ?: 0,
                    tours.artistId ?: "",
                    tours.tourTitle,
                    tours.tourTitleVisible,
                    tours.tourImg ?: "",
                    tours.listThumbnailUrl ?: "",
                    tours.listThumbnailMarginColor
                )
            )
        }
    }

    /**
     * Rows are keyed by order number, which becomes an empty string when the server omits it.
     */
    private fun saveTicketInfo(ticketInfoList: List<TicketInfo>) {
        for (ticketInfo in ticketInfoList) {
            ticketInfoDao.insertTicketInfo(
                jp.soltara.tixpluslib.database.table.TicketInfo(
                    ticketInfo.orderNo ?: "",
                    ticketInfo.winTicketDetailSpContent
                )
            )
        }
    }

    /**
     * Public, unlike the other save helpers, so seat data can also be saved from outside this
     * class; a missing user ticket id becomes 0.
     */
    fun saveUserTicketSeats(userTicketSeatsList: List<UserTicketSeats>) {
        for (userTicketSeats in userTicketSeatsList) {
            userTicketSeatsDao.insertUserTicketSeats(
                jp.soltara.tixpluslib.database.table.UserTicketSeats(
                    userTicketSeats.userTicketId ?: 0,
                    userTicketSeats.gate,
                    userTicketSeats.floor,
                    userTicketSeats.block,
                    userTicketSeats.row,
                    userTicketSeats.seat1,
                    userTicketSeats.seat2,
                    userTicketSeats.seat3,
                    userTicketSeats.seat4
                )
            )
        }
    }

    /**
     * Missing user id becomes 0 and missing tguard id an empty string; the name, contact and image
     * fields are stored as sent.
     */
    private fun saveUsers(usersList: List<Users>) {
        for (users in usersList) {
            usersDao.insertUsers(
                jp.soltara.tixpluslib.database.table.Users(
                    users.user_id ?: 0,
                    users.imageUrl,
                    users.plusmemberId,
                    users.tguardId ?: "",
                    users.mailAddress,
                    users.phoneInt,
                    users.familyName,
                    users.firstname,
                    users.nickname,
                    users.familyNameKana,
                    users.firstnameKana
                )
            )
        }
    }

    /**
     * A null list does nothing; for each ticket the user ticket row is upserted first and then a
     * face picture row with the same user id and fpid.
     */
    private fun saveUserTickets(userTicketsList: List<jp.soltara.tixpluslib.api.dataclass.UserTickets>?) {
        userTicketsList?.let {
            for (userTickets in it) {
                // The defaulted user id is read once so the user ticket row and the face picture
                // row are written with the same value.
                val userId = userTickets.userId ?: 0
                userTicketsDao.insertOrUpdateUserTickets(
                    UserTickets(
                        userTickets.userTicketId ?: 0,
                        userTickets.rightUserId ?: 0,
                        userId,
                        userTickets.orderNo ?: "",
                        userTickets.branchNo ?: 0,
                        userTickets.mstConcertId ?: 0,
                        userTickets.precedeId ?: 0,
                        userTickets.distributionExpiredAtYear,
                        userTickets.distributionExpiredAtMonth,
                        userTickets.distributionExpiredAtDay,
                        userTickets.distributionExpiredAtHour,
                        userTickets.distributionExpiredAtMinute,
                        userTickets.canDistributeStatus ?: 0,
                        userTickets.cancelDistributeAllTicketsFlag ?: 0,
                        userTickets.canShareStatus ?: 0,
                        userTickets.canReturnFlag ?: 0,
                        userTickets.seatUserName,
                        userTickets.seatName,
                        userTickets.stampedAtYear,
                        userTickets.stampedAtMonth,
                        userTickets.stampedAtDay,
                        userTickets.stampedAtHour,
                        userTickets.stampedAtMinute,
                        userTickets.stampedAtMilli ?: 0L,
                        userTickets.stampedMstId,
                        userTickets.qrData,
                        userTickets.txInfoDetailMain,
                        userTickets.txInfoDetailCopy,
                        userTickets.fpid,
                        userTickets.vpStatus ?: 0,
                        0,
                        userTickets.firstName,
                        userTickets.secondName,
                        userTickets.seatTypeDetail,
                        userTickets.facePicLoadType ?: 0,
                        userTickets.blurStatus ?: 0,
                        userTickets.canTradeFlag ?: 0,
                        userTickets.ownerTguardId ?: "",
                        userTickets.canReturnPia ?: 0
                    )
                )
                // Only the user id and fpid come from the server; the remaining fields are fixed
                // to 0, null and 0L for the DAO's ticket list upsert.
                facePictureDao.insertOrUpdateFacePictureByTicketList(
                    FacePicture(
                        0,
                        userId,
                        userTickets.fpid,
                        null,
                        0L
                    )
                )
            }
        }
    }

    /**
     * Always returns an ApiOtherStatus with a localized message. It starts as common_failed_tix
     * and keeps that when offline, without a user id, on an error response, on a null response or
     * on an exception; a success gives registered when completed is true, and unregistered when it
     * is false or null.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun checkKanaName(): ApiResult {
        val userId = getUserId()
        var messageId = R.string.common_failed_tix
        if (isOnline(getContext()) && userId != null) {
            try {
                // messageId is assigned inside the withContext block and read only after it
                // returns, so the final message reflects the request's outcome.
                withContext(Dispatchers.Default) {
                    checkKanaName.getCheckKanaNameResponse(
                        ApiCommonRequest(userId, getUuid(), getOemUserId(), getDeviceToken(), getAid(), getUid(), getLanguageCode())
                    )?.let {
                        when (it) {
                            is CheckKanaNameSuccess -> messageId = when (it.response?.completed ?: false) {
                                true -> R.string.common_registered_tix
                                else -> R.string.common_unregistered_tix
                            }
                            is CheckKanaNameError -> {}
                        }
                    }
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        }
        return ApiOtherStatus(localeUtil.getLocaleString(messageId))
    }

    /**
     * Returns null when offline, without a user id, or when the request throws; otherwise it
     * returns the API's result unchanged.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun checkUnopenedTickets(): ApiResult? {
        var res: ApiResult? = null
        val userId = getUserId()
        if (!isOnline(getContext()) || userId == null) {
            return res
        } else {
            try {
                withContext(Dispatchers.Default) {
                    res = checkUnopenTickets.getCheckUnopenedTicketsResponse(
                        ApiCommonRequest(userId, getUuid(), getOemUserId(), getDeviceToken(), getAid(), getUid(), getLanguageCode())
                    )
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        }
        return res
    }

    /**
     * userId is passed in rather than taken from getUserId. Offline, the result is the saved image
     * or null. Online, a received lkey replaces that result with getVaccineCertificate's, which
     * can be null, e.g. a saved image followed by a success without vaccineImgStr returns null; no
     * lkey or an exception keeps the saved image.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun checkVaccineCertificate(userId: Int): ApiResult? {
        var res: ApiResult? = null
        var vaccineCertificate: VaccineCertificate? = null
        withContext(Dispatchers.IO) {
            vaccineCertificate = vaccineCertificateDao.getVaccineCertificate(userId)
        }
        // 保存済みの証明書画像があれば先に結果とする
        if (vaccineCertificate?.image_url_base != null) {
            // vaccineCertificate is a var captured by the lambda above, so Kotlin cannot
            // smart-cast it; the null check on the previous line is what the non-null assertion
            // relies on.
            res = ApiSuccess(listOf(vaccineCertificate?.image_url_base!!))
        }
        val isOffline = !isOnline(getContext())
        if (isOffline) {
            return res
        } else {
            try {
                withContext(Dispatchers.IO) {
                    // The as? cast makes any response other than CheckVaccineCertificateSuccess,
                    // including null, produce a null lkey, so no certificate download is
                    // attempted.
                    val lkey = (checkVaccineCertificate.getCheckVaccineCertificateResponse(
                        ApiCommonRequest(userId, getUuid(), getOemUserId(), getDeviceToken(), getAid(), getUid(), getLanguageCode())
                    ) as? CheckVaccineCertificateSuccess)?.response?.lkey
                    if (lkey != null) {
                        res = getVaccineCertificate(userId, lkey)
                    }
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        }
        return res
    }

    /**
     * Starts from the common error result, so offline, missing user id and a thrown request all
     * return that error rather than null; null entries in tkids are dropped before sending.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun openTickets(tkids: List<String?>, force: Int): ApiResult? {
        var res: ApiResult? = getCommonErrorEmptyMessageList()
        val userId = getUserId()
        if (!isOnline(getContext()) || userId == null) {
            return res
        } else {
            try {
                withContext(Dispatchers.Default) {
                    res = openTickets.getOpenTicketsResponse(
                        ApiCommonRequest(userId, getUuid(), getOemUserId(), getDeviceToken(), getAid(), getUid(), getLanguageCode()),
                        tkids.filterNotNull(),
                        force
                    )
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        }
        return res
    }

    /**
     * Offline, missing user id and a thrown request all return the same localized network error
     * message list; a null sId is sent as an empty string.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun receiveDistribution(sId: String?): ApiResult? {
        var res: ApiResult? = null
        val userId = getUserId()
        if (!isOnline(getContext()) || userId == null) {
            res = makeErrorMessageList(
                null,
                localeUtil.getLocaleString(R.string.dialog_message_network_error)
            )
            return res
        } else {
            try {
                withContext(Dispatchers.Default) {
                    res = receiveDistribution.getReceiveDistributionResponse(
                        ApiCommonRequest(userId, getUuid(), getOemUserId(), getDeviceToken(), getAid(), getUid(), getLanguageCode()),
                        sId.orEmpty()
                    )
                }
            } catch (e: Exception) {
                e.stackTrace
                res = makeErrorMessageList(null, localeUtil.getLocaleString(R.string.dialog_message_network_error))
            }
        }
        return res
    }

    /**
     * Same flow as receiveDistribution, using the share API and ssId, also sent as an empty string
     * when null.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun receiveShareMember(ssId: String?): ApiResult? {
        var res: ApiResult? = null
        val userId = getUserId()
        if (!isOnline(getContext()) || userId == null) {
            res = makeErrorMessageList(
                null,
                localeUtil.getLocaleString(R.string.dialog_message_network_error)
            )
            return res
        } else {
            try {
                withContext(Dispatchers.Default) {
                    res = receiveShare.getReceiveShareResponse(
                        ApiCommonRequest(userId, getUuid(), getOemUserId(), getDeviceToken(), getAid(), getUid(), getLanguageCode()),
                        ssId.orEmpty()
                    )
                }
            } catch (e: Exception) {
                e.stackTrace
                res = makeErrorMessageList(null, localeUtil.getLocaleString(R.string.dialog_message_network_error))
            }
        }
        return res
    }

    /**
     * Ticket ids are sent as one comma-joined string, e.g. [12, 34] becomes "12,34" and an empty
     * list becomes ""; null is returned when offline, without a user id, or when the request
     * throws.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun updateSeatsInfo(tkids: List<Int>): ApiResult? {
        var res: ApiResult? = null
        val userId = getUserId()
        if (!isOnline(getContext()) || userId == null) {
            return res
        } else {
            try {
                withContext(Dispatchers.Default) {
                    res = userTicketSeats.getSeatsInfoResponse(
                        ApiCommonRequest(userId, getUuid(), getOemUserId(), getDeviceToken(), getAid(), getUid(), getLanguageCode()),
                        tkids.joinToString(",")
                    )
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        }
        return res
    }
}
