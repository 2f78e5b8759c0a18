/*
 * Stores the DAO's getIsEnableTicketCount string for the key in the caller's result holder,
 * replacing what it held.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref

class GetIsEnableTicketCountQuery(
    val repository: TicketListLoadRepository,
    val key: String,
    val result: Ref.ObjectRef<String?>
) {
    fun query() {
        result.element = repository.ticketListDao.getIsEnableTicketCount(key)
    }
}
