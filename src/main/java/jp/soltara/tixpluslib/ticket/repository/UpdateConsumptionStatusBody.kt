/*
 * Passes refNums straight to the DAO as its tkidList, without switching dispatcher.
 */
package jp.soltara.tixpluslib.ticket.repository

internal fun TicketCommonRepository.updateConsumptionStatusBody(
    refNums: List<Int>,
) {
    userTicketsDao.updateConsumptionStatusByCancelList(
        tkidList = refNums
    )
}
