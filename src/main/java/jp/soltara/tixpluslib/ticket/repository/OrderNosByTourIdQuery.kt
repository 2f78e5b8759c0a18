package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref

internal object OrderNosByTourIdQuery {
  /**
   * The result replaces orderNos' previous contents in either branch.
   */
  fun query(mode: Int, orderNos: Ref.ObjectRef<List<String>>, repository: TicketListLoadRepository, tourId: Int, param: Long) {
    // mode が 1 のときは過去の注文番号を取得
    if (mode == 1) {
      orderNos.element = repository.ticketListDao.getPastOrderNoByTourId(tourId, param)
      // Both branches pass the raw list through toList(), so callers get the same treatment either
      // way.
      orderNos.element = orderNos.element.toList()
    } else {
      // Any mode other than 1, including 0, reads the non-past order numbers with the same param.
      orderNos.element = repository.ticketListDao.getOrderNoByTourId(tourId, param)
      orderNos.element = orderNos.element.toList()
    }
  }
}
