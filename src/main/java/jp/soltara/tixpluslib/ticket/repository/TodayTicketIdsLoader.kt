/*
 * Loads today's ticket IDs on the IO dispatcher, judged against the current clock time, into the
 * caller's Ref holder.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TicketListLoadRepository.todayTicketIdsLoader(
    result: Ref.ObjectRef<List<Int>?>,
    repository: TicketListLoadRepository
) {
    withContext(Dispatchers.IO) {
        result.element = repository.ticketListDao.getTodayTicketIds(nowDateMilli = System.currentTimeMillis())
        // Null stays null; a non-null list becomes a toList copy.
        result.element = result.element?.toList()
    }
}
