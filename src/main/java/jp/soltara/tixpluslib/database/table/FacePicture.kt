package jp.soltara.tixpluslib.database.table

/**
 * 顔写真（テーブル face_picture）
 */
data class FacePicture(
    var id: Int,
    var user_id: Int,
    var fpid: Int?,
    var image_url_base: String?,
    var local_updated_at: Long
)
