package jp.soltara.tixpluslib.database.table

/**
 * ワクチン接種証明書（テーブル vaccine_certificate）
 */
data class VaccineCertificate(
    var user_id: Int,
    var vp_status: Int?,
    var image_url_base: String?,
    var expired_at: Long,
    var vp_vaccinated_at_year: String?,
    var vp_vaccinated_at_month: String?,
    var vp_vaccinated_at_day: String?,
    var vp_vaccinated_at_hour: String?,
    var vp_vaccinated_at_minute: String?,
    var local_updated_at: Long
)
