/*
 * Stateless helpers used around the content management code: hashing and change checks, date
 * parsing and formatting in a fixed "yyyy-MM-dd HH:mm:ss" pattern, network type checks, and
 * lookups in the parsed artist and marker detail tree. The detail getters read the marker and
 * markerless JSON files from paths given by CMSFileManager and parse them with Gson into Details.
 * The lookup helpers then search that tree. They go from Details to ArtistDataItem by artistId,
 * then to MarkersInfoItem by code, then to ContentFileData by file name and id, and each returns
 * the first match or null.
 */
package studio.gallatec.kudanar.helper.management

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import com.google.gson.Gson
import studio.gallatec.kudanar.helper.data.artist.ArtistDataItem
import studio.gallatec.kudanar.helper.data.artist.ContentFileData
import studio.gallatec.kudanar.helper.data.artist.Details
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem
import studio.gallatec.kudanar.helper.data.artist.ThumbnailFileData
import studio.gallatec.kudanar.helper.data.config.ARLibConfig
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow

/**
 * Common Utility
 */
object CMSUtilityFunctions {

    @JvmStatic
    fun md5(s: String): String{
        // Returns the digest as lowercase hex, two characters per byte, so the result is always 32
        // characters long; if MD5 is unavailable it returns an empty string.
        try {
            val md = MessageDigest.getInstance("MD5")
            md.update(s.toByteArray())
            val bytes = md.digest()
            val sb = StringBuilder()
            for (b in bytes) {
                // Masking with 0xFF keeps negative bytes from sign-extending, and the loop below
                // pads single digits, so byte 0x0A becomes "0a" rather than "a".
                var hex = Integer.toHexString(b.toInt() and 0xFF)
                while (hex.length < 2) {
                    hex = "0$hex"
                }
                sb.append(hex)
            }
            return sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            return ""
        }

    }

    /**
     * Returns true when the two checksums differ, meaning the content has changed.
     */
    @JvmStatic
    fun compareChecksum(localChecksum: String, downloadedChecksum: String): Boolean {
        // If same return false
        return localChecksum != downloadedChecksum
    }

    /**
     * True only when local is strictly earlier than downloaded; equal dates give false.
     */
    @JvmStatic
    fun compareDates(local: String?, downloaded: String?): Boolean{

        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        try {

            val localDate = formatter.parse(local!!)
            val downloadedDate = formatter.parse(downloaded!!)

            if(localDate.before(downloadedDate)){
              return true
            }
        } catch (e: Exception) {
            // A null argument fails its !! inside the try, and the catch turns that and any parse
            // failure into false.
            return false
        }
        return false
    }

    /**
     * True when the given date is already in the past; a null or unparseable string gives false.
     */
    @JvmStatic
    fun expiryDate(stringDate: String?): Boolean{

        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        try {

            val date = formatter.parse(stringDate!!)
            val now  = Date()

            return date.before(now)

        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Uses the active network only, and falls back to none when the service, the network or its
     * capabilities are missing.
     */
    @JvmStatic
    fun getConnectionType(context: Context):ConnectionType{

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

        var result = ConnectionType.none
        if (connectivityManager != null) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            if(networkCapabilities != null){
                // Wi-Fi is checked first, so a network that reports both Wi-Fi and cellular
                // transport is classed as wifi.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                    result = ConnectionType.wifi
                else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                    result = ConnectionType.mobile
            }
        }
        return result
    }

    /**
     * Formats a byte count with 1024-based units, with up to two decimals and grouping separators;
     * zero or negative sizes give "0".
     */
    @JvmStatic
    fun getFileSize(size: Long): String {
        if (size <= 0) return "0"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        // Picks the unit by the base-1024 order of magnitude, for example 1536 gives
        // log10(1536)/log10(1024) ≈ 1.06, truncated to 1, so 1536/1024 prints as "1.5 KB".
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        return DecimalFormat("#,##0.##").format(size / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
    }

    /**
     * Returns the first artist whose artistId matches, or null when localDetail is null or has no
     * match; artistDatas itself must not be null.
     */
    @JvmStatic
    fun getLocalArtistDataItemFromArtistId(localDetail: Details?, artistId: Int): ArtistDataItem?{

        if (localDetail != null) {
            val results = localDetail.artistDatas!!.filter { it.artistId == artistId}

            if(results.isNotEmpty())
                return results[0]
        }
        return null
    }

    /**
     * Matches markers by code alone and returns the marker file data of the first match.
     */
    fun getLocalMarkersInfoItemFromArtistId(localArtistDataItem: ArtistDataItem?, artistId: Int, markersInfoItem: MarkersInfoItem): ThumbnailFileData?{

        if (localArtistDataItem != null) {

            val results = localArtistDataItem.markersInfo!!.filter { it.code == markersInfoItem.code }

            if(results.isNotEmpty())
                return results[0].markerFiledata
        }
        return null
    }

    /**
     * Same code lookup as above, but returns the thumbnail file data of the matched marker.
     */
    @JvmStatic
    fun getLocalThumbnailInMarkersInfoItemFromArtistId(localArtistDataItem: ArtistDataItem?, artistId: Int, markersInfoItem: MarkersInfoItem): ThumbnailFileData?{

        if (localArtistDataItem != null) {

            val results = localArtistDataItem.markersInfo!!.filter { it.code == markersInfoItem.code }

            if(results.isNotEmpty())
                return results[0].thumbnailFiledata
        }
        return null
    }

    @JvmStatic
    fun getLocalContentFileDataInLocalMarkersInfoItem(localMarkersInfoItem: MarkersInfoItem, contentFileData: ContentFileData): ContentFileData?{

        // Both contentInfo and its contentFileDatas must be present, because a null at either
        // level reaches the !! and throws.
        val localContentFileDatas = localMarkersInfoItem.contentInfo?.contentFileDatas!!

        // An entry counts as the same file only if both fileName and id match.
        val results = localContentFileDatas.filter { it.fileName == contentFileData.fileName && it.id == contentFileData.id}

        if(results.isNotEmpty())
            return results[0]
        return null
    }

    @JvmStatic
    fun getLocalMarkersInfoItemInLocalArtistDataItem(localArtistDataItem: ArtistDataItem?, markersInfoItem: MarkersInfoItem): MarkersInfoItem?{

        if (localArtistDataItem != null) {

            val results = localArtistDataItem.markersInfo!!.filter { it.code == markersInfoItem.code }

            if(results.isNotEmpty())
                return results[0]
        }
        return null
    }

    /**
     * Reads the whole bundled ARLibConfig.json asset as text, closes the stream through use, and
     * maps it onto ARLibConfig; a missing asset or malformed JSON throws to the caller.
     */
    @JvmStatic
    fun loadARLibConfigJSONFromAsset(context: Context): ARLibConfig {

        val jsonString = context.assets.open("ARLibConfig.json").bufferedReader().use{
            it.readText()
        }
        return Gson().fromJson(jsonString, ARLibConfig::class.java)
    }

    @JvmStatic
    private fun shareImage(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/jpeg"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, "Share Image"))
    }

    /**
     * Computed on each access, so every read goes back to the file; a missing file or any read or
     * parse exception yields null.
     */
    @JvmStatic
    val localMarkerDetail: Details?
        get() {

            val detailFile = CMSFileManager.getFileLocalMarkerJsonDetail()

            if(detailFile.exists()) {
                try {
                    val jsonString = readFile(detailFile.path)
                    return Gson().fromJson(jsonString, Details::class.java)

                } catch (e: Exception) {
                    return null
                }
            }
            return null
        }

    /**
     * Same as localMarkerDetail, but reads the markerless detail file.
     */
    @JvmStatic
    val localMarkerlessDetail: Details?
        get() {

            val detailFile = CMSFileManager.getFileLocalMarkerlessJsonDetail()

            if(detailFile.exists()) {
                try {
                    val jsonString = readFile(detailFile.path)
                    return Gson().fromJson(jsonString, Details::class.java)

                } catch (e: Exception) {
                    return null
                }
            }
            return null
        }

    /**
     * Looks up a marker by its code, returning the first match or null.
     */
    @JvmStatic
    fun getMarkerInfoFromName(artistDataItem: ArtistDataItem, name: String): MarkersInfoItem?{

        val results = artistDataItem.markersInfo!!.filter { it.code == name}
        if(results.isNotEmpty())
            return results[0]
        return null
    }

    @JvmStatic
    fun toStringDate(date: Date?): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(date)
    }

    @JvmStatic
    fun toTimeStampStringDate(date: Date?): String {

        return SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH).format(date)
    }

    /**
     * Converts a stored "yyyy-MM-dd HH:mm:ss" string into the "yyyy/MM/dd HH:mm" display form,
     * dropping the seconds; null or unparseable input gives an empty string.
     */
    @JvmStatic
    fun toStringDateFormat(stringDate: String?): String{

        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

        try {
            val date = formatter.parse(stringDate!!)
            return SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH).format(date)
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Both bounds are inclusive, so a nowDate equal to the start or end still counts as inside. A
     * null bound gives false, but a parse error is not caught here and propagates to the caller.
     */
    @JvmStatic
    fun isDateInBetween(stringStartDate: String?, stringEndDate: String?, nowDate: Date): Boolean{

        if(stringStartDate != null && stringEndDate != null) {

            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            val startDate = formatter.parse(stringStartDate)
            val endDate = formatter.parse(stringEndDate)

            if (nowDate.before(startDate) || nowDate.after(endDate)) {
                return false
            }else{
                return true
            }
        }

        return false
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // True only when there is an active network and it reports itself connected.
        if (connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected) {
            return true
        }
        return false
    }

    /**
     * Copies the artist entries into a new mutable list, so callers can change the list without
     * touching details; null details give an empty list.
     */
    @JvmStatic
    fun loadArtistDataItemFromDetail(details: Details?): ArrayList<ArtistDataItem> {

        val results = ArrayList<ArtistDataItem>()

        if (details != null) {
            details.artistDatas!!.forEach { results.add(it) }
        }
        return results
    }


    /**
     * Joins the lines with no separators between them, which is harmless for JSON because line
     * breaks there are only whitespace.
     */
    @Throws(IOException::class)
    private fun readFile(filePath: String): String{

        val reader = BufferedReader(FileReader(filePath))
        val stringBuilder = StringBuilder()
        reader.use {
            var line: String? = ""
            line = reader.readLine()
            while (line != null) {
                stringBuilder.append(line)
                line = reader.readLine()
            }
        }
        return stringBuilder.toString()
    }
}
