/*
 * Runs saveConsumptionTicketBody on the IO dispatcher because it makes one blocking DAO insert per
 * refNum. The caller suspends until every insert has returned, and nothing is returned.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.service.StampTicketApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 消込チケット保存処理
 */
internal suspend fun TicketCommonRepository.saveConsumptionTicketContinuation(
    refNums: List<Int>,
    currentRefNum: Int?,
    operation: StampTicketApi.StampOperation,
    consumptionTicketId: String,
    consumptionStartDatetime: Long?,
) = withContext(Dispatchers.IO) {
    saveConsumptionTicketBody(
        refNums = refNums,
        currentRefNum = currentRefNum,
        operation = operation,
        consumptionTicketId = consumptionTicketId,
        consumptionStartDatetime = consumptionStartDatetime,
    )
}
