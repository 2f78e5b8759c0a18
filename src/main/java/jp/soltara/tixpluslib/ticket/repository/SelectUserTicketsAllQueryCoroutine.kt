/*
 * Fetches the UserTickets list that the DAO's getSelectUserTicketsAll returns for an orderNo,
 * running on whatever dispatcher the caller already uses.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.table.UserTickets

class SelectUserTicketsAllQueryCoroutine(
    private val repository: TicketCommonRepository,
    private val orderNo: String
) {
    suspend operator fun invoke(): List<UserTickets> {
        return repository.userTicketsDao.getSelectUserTicketsAll(orderNo)
    }
}
