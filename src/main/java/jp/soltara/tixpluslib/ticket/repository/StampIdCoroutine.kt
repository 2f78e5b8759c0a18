/*
 * Looks up a nullable stamp ID for a concertId and precedeId pair on the IO dispatcher through
 * StampIdQueryCoroutine, passing any null straight through.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StampIdCoroutine(
    private val repository: TicketCommonRepository,
    private val concertId: Int,
    private val precedeId: Int
) {
    suspend operator fun invoke(): Int? {
        return withContext(Dispatchers.IO) {
            StampIdQueryCoroutine(repository, concertId, precedeId).invoke()
        }
    }
}
