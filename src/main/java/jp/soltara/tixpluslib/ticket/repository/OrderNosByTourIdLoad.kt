package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal object OrderNosByTourIdLoad {
  /**
   * Suspends until the query completes on Dispatchers.IO; orderNos is set only after that.
   */
  suspend fun load(mode: Int, orderNos: Ref.ObjectRef<List<String>>, repository: TicketListLoadRepository, tourId: Int, param: Long) {
    withContext(Dispatchers.IO) { OrderNosByTourIdQuery.query(mode, orderNos, repository, tourId, param) }
  }
}
