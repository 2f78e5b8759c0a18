/*
 * Declares storage for consumption records: add a ticket row, mark a list of ticket ids with a
 * deletedAt value, and read the rows back as a list.
 */
package jp.soltara.tixpluslib.database.model

import jp.soltara.tixpluslib.database.table.ConsumptionTicket

/**
 * consumption_ticket テーブル（送れなかった消し込み）の読み書き
 */
interface ConsumptionTicketDao {
    fun insertConsumptionTickets(ticket: ConsumptionTicket)
    fun updateConsumptionTickets(ticketIdList: List<Int>, deletedAt: Long)
    fun getSelectConsumptionTicketAll(): List<ConsumptionTicket>
}
