package jp.soltara.tixpluslib.database.table

/**
 * Whose face picture a user ticket shows (user_tickets.face_pic_load_type), stored by ordinal.
 */
enum class FacePicLoadStatus {
    /** 顔写真なし */
    NONE,
    /** 本人の顔写真 */
    MYSELF,
    /** 同行者の顔写真 */
    FELLOW,
    /** デフォルト画像 */
    DEFAULT
}
