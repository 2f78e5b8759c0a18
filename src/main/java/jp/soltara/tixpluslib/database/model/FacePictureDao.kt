/*
 * Declares face-picture row access keyed by user id and an optional fpid, plus transactional
 * helpers built on it. Both upsert helpers first look for a row by user and fpid, then fall back
 * to the user-only lookup. The general helper updates the found row in place or inserts a new one,
 * while the ticket-list helper only inserts when nothing is found. Removal deletes by user id.
 */
package jp.soltara.tixpluslib.database.model

import androidx.room.Transaction
import jp.soltara.tixpluslib.database.table.FacePicture

/**
 * face_picture テーブルの読み書き
 */
interface FacePictureDao {
    fun insertFacePicture(picture: FacePicture)
    fun updateFacePicture(picture: FacePicture)
    fun deleteFacePicture(userId: Int)
    fun getImageUrlWithNull(userId: Int): String
    fun getImageUrl(userId: Int, fpid: Int): String
    fun isFacePictureRecordWithNull(userId: Int): FacePicture?
    fun isFacePictureRecord(userId: Int, fpid: Int): FacePicture?

    /** 同じユーザー・fpid の行があれば更新、なければ追加する */
    @Transaction
    fun insertOrUpdateFacePicture(picture: FacePicture) {
        // isFacePictureRecordWithNull(user_id) runs both when fpid is null and when the fpid
        // lookup finds nothing, because the elvis operator also catches a null result from the let
        // block.
        val record = picture.fpid?.let { isFacePictureRecord(picture.user_id, it) }
            ?: isFacePictureRecordWithNull(picture.user_id)
        if (record != null) {
            // Copying the found id makes the update target that existing row. The timestamp is in
            // whole seconds: 1,700,000,000,999 ms becomes 1,700,000,000.
            picture.id = record.id
            picture.local_updated_at = System.currentTimeMillis() / 1000
            updateFacePicture(picture)
        } else {
            insertFacePicture(picture)
        }
    }

    /** チケット一覧から: 行がまだ無いときだけ追加する（取得済みの画像は残す） */
    @Transaction
    fun insertOrUpdateFacePictureByTicketList(picture: FacePicture) {
        val record = picture.fpid?.let { isFacePictureRecord(picture.user_id, it) }
            ?: isFacePictureRecordWithNull(picture.user_id)
        if (record == null) {
            insertFacePicture(picture)
        }
    }

    /** 顔写真が無効になったユーザーの行を消す */
    @Transaction
    fun removeFacePicture(userId: Int, fpid: Int?) {
        deleteFacePicture(userId)
    }
}
