/*
 * Models the ticket list's rows as a sealed hierarchy of three kinds: a main ticket cell, a
 * per-order sub cell and a new-collection cell. Each holds display-ready values that the adapter
 * assigns to its layout's binding. TicketDate is a nested value type for a sub cell's start and
 * end dates, not a row itself.
 */
package jp.soltara.tixpluslib.ticket.list

sealed class TicketListViewItem {

    class TicketCell(
        val artist: String?,
        val tourTitle: String?,
        val thumbnail: String?,
        val thumbnailMarginColor: Int,
        val todayFlg: Int,
        val todayText: String,
        val todayTextColor: Int,
        val futureFlg: Boolean,
        val cellHeight: Int
    ) : TicketListViewItem()

    class TicketSubCell(
        val orderNo: String,
        val bg: Int,
        val dottedLine: Boolean,
        val isConcertTimeVisible: Boolean,
        var startDateLabel: String,
        val startDate: TicketDate,
        val endDate: TicketDate,
        val startTime: String?,
        val venue: String?,
        val seatName: String?,
        val stampType: Int,
        val count: String?,
        val seeTicketText: String,
        val isFacePic: Boolean
    ) : TicketListViewItem()

    class NewCollectionCell(
        val cid: Int,
        val newCollectionFlg: Int
    ) : TicketListViewItem()

    class TicketDate(
        var year: String,
        var day: String,
        var dayOfWeek: String,
        var dayOfWeekColor: Int
    )
}
