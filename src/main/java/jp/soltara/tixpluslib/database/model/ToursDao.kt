/*
 * Declares inserting a tour and reading one by id, null when absent.
 */
package jp.soltara.tixpluslib.database.model

import jp.soltara.tixpluslib.database.table.Tours

/**
 * mst_tours テーブルの読み書き
 */
interface ToursDao {
    fun insertTours(tours: Tours)
    fun getToursByTourID(id: Int): Tours?
}
