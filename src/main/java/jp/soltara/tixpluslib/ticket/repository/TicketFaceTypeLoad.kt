package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
* チケットのフェイスタイプを取得
*/
internal object TicketFaceTypeLoad {
  /**
   * Suspends until the query finishes on Dispatchers.IO, so ticketFaceType is filled when this returns.
   */
  suspend fun load(ticketFaceType: Ref.IntRef, repository: TicketListLoadRepository, tourId: Int) {
    withContext(Dispatchers.IO) { TicketFaceTypeQuery.query(ticketFaceType, repository, tourId) }
  }
}
