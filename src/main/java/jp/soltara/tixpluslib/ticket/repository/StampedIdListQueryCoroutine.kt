/*
 * Returns the stamped ID strings that userTicketsDao lists for an orderNo, running on the caller's
 * dispatcher.
 */
package jp.soltara.tixpluslib.ticket.repository

class StampedIdListQueryCoroutine(
    private val repository: TicketCommonRepository,
    private val orderNo: String
) {
    suspend operator fun invoke(): List<String> {
        return repository.userTicketsDao.getStampedIdList(orderNo)
    }
}
