package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * 注文番号から先行IDを取得
*/
internal object PrecedeIdByOrderNoLoad {
  /**
   * Suspends until the lookup finishes on Dispatchers.IO, so precedeId is filled when this returns.
   */
  suspend fun load(precedeId: Ref.IntRef, repository: TicketListLoadRepository, orderNo: String) {
    withContext(Dispatchers.IO) {
      PrecedeIdByOrderNoQuery.query(precedeId, repository, orderNo)
    }
  }
}
