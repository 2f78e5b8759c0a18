/*
 * Merges today's ticket IDs and their blur statuses into the caller's map Ref on the IO
 * dispatcher.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TicketListLoadRepository.todayTicketIdsWithBlurStatusLoader(
    repository: TicketListLoadRepository,
    result: Ref.ObjectRef<Map<Int, Int>>
) {
    withContext(Dispatchers.IO) {
        // A null DAO result leaves the map as it was, and a repeated userTicketID keeps its last
        // blurStatus.
        repository.ticketListDao.getTodayTicketIdsWithBlurStatus(nowDateMilli = System.currentTimeMillis())
            ?.forEach { result.element = result.element + mapOf(it.userTicketID to it.blurStatus) }
    }
}
