/*
 * Reads the tour's order numbers from ticketListDao at the moment of the call and hands them back
 * through the caller's ObjectRef.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref

internal object TodayOrderNosByTourIdQuery {
  fun query(todayOrderNos: Ref.ObjectRef<List<String>>, repository: TicketListLoadRepository, tourId: Int) {
    // The current time in milliseconds is sent with the tour ID, so the same tour can give
    // different lists at different times.
    val todayOrderNoByTourId = repository.ticketListDao.getTodayOrderNoByTourId(tourId, System.currentTimeMillis())
    todayOrderNos.element = todayOrderNoByTourId
    // Same toList() step as the other order-number query.
    todayOrderNos.element = todayOrderNos.element.toList()
  }
}
