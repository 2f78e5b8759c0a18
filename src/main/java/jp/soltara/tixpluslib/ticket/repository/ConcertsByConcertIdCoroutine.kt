/*
 * Runs the concert lookup for an id on Dispatchers.IO by delegating to
 * loadConcertsByConcertIdCoroutine with the caller's ObjectRef.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.table.Concerts
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TicketCommonRepository.concertsByConcertIdCoroutine(concerts: Ref.ObjectRef<Concerts?>, id: Int) =
        withContext(Dispatchers.IO) {
            // The label picks the repository receiver rather than the CoroutineScope that
            // withContext supplies.
            this@concertsByConcertIdCoroutine.loadConcertsByConcertIdCoroutine(concerts, id)
        }
