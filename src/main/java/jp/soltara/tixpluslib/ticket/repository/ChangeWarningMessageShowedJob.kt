/*
 * Records whether a ticket's warning message has been shown. The outer job moves to the IO
 * dispatcher, and the nested job writes the flag through the tickets DAO.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ChangeWarningMessageShowedJob(private val repository: TicketCommonRepository, private val ticketId: Int, private val showed: Boolean) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            ChangeWarningMessageShowedDbJob(repository, ticketId, showed).run()
        }
    }

    class ChangeWarningMessageShowedDbJob(private val repository: TicketCommonRepository, private val ticketId: Int, private val showed: Boolean) {
        suspend fun run() {
            // The flag is stored as an integer: 1 for true, 0 for false.
            repository.ticketsDao.changeWarningMessageShowed(ticketId, if (showed) 1 else 0)
        }
    }
}
