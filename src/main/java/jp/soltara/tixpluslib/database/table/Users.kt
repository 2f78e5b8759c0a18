package jp.soltara.tixpluslib.database.table

/**
 * ユーザー（テーブル users）
 */
data class Users(
    var user_id: Int,
    var image_url: String?,
    var plusmember_id: String?,
    var tguard_id: String,
    var mail_address: String?,
    var phone_Int: String?,
    var familyname: String?,
    var firstname: String?,
    var nickname: String?,
    var familyname_kana: String?,
    var firstname_kana: String?
)
