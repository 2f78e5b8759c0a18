package jp.soltara.tixpluslib.database.table

/**
 * 受付ごとのチケット情報（テーブル mst_ticket_info）
 */
data class TicketInfo(
    var order_no: String,
    var win_ticket_detail_sp_content: String?
)
