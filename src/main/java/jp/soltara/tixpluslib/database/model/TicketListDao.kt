/*
 * Declares read-only queries for the ticket list screen. Most take the caller's current time in
 * milliseconds to choose tours, tickets or order numbers by date. getTodayTicketIdsWithBlurStatus
 * pairs each of its ticket ids with a blur status. Tour ids feed MainCell rows, and concert ids
 * feed SubCell rows.
 */
package jp.soltara.tixpluslib.database.model


/**
 * チケット一覧の画面用の読み出し
 */
interface TicketListDao {
    fun getFutureUniqueTourIds(nowDateMilli: Long): List<Int>
    fun getPastUniqueTourIds(nowDateMilli: Long): List<Int>
    fun getTodayTicketIds(nowDateMilli: Long): List<Int>
    fun getTodayTicketIdsWithBlurStatus(nowDateMilli: Long): List<userTicketIDsWithBlurStatus>
    fun getOrderNoByTourId(tourId: Int, nowDateMilli: Long): List<String>
    fun getTodayOrderNoByTourId(tourId: Int, nowDateMilli: Long): List<String>
    fun getPastOrderNoByTourId(tourId: Int, nowDateMilli: Long): List<String>
    fun getTodayTourIds(nowDateMilli: Long): List<Int>
    fun getAllUniqueTourIds(): List<Int>
    fun getIsEnableTicketCount(orderNo: String): String
    fun getMainCellItem(mstTourId: Int): MainCell?
    fun getSubCellItem(mstConcertId: Int, precedeId: Int): SubCell?

    data class userTicketIDsWithBlurStatus(
        val userTicketID: Int,
        val blurStatus: Int
    )


    /**
     * Row data for one tour, returned by getMainCellItem; the tour title and margin color may be
     * null.
     */
    data class MainCell(
        val artistName: String,
        val tourTitle: String?,
        val listThumbnail: String,
        val listThumbnailMarginColor: String?
    )


    /**
     * Row data for one concert, returned by getSubCellItem. The end-date parts and start time may
     * be null, while the three timestamps are plain longs.
     */
    data class SubCell(
        val concertName: String,
        val concertDateYear: String,
        val concertDateMonth: String,
        val concertDateDay: String,
        val concertDateWeekOfDay: String,
        val concertDateMilli: Long,
        val concertOpenDateMilli: Long,
        val concertEndDateYear: String?,
        val concertEndDateMonth: String?,
        val concertEndDateDay: String?,
        val concertEndDateWeekOfDay: String?,
        val concertEndDateMilli: Long,
        val startTimeHour: String?,
        val startTimeMinute: String?,
        val stampType: Int,
        val auctionLevel: String
    )

}
