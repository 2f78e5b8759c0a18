package studio.gallatec.kudanar.helper.data.history

import c4.b_2

import java.io.Serializable
import java.util.Date

import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem

class HistoryItem : Serializable {

    @b_2("artist_id")
    var artistId: Int = 0

    /**
     * Null until assigned; no time is set at construction.
     */
    @b_2("time_stamp")
    var timeStamp: Date? = null

    @b_2("markers_info")
    var markersInfo: MarkersInfoItem? = null

    var isSelect: Boolean = false
}
