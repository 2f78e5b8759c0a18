/*
 * Declares the stamp insert and lookups by stamp id for the passcode, the cancel passcode, the
 * image URL or the whole row; only the whole-row lookup may find nothing.
 */
package jp.soltara.tixpluslib.database.model

import jp.soltara.tixpluslib.database.table.Stamps

/**
 * mst_stamps テーブルの読み書き
 */
interface StampsDao {
    fun insertStamps(stamps: Stamps)
    fun getPasscode(mstStampId: Int): String
    fun getCancelPasscode(mstStampId: Int): String
    fun getStampImageUrl(mstStampId: Int): String
    fun getStampsByStampID(mstStampId: Int): Stamps?
}
