/*
 * Loads unique tour IDs on the IO dispatcher into the caller's Ref holder, picking the past or
 * future DAO query by load type.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.ticket.list.TicketListViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TicketListLoadRepository.tourIdsByListTypeLoader(
    type: TicketListViewModel.LoadType,
    result: Ref.ObjectRef<List<Int>?>,
    repository: TicketListLoadRepository,
    tourId: Long
) {
    withContext(Dispatchers.IO) {
        // Only PAST takes the past query; every other LoadType uses the future query.
        if (type == TicketListViewModel.LoadType.PAST) {
            // Both queries receive the Long tourId argument as their nowDateMilli cutoff.
            result.element = repository.ticketListDao.getPastUniqueTourIds(nowDateMilli = tourId)
            result.element = result.element?.toList()
        } else {
            result.element = repository.ticketListDao.getFutureUniqueTourIds(nowDateMilli = tourId)
            result.element = result.element?.toList()
        }
    }
}
