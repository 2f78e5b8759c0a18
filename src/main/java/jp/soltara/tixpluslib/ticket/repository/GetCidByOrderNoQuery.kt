/*
 * Copies the DAO's cid for an order number into the caller's IntRef, replacing its previous value.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref

class GetCidByOrderNoQuery(
    val repository: TicketListLoadRepository,
    val orderNo: String,
    val cid: Ref.IntRef
) {
    fun query() {
        cid.element = repository.userTicketsDao.getCidByOrderNo(orderNo)
    }
}
