/*
 * One artist's entry in the marker reply, tying an artist id to its karmarker file and two lists
 * of marker entries, one per JSON key.
 */
package studio.gallatec.kudanar.helper.data.artist

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ArtistDataItem : Serializable {
    //アーティストID
    @SerializedName("artist_id")
    var artistId: Int = 0

    @SerializedName("karmarker_filedata")
    var kARMarkerFileData: KarmarkerFileData? = null

    @SerializedName("markerless_info")
    var markerlessesInfo: List<MarkersInfoItem>? = null

    @SerializedName("markers_info")
    var markersInfo: List<MarkersInfoItem>? = null
}
