/*
 * Reads the main cell for an id from the ticket list DAO and stores it in the caller's nullable
 * mainCell holder, overwriting any earlier value.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.model.TicketListDao
import kotlin.jvm.internal.Ref

class GetMainCellItemQuery(
    val repository: TicketListLoadRepository,
    val id: Int,
    val mainCell: Ref.ObjectRef<TicketListDao.MainCell?>
) {
    fun query() {
        mainCell.element = repository.ticketListDao.getMainCellItem(id)
    }
}
