package jp.soltara.tixpluslib.database.table

/**
 * Ticket types as stored in mst_tickets.stamp_type; value is the stored code.
 */
enum class TicketType(val value: Int) {
    /** スタンプで消し込む券 */
    STAMP(1),
    /** QRコードで入場する券 */
    QR(2),
    /** スマートチケット（顔写真付き） */
    SMART(3)
}
