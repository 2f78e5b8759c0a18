package studio.gallatec.kudanar.helper.data.markerless

import c4.b_2

import java.io.Serializable

import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem

class MarkerlessItem : Serializable {

    @b_2("artist_id")
    var artistId: Int = 0

    /**
     * Both flags start false.
     */
    @b_2("is_area_save")
    var isAreaSave: Boolean = false

    @b_2("is_area_file_play")
    var isEnableAreaFilePlay: Boolean = false

    /**
     * Shares the "markers_info" key with HistoryItem.markersInfo, under a different property name.
     */
    @b_2("markers_info")
    var markerlessInfoItem: MarkersInfoItem? = null
}
