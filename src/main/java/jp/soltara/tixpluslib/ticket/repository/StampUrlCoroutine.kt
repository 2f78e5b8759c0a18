/*
 * Fetches the stamp image URL for mstStampId on the IO dispatcher through StampUrlQueryCoroutine,
 * and returns a null result from the DAO unchanged.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StampUrlCoroutine(
    private val repository: TicketCommonRepository,
    private val mstStampId: Int
) {
    suspend operator fun invoke(): String? {
        return withContext(Dispatchers.IO) {
            StampUrlQueryCoroutine(repository, mstStampId).invoke()
        }
    }
}
