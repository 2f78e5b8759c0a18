/*
 * Reads the map coordinate for an id from concertsDao into the caller's ObjectRef, replacing any
 * earlier value.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.model.ConcertsDao
import kotlin.jvm.internal.Ref

suspend fun TicketCommonRepository.loadMapCoordinateCoroutine(result: Ref.ObjectRef<ConcertsDao.MapCoordinate?>, id: Int) {
    return run {
        result.element = concertsDao.getMapCoordinate(id)
    }
}
