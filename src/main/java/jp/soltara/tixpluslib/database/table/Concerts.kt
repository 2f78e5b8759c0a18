package jp.soltara.tixpluslib.database.table

/**
 * 公演（テーブル mst_concerts）
 */
data class Concerts(
    var mst_concert_id: Int,
    var mst_tour_id: Int,
    var name: String?,
    var concert_date_year: String,
    var concert_date_month: String,
    var concert_date_day: String,
    var concert_date_week_of_day: String,
    var concert_date_milli: Long,
    var concert_open_date_milli: Long,
    var concert_end_date_year: String?,
    var concert_end_date_month: String?,
    var concert_end_date_day: String?,
    var concert_end_date_week_of_day: String?,
    var concert_end_date_milli: Long,
    var op_time_hour: String,
    var op_time_minute: String,
    var st_time_hour: String,
    var st_time_minute: String,
    var ed_time_hour: String,
    var ed_time_minute: String,
    var venue_name: String?,
    var venue_latitude: String?,
    var venue_longitude: String?,
    var concert_color: String?,
    var require_vaccination: Int,
    var ticket_notice: String?,
    var seat_display_type: Int?,
    var is_hide_seat_detail: Int?
)
