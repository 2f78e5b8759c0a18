/*
 * Loads one concert by ID through the concerts DAO and stores it in the caller's holder; a later
 * call replaces the earlier result rather than merging with it.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.table.Concerts
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * IO ディスパッチャ上で公演 ID から公演を取得し、[result] に格納する。
 */
internal class ConcertByIdLoader(
    private val result: Ref.ObjectRef<Concerts?>,
    private val repository: TicketCommonRepository,
    private val concertId: Int,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            result.element = repository.concertsDao.getConcertByConcertID(concertId)
        }
    }
}
