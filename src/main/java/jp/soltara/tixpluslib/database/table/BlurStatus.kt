package jp.soltara.tixpluslib.database.table

/**
 * Statuses are stored by ordinal, so new values go at the end and NONE must stay first.
 */
enum class BlurStatus {
    /** 通常状態（表示可能） */
    NONE,
    /** 返却待ち */
    WAITING_SEND_BACK,
    /** 取引中 */
    TRADING,
    /** 共有中 */
    SHARING,
    /** 共有済み */
    SHARED,
    /** ミラーを受け取った */
    MIRROR_RECEIVED,
    /** ミラー */
    MIRROR,
    /** 配布中 */
    DISTRIBUTION,
    /** 配布から受け取った */
    DISTRIBUTION_RECEIVED,
}
