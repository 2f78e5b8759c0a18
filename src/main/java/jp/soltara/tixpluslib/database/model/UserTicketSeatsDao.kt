/*
 * Declares saving a user ticket's seat row, reading it back, and reading the ticket's seat-type
 * detail; both reads may return null.
 */
package jp.soltara.tixpluslib.database.model

import jp.soltara.tixpluslib.database.table.UserTicketSeats

/**
 * user_ticket_seats テーブルの読み書き
 */
interface UserTicketSeatsDao {
    fun insertUserTicketSeats(seats: UserTicketSeats)
    fun getSelectAllUserTicketSeat(userTicketId: Int): UserTicketSeats?
    fun getUserTicketSeatsTypeDetail(userTicketId: Int): String?
}
