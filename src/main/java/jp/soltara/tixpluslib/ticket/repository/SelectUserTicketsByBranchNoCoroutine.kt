package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.table.UserTickets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectUserTicketsByBranchNoCoroutine(
    private val repository: TicketCommonRepository,
    private val orderNo: String,
    private val branchNoList: List<Int>
) {
    suspend operator fun invoke(): List<UserTickets> {
        // Runs the query on the IO dispatcher; branchNoList is passed through unchanged, even when
        // empty.
        return withContext(Dispatchers.IO) {
            SelectUserTicketsByBranchNoQueryCoroutine(repository, orderNo, branchNoList).invoke()
        }
    }
}
