package jp.soltara.tixpluslib.database.model

import jp.soltara.tixpluslib.database.table.StampCoordinate

/**
 * stamp_coordinate テーブルの読み書き
 */
interface StampCoordinateDao {
    fun insertOrUpdateStampCoordinate(coordinates: List<StampCoordinate>)
    fun getSelectStampCoordinates(mstStampId: Int): List<StampCoordinate>
}
