/*
 * Declares one read for the ticket screen: given a concert id, it yields a flat ConcertTour
 * holding artist, tour and concert values together, or null when there is none. Each date comes
 * twice, as year, month, day and weekday strings and as a millisecond long.
 */
package jp.soltara.tixpluslib.database.model


/**
 * チケット画面の公演・ツアー情報の読み出し
 */
interface TicketPageDao {
    /**
     * Callers must handle the null result before reading any field.
     */
    fun getCommonItemByCid(mstConcertId: Int): ConcertTour?

    data class ConcertTour(
        val artistId: String,
        val artistName: String,
        val tourId: String,
        val tourTitle: String?,
        val tourImg: String,
        val concertName: String?,
        val concertDateYear: String?,
        val concertDateMonth: String?,
        val concertDateDay: String?,
        val concertDateWeekOfDay: String?,
        val concertDateMilli: Long,
        val concertOpenDateMilli: Long,
        val concertEndDateYear: String?,
        val concertEndDateMonth: String?,
        val concertEndDateDay: String?,
        val concertEndDateWeekOfDay: String?,
        val concertEndDateMilli: Long,
        val opTimeHour: String?,
        val opTimeMinute: String?,
        val stTimeHour: String?,
        val stTimeMinute: String?,
        val edTimeHour: String?,
        val edTimeMinute: String?,
        val venue: String?,
        val concertColor: String?,
        val requireVaccine: Int,
        val ticketNotice: String?
    )

}
