/*
 * Loads one tour's order numbers for today on the IO dispatcher and writes them into the caller's
 * Ref holder.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TicketListLoadRepository.todayOrderNosByTourIdLoader(
    result: Ref.ObjectRef<List<String>?>,
    repository: TicketListLoadRepository,
    tourId: Int
) {
    withContext(Dispatchers.IO) {
        result.element =
            repository.ticketListDao.getTodayOrderNoByTourId(tourId, System.currentTimeMillis())
        // A null DAO result stays null; otherwise toList replaces the DAO's list with a copy.
        result.element = result.element?.toList()
    }
}
