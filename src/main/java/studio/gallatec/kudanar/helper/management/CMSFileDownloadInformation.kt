/*
 * Holds the state of one file download and fills it from one of four CMS sources: a content file,
 * a KAR marker, a marker or a thumbnail. Each init method copies the id, download URL, file name
 * and size, and asks CMSFileManager for the local path. It then sets both flags to false and
 * taskIdentifier to -1. It returns this, so a call can chain straight after construction.
 */
package studio.gallatec.kudanar.helper.management

import studio.gallatec.kudanar.helper.data.artist.ArtistDataItem
import studio.gallatec.kudanar.helper.data.artist.ContentFileData
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem

open class CMSFileDownloadInformation {
    var fileId: Int = 0
    /**
     * Starts at 0, but each init method sets it to -1.
     */
    var taskIdentifier: Long = 0
    var downloadSource: String? = null
    /**
     * Stays 10000 until an init method sets it; initMarkerWithMarkersInfoItem writes 10000 instead
     * of reading a size from the marker file.
     */
    var fileSize: Long = 10000
    var fileTitle: String? = null
    var filePath: String? = null
    /**
     * Both nullable flags stay null until an init method sets them to false.
     */
    var isDownloading: Boolean? = null
    var downloadIsComplete: Boolean? = null
    /**
     * No init method resets this, so an object that is initialised again keeps its earlier count.
     */
    var totalBytesRead: Long = 0

    open fun initContentInfoWithMarkersInfoItem(
        artistId: Int,
        markersInfoItem: MarkersInfoItem?,
        contentFileData: ContentFileData,
        type: String
    ): CMSFileDownloadInformation {
        this.fileId = contentFileData.id
        this.downloadSource = contentFileData.downloadUrl
        this.fileTitle = contentFileData.fileName
        // A null markersInfoItem throws NullPointerException here, after fileId, downloadSource
        // and fileTitle are already set.
        this.filePath = CMSFileManager.getContentFileFromMarkersInfoItem(artistId, markersInfoItem!!, contentFileData).absolutePath
        this.fileSize = contentFileData.fileBytes
        this.downloadIsComplete = false
        this.isDownloading = false
        this.taskIdentifier = -1

        return this
    }

    open fun initKARMarkerWithArtistDataItem(artistDataItem: ArtistDataItem, type: String): CMSFileDownloadInformation {
        // A null kARMarkerFileData throws NullPointerException before any field changes.
        this.fileId = artistDataItem.kARMarkerFileData!!.id
        this.downloadSource = artistDataItem.kARMarkerFileData!!.downloadUrl
        this.fileTitle = artistDataItem.kARMarkerFileData!!.fileName
        this.filePath = CMSFileManager.getMarkerFileFromArtist(artistDataItem).absolutePath
        this.fileSize = artistDataItem.kARMarkerFileData!!.fileBytes
        this.downloadIsComplete = false
        this.isDownloading = false
        this.taskIdentifier = -1

        return this
    }

    open fun initMarkerWithMarkersInfoItem(
        artistId: Int,
        markersInfoItem: MarkersInfoItem,
        type: String
    ): CMSFileDownloadInformation {
        // A null markerFiledata throws NullPointerException before any field changes.
        this.fileId = markersInfoItem.markerFiledata!!.id
        this.downloadSource = markersInfoItem.markerFiledata!!.downloadUrl
        this.fileTitle = markersInfoItem.markerFiledata!!.fileName
        this.filePath = CMSFileManager.getMarkerFileFromMarkersInfoItem(artistId, markersInfoItem).absolutePath
        this.fileSize = 10000 // Not Set
        this.downloadIsComplete = false
        this.isDownloading = false
        this.taskIdentifier = -1

        return this
    }

    open fun initThumbnailWithMarkersInfoItem(
        artistId: Int,
        markersInfoItem: MarkersInfoItem,
        type: String
    ): CMSFileDownloadInformation {
        // A null thumbnailFiledata throws NullPointerException before any field changes.
        this.fileId = markersInfoItem.thumbnailFiledata!!.id
        this.downloadSource = markersInfoItem.thumbnailFiledata!!.downloadUrl
        this.fileTitle = markersInfoItem.thumbnailFiledata!!.fileName
        this.filePath = CMSFileManager.getThumbnailFileFromMarkersInfoItem(artistId, markersInfoItem).absolutePath
        this.fileSize = markersInfoItem.thumbnailFiledata!!.fileBytes
        this.downloadIsComplete = false
        this.isDownloading = false
        this.taskIdentifier = -1

        return this
    }

}
