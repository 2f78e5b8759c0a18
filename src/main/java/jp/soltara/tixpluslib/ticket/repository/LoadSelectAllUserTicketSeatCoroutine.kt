/*
 * Writes the UserTicketSeats value that userTicketSeatsDao returns for an id into the caller's
 * ObjectRef, replacing its prior value.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.table.UserTicketSeats
import kotlin.jvm.internal.Ref

suspend fun TicketCommonRepository.loadSelectAllUserTicketSeatCoroutine(result: Ref.ObjectRef<UserTicketSeats?>, id: Int) {
    return run {
        result.element = userTicketSeatsDao.getSelectAllUserTicketSeat(id)
    }
}
