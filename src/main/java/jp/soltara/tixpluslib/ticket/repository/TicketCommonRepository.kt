package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.DistributedTicket
import jp.soltara.tixpluslib.SharedTicket
import jp.soltara.tixpluslib.database.model.UserTicketsDao
import jp.soltara.tixpluslib.database.table.BlurStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.regex.Pattern

class TicketCommonRepository {

    fun updateConsumptionStatusByConsumedList(
        consumedList: List<Int>,
        consumptionStatus: Int,
        substituted: String,
        canEntryCount: String,
        canEntryLimit: String,
        startEntryLimit: String,
        endEntryLimit: String,
        updatedAt: Long
    ) {
        // runBlocking holds the calling thread until the DAO update returns.
        runBlocking {
            withContext(Dispatchers.IO) {
                userTicketsDao.updateConsumptionStatusByConsumedList(
                    consumedList,
                    consumptionStatus,
                    substituted,
                    canEntryCount,
                    canEntryLimit,
                    startEntryLimit,
                    endEntryLimit,
                    updatedAt
                )
            }
        }
    }

    fun updateTicketDistributeStatus(usersTicketRecord: DistributedTicket, viewStatus: UserTicketsDao.TicketCanCancelAllStatus) {
        runBlocking {
            withContext(Dispatchers.Default) {
                val usersTicketsId = usersTicketRecord.user_ticket_id
                // The blur, sent and expiry updates run only when a row for this user_ticket_id
                // exists. Otherwise nothing is written.
                userTicketsDao.isUserTicketsRecord(usersTicketsId)?.also {
                    userTicketsDao.updateUserTicketBlurStatus(usersTicketsId, BlurStatus.DISTRIBUTION)
                    userTicketsDao.updateSentTicketStatus(usersTicketsId, viewStatus.ordinal)
                    val distributeExpiredAt = usersTicketRecord.distribution_expired_at ?: ""
                    // The expiry text is split on '-', ' ' and ':', so a value shaped
                    // year-month-day hour:minute:second gives six parts. A null expiry becomes an
                    // empty string, which yields one part and skips the update.
                    val pattern = Pattern.compile("[- :]")
                    val split: List<String> = distributeExpiredAt.split(pattern)
                    if (split.size == 6) {
                        // Only the first five parts are stored. Seconds (split[5]) are dropped.
                        userTicketsDao.updateStatusOfDistribution(
                            usersTicketsId,
                            split[0],
                            split[1],
                            split[2],
                            split[3],
                            split[4]
                        )
                    }
                }
            }
        }
    }

    fun updateTicketShareStatus(usersTicketRecord: SharedTicket) {
        runBlocking {
            withContext(Dispatchers.Default) {
                val usersTicketsId = usersTicketRecord.user_ticket_id
                userTicketsDao.isUserTicketsRecord(usersTicketsId)?.also {
                    userTicketsDao.updateSharedTicketStatus(usersTicketsId, usersTicketRecord.blur_status, usersTicketRecord.can_share_status)
                }
            }
        }
    }

    /**
     * Returns false unless the DAO reports the ticket as displayable.
     */
    fun canDisplayTicket(ticketId: Int): Boolean {
        var canDisplay = false
        runBlocking {
            withContext(Dispatchers.IO) {
                canDisplay = userTicketsDao.canDisplayTicket(ticketId)
            }
        }
        return canDisplay
    }

    /**
     * ticketIds goes to the DAO as one unparsed string. An empty list is returned when nothing
     * matches.
     */
    fun canDisplayTickets(ticketIds: String): List<Int> {
        var displayableTicketIds: List<Int> = emptyList()
        runBlocking {
            withContext(Dispatchers.IO) {
                displayableTicketIds = userTicketsDao.canDisplayTickets(ticketIds)
            }
        }
        return displayableTicketIds
    }
}
