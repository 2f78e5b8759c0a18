package studio.gallatec.kudanar.helper.management

import android.content.Context
import android.graphics.Bitmap
import com.google.ar.core.AugmentedImage
import com.google.ar.core.AugmentedImageDatabase
import studio.gallatec.kudanar.config.EtgmARManagement
import studio.gallatec.kudanar.helper.data.artist.ArtistDataItem
import studio.gallatec.kudanar.helper.data.artist.ContentFileData
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem
import studio.gallatec.kudanar.helper.enums.MarkerContentType
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Where the AR library keeps its files: under the app's files dir, one folder per artist with the
 * artist's marker file, and in it one folder per marker holding the marker image, the thumbnail
 * and the content files. The JSON details and the history sit at the top. Photos go to the cache.
 */
object CMSFileManager {
    private const val ROOT_FOLDER = "kudanar"
    private const val IMAGE_CACHE_FOLDER = "kudanar_images"

    private val context: Context
        get() = EtgmARManagement.getInstance().context!!

    private fun rootFolder(): File {
        val folder = File(context.filesDir, ROOT_FOLDER)
        if (!folder.exists()) folder.mkdirs()
        return folder
    }

    private fun artistFolder(artistId: Int): File {
        val folder = File(rootFolder(), artistId.toString())
        if (!folder.exists()) folder.mkdirs()
        return folder
    }

    @JvmStatic
    fun getContentFolderFromMarkersInfoItem(artistId: Int, markersInfoItem: MarkersInfoItem?): File {
        val folder = File(artistFolder(artistId), markersInfoItem!!.id.toString())
        if (!folder.exists()) folder.mkdirs()
        return folder
    }

    @JvmStatic
    fun getContentFileFromMarkersInfoItem(artistId: Int, markersInfoItem: MarkersInfoItem, contentFileData: ContentFileData): File {
        return File(getContentFolderFromMarkersInfoItem(artistId, markersInfoItem), contentFileData.fileName!!)
    }

    @JvmStatic
    fun getThumbnailFileFromMarkersInfoItem(artistId: Int, markersInfoItem: MarkersInfoItem): File {
        return File(getContentFolderFromMarkersInfoItem(artistId, markersInfoItem), markersInfoItem.thumbnailFiledata!!.fileName!!)
    }

    @JvmStatic
    fun getMarkerFileFromMarkersInfoItem(artistId: Int, markersInfoItem: MarkersInfoItem): File {
        return File(getContentFolderFromMarkersInfoItem(artistId, markersInfoItem), markersInfoItem.markerFiledata!!.fileName!!)
    }

    @JvmStatic
    fun getMarkerDataFileFromArtist(artistDataItem: ArtistDataItem, markersInfoItem: MarkersInfoItem): File {
        return getMarkerFileFromMarkersInfoItem(artistDataItem.artistId, markersInfoItem)
    }

    @JvmStatic
    fun getMarkerFileFromArtist(artistDataItem: ArtistDataItem): File {
        return File(artistFolder(artistDataItem.artistId), artistDataItem.kARMarkerFileData?.fileName ?: "karmarker")
    }

    @JvmStatic
    fun getMarkerCompletedFileFromArtist(artistDataItem: ArtistDataItem): File {
        return File(artistFolder(artistDataItem.artistId), getMarkerFileFromArtist(artistDataItem).name + ".completed")
    }

    /** The zip of a stamp content, or null when the content has none. */
    @JvmStatic
    fun getContentStampZipFileFromMarkersInfoItem(artistId: Int, markersInfoItem: MarkersInfoItem): File? {
        val zip = markersInfoItem.contentInfo?.contentFileDatas?.firstOrNull { it.extension == "zip" } ?: return null
        return getContentFileFromMarkersInfoItem(artistId, markersInfoItem, zip)
    }

    /** The folder the stamp zip is unpacked into: beside the zip, named as the zip without ".zip". */
    @JvmStatic
    fun getContentStampUnZipFolderFromMarkersInfoItem(artistId: Int, markersInfoItem: MarkersInfoItem): File {
        val zip = getContentStampZipFileFromMarkersInfoItem(artistId, markersInfoItem)
            ?: return File(getContentFolderFromMarkersInfoItem(artistId, markersInfoItem), "stamp")
        return File(zip.parentFile, zip.name.replace(".zip", ""))
    }

    /** The movie of a 3D content: its first file that is no model file. */
    @JvmStatic
    fun getContent3DMovieFileFromMarkersInfoItem(artistId: Int, markersInfoItem: MarkersInfoItem): File {
        val files = markersInfoItem.contentInfo!!.contentFileDatas!!
        val movie = files.firstOrNull { it.unitSize == null } ?: files.first()
        return getContentFileFromMarkersInfoItem(artistId, markersInfoItem, movie)
    }

    /** The file data that carries the model's unit size. */
    @JvmStatic
    fun getContentFileData3DModelFromMarkersInfoItem(markersInfoItem: MarkersInfoItem): ContentFileData {
        val files = markersInfoItem.contentInfo!!.contentFileDatas!!
        return files.firstOrNull { it.unitSize != null } ?: files.first()
    }

    /** The link of a URL content, read from its downloaded file; null when it is not there. */
    @JvmStatic
    fun getContentStringUrlFromMarkersInfoItem(context: Context, artistId: Int, markersInfoItem: MarkersInfoItem): String? {
        if (markersInfoItem.contentInfo?.type != MarkerContentType.url.value) return null
        val data = markersInfoItem.contentInfo?.contentFileDatas?.firstOrNull() ?: return null
        val file = getContentFileFromMarkersInfoItem(artistId, markersInfoItem, data)
        if (!file.exists()) return null
        return try {
            file.readText().trim().ifEmpty { null }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * ARCore's database gives no image back by name; an AugmentedImage exists only once a frame
     * tracks it, so there is none to return here.
     */
    @JvmStatic
    fun getARImageTrackableFromARImageTrackableName(database: AugmentedImageDatabase?, name: String?): AugmentedImage? {
        return null
    }

    @JvmStatic
    fun getFileLocalMarkerJsonDetail(): File = File(rootFolder(), "marker_detail.json")

    @JvmStatic
    fun getFileLocalMarkerlessJsonDetail(): File = File(rootFolder(), "markerless_detail.json")

    @JvmStatic
    fun getFileLocalJsonHistory(): File = File(rootFolder(), "history.json")

    /** Deletes a file, or a folder with all it holds. */
    @JvmStatic
    fun deleteFileIfExists(file: File): Boolean {
        if (!file.exists()) return false
        return file.deleteRecursively()
    }

    @JvmStatic
    fun createImageFileName(): String {
        return "ArPic-" + SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.ENGLISH).format(Date()) + ".jpg"
    }

    /** Saves the bitmap as JPEG in the image cache and returns its path, or null on failure. */
    @JvmStatic
    fun saveImageCacheDir(bitmap: Bitmap?, imageName: String): String? {
        if (bitmap == null) return null
        val folder = File(context.cacheDir, IMAGE_CACHE_FOLDER)
        if (!folder.exists()) folder.mkdirs()
        val file = File(folder, imageName)
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            file.absolutePath
        } catch (e: IOException) {
            null
        }
    }
}
