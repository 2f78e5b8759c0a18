/*
 * Reads the seats-type detail string for a seat type from userTicketsDao on the IO dispatcher.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TicketCommonRepository.getUserTicketSeatsTypeDetail(seatsType: Int): String {
    return withContext(Dispatchers.IO) {
        userTicketsDao.getUserTicketSeatsTypeDetail(seatsType)
    }
}
