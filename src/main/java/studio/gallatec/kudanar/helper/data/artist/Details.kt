/*
 * Payload of a marker reply: the CMS update time, the server clock and one ArtistDataItem per
 * artist.
 */
package studio.gallatec.kudanar.helper.data.artist

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Details : Serializable {
    //"cms_last_update": CMS最終更新日時(yyyy-mm-ddThh24:mi:ss)
    @SerializedName("cms_last_update")
    var cmsLastUpdate: String? = null

    //"server_datetime": サーバー時刻(yyyy-mm-ddThh24:mi:ss)
    @SerializedName("server_datetime")
    var serverDatetime: String? = null

    /**
     * Null if artist_data is absent.
     */
    @SerializedName("artist_data")
    var artistDatas: List<ArtistDataItem>? = null
}
