package jp.soltara.tixpluslib.database.table

/**
 * ツアー（テーブル mst_tours）
 */
data class Tours(
    var mst_tour_id: Int,
    var mst_artist_id: String,
    var name: String?,
    var name_visible: String?,
    var image_url: String,
    var list_thumbnail_url: String,
    var list_thumbnail_margin_color: String?
)
