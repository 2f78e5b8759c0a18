/*
 * Looks up the cancel passcode for the given id through the stamps DAO; the caller must wait for
 * invoke to resume before reading the holder.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * IO ディスパッチャ上でキャンセル用パスコードを取得し、[result] に格納する。
 */
internal class CancelPasscodeFetch(
    private val result: Ref.ObjectRef<String?>,
    private val repository: TicketCommonRepository,
    private val id: Int,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            result.element = repository.stampsDao.getCancelPasscode(id)
        }
    }
}
