package jp.soltara.tixpluslib.database.table

/**
 * スタンプ（テーブル mst_stamps）
 */
data class Stamps(
    var mst_stamp_id: Int,
    var stamp_passcode: String?,
    var stamp_cancel_passcode: String?,
    var stamp_image_url: String?
)
