/*
 * Reads one ticketId's stamped ID from userTicketsDao on the caller's dispatcher, passing a null
 * result through.
 */
package jp.soltara.tixpluslib.ticket.repository

class StampedIdQueryCoroutine(
    private val repository: TicketCommonRepository,
    private val ticketId: Int
) {
    suspend operator fun invoke(): String? {
        return repository.userTicketsDao.getStampedId(ticketId)
    }
}
