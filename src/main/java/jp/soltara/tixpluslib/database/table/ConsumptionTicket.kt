package jp.soltara.tixpluslib.database.table

/**
 * オフライン時に送れなかった消し込み（後で再送する）（テーブル consumption_ticket）
 */
data class ConsumptionTicket(
    var ticket_id: Int,
    var stamped_id: Int?,
    var status: Int,
    var date: String?,
    var deleted_at: Long?
)
