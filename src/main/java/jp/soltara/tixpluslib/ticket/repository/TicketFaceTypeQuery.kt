/*
 * Writes the tour's ticket face type into the caller's IntRef; TicketFaceTypeLoad runs it on
 * Dispatchers.IO.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref

/**
* チケットのフェイスタイプを取得
*/
internal object TicketFaceTypeQuery {
  fun query(ticketFaceType: Ref.IntRef, repository: TicketListLoadRepository, tourId: Int) {
    ticketFaceType.element = repository.ticketsDao.getTicketFaceType(tourId)
  }
}
