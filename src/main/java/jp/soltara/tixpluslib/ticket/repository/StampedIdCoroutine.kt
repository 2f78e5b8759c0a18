/*
 * Fetches the stamped ID string for a ticketId on the IO dispatcher through
 * StampedIdQueryCoroutine, and returns null whenever the DAO does.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StampedIdCoroutine(
    private val repository: TicketCommonRepository,
    private val ticketId: Int
) {
    suspend operator fun invoke(): String? {
        return withContext(Dispatchers.IO) {
            StampedIdQueryCoroutine(repository, ticketId).invoke()
        }
    }
}
