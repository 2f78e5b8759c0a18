package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import y7.I_2

/**
 * 注文番号から先行IDを取得
*/
internal object PrecedeIdByOrderNoLoad {
  /**
   * Suspends until the lookup finishes on I_2.b, so precedeId is filled when this returns.
   */
  suspend fun load(precedeId: Ref.IntRef, repository: TicketListLoadRepository, orderNo: String) {
    withContext(I_2.b) {
      PrecedeIdByOrderNoQuery.query(precedeId, repository, orderNo)
    }
  }
}
