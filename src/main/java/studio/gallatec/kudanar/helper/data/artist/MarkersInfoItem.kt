/*
 * One marker entry: ids and codes, a validity end date, a size, access conditions, the marker
 * image file, linked content and a thumbnail.
 */
package studio.gallatec.kudanar.helper.data.artist

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MarkersInfoItem : Serializable {
    //マーカID
    @SerializedName("id")
    var id: Int = 0
    //マーカー識別コード
    @SerializedName("kudan_code")
    var kudanCode: String? = null
    //マーカー名称
    @SerializedName("name")
    var name: String? = null
    //識別コード(オブジェクトID)
    @SerializedName("code")
    var code: String? = null
    //有効期限終了日
    @SerializedName("end")
    var end: String? = null
    /**
     * width and height stay 0 when their keys are absent.
     */
    @SerializedName("width")
    var width: Int = 0
    @SerializedName("height")
    var height: Int = 0
    @SerializedName("conditions")
    var conditions: Conditions? = null
    /**
     * marker_filedata reuses ThumbnailFileData, since both carry the same file fields.
     */
    @SerializedName("marker_filedata")
    var markerFiledata: ThumbnailFileData? = null
    @SerializedName("content_info")
    var contentInfo: ContentInfo? = null
    @SerializedName("thumbnail_filedata")
    var thumbnailFiledata: ThumbnailFileData? = null
}
