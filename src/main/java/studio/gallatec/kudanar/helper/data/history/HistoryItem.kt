/*
 * One history entry, pairing an artist ID with an optional time stamp and marker info, read from
 * JSON by Gson.
 */
package studio.gallatec.kudanar.helper.data.history

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem

class HistoryItem : Serializable {

    @SerializedName("artist_id")
    var artistId: Int = 0

    @SerializedName("time_stamp")
    var timeStamp: Date? = null

    @SerializedName("markers_info")
    var markersInfo: MarkersInfoItem? = null

    var isSelect: Boolean = false
}
