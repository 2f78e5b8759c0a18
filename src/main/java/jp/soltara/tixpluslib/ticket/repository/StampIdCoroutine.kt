package jp.soltara.tixpluslib.ticket.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StampIdCoroutine(
    private val repository: TicketCommonRepository,
    private val num1: Int,
    private val num2: Int
) {
    suspend operator fun invoke(): Int? {
        // The IO dispatcher keeps the lookup off the caller's thread; a null result is returned
        // as-is.
        return withContext(Dispatchers.IO) {
            StampIdQueryCoroutine(repository, num1, num2).invoke()
        }
    }
}
