/*
 * Looks up the cid for an order number on Dispatchers.IO and suspends until the query has written
 * it into the shared cid holder.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCidByOrderNoLoader(
    val repository: TicketListLoadRepository,
    val orderNo: String,
    val cid: Ref.IntRef
) {
    suspend fun load() {
        withContext(Dispatchers.IO) {
            GetCidByOrderNoQuery(repository, orderNo, cid).query()
        }
    }
}
