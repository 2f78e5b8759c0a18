/*
 * Runs loadMapCoordinateCoroutine on Dispatchers.IO so the concertsDao read leaves the caller's
 * thread; the coordinate is in the caller's ObjectRef once this suspend call returns.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.model.ConcertsDao
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TicketCommonRepository.mapCoordinateCoroutine(result: Ref.ObjectRef<ConcertsDao.MapCoordinate?>, id: Int) =
        withContext(Dispatchers.IO) {
            this@mapCoordinateCoroutine.loadMapCoordinateCoroutine(result, id)
        }
