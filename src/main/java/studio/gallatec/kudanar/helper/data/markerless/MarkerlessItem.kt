/*
 * One markerless entry read from JSON by Gson, holding an artist ID, two area flags and optional
 * marker info.
 */
package studio.gallatec.kudanar.helper.data.markerless

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem

class MarkerlessItem : Serializable {

    @SerializedName("artist_id")
    var artistId: Int = 0

    @SerializedName("is_area_save")
    var isAreaSave: Boolean = false

    /**
     * Stays false when the JSON lacks this key, since the no-arg constructor sets it.
     */
    @SerializedName("is_area_file_play")
    var isEnableAreaFilePlay: Boolean = false

    @SerializedName("markers_info")
    var markerlessInfoItem: MarkersInfoItem? = null
}
