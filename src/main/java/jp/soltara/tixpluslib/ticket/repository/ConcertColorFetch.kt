/*
 * Fetches the color string for one concert ID through the concerts DAO and leaves it in the
 * caller's holder, which invoke overwrites on every call.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * IO ディスパッチャ上で公演カラーを取得し、[result] に格納する。
 */
internal class ConcertColorFetch(
    private val result: Ref.ObjectRef<String?>,
    private val repository: TicketCommonRepository,
    private val concertId: Int,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            result.element = repository.concertsDao.getConcertColor(concertId)
        }
    }
}
