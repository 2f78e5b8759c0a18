/*
 * Moves the all-tickets lookup for one orderNo onto the IO dispatcher by delegating to
 * SelectUserTicketsAllQueryCoroutine, and returns its list unchanged.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.table.UserTickets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectUserTicketsAllCoroutine(
    private val repository: TicketCommonRepository,
    private val orderNo: String
) {
    suspend operator fun invoke(): List<UserTickets> {
        return withContext(Dispatchers.IO) {
            // A new query object is built on each call.
            SelectUserTicketsAllQueryCoroutine(repository, orderNo).invoke()
        }
    }
}
