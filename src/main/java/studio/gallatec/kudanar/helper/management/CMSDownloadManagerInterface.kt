/*
 * Listener callbacks for a download: its start, integer progress, an error message, a finished
 * marker content for an artist, and the marker file's completion.
 */
package studio.gallatec.kudanar.helper.management

import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem

/**
 * Progress and results of CMSDownloadManager.
 */
interface CMSDownloadManagerInterface {
    fun startDownload()
    fun progressDownload(currentProgress: Int)
    fun couldNotDownloadFile(errorMessage: String)
    fun finishedContentDownload(artistId: Int, markersInfoItem: MarkersInfoItem)
    fun finishedKARMarkerDownload()
}
