/*
 * Declares coordinate storage per stamp id, where saving a batch replaces each affected stamp's
 * earlier coordinates.
 */
package jp.soltara.tixpluslib.database.model

import androidx.room.Transaction
import jp.soltara.tixpluslib.database.table.StampCoordinate

/**
 * stamp_coordinate テーブルの読み書き
 */
interface StampCoordinateDao {
    /** スタンプの座標を入れ替える（同じスタンプの既存の座標は消す） */
    @Transaction
    fun insertOrUpdateStampCoordinate(coordinates: List<StampCoordinate>) {
        // Each stamp id is cleared only once. For example, a batch for stamps 3, 3 and 5 deletes
        // stamps 3 and 5, then inserts all three rows, and stamps not in the batch keep their
        // coordinates.
        coordinates.map { it.mst_stamp_id }.distinct().forEach { deleteStampCoordinates(it) }
        insertStampCoordinates(coordinates)
    }

    fun insertStampCoordinates(coordinates: List<StampCoordinate>)
    fun deleteStampCoordinates(mstStampId: Int)
    fun getSelectStampCoordinates(mstStampId: Int): List<StampCoordinate>
}
