package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import y7.I_2

/**
 * 新しいリンクタイプを取得
 */
internal object NewCollectionLinkTypeLoad {
  /**
   * Suspends until the query finishes on I_2.b, so the holder is filled when this returns.
   */
  suspend fun load(newCollectionLinkType: Ref.IntRef, repository: TicketListLoadRepository, tourId: Int) {
    withContext(I_2.b) {
      NewCollectionLinkTypeQuery.query(
        newCollectionLinkType, repository, tourId
      )
    }
  }
}
