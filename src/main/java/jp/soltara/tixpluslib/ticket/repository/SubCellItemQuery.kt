/*
 * Reads the sub-cell row for a tour ID and order ID from ticketListDao on the calling thread and
 * replaces the holder's element with it.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.model.TicketListDao
import kotlin.jvm.internal.Ref

internal object SubCellItemQuery {
  fun query(selectTicketItem: Ref.ObjectRef<TicketListDao.SubCell>, repository: TicketListLoadRepository, tourId: Int, orderId: Int) {
    selectTicketItem.element = repository.ticketListDao.getSubCellItem(tourId, orderId)
  }
}
