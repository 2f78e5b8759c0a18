/*
 * Runs on the calling thread and writes the tour's new collection link type into the caller's
 * IntRef, which NewCollectionLinkTypeLoad fills on Dispatchers.IO.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref

/**
 * 新しいリンクタイプを取得
 */
internal object NewCollectionLinkTypeQuery {
  fun query(newCollectionLinkType: Ref.IntRef, repository: TicketListLoadRepository, tourId: Int) {
    newCollectionLinkType.element = repository.ticketsDao.getNewCollectionLinkType(tourId)
  }
}
