/*
 * Fetches the concert-tour common item for a cid and publishes it through the caller's shared
 * holder.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.model.TicketPageDao
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * IO ディスパッチャ上で cid から共通項目を取得し、[result] に格納する。
 */
internal class CommonItemByCidFetch(
    private val result: Ref.ObjectRef<TicketPageDao.ConcertTour?>,
    private val repository: TicketCommonRepository,
    private val cid: Int,
) {
    suspend operator fun invoke() {
        // withContext suspends the caller until the query finishes, so the write is visible once
        // invoke returns.
        withContext(Dispatchers.IO) {
            result.element = repository.ticketPage.getCommonItemByCid(cid)
        }
    }
}
