package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import y7.I_2

internal object OrderNosByTourIdLoad {
  /**
   * Suspends until the query completes on I_2.b; orderNos is set only after that.
   */
  suspend fun load(mode: Int, orderNos: Ref.ObjectRef<List<String>>, repository: TicketListLoadRepository, tourId: Int, param: Long) {
    withContext(I_2.b) { OrderNosByTourIdQuery.query(mode, orderNos, repository, tourId, param) }
  }
}
