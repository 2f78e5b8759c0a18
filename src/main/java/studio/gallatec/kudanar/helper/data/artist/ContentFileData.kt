/*
 * Describes one downloadable content file with its size, checksum and URL. It has the same fields
 * as KarmarkerFileData and ThumbnailFileData, plus a unitSize entry.
 */
package studio.gallatec.kudanar.helper.data.artist

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ContentFileData : Serializable {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("file_name")
    var fileName: String? = null

    @SerializedName("format")
    var format: String? = null

    @SerializedName("file_bytes")
    var fileBytes: Long = 0

    @SerializedName("checksum")
    var checksum: String? = null

    @SerializedName("download_url")
    var downloadUrl: String? = null

    @SerializedName("extension")
    var extension: String? = null

    /**
     * Null when the reply has no unit_size key.
     */
    @SerializedName("unit_size")
    var unitSize: UnitSize? = null
}
