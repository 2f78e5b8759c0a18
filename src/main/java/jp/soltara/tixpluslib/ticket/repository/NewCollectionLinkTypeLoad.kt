package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * 新しいリンクタイプを取得
 */
internal object NewCollectionLinkTypeLoad {
  /**
   * Suspends until the query finishes on Dispatchers.IO, so the holder is filled when this returns.
   */
  suspend fun load(newCollectionLinkType: Ref.IntRef, repository: TicketListLoadRepository, tourId: Int) {
    withContext(Dispatchers.IO) {
      NewCollectionLinkTypeQuery.query(
        newCollectionLinkType, repository, tourId
      )
    }
  }
}
