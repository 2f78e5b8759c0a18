/*
 * Resolves an order number to its cid through the user-tickets DAO and writes it into an IntRef,
 * which keeps its prior value until invoke resumes.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * IO ディスパッチャ上で注文番号から cid を取得し、[result] に格納する。
 */
internal class CidByOrderNoFetch(
    private val result: Ref.IntRef,
    private val repository: TicketCommonRepository,
    private val orderNo: String,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            result.element = repository.userTicketsDao.getCidByOrderNo(orderNo)
        }
    }
}
