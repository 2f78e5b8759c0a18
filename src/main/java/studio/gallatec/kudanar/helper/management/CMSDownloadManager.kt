/*
 * Both public entry points pass a file list to download and differ only in the listener method
 * that signals completion. download posts startDownload, then works through the list on a new
 * thread, marking each CMSFileDownloadInformation as downloading and then complete. Any exception
 * stops the rest of the list and posts couldNotDownloadFile with its message; files finished
 * earlier stay on disk.
 */
package studio.gallatec.kudanar.helper.management

import android.content.Context
import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.Request
import studio.gallatec.kudanar.helper.data.artist.Details
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream

/**
 * Downloads the queued files one after the other on a worker thread and reports start, progress
 * (percent of all bytes), failure and completion on the main thread. A zip is unpacked into the
 * folder beside it that bears its name without ".zip".
 */
class CMSDownloadManager(private val listener: CMSDownloadManagerInterface, private val context: Context) {
    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun downloadContent(files: ArrayList<CMSFileDownloadInformation>, artistId: Int, markersInfoItem: MarkersInfoItem) {
        download(files) { listener.finishedContentDownload(artistId, markersInfoItem) }
    }

    fun downloadTrackables(files: ArrayList<CMSFileDownloadInformation>, details: Details?) {
        download(files) { listener.finishedKARMarkerDownload() }
    }

    private fun download(files: ArrayList<CMSFileDownloadInformation>, finished: () -> Unit) {
        mainHandler.post { listener.startDownload() }
        Thread {
            // Progress is measured against the sum of the declared file sizes; the floor of 1
            // keeps the division valid when every size is 0.
            val total = files.sumOf { it.fileSize }.coerceAtLeast(1)
            var read = 0L
            try {
                for (info in files) {
                    // Set per file as it starts; a failure leaves isDownloading true and
                    // downloadIsComplete unset on that file.
                    info.isDownloading = true
                    val request = Request.Builder().url(info.downloadSource!!).build()
                    client.newCall(request).execute().use { response ->
                        if (!response.isSuccessful) throw IOException("HTTP " + response.code + " " + info.fileTitle)
                        val target = File(info.filePath!!)
                        target.parentFile?.mkdirs()
                        // Bytes are written to a .part file first, so the target name appears only
                        // after the whole body is written.
                        val part = File(target.path + ".part")
                        response.body!!.byteStream().use { input ->
                            FileOutputStream(part).use { output ->
                                val buffer = ByteArray(8192)
                                var n = input.read(buffer)
                                while (n >= 0) {
                                    output.write(buffer, 0, n)
                                    info.totalBytesRead += n
                                    read += n
                                    // Example: with 2,000 declared bytes and 500 read, progress is
                                    // 25. If declared sizes understate the real bytes, progress is
                                    // capped at 100. A progress message is posted for every buffer
                                    // read.
                                    val progress = (read * 100 / total).coerceAtMost(100).toInt()
                                    mainHandler.post { listener.progressDownload(progress) }
                                    n = input.read(buffer)
                                }
                            }
                        }
                        // Any older file under the target name is deleted so the rename can take
                        // its place.
                        if (target.exists()) target.delete()
                        part.renameTo(target)
                        if (target.name.endsWith(".zip")) unzip(target, File(target.parentFile, target.name.replace(".zip", "")))
                    }
                    info.isDownloading = false
                    info.downloadIsComplete = true
                }
                mainHandler.post { finished() }
            } catch (e: Exception) {
                val message = e.localizedMessage ?: e.toString()
                mainHandler.post { listener.couldNotDownloadFile(message) }
            }
        }.start()
    }

    private fun unzip(zip: File, folder: File) {
        folder.mkdirs()
        ZipInputStream(zip.inputStream()).use { input ->
            var entry = input.nextEntry
            while (entry != null) {
                val out = File(folder, entry.name)
                // Each entry's canonical path must be the folder itself or lie inside it.
                // Otherwise the exception ends the whole download as a failure.
                if (out.canonicalPath != folder.canonicalPath && !out.canonicalPath.startsWith(folder.canonicalPath + File.separator)) throw IOException("Zip entry outside folder: " + entry.name)
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    // copyTo reads only up to the end of the current entry.
                    FileOutputStream(out).use { input.copyTo(it) }
                }
                entry = input.nextEntry
            }
        }
    }
}
