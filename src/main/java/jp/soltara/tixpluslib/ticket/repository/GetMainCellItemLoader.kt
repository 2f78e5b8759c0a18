/*
 * Fetches the main cell for an id on Dispatchers.IO. The caller resumes after the query has put
 * the row, or null, into the shared mainCell holder.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.model.TicketListDao
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetMainCellItemLoader(
    val repository: TicketListLoadRepository,
    val id: Int,
    val mainCell: Ref.ObjectRef<TicketListDao.MainCell?>
) {
    suspend fun load() {
        withContext(Dispatchers.IO) {
            GetMainCellItemQuery(repository, id, mainCell).query()
        }
    }
}
