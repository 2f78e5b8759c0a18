/*
 * Puts the precede ID for an order number into the caller's IntRef, on the calling thread.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref

/**
 * 注文番号から先行IDを取得
*/
internal object PrecedeIdByOrderNoQuery {
  fun query(precedeId: Ref.IntRef, repository: TicketListLoadRepository, orderNo: String) {
    precedeId.element = repository.userTicketsDao.getPrecedeIdByOrderNo(orderNo)
  }
}
