/*
 * Updates a ticket's vaccine check status in the user tickets table. The outer job moves to the IO
 * dispatcher, and the nested job passes the ticket id and status to the DAO unchanged.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ChangeVaccineCheckStatusJob(private val repository: TicketCommonRepository, private val ticketId: Int, private val vaccineStatus: Int) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            ChangeVaccineCheckStatusDbJob(repository, ticketId, vaccineStatus).run()
        }
    }

    class ChangeVaccineCheckStatusDbJob(private val repository: TicketCommonRepository, private val ticketId: Int, private val vaccineStatus: Int) {
        suspend fun run() {
            repository.userTicketsDao.updateVaccineCheckStatus(ticketId, vaccineStatus)
        }
    }
}
