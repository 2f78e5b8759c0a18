/*
 * Runs the DAO's canStampTickets query for key on the IO dispatcher and hands the resulting Int
 * list back through the caller's ObjectRef.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun canStampTicketsCoroutine(list: Ref.ObjectRef<List<Int>>, repository: TicketCommonRepository, key: String) {
    list.element = withContext(Dispatchers.IO) {
        repository.userTicketsDao.canStampTickets(key)
    }
}
