/*
 * Declares the ticket info insert and a lookup by order number that may find nothing.
 */
package jp.soltara.tixpluslib.database.model

import jp.soltara.tixpluslib.database.table.TicketInfo

/**
 * mst_ticket_info テーブルの読み書き
 */
interface TicketInfoDao {
    fun insertTicketInfo(info: TicketInfo)
    fun getTicketInfoByOrderNo(order_no: String): TicketInfo?
}
