package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.model.TicketListDao
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal object SubCellItemLoad {
  /**
   * Suspends until the query finishes on Dispatchers.IO; the holder is set only after that.
   */
  suspend fun load(selectTicketItem: Ref.ObjectRef<TicketListDao.SubCell>, repository: TicketListLoadRepository, tourId: Int, orderId: Int) {
    withContext(Dispatchers.IO) {
      SubCellItemQuery.query(
        selectTicketItem, repository, tourId, orderId
      )
    }
  }
}
