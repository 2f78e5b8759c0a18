package jp.soltara.tixpluslib.database.table

/**
 * 座席（テーブル user_ticket_seats）
 */
data class UserTicketSeats(
    var user_ticket_id: Int,
    var gate: String?,
    var floor: String?,
    var block: String?,
    var row: String?,
    var seat1: String?,
    var seat2: String?,
    var seat3: String?,
    var seat4: String?
)
