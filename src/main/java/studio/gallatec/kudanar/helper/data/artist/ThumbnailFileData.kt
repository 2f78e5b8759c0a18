/*
 * File metadata shared by thumbnails and marker images: id, name, format, byte size, checksum,
 * download URL and extension.
 */
package studio.gallatec.kudanar.helper.data.artist

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ThumbnailFileData : Serializable {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("file_name")
    var fileName: String? = null

    @SerializedName("format")
    var format: String? = null

    /**
     * Long, so sizes past the Int range still parse.
     */
    @SerializedName("file_bytes")
    var fileBytes: Long = 0

    @SerializedName("checksum")
    var checksum: String? = null

    @SerializedName("download_url")
    var downloadUrl: String? = null

    @SerializedName("extension")
    var extension: String? = null
}
