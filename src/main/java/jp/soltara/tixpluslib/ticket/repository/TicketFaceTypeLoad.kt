package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import y7.I_2

/**
* チケットのフェイスタイプを取得
*/
internal object TicketFaceTypeLoad {
  /**
   * Suspends until the query finishes on I_2.b, so ticketFaceType is filled when this returns.
   */
  suspend fun load(ticketFaceType: Ref.IntRef, repository: TicketListLoadRepository, tourId: Int) {
    withContext(I_2.b) { TicketFaceTypeQuery.query(ticketFaceType, repository, tourId) }
  }
}
