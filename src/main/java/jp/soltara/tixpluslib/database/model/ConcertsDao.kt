/*
 * Declares writes and lookups on the concert master table by concert id, including the venue
 * coordinate pair and a vaccination flag derived from a stored integer.
 */
package jp.soltara.tixpluslib.database.model

import jp.soltara.tixpluslib.database.table.Concerts

/**
 * mst_concerts テーブルの読み書き
 */
interface ConcertsDao {

    /** 会場の座標（地図を開くため） */
    data class MapCoordinate(
        val latitude: String?,
        val longitude: String?
    )

    fun insertConcerts(concerts: Concerts)
    fun getConcertByConcertID(concertId: Int): Concerts?
    fun getConcertsByConcertID(concertId: Int): Concerts?
    fun getConcertColor(concertId: Int): String?
    fun getMapCoordinate(concertId: Int): MapCoordinate?
    fun getRequireVaccine(concertId: Int): Int
    /** ワクチン接種が必要な公演か */
    fun isVaccineConcert(concertId: Int): Boolean {
        // Only the value 1 counts; 0, 2 or any other value gives false.
        return getRequireVaccine(concertId) == 1
    }
}
