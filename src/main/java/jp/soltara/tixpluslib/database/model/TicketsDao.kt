/*
 * Declares reads and writes for ticket-type rows keyed by a concert id and a precede id. It also
 * has one composed upsert that first looks up an existing row id, then chooses between update and
 * insert.
 */
package jp.soltara.tixpluslib.database.model

import androidx.room.Transaction
import jp.soltara.tixpluslib.database.table.Tickets

/**
 * mst_tickets テーブルの読み書き
 */
interface TicketsDao {
    fun insertTickets(tickets: Tickets)
    fun updateTickets(tickets: Tickets)
    fun changeWarningMessageShowed(id: Int, warningMessageShowed: Int)
    fun updateUserTicketSeatsDisplayAt(id: Int, seatsYear: String, seatsMonth: String, seatsDay: String, seatsMilli: Long)
    fun updateUserTicketSeatsDisplayFlag(id: Int, concertTimeFlag: Int, stampedDateFlag: Int)
    fun isTicketsRecord(concertId: Int, precedeId: Int): Int?
    fun getTicketsWithConcertIDPrecedeID(concertId: Int, precedeId: Int): Tickets?
    fun getSelectTicketsAll(concertId: Int): Tickets?
    fun getStampId(concertId: Int, precedeId: Int): Int?
    fun getNewCollectionLinkType(concertId: Int): Int
    fun getWarningMessageShowed(idparam: Int): Int
    fun getTicketFaceType(concertId: Int): Int

    /** 同じ公演・先行の券種があればその id で更新、なければ追加する */
    @Transaction
    fun insertOrUpdateTickets(tickets: Tickets) {
        // A non-null id means a row already exists for this concert and precede pair; that id is
        // copied into the caller's object, which stays changed after the call.
        val id = isTicketsRecord(tickets.mst_concert_id, tickets.precede_id)
        if (id != null) {
            tickets.id = id
            updateTickets(tickets)
        } else {
            insertTickets(tickets)
        }
    }
}
