package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.table.UserTickets

class SelectUserTicketsByBranchNoQueryCoroutine(
    private val repository: TicketCommonRepository,
    private val s: String,
    private val list: List<Int>
) {
    /**
     * No dispatcher switch here; s and list reach the DAO exactly as given.
     */
    suspend operator fun invoke(): List<UserTickets> {
        return repository.userTicketsDao.getSelectUserTicketsByBranchNo(s,list)
    }
}
