package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.table.Concerts
import kotlin.jvm.internal.Ref

/**
 * The body of concertsByConcertIdCoroutine (not in the tree; written from that caller): the concert
 * of this id, read as getConcertsByConcertID reads it, lands in concerts.element.
 */
suspend fun TicketCommonRepository.loadConcertsByConcertIdCoroutine(concerts: Ref.ObjectRef<Concerts?>, id: Int) {
    concerts.element = concertsDao.getConcertsByConcertID(id)
}
