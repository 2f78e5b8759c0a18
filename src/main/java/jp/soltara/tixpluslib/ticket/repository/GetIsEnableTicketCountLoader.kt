/*
 * Runs the getIsEnableTicketCount lookup for a key on Dispatchers.IO and suspends until the query
 * has stored its string in the shared holder.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetIsEnableTicketCountLoader(
    val repository: TicketListLoadRepository,
    val key: String,
    val result: Ref.ObjectRef<String?>
) {
    suspend fun load() {
        withContext(Dispatchers.IO) {
            GetIsEnableTicketCountQuery(repository, key, result).query()
        }
    }
}
