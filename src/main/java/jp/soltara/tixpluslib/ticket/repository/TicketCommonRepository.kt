/*
 * Keeps ticket screens in step with local Room tables and the ticket server. Most public methods
 * are synchronous and block the calling thread with runBlocking around suspend DAO or API calls.
 * Network actions first check getUserId and isOnline, then build an ApiCommonRequest from the
 * BaseRepository getters. They map a success to ApiSuccess(listOf("true")) and an error body
 * through getErrorCodeResult. Stamping updates user ticket rows in Room, then posts the stamp
 * asynchronously, and writes a ConsumptionTicket row whenever the send cannot go through.
 */
package jp.soltara.tixpluslib.ticket.repository

import java.text.SimpleDateFormat
import java.util.Calendar

import jp.soltara.tixpluslib.DistributedTicket
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.SharedTicket
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.CancelDistributionError
import jp.soltara.tixpluslib.api.dataclass.CancelDistributionSuccess
import jp.soltara.tixpluslib.api.dataclass.CancelShareError
import jp.soltara.tixpluslib.api.dataclass.CancelShareSuccess
import jp.soltara.tixpluslib.api.dataclass.CancelTradeError
import jp.soltara.tixpluslib.api.dataclass.CancelTradeSuccess
import jp.soltara.tixpluslib.api.dataclass.CheckFacePicSuccessJsonList
import jp.soltara.tixpluslib.api.dataclass.CheckFacePictureSuccess
import jp.soltara.tixpluslib.api.dataclass.LoadFacePictureError
import jp.soltara.tixpluslib.api.dataclass.LoadFacePictureSuccess
import jp.soltara.tixpluslib.api.dataclass.ReturnDistributionError
import jp.soltara.tixpluslib.api.dataclass.ReturnDistributionSuccess
import jp.soltara.tixpluslib.api.dataclass.StampTicketError
import jp.soltara.tixpluslib.api.dataclass.StampTicketResponse
import jp.soltara.tixpluslib.api.service.CancelDistributionApi
import jp.soltara.tixpluslib.api.service.CancelShareApi
import jp.soltara.tixpluslib.api.service.CancelTradeApi
import jp.soltara.tixpluslib.api.service.CheckFacePictureApi
import jp.soltara.tixpluslib.api.service.LoadFacePictureApi
import jp.soltara.tixpluslib.api.service.LoginCheckApi
import jp.soltara.tixpluslib.api.service.MirrorCheckPasscodeApi
import jp.soltara.tixpluslib.api.service.PiaCloakLoginApi
import jp.soltara.tixpluslib.api.service.ReturnCloakApi
import jp.soltara.tixpluslib.api.service.ReturnDistributionApi
import jp.soltara.tixpluslib.api.service.StampTicketApi
import jp.soltara.tixpluslib.database.model.ConcertsDao
import jp.soltara.tixpluslib.database.model.TicketPageDao
import jp.soltara.tixpluslib.database.model.UserTicketsDao
import jp.soltara.tixpluslib.database.model.UsersDao
import jp.soltara.tixpluslib.database.table.Artists
import jp.soltara.tixpluslib.database.table.BlurStatus
import jp.soltara.tixpluslib.database.table.Concerts
import jp.soltara.tixpluslib.database.table.ConsumptionTicket
import jp.soltara.tixpluslib.database.table.FacePicture
import jp.soltara.tixpluslib.database.table.StampCoordinate
import jp.soltara.tixpluslib.database.table.Stamps
import jp.soltara.tixpluslib.database.table.TicketInfo
import jp.soltara.tixpluslib.database.table.Tickets
import jp.soltara.tixpluslib.database.table.Tours
import jp.soltara.tixpluslib.database.table.UserTicketSeats
import jp.soltara.tixpluslib.database.table.UserTickets
import jp.soltara.tixpluslib.ticket.Event

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.regex.Pattern

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.content.Context


/**
 * Holds no mutable state of its own; everything it changes lives in Room or SharedPreferences, so
 * several instances can be used side by side.
 */
class TicketCommonRepository:BaseRepository(){
    /**
     * All DAOs are taken from SoltaraSDK.database when the repository is constructed, so the
     * database must already exist by then.
     */
    val concertsDao = SoltaraSDK.database.concertsDao()
    val consumptionTicketDao = SoltaraSDK.database.consumptionTicketDao()
    val facePictureDao = SoltaraSDK.database.facePictureDao()
    val stampsDao = SoltaraSDK.database.stampsDao()
    val stampCoordinateDao = SoltaraSDK.database.stampCoordinateDao()
    val ticketsDao = SoltaraSDK.database.ticketsDao()
    val ticketInfoDao = SoltaraSDK.database.ticketInfoDao()
    val usersDao = SoltaraSDK.database.usersDao()
    val userTicketsDao = SoltaraSDK.database.userTicketsDao()
    val userTicketSeatsDao = SoltaraSDK.database.userTicketSeatsDao()
    val vaccineCertificateDao = SoltaraSDK.database.vaccineCertificateDao()
    val toursDao = SoltaraSDK.database.toursDao()
    val aritstsDao = SoltaraSDK.database.artistsDao()
    val ticketPage = SoltaraSDK.database.ticketPageDao()
    /**
     * Each repository builds its own API clients with no arguments. The private suspend methods
     * below share names with some of these properties. A call such as cancelDistribution(userId,
     * tkids) resolves to the function, while cancelDistribution.getCancelDistributionResponse(...)
     * uses the property.
     */
    val stampTicket = StampTicketApi()
    val mirrorCheckPasscode = MirrorCheckPasscodeApi()
    val cancelDistribution = CancelDistributionApi()
    val cancelShare = CancelShareApi()
    val cancelTrade = CancelTradeApi()
    val returnDistribution = ReturnDistributionApi()
    val checkFacePicture = CheckFacePictureApi()
    val loadFacepicture = LoadFacePictureApi()
    val loginCheck = LoginCheckApi()
    val piaCloakLogin = PiaCloakLoginApi()
    val returnCloak = ReturnCloakApi()

    //固有券譲渡キャンセル
    private suspend fun cancelDistribution(
        userId: Int,
        tkids: List<Int>
    ): ApiResult? {
        // Stays null if the response is neither the success nor the error type, and cancelSend
        // then returns that null.
        var apiResult: ApiResult? = null
        // The API takes ticket ids as strings in the same order, e.g. [12, 34] becomes ["12",
        // "34"].
        val tkidStringList = tkids.map { it.toString() }
        val result = cancelDistribution.getCancelDistributionResponse(
            ApiCommonRequest(
                userId, getUuid(), getOemUserId(), getDeviceToken(),
                getAid(), getUid(), getLanguageCode()
            ), tkidStringList
        )
        when (result) {
            is CancelDistributionSuccess -> {
                // Success carries no server data, only a one-element list holding "true", which
                // callers treat as a flag.
                apiResult = ApiSuccess(listOf("true"))
            }
            is CancelDistributionError -> {
                // The error body goes through the shared getErrorCodeResult mapping, as in every
                // other call in this class.
                apiResult = getErrorCodeResult(result.response)
            }

        }
        return apiResult
    }

    //固有券共有キャンセル
    private suspend fun cancelShare(
        userId: Int,
        tkids: List<Int>
    ): ApiResult? {
        var apiResult: ApiResult? = null
        // Same string conversion as the distribution cancel, e.g. [7] becomes ["7"].
        val tkidStringList = tkids.map { it.toString() }
        val result = cancelShare.getCancelShareResponse(
            ApiCommonRequest(
                userId, getUuid(), getOemUserId(), getDeviceToken(),
                getAid(), getUid(), getLanguageCode()
            ), tkidStringList
        )
        when (result) {
            is CancelShareSuccess-> {
                // Same one-element "true" success flag as the other cancel calls.
                apiResult = ApiSuccess(listOf("true"))
            }
            is CancelShareError -> {
                apiResult = getErrorCodeResult(result.response)
            }

        }
        return apiResult
    }

    //固有券売買キャンセル
    private suspend fun cancelTrade(
        userId: Int,
        artistId: String?,
        tourId: Int?,
        ownerTguardId: String?,
        cid: Int?,
        precedeId: String?,
        orderNo: String?
    ): ApiResult? {
        var apiResult: ApiResult? = null
        // A trade is named by artist, tour, owner, concert, precede id and order number rather
        // than by ticket ids; cancelSend passes its tguardId as ownerTguardId.
        val result = cancelTrade.getCancelTradeResponse(
            ApiCommonRequest(
                userId, getUuid(), getOemUserId(), getDeviceToken(),
                getAid(), getUid(), getLanguageCode()
            ), artistId, tourId, ownerTguardId, cid, precedeId, orderNo
        )
        when (result) {
            is CancelTradeSuccess -> {
                apiResult = ApiSuccess(listOf("true"))
            }
            is CancelTradeError -> {
                apiResult = getErrorCodeResult(result.response)
            }
        }

        return apiResult

    }

    // 顔写真チェックのエラー内容をカンマ区切りで保存する
    internal fun checkFacePictureError(faceList: CheckFacePicSuccessJsonList?) {
        // Always five slots in a fixed order, with "" for a null list or null field. A code of
        // "E1" with every other field null gives "E1,,,,".
        val list = listOf(
            faceList?.code ?: "",
            faceList?.message ?: "",
            faceList?.messageOnPic ?: "",
            faceList?.positive ?: "",
            faceList?.negative ?: ""
        )
        val joinStringError = list.joinToString(separator = ",")
        // apply() writes asynchronously, so a read straight after may not yet see the new value.
        val sharedPreferences = getContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // Overwrites the single stored message on every call. A null faceList stores ",,,," rather
        // than removing the key.
        editor.putString("emtg_key_face_pic_message", joinStringError)
        editor.apply()
    }

    // フェイスピクチャーデータ(顔写真の文字列) をサーバーから取得
    internal suspend fun getSeverFacePictureData(
        userId: Int,
        lkey: String?,
        fpid: Int?
    ): ApiResult? {
        // lkey comes from the check response that checkFacePicture reads just before, so this step
        // depends on that call running first.
        val result = loadFacepicture.getLoadFacePictureResponse(
            ApiCommonRequest(
                userId, getUuid(), getOemUserId(), getDeviceToken(),
                getAid(), getUid(), getLanguageCode()
            ), lkey, fpid
        )
        // A null response becomes the common empty-message error instead of being matched below.
        return if (result == null) {
            getCommonErrorEmptyMessageList()
        } else {
            when (result) {
                is LoadFacePictureSuccess -> {
                    val base64 = result.response?.imgStr
                    val facePicture = FacePicture(0, userId, fpid, base64, 0)
                    // The fetched string is upserted into Room under this userId and fpid before
                    // returning. The upsert runs even when imgStr is null.
                    facePictureDao.insertOrUpdateFacePicture(facePicture)
                    // A null imgStr yields ApiSuccess(null), not an empty list.
                    val apiResult = base64?.let { listOf(it) }
                    ApiSuccess(apiResult)
                }
                is LoadFacePictureError -> {
                    // Each field may be null and is passed on as null to getErrorCodeResult.
                    val code = result.response?.err_code
                    val title = result.response?.msg_text?.title
                    val message = result.response?.msg_text?.message
                    getErrorCodeResult(
                        code, title, message,
                        result.response?.transfer_url
                    )
                }
            }
        }
    }

    //スタンプ状況送信
    private fun sendStampTicket(
        tkids: List<Int>,
        stamp_id: Int?,
        stamp_operation: StampTicketApi.StampOperation,
        stamped_at: String?

    ) {
        // Reads the current user at send time, so a logout between the local update and this call
        // sends nothing and queues the stamp instead.
        val user_id = getUserId()
        // The server takes all ids in one comma-joined string, e.g. [12, 34] becomes "12,34".
        val tkid = tkids.joinToString(",")
        val online = isOnline(getContext())
        if(online && user_id != null){
            try {
                // The request runs through a Retrofit callback, so this method returns before the
                // server answers and changeConsumptionStatus never waits for it.
                stampTicket.getStampTicketResponse(
                    ApiCommonRequest(
                        user_id,
                        getUuid(),
                        getOemUserId(),
                        getDeviceToken(),
                        getAid(),
                        getUid(),
                        getLanguageCode()
                    ),
                    tkid,
                    stamp_id,
                    stamp_operation,
                    stamped_at,
                    object : Callback<StampTicketResponse> {
                        // A transport failure queues one ConsumptionTicket row per tkid, with
                        // deletedAt null.
                        override fun onFailure(call: Call<StampTicketResponse>, t: Throwable) {
                            saveConsumptionTicket(tkids, stamp_id, stamp_operation, stamped_at, null)
                        }
                        override fun onResponse(call: Call<StampTicketResponse>, response: Response<StampTicketResponse>) {
                            // Only a StampTicketError body leads to local writes. Any other body,
                            // including a null one, ends the callback with nothing saved.
                            val res = response.body()
                            if (res is StampTicketError) {
                                // A logout error code posts an Event to SoltaraSDK.onLogout and
                                // returns without queueing the stamp.
                                if (isLogout(res.response?.err_code)) {
                                    SoltaraSDK.onLogout.postValue(Event(getErrorCodeResult(res.response)))
                                    return
                                }
                                saveConsumptionTicket(tkids, stamp_id, stamp_operation, stamped_at, null)
                            }
                        }
                    })
            } catch (e: Exception) {
                e.stackTrace
                // An exception while building or enqueuing the call queues the stamp the same way
                // as a failed send.
                saveConsumptionTicket(tkids, stamp_id, stamp_operation, stamped_at, null)
            }
        } else {
            // Offline, or no signed-in user: the stamp is only queued locally.
            saveConsumptionTicket(tkids, stamp_id,stamp_operation, stamped_at, null)
        }
    }


    /**
     * 該当のtkidのチケットを表示出来るか
     *
     * @param tkid Int
     */
    fun canDisplayTicket(tkid: Int): Boolean {
        val user_id = getUserId()
        // With no signed-in user the DAO is not queried and false is returned. Otherwise
        // runBlocking holds the caller until the Room query finishes.
        var result = false
        if(user_id != null) {
            runBlocking {
                result = userTicketsDao.canDisplayTicket(tkid)
            }
        }
        return result
    }

    /**券種一覧に表示させるtkidをRoomから取得する クエリでフィルタリングする
     *
     * @param orderNo String
     * @return List<Int?>
     */
    fun canDisplayTickets(orderNo: String): List<Int?>? {
        val user_id = getUserId()
        // Returns null when no user is signed in, which is distinct from an empty list returned by
        // the query.
        var result: List<Int?>? = null
        if(user_id != null) {
            runBlocking {
                result = userTicketsDao.canDisplayTickets(orderNo)
            }
        }
        return result
    }
    /**スタンプをリスト出来るtkidをRoomから取得する クエリでフィルタリングする
     *
     * @param orderNo String
     * @return List<Int?>
     */
    fun canStampTickets(orderNo: String): List<Int?>? {
        val user_id = getUserId()
        // Same null-when-signed-out rule as canDisplayTickets.
        var result: List<Int?>? = null
        if(user_id != null) {
            runBlocking {
                result = userTicketsDao.canStampTickets(orderNo)
            }
        }
        return result

    }
    /**ロックする、解除するが出来るtkidをRoomから取得する
     *
     * @param orderNo String
     * @return List<Int?>
     */
    fun canUnlockTickets(orderNo: String): List<Int?>? {
        val user_id = getUserId()
        // Same null-when-signed-out rule as canDisplayTickets.
        var result: List<Int?>? = null
        if(user_id != null) {
            runBlocking {
                result = userTicketsDao.canUnlockTickets(orderNo)
            }
        }
        return result
    }

    /**送信をキャンセル
     *
     * @param eventTag Int
     * @param tkids List<Int>
     * @param artistId String?
     * @param tourId Int?
     * @param tguardId String
     * @param cid Int?
     * @param precedeId String?
     * @param orderNo String
     */
    fun cancelSend(
        eventTag: Int,
        tkids: List<Int>,
        artistId: String?,
        tourId: Int?,
        tguardId: String,
        cid: Int?,
        precedeId: String?,
        orderNo: String
    ): ApiResult? {
        // The common empty-message error is the default. It is returned unchanged when offline,
        // when no user is signed in, or when the call throws.
        var apiError: ApiResult? = getCommonErrorEmptyMessageList()
        val user_id = getUserId()
        val online = isOnline(getContext())
        if (online && user_id != null) {
            try {
                runBlocking {
                    // eventTag 0 cancels a distribution and 1 cancels a share, both using tkids
                    // only. Any other value cancels a trade, which ignores tkids and uses the
                    // remaining arguments.
                    apiError = when (eventTag) {
                        0 -> cancelDistribution(user_id, tkids)
                        1 -> cancelShare(user_id, tkids)
                        else -> cancelTrade(user_id, artistId, tourId, tguardId, cid, precedeId, orderNo)
                    }
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        }
        return apiError
    }


    /**
     * 消化チケット一覧をupdateする
     *
     * @param tkids List<Int>
     * @param stampId Int?
     * @param isConsumed Boolean
     * @param isManual Boolean
     */
    fun changeConsumptionStatus(tkids: List<Int>, stampId: Int?, isConsumed: Boolean, isManual: Boolean){
        // Formats with the device's default time zone; the result is sent to the server as the
        // stamp time.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = System.currentTimeMillis()
        val stamped_date = sdf.format(date)
        // A consumed change with a null stampId does nothing: no Room update and no send.
        if(isConsumed){
            if(stampId != null) {
                // The clock is read again here, so these parts can differ by a few milliseconds
                // from stamped_date.
                val cal: Calendar = Calendar.getInstance().apply { this.timeInMillis = System.currentTimeMillis() }
                val year: String = cal.get(Calendar.YEAR).toString()
                // Calendar months start at 0, hence +1. Month and day are zero-padded but hour and
                // minute are not: at 9:05 the hour is "9" and the minute is "5".
                val month: String = String.format("%02d", cal.get(Calendar.MONTH) + 1)
                val day: String = String.format("%02d", cal.get(Calendar.DATE))
                val hour: String = cal.get(Calendar.HOUR_OF_DAY).toString()
                val minute: String = cal.get(Calendar.MINUTE).toString()
                val milli: Long = cal.timeInMillis

                // Room is updated before the send, so the ticket shows as stamped even when the
                // send fails and is only queued.
                updateConsumptionStatusByConsumedList(
                    tkids, stampId, year, month, day, hour, minute, milli
                )
                sendStampTicket(
                    tkids, stampId,
                    if (isManual) StampTicketApi.StampOperation.PASSCODE else StampTicketApi.StampOperation.DEVICE,
                    stamped_date
                )
            }
        } else  {
            //使用済みをクリアする　スタンプ済tkidsを未使用に変更する
            updateConsumptionStatusByCancelList(tkids)
            // Clearing sends CANCEL with no stamp id and no time, after the rows are reset in
            // Room.
            sendStampTicket(tkids, null, StampTicketApi.StampOperation.CANCEL,  null)
        }
    }

    /**
     * 該当の券IDのミラーチェックのステータスを変更する
     *
     * @param tkid Int
     * @param passcode String
     * @param forced Int
     */
    fun changeMirrorStatus(tkid: Int, passcode: String, forced: Int): ApiResult? {
        var apiError: ApiResult? = null
        val user_id = getUserId()
        val online = isOnline(getContext())
        if (online && user_id != null) {
            try {
                runBlocking {
                    // Whatever ApiResult the mirror API returns is passed straight to the caller
                    // without mapping.
                    apiError = mirrorCheckPasscode.getMirrorCheckPasscodeResponse(
                        ApiCommonRequest(
                            user_id, getUuid(), getOemUserId(), getDeviceToken(),
                            getAid(), getUid(), getLanguageCode()
                        ), tkid, passcode, forced
                    )
                }
            } catch (e: Exception) {
                e.stackTrace
                // A thrown exception becomes a network-error message with no code.
                apiError = makeErrorMessageList(
                    null,
                    this.localeUtil.getLocaleString(R.string.dialog_message_network_error)
                )
            }
        } else {
            // Offline or signed out gives the same network-error message as a thrown exception.
            apiError = makeErrorMessageList(
                null,
                this.localeUtil.getLocaleString(R.string.dialog_message_network_error)
            )
        }
        return apiError
    }

    /**
     * ワクチンチェックのステータスを変更する
     *
     * @param tkid Int
     * @param flg Int
     */
    fun changeVaccineCheckStatus(tkid: Int, flg: Int) {
        runBlocking {
            // Runs without a user check or online check; it is a local Room update only.
            userTicketsDao.updateVaccineCheckStatus(tkid, flg)
        }
    }

    /**
     * 注意書きの表示済み状態を変更
     */
    fun changeWarningMessageShowed(id: Int, flg: Boolean) {
        runBlocking {
            // Room stores the flag as 1 for true and 0 for false.
            ticketsDao.changeWarningMessageShowed(id, if (flg) 1 else 0)
        }
    }


    // 顔写真のチェック
    // Roomに画像のデータがあればそれを結果にする
    // オンラインかつローカル指定でない場合、サーバーからデータを取得
    // returnはRoomやサーバーの Face_picture の Base64の文字列が返ってるデータ
    fun checkFacePicture(userId: Int, fpid: Int?, isLocal: Boolean): ApiResult? {
        var apiResult: ApiResult? = null
        var facePicture: FacePicture? = null
        runBlocking {
            // A null fpid uses a separate lookup keyed only by userId.
            facePicture = if (fpid == null) facePictureDao.isFacePictureRecordWithNull(userId) else facePictureDao.isFacePictureRecord(userId, fpid)
        } // Roomのデータ取得
        if(facePicture?.image_url_base != null) {
            // The local image becomes the first answer. It is returned as is when offline or when
            // isLocal is true.
            apiResult = ApiSuccess(listOf(facePicture!!.image_url_base!!))
        }
        val online = isOnline(getContext())
        // When online and not local-only, the server answer replaces the local one. A failure here
        // replaces even a good local image with the common error.
        if (online && !isLocal) {
            try {
                runBlocking {
                    // The as? cast turns any non-success answer into a null response.
                    // checkFacePictureError then stores ",,,," and the image fetch runs with a
                    // null lkey.
                    val response = (checkFacePicture.getCheckFacePictureResponse(
                        ApiCommonRequest(
                            userId, getUuid(), getOemUserId(), getDeviceToken(),
                            getAid(), getUid(), getLanguageCode()
                        ), fpid
                    ) as? CheckFacePictureSuccess)?.response
                    checkFacePictureError(response)
                    // The fetch also writes the image into Room, so a later isLocal call can
                    // return it.
                    apiResult = getSeverFacePictureData(userId, response?.lkey, fpid)
                }
            } catch (e: Exception) {
                e.stackTrace
                // Any exception in the check or the fetch yields the common empty-message error.
                apiResult = getCommonErrorEmptyMessageList()
            }
        }
        return apiResult

    }

    fun getArtistsByArtistID(artist_id: String): Artists? {
        var artists: Artists? = null
        runBlocking {
            // Blocks until the artist row is read; returns null when there is none.
            artists = aritstsDao.getArtistsByArtistID(artist_id)
        }
        return artists
    }

    // キャンセル用スタンプパスコード取得
    @Throws(InterruptedException::class)
    fun getCancelPasscode(stampId: Int): String? {
        var result: String? = null
        runBlocking {
            // The passcode used to cancel a stamp, read from the stamp row; null when the row or
            // value is absent.
            result = stampsDao.getCancelPasscode(stampId)
        }
        return result
    }

    // 公演ID取得
    fun getCidByOrderNo(orderNo: String): Int {
        // Starts at 0, but the DAO result always overwrites it because the call returns a non-null
        // Int.
        var cid = 0
        runBlocking {
            cid = userTicketsDao.getCidByOrderNo(orderNo)
        }
        return cid
    }

    fun getCommonItemByCid(cid: Int): TicketPageDao.ConcertTour? {
        var concert_tour_pair: TicketPageDao.ConcertTour? = null
        runBlocking {
            // Returns concert and tour data together as one ConcertTour value for the given cid.
            concert_tour_pair = ticketPage.getCommonItemByCid(cid)
        }
        return concert_tour_pair
    }

    @Throws(InterruptedException::class)
    fun getConcertColor(cid: Int): String? {
        var concertColor: String? = null
        runBlocking {
            // Null when the concert has no color or no row.
            concertColor = concertsDao.getConcertColor(cid)
        }
        return concertColor
    }

    fun getConcertsByConcertID(concert_id: Int): Concerts? {
        var concerts: Concerts? = null
        runBlocking {
            concerts = concertsDao.getConcertsByConcertID(concert_id)
        }
        return concerts
    }

    @Throws(InterruptedException::class)
    fun getInfoForVaccine(tkid: Int): UserTicketsDao.Vaccine? {
        var vaccine: UserTicketsDao.Vaccine? = null
        runBlocking {
            vaccine = userTicketsDao.getVaccineInformation(tkid)
        }
        return vaccine
    }

    fun getLastInoculationDate(userId: Int?): String? {
        // Starts as "" and stays "" when userId is null or no certificate row exists. It becomes
        // null when a row exists with any date part missing.
        var result: String? = ""
        if (userId != null)
            runBlocking {
                vaccineCertificateDao.isVaccineCertificateRecord(userId)?.run {
                    // All five parts (year, month, day, hour, minute) must be non-empty before
                    // R.string.format_ymdhm formats them.
                    result = if (!vp_vaccinated_at_year.isNullOrEmpty() && !vp_vaccinated_at_month.isNullOrEmpty() && !vp_vaccinated_at_day.isNullOrEmpty() && !vp_vaccinated_at_hour.isNullOrEmpty() && !vp_vaccinated_at_minute.isNullOrEmpty()) {
                        localeUtil.getLocaleString(R.string.format_ymdhm, vp_vaccinated_at_year, vp_vaccinated_at_month, vp_vaccinated_at_day, vp_vaccinated_at_hour, vp_vaccinated_at_minute)
                    } else {
                        null
                    }
                }
            }
        return result
    }

    fun getMapCoordinate(cid: Int): ConcertsDao.MapCoordinate? {
        var result: ConcertsDao.MapCoordinate? = null
        runBlocking {
            // Null when the concert has no map coordinate data.
            result = concertsDao.getMapCoordinate(cid)
        }
        return result
    }

    @Throws(InterruptedException::class)
    fun getPasscode(stampId: Int): String? {
        var result: String? = null
        runBlocking {
            // The stamp passcode, as distinct from getCancelPasscode; null when absent.
            result = stampsDao.getPasscode(stampId)
        }
        return result
    }

    fun getSelectAllUserTicketSeat(tkid: Int): UserTicketSeats? {
        var result: UserTicketSeats? = null
        runBlocking {
            // Blocks on the Room read; null when the tkid has no seat row.
            result = userTicketSeatsDao.getSelectAllUserTicketSeat(tkid)
        }
        return result
    }

    fun getSelectStampCoordinates(stampId: Int): List<StampCoordinate>? {
        var result: List<StampCoordinate>? = null
        runBlocking {
            // The DAO's list, or null if the DAO returns null.
            result = stampCoordinateDao.getSelectStampCoordinates(stampId)
        }
        return result
    }

    fun getSelectTicketsAll(cid: Int): Tickets? {
        var result: Tickets? = null
        runBlocking {
            // A single Tickets row for the concert, or null.
            result = ticketsDao.getSelectTicketsAll(cid)
        }
        return result
    }

    fun getSelectUserTicketsAll(orderNo: String): List<UserTickets> {
        // The empty list only stands until the DAO's list replaces it.
        var result: List<UserTickets> = emptyList()
        runBlocking {
            result = userTicketsDao.getSelectUserTicketsAll(orderNo)
        }
        return result
    }

    fun getSelectUserTicketsByBranchNo(orderNo: String, branchNoList: List<Int>): List<UserTickets> {
        var result: List<UserTickets> = emptyList()
        runBlocking {
            // Limits the order's tickets to the given branch numbers.
            result = userTicketsDao.getSelectUserTicketsByBranchNo(orderNo, branchNoList)
        }
        return result
    }

    fun getStampId(cid: Int, pre: Int): Int? {
        var result: Int? = null
        runBlocking {
            // cid and pre are passed to the query unchanged.
            result = ticketsDao.getStampId(cid, pre)
        }
        return result
    }

    fun getStampUrl(stampId: Int): String? {
        var stamp_url: String? = null
        runBlocking {
            // The stamp image URL; null when the stamp row or URL is absent.
            stamp_url = stampsDao.getStampImageUrl(stampId)
        }
        return stamp_url
    }

    fun getStampedId(tkid: Int): String? {
        var result: String? = null
        runBlocking {
            // The stamp id recorded on the ticket, returned as a String.
            result = userTicketsDao.getStampedId(tkid)
        }
        return result
    }

    fun getStampedIdList(orderNo: String): List<String>? {
        var result: List<String>? = null
        runBlocking {
            // One stamped id string per ticket in the order, as the DAO returns them.
            result = userTicketsDao.getStampedIdList(orderNo)
        }
        return result
    }

    fun getStampsByStampID(stampId: Int): Stamps? {
        var result: Stamps? = null
        runBlocking {
            // The whole stamp row, or null.
            result = stampsDao.getStampsByStampID(stampId)
        }
        return result
    }

    fun getTicketInfoByOrderNo(orderNo: String): TicketInfo? {
        var result: TicketInfo? = null
        runBlocking {
            // Order-level ticket info, or null.
            result = ticketInfoDao.getTicketInfoByOrderNo(orderNo)
        }
        return result
    }

    fun getTicketsWithConcertIDPrecedeID(cid: Int, precede_id: Int): Tickets? {
        var result: Tickets? = null
        runBlocking {
            // Looks up the ticket type by concert id and precede id together.
            result = ticketsDao.getTicketsWithConcertIDPrecedeID(cid, precede_id)
        }
        return result
    }

    fun getToursByTourID(tourId: Int): Tours? {
        var result: Tours? = null
        runBlocking {
            // The tour row, or null.
            result = toursDao.getToursByTourID(tourId)
        }
        return result
    }

    @Throws(InterruptedException::class)
    fun getUserName(userId: Int): UsersDao.UserName? {
        var result: UsersDao.UserName? = null
        runBlocking {
            // Returns the DAO's UserName projection, or null when there is no such user.
            result = usersDao.getUserName(userId)
        }
        return result
    }

    @Throws(InterruptedException::class)
    fun getUserTicketSeatsTypeDetail(tkid: Int): String? {
        var result: String? = null
        runBlocking {
            // Seat type detail text, or null.
            result = userTicketSeatsDao.getUserTicketSeatsTypeDetail(tkid)
        }
        return result
    }

    fun getVaccineCertificateImg(userId: Int?): String?{
        var result: String? = null
        if (userId != null)
            runBlocking {
                // Not queried when userId is null, which returns null.
                result = vaccineCertificateDao.getImageUrl(userId)
            }
        return result
    }

    @Throws(InterruptedException::class)
    fun isVaccineConcert(cid: Int): Boolean {
        var result = false
        runBlocking {
            // Blocks until the flag is read; the DAO returns a non-null Boolean.
            result = concertsDao.isVaccineConcert(cid)
        }
        return result
    }

    fun loginCheck(): ApiResult?{
        var apiError: ApiResult? = null
        val online = isOnline(getContext())
        // Offline returns null, so callers cannot tell offline apart from success.
        if(online) {
            val userId = getUserId()
            if (userId != null) {
                try {
                    runBlocking {
                        // the answer as callers read it: a logout error, a common error or success
                        apiError = loginCheck(userId)
                    }
                } catch (e: Exception) {
                    e.stackTrace
                }
            } else {
                // Online with no stored user id reports a logout error without calling the server.
                apiError = getLogoutErrorEmptyMessageList()
            }
        }
        return apiError
    }
    fun requestPiaCloakLogin(code: String?, redirect_uri: String?, nonce: String?): ApiResult?{
        var apiError: ApiResult? = null
        val online = isOnline(getContext())
        if(online) {
            // Online with no stored user id gives the same logout error as loginCheck.
            val userId = getUserId()
            if (userId != null) {
                try {
                    runBlocking {
                        // The API takes nonce before redirect_uri, which is the reverse of this
                        // method's parameter order. PiaCloakLoginQuery.kt makes the call and maps
                        // its answer (ApiSuccess with the refresh URL, or the error) for the sheet.
                        apiError = requestPiaCloakLogin(userId, code, nonce, redirect_uri)
                    }
                } catch (e: Exception) {
                    e.stackTrace
                }
            } else {
                // Same logout error, without a request to the server.
                apiError = getLogoutErrorEmptyMessageList()
            }
        }
        return apiError
    }
    // ぴあクロークの返却
    fun returnCloak(orderNo: String): ApiResult? {
        // Offline or signed out returns the common empty-message error, unlike changeMirrorStatus,
        // which returns a network error in that case.
        var apiError: ApiResult? = getCommonErrorEmptyMessageList()
        val user_id = getUserId()
        val online = isOnline(getContext())
        if (online && user_id != null) {
            try {
                runBlocking {
                    // The cloak API's own ApiResult is returned unchanged.
                    apiError = returnCloak.getReturnCloakResponse(
                        ApiCommonRequest(
                            user_id, getUuid(), getOemUserId(), getDeviceToken(),
                            getAid(), getUid(), getLanguageCode()
                        ), orderNo
                    )
                }
            } catch (e: Exception) {
                e.stackTrace
                // A thrown exception is reported as a network error.
                apiError = makeErrorMessageList(
                    null,
                    this.localeUtil.getLocaleString(R.string.dialog_message_network_error)
                )
            }
        }
        return apiError
    }

    // 返却
    fun returnDistribution(tkids: List<Int>): ApiResult? {
        var apiError: ApiResult? = getCommonErrorEmptyMessageList()
        var tokenList: MutableList<String> = ArrayList()
        val tkidListSize = tkids.size
        // Builds the same string list as tkids.map { it.toString() }, e.g. [5, 6] gives ["5",
        // "6"].
        for (i in 0 until tkidListSize) {
            tokenList.add(tkids.get(i).toString())
        }
        val user_id = getUserId()
        val online = isOnline(getContext())
        if (online && user_id != null) {
            try {
                runBlocking {
                    // the answer as the page reads it (ApiSuccess, or the error's logout/common
                    // result), as the cancel calls map theirs
                    val result = returnDistribution.getReturnDistributionResponse(
                        ApiCommonRequest(
                            user_id, getUuid(), getOemUserId(), getDeviceToken(),
                            getAid(), getUid(), getLanguageCode()
                        ), tokenList
                    )
                    // Success becomes the "true" flag and an error body goes through
                    // getErrorCodeResult. Any other ApiResult is passed on unchanged.
                    apiError = when (result) {
                        is ReturnDistributionSuccess -> ApiSuccess(listOf("true"))
                        is ReturnDistributionError -> getErrorCodeResult(result.response)
                        else -> result
                    }
                }
            } catch (e: Exception) {
                // A thrown exception leaves the common empty-message default in place.
                e.stackTrace
            }
        }
        return apiError
    }


    /**
     * 消化チケット情報を保存する
     *
     * @param tkids List<Int>
     * @param stampId Int?
     * @param operation StampTicketApi.StampOperation
     * @param executedAt String?
     * @param deletedAt Long?
     */
    fun saveConsumptionTicket(
        tkids: List<Int>,
        stampId: Int?,
        operation: StampTicketApi.StampOperation,
        executedAt: String?,
        deletedAt: Long?
    ) {
        runBlocking {
            // Writes one row per tkid, each with the same stamp id, operation code, time and
            // deletedAt. An empty list writes nothing.
            tkids.forEach { tkid ->
                consumptionTicketDao.insertConsumptionTickets(
                    ConsumptionTicket(tkid, stampId, operation.code, executedAt, deletedAt)
                )
            }
        }
    }

    fun updateConsumptionStatusByCancelList(tkidList: List<Int>) {
        runBlocking {
            // Moves the Room write to the IO dispatcher while the caller stays blocked until it
            // ends.
            withContext(Dispatchers.IO) {
                userTicketsDao.updateConsumptionStatusByCancelList(tkidList)
            }
        }
    }

    fun updateConsumptionStatusByConsumedList(
        tkidList: List<Int>,
        stampId: Int,
        year: String,
        month: String,
        day: String,
        hour: String,
        minute: String,
        totalMillis: Long
    ): Unit {
        runBlocking {
            // Unlike the cancel path, this runs on the runBlocking thread without switching
            // dispatchers.
            userTicketsDao.updateConsumptionStatusByConsumedList(
                tkidList, stampId, year, month, day, hour, minute, totalMillis
            )
        }
    }

    // 譲渡ステータスの更新
    fun updateTicketDistributeStatus(
        ticket: DistributedTicket,
        cancelAllStatus: UserTicketsDao.TicketCanCancelAllStatus
    ): Unit {
        try {
            runBlocking {
                withContext(Dispatchers.Default) {
                    val usersTicketsId = ticket.user_ticket_id
                    // Does nothing when no user ticket row exists for this id.
                    userTicketsDao.isUserTicketsRecord(usersTicketsId)?.also {
                        // A distributed ticket is always marked with the DISTRIBUTION blur status.
                        userTicketsDao.updateUserTicketBlurStatus(usersTicketsId, BlurStatus.DISTRIBUTION)
                        // Stores the cancel-all status as its enum ordinal, so changing the enum's
                        // order changes the stored values.
                        userTicketsDao.updateSentTicketStatus(usersTicketsId, cancelAllStatus.ordinal)
                        val distributeExpiredAt = ticket.distribution_expired_at ?: ""
                        val pattern = Pattern.compile("[- :]")
                        // Splitting on '-', ' ' and ':' turns a "yyyy-MM-dd HH:mm:ss" value into
                        // six parts. A null expiry becomes "", which gives one part.
                        val split: List<String> = distributeExpiredAt.split(pattern)
                        // Any shape other than six parts skips the expiry update. Only the first
                        // five parts are stored, so seconds are dropped.
                        if (split.size == 6) {
                            userTicketsDao.updateStatusOfDistribution(
                                usersTicketsId,
                                split[0],
                                split[1],
                                split[2],
                                split[3],
                                split[4]
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure is swallowed, so the blur and sent-status writes made before it stay in
            // place.
            e.stackTrace
        }
    }

    // 共有ステータスの更新
    fun updateTicketShareStatus(ticket: SharedTicket): Unit {
        try {
            runBlocking {
                withContext(Dispatchers.Default) {
                    val usersTicketsId = ticket.user_ticket_id
                    userTicketsDao.isUserTicketsRecord(usersTicketsId)?.also {
                        // Copies the shared ticket's blur and share status as given, and only when
                        // the row exists.
                        userTicketsDao.updateSharedTicketStatus(usersTicketsId, ticket.blur_status, ticket.can_share_status)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures are swallowed, and the caller gets no sign that the update did not happen.
            e.stackTrace
        }
    }

}
