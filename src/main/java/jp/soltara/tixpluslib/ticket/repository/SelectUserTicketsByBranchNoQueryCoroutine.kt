package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.table.UserTickets

class SelectUserTicketsByBranchNoQueryCoroutine(
    private val repository: TicketCommonRepository,
    private val orderNo: String,
    private val branchNoList: List<Int>
) {
    /**
     * No dispatcher switch here; orderNo and branchNoList reach the DAO exactly as given.
     */
    suspend operator fun invoke(): List<UserTickets> {
        return repository.userTicketsDao.getSelectUserTicketsByBranchNo(orderNo,branchNoList)
    }
}
