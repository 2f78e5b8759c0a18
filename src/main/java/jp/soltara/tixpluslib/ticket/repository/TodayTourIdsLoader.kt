/*
 * Loads today's tour IDs on the IO dispatcher, judged against the current clock time, into the
 * caller's Ref holder.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TicketListLoadRepository.todayTourIdsLoader(
    result: Ref.ObjectRef<List<Int>?>,
    repository: TicketListLoadRepository
) {
    withContext(Dispatchers.IO) {
        result.element = repository.ticketListDao.getTodayTourIds(nowDateMilli = System.currentTimeMillis())
        // Null stays null; otherwise the list becomes a toList copy.
        result.element = result.element?.toList()
    }
}
