/*
 * Stores one ConsumptionTicket row per target refNum, with every row sharing the same current
 * refNum, operation code, ticket ID and start time.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.service.StampTicketApi
import jp.soltara.tixpluslib.database.table.ConsumptionTicket

internal fun TicketCommonRepository.saveConsumptionTicketBody(
    refNums: List<Int>,
    currentRefNum: Int?,
    operation: StampTicketApi.StampOperation,
    consumptionTicketId: String,
    consumptionStartDatetime: Long?,
) {
    // An empty refNums list inserts nothing. Otherwise each row goes through its own DAO call, in
    // list order.
    refNums.forEach { refNum ->
        consumptionTicketDao.insertConsumptionTickets(
            ConsumptionTicket(
                targetRefNum = refNum,
                currentRefNum = currentRefNum,
                operation = operation.code,
                consumptionTicketId = consumptionTicketId,
                consumptionStartDatetime = consumptionStartDatetime
            )
        )
    }
}
