package jp.soltara.tixpluslib.database.table

/**
 * スタンプ画像上の座標（テーブル stamp_coordinate）
 */
data class StampCoordinate(
    var id: Int,
    var mst_stamp_id: Int,
    var coordinate_x: Int?,
    var coordinate_y: Int?
)
