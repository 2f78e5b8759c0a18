package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.model.TicketListDao
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import y7.I_2

internal object SubCellItemLoad {
  /**
   * Suspends until the query finishes on I_2.b; the holder is set only after that.
   */
  suspend fun load(selectTicketItem: Ref.ObjectRef<TicketListDao.SubCell>, repository: TicketListLoadRepository, tourId: Int, orderId: Int) {
    withContext(I_2.b) {
      SubCellItemQuery.query(
        selectTicketItem, repository, tourId, orderId
      )
    }
  }
}
