/*
 * Keeps the local AR marker, markerless and content files in step with the remote API and reports
 * each outcome through CMSContentManagementInterface. downloadMarker fetches the marker details,
 * compares them with the locally saved details, and deletes local files whose checksums
 * CMSUtilityFunctions.compareChecksum flags. It then queues every file that is still missing into
 * the shared fileDownloadInformation list and hands that list to CMSDownloadManager. The download
 * manager reports back through the CMSDownloadManagerInterface overrides, and
 * finishedKARMarkerDownload then saves the new details. downloadContent follows the same
 * queue-then-download path for one marker's content, downloadMarkerless only filters listings, and
 * checkMemberAuth calls a separate member server.
 */
package studio.gallatec.kudanar.helper.management

import android.content.Context

import com.google.gson.Gson

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Date

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

import studio.gallatec.kudanar.R
import studio.gallatec.kudanar.config.Constant
import studio.gallatec.kudanar.config.EtgmARManagement
import studio.gallatec.kudanar.helper.api.APIClient
import studio.gallatec.kudanar.helper.api.APIInterface
import studio.gallatec.kudanar.helper.data.artist.ArtistDataItem
import studio.gallatec.kudanar.helper.data.artist.ContentFileData
import studio.gallatec.kudanar.helper.data.artist.Details
import studio.gallatec.kudanar.helper.data.artist.MarkerResponse
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem
import studio.gallatec.kudanar.helper.data.markerless.MarkerlessItem
import studio.gallatec.kudanar.helper.data.member.MemberResponse
import studio.gallatec.kudanar.helper.enums.MarkerContentType
import studio.gallatec.kudanar.helper.enums.MarkerType
import studio.gallatec.kudanar.helper.enums.MemberAuthType

class CMSContentManagement(private val contentManagementInterface: CMSContentManagementInterface, private val context: Context) : CMSDownloadManagerInterface {
    /**
     * The download manager receives this object as its callback, so finished, progress and failure
     * events come back through the override methods at the end of the class.
     */
    private val downloadsManager = CMSDownloadManager(this, context)
    /**
     * This client and service are built once for the marker endpoints; checkMemberAuth builds its
     * own client against the member auth server instead.
     */
    private val retrofit: Retrofit = APIClient.getClient(context)
    private val service = retrofit.create(APIInterface::class.java)
    /**
     * Set from each successful marker response and written to the local JSON file by
     * saveLocalJSON; it stays null until the first successful downloadMarker.
     */
    private var downloadedMarkerDetails: Details? = null
    /**
     * Snapshot of the previously saved details, read again on each marker response; null means
     * nothing was saved before, so every downloaded artist is treated as new.
     */
    private var localMarkerDetails: Details? = null
    /**
     * Null until one of the two list builders runs; each builder replaces it with a fresh
     * ArrayList, and the add helpers use !!, so they must only run after a builder.
     */
    private var fileDownloadInformation: ArrayList<CMSFileDownloadInformation>? = null

    /**
     * The caller has already checked filesContentMissingFromDirectory, and this checks the plain
     * content file path again, so a stamp zip is queued only when neither its extracted directory
     * nor the file at this path exists.
     */
    private fun addFileContentInfoDownloadInformation(artistID: Int, downloadMarkersInfoItem: MarkersInfoItem, contentFileData: ContentFileData, idConstant: String) {
        val filePath: String = CMSFileManager.getContentFileFromMarkersInfoItem(artistID, downloadMarkersInfoItem, contentFileData).absolutePath
        if (File(filePath).exists()) {
            return
        } else {
            val information = CMSFileDownloadInformation()
            fileDownloadInformation!!.add(
                information.initContentInfoWithMarkersInfoItem(artistID, downloadMarkersInfoItem, contentFileData, idConstant)
            )
        }
    }

    /**
     * Starting a new list drops any list that was built earlier and not yet downloaded. The result
     * holds each missing content file and, if it is missing, the thumbnail.
     */
    private fun addFileDownloadContentInformationFromMarkersInfoItem(artistID: Int, downloadMarkersInfoItem: MarkersInfoItem, idConstant: String) {
        fileDownloadInformation = ArrayList()
        // contentInfo and contentFileDatas must be non-null here, or this throws.
        for (contentFileData in downloadMarkersInfoItem.contentInfo!!.contentFileDatas!!) {
            if (filesContentMissingFromDirectory(artistID, downloadMarkersInfoItem, contentFileData)) {
                addFileContentInfoDownloadInformation(artistID, downloadMarkersInfoItem, contentFileData, idConstant)
            }
        }
        if (filesThumbnailMissingFromDirectory(artistID, downloadMarkersInfoItem)) {
            addFileThumbnailDownloadInformation(artistID, downloadMarkersInfoItem, idConstant)
        }
    }

    /**
     * When downloadedMarkerDetails is null, the list stays empty, so downloadMarker finishes at
     * once without downloading anything.
     */
    private fun addFileDownloadKARMarkerInformationFromJSON(idConstant: String) {
        fileDownloadInformation = ArrayList()
        if (downloadedMarkerDetails != null) {
            if (localMarkerDetails == null) {
                for (downloadedArtistDataItem in downloadedMarkerDetails!!.artistDatas!!) {
                    addFileKARMarKerDownloadInformation(downloadedArtistDataItem, idConstant)
                }
            } else {
                for (downloadedArtistDataItem in downloadedMarkerDetails!!.artistDatas!!) {
                    // Artists are matched by artistId; an artist with no local entry skips
                    // deletion and history updates and is only queued.
                    val localArtistDataItem = CMSUtilityFunctions.getLocalArtistDataItemFromArtistId(localMarkerDetails, downloadedArtistDataItem.artistId)
                    if (localArtistDataItem != null) {
                        // Stale local files are deleted before queueing, so any file this removes
                        // at a path the queueing step checks is seen as missing and gets
                        // downloaded again.
                        checkDeleteUpdateFileFromArtistDataItem(localArtistDataItem, downloadedArtistDataItem)
                        // The marker history is refreshed, and saved, once for each downloaded
                        // artist that is already known locally.
                        checkMarkerHistoryDeleteUpdateFileFromArtistDataItem(downloadedArtistDataItem)
                        addFileKARMarKerDownloadInformation(downloadedArtistDataItem, idConstant)

                    } else {
                        addFileKARMarKerDownloadInformation(downloadedArtistDataItem, idConstant)
                    }
                }
            }
        }
    }

    /**
     * Queues one marker download for each of the artist's markers whose marker data file is
     * absent. A marker whose file is already on disk is skipped.
     */
    private fun addFileKARMarKerDownloadInformation(downloadedArtistDataItem: ArtistDataItem, idConstant: String) {
        for (markersInfoItem in downloadedArtistDataItem.markersInfo!!) {
            if (File(CMSFileManager.getMarkerDataFileFromArtist(downloadedArtistDataItem, markersInfoItem).absolutePath).exists().not()) {
                val information = CMSFileDownloadInformation()
                fileDownloadInformation!!.add(
                    information.initMarkerWithMarkersInfoItem(downloadedArtistDataItem.artistId, markersInfoItem, idConstant)
                )
            }
        }
    }

    /**
     * Adds the thumbnail entry without testing for the file itself; its only caller checks
     * filesThumbnailMissingFromDirectory first.
     */
    private fun addFileThumbnailDownloadInformation(artistID: Int, downloadMarkersInfoItem: MarkersInfoItem, idConstant: String) {
        val filePath: String = CMSFileManager.getThumbnailFileFromMarkersInfoItem(artistID, downloadMarkersInfoItem).absolutePath
        File(filePath).exists()
        val information = CMSFileDownloadInformation()
        fileDownloadInformation!!.add(
            information.initThumbnailWithMarkersInfoItem(artistID, downloadMarkersInfoItem, idConstant)
        )
    }

    /**
     * Does nothing when the downloaded marker has no local counterpart. If the content type is
     * unchanged, each matching local content file is deleted when compareChecksum returns true for
     * the pair; if the type changed, every local content file of that marker is deleted.
     */
    private fun checkDeleteUpdateContentInformationFromMarkersInfoItem(localArtistDataItem: ArtistDataItem, artistId: Int, downloadedMarkersInfoItem: MarkersInfoItem) {
        val localMarkersInfoItem = CMSUtilityFunctions.getLocalMarkersInfoItemInLocalArtistDataItem(localArtistDataItem, downloadedMarkersInfoItem)
        if (localMarkersInfoItem != null) {
            if (localMarkersInfoItem.contentInfo?.type == downloadedMarkersInfoItem.contentInfo?.type) {
                downloadedMarkersInfoItem.contentInfo!!.contentFileDatas!!.forEach {
                    val localContentFileData = CMSUtilityFunctions.getLocalContentFileDataInLocalMarkersInfoItem(localMarkersInfoItem, it)
                    if (localContentFileData != null) {
                        if (CMSUtilityFunctions.compareChecksum(localContentFileData.checksum!!, it.checksum!!)) {
                            deleteContentFileData(artistId, localMarkersInfoItem, localContentFileData)
                        }
                    }
                }
            } else {
                // A null local contentInfo makes this throw because of the !!.
                localMarkersInfoItem.contentInfo?.contentFileDatas!!.forEach {
                    deleteContentFileData(artistId, localMarkersInfoItem, it)
                }
            }
            val localThumbnailFiledata = CMSUtilityFunctions.getLocalThumbnailInMarkersInfoItemFromArtistId(localArtistDataItem, artistId, downloadedMarkersInfoItem)
            // A local thumbnail record must exist once a local marker was matched, since both
            // values are unwrapped with !!.
            if (CMSUtilityFunctions.compareChecksum(localThumbnailFiledata!!.checksum!!, downloadedMarkersInfoItem.thumbnailFiledata!!.checksum!!)) {
                deleteThumbnailFile(artistId, localMarkersInfoItem)
            }
            // The marker file is deleted only when a local record is found and compareChecksum
            // returns true against the downloaded markerFiledata checksum.
            val localMarkerFiledata = CMSUtilityFunctions.getLocalMarkersInfoItemFromArtistId(localArtistDataItem, artistId, downloadedMarkersInfoItem)
            if (localMarkerFiledata != null) {
                if (CMSUtilityFunctions.compareChecksum(localMarkerFiledata.checksum!!, downloadedMarkersInfoItem.markerFiledata!!.checksum!!)) {
                    deleteMarkerItemFile(artistId, localMarkersInfoItem)
                }
            }
        }
    }

    /**
     * Runs the per-marker delete check for every downloaded marker of the artist, always against
     * the same local artist entry.
     */
    private fun checkDeleteUpdateFileFromArtistDataItem(localArtistDataItem: ArtistDataItem, downloadedArtistDataItem: ArtistDataItem) {
        downloadedArtistDataItem.markersInfo!!.forEach {
            checkDeleteUpdateContentInformationFromMarkersInfoItem(localArtistDataItem, downloadedArtistDataItem.artistId, it)
        }
    }

    /**
     * History entries are matched to downloaded markers by id. A match takes the freshly
     * downloaded MarkersInfoItem; an id found under no downloaded artist is removed from the
     * history, which is then saved.
     */
    private fun checkMarkerHistoryDeleteUpdateFileFromArtistDataItem(downloadedArtistDataItem: ArtistDataItem) {
        val downloadedMarkersInfoItems = downloadedArtistDataItem.markersInfo
        // The list is edited in place through its iterator and then stored back into the history,
        // so its order, newest first, is what gets saved.
        val historyMarkerHistoryItemList = CMSHistoryManager.getMarkerHistoryItemListByDescendingTimeStamp()
        if (historyMarkerHistoryItemList != null) {
            val iterator = historyMarkerHistoryItemList.iterator()
            while (iterator.hasNext()) {
                val value = iterator.next()
                // Matches only against this artist's downloaded markers; the else branch below
                // searches every downloaded artist before removing an entry.
                val filterValue = downloadedMarkersInfoItems!!.filter { it.id == value.markersInfo?.id }
                when (filterValue.isNotEmpty()) {
                    true -> value.markersInfo = filterValue[0]
                    else -> if (downloadedMarkerDetails?.artistDatas?.any { artist -> artist.markersInfo?.any { it.id == value.markersInfo?.id } == true } != true) iterator.remove()
                }
            }
        }
        // The history is loaded again and only its marker list is replaced before writing, so the
        // other history lists are kept as loaded.
        val history = CMSHistoryManager.getHistory()
        history.markerHistoryItems = historyMarkerHistoryItemList!!
        CMSHistoryManager.saveLocalHistoryJSON(history)
    }

    /**
     * Looks only at the first area-save entry with the same marker id. Local content files that
     * compareChecksum flags are deleted, and the entry then takes the downloaded MarkersInfoItem.
     */
    private fun checkUpdateMarkerlessAreaSave(downloadMarkersInfoItem: MarkersInfoItem) {
        val historyMarkerHistoryItemList = CMSHistoryManager.getMarkerlessAreaSaveItemListByDescendingTimeStamp()
        if (historyMarkerHistoryItemList != null) {
            val value = historyMarkerHistoryItemList.filter { it.markersInfo!!.id == downloadMarkersInfoItem.id }
            if (value.isNotEmpty()) {
                downloadMarkersInfoItem.contentInfo?.contentFileDatas!!.forEach {
                    val localContentFileData = CMSUtilityFunctions.getLocalContentFileDataInLocalMarkersInfoItem(value.first().markersInfo!!, it)
                    if (localContentFileData != null) {
                        if (CMSUtilityFunctions.compareChecksum(localContentFileData.checksum!!, it.checksum!!)) {
                            // Paths are built from the saved entry's artistId and stored
                            // markersInfo, so the old file locations are the ones removed.
                            deleteContentFileData(value.first().artistId, value.first().markersInfo!!, localContentFileData)
                        }
                    }
                }
                // The index is looked up before markersInfo changes, and the same object is
                // written back to the same slot, so the list keeps its order.
                val index = historyMarkerHistoryItemList.indexOf(value.first())
                value.first().markersInfo = downloadMarkersInfoItem
                historyMarkerHistoryItemList[index] = value.first()
                val history = CMSHistoryManager.getHistory()
                history.markerlessAreaSaveItems = historyMarkerHistoryItemList
                CMSHistoryManager.saveLocalHistoryJSON(history)
            }
        }
    }

    /**
     * A stamp zip removes both the zip and its extracted directory, and the result comes from the
     * directory delete. If the directory is absent, this returns false even when the zip was
     * deleted. Other content returns the plain delete result, or false if the file is absent.
     */
    private fun deleteContentFileData(artistID: Int, downloadMarkersInfoItem: MarkersInfoItem, contentFileData: ContentFileData): Boolean {
        val filePath: File
        if ((downloadMarkersInfoItem.contentInfo!!.type == MarkerContentType.stamp.value).and(contentFileData.extension == "zip")) {
            val zipStampFile = CMSFileManager.getContentStampZipFileFromMarkersInfoItem(artistID, downloadMarkersInfoItem)!!
            if (zipStampFile.exists()) {
                zipStampFile.delete()
            }
            // The directory sits next to the zip and is named after it with ".zip" removed, for
            // example "pack.zip" gives the directory "pack".
            val unZipStampDirectory = File("${zipStampFile.parentFile!!.absolutePath}${File.separator}${zipStampFile.name.replace(".zip", "")}")
            if (unZipStampDirectory.exists().and(unZipStampDirectory.isDirectory)) {
                // Only direct children are deleted; a child that is itself a non-empty directory
                // fails to delete, and then the final directory delete also returns false.
                unZipStampDirectory.list()!!.forEach {
                    File(unZipStampDirectory, it).delete()
                }
                return unZipStampDirectory.delete()
            }
        } else {
            filePath = CMSFileManager.getContentFileFromMarkersInfoItem(artistID, downloadMarkersInfoItem, contentFileData)
            if (filePath.exists()) {
                return filePath.delete()
            }
        }
        return false
    }

    /**
     * Returns false when the artist-level marker file is absent or the delete fails.
     */
    private fun deleteMarkerFile(artistDataItem: ArtistDataItem): Boolean {
        val markerFile = CMSFileManager.getMarkerFileFromArtist(artistDataItem)
        if (markerFile.exists()) {
            return markerFile.delete()
        }
        return false
    }

    /**
     * Per-marker counterpart of deleteMarkerFile; returns false when the file is absent.
     */
    private fun deleteMarkerItemFile(artistID: Int, downloadMarkersInfoItem: MarkersInfoItem): Boolean {
        val filePath: File
        filePath = CMSFileManager.getMarkerFileFromMarkersInfoItem(artistID, downloadMarkersInfoItem)
        if (filePath.exists())
            return filePath.delete()
        else
            return false
    }

    /**
     * Returns false when the thumbnail is absent; otherwise it returns the delete result.
     */
    private fun deleteThumbnailFile(artistId: Int, downloadMarkersInfoItem: MarkersInfoItem): Boolean {
        val filePath: File
        filePath = CMSFileManager.getThumbnailFileFromMarkersInfoItem(artistId, downloadMarkersInfoItem)
        if (filePath.exists())
            return filePath.delete()
        else
            return false
    }

    /**
     * Returns true when the content still needs downloading. For a stamp zip, a zip that was
     * downloaded but never extracted still counts as missing.
     */
    private fun filesContentMissingFromDirectory(artistID: Int, downloadMarkersInfoItem: MarkersInfoItem, contentFileData: ContentFileData): Boolean {
        var filePath: String = CMSFileManager.getContentFileFromMarkersInfoItem(artistID, downloadMarkersInfoItem, contentFileData).absolutePath
        if (downloadMarkersInfoItem.contentInfo!!.type == MarkerContentType.stamp.value) {
            // a stamp zip counts as present when its extracted directory exists
            if (contentFileData.extension == "zip") {
                val zipStampFile: File = CMSFileManager.getContentStampZipFileFromMarkersInfoItem(artistID, downloadMarkersInfoItem)!!
                // For example, a stamp zip at ".../pack.zip" is checked as the directory
                // ".../pack".
                filePath = "${zipStampFile.parentFile!!.absolutePath}${File.separator}${zipStampFile.name.replace(".zip", "")}"
            }
        }
        return File(filePath).exists().not()
    }

    /**
     * Returns true when either the artist marker file or its completed-file counterpart is absent.
     */
    private fun filesMarkerMissingFromDirectory(artistDataItem: ArtistDataItem): Boolean {
        val markerFile = CMSFileManager.getMarkerFileFromArtist(artistDataItem)
        val completedFile = CMSFileManager.getMarkerCompletedFileFromArtist(artistDataItem)
        return (markerFile.exists().not() || completedFile.exists().not())
    }

    /**
     * Unlike filesMarkerMissingFromDirectory, this checks only the marker file and ignores the
     * completed file.
     */
    private fun filesMarkersMissingFromDirectory(artistDataItem: ArtistDataItem): Boolean {
        val filePath: File
        filePath = CMSFileManager.getMarkerFileFromArtist(artistDataItem)
        return filePath.exists().not()
    }

    private fun filesThumbnailMissingFromDirectory(artistID: Int, downloadMarkersInfoItem: MarkersInfoItem): Boolean {
        val filePath: File
        filePath = CMSFileManager.getThumbnailFileFromMarkersInfoItem(artistID, downloadMarkersInfoItem)
        return filePath.exists().not()
    }

    /**
     * IOException and JSONException are caught and ignored, so callers get no signal. A failure
     * after the delete leaves no saved file behind.
     */
    private fun saveLocalJSON() {
        try {
            // Null details serialize to the text "null", which JSONObject rejects with
            // JSONException, so nothing is written in that case.
            val jsonObject = JSONObject(Gson().toJson(downloadedMarkerDetails))
            val jsonFile: File = CMSFileManager.getFileLocalMarkerJsonDetail()
            if (jsonFile.exists()) {
                jsonFile.delete()
            }
            jsonFile.createNewFile()
            FileWriter(CMSFileManager.getFileLocalMarkerJsonDetail()).use {
                it.write(jsonObject.toString())
                it.flush()
            }
        } catch (ioException: IOException) {

        } catch (jsonException: JSONException) {

        }
    }

    /**
     * The missing-file check is called before || so every content file is checked even after one
     * is found missing. For example, with the thumbnail present and three files where the second
     * is missing, the result goes false, false, true, true and returns true.
     */
    fun checkFilesContentMissingFromDirectory(artistId: Int, markersInfoItem: MarkersInfoItem): Boolean {
        var isMissing = filesThumbnailMissingFromDirectory(artistId, markersInfoItem)
        markersInfoItem.contentInfo!!.contentFileDatas!!.forEach {
            isMissing = filesContentMissingFromDirectory(artistId, markersInfoItem, it) || isMissing
        }
        return isMissing
    }


    /**
     * Reports failure without a network. Otherwise it calls start() and then reports exactly one
     * onResponse or onFailure.
     */
    fun checkMemberAuth(serviceCode: String, markersInfoItem: MarkersInfoItem, cmsMemberAuthInterface: CMSMemberAuthInterface) {
        if (CMSUtilityFunctions.isNetworkAvailable(context).not()) {
            cmsMemberAuthInterface.onFailure(context.resources.getString(R.string.msg_cant_download))
            return
        }
        cmsMemberAuthInterface.start()
        val memberEnableFlag = markersInfoItem.conditions?.memberAuthType
        // Any value other than NoneCheck, null included, is passed straight to onResponse without
        // a request; only NoneCheck goes on to query the server.
        if (memberEnableFlag != MemberAuthType.NoneCheck) {
            cmsMemberAuthInterface.onResponse(markersInfoItem.conditions?.memberAuthType)
            return
        }
        // memberStatusID is required at this point and throws if null.
        val statusId = markersInfoItem.conditions?.memberStatusID!!
        // cid values are comma-joined, for example [3, 7] becomes "3,7"; a null list sends an
        // empty string.
        val cid = markersInfoItem.conditions?.cid?.joinToString(",", "", "") ?: ""
        val retrofit: Retrofit = APIClient.getClient(context, EtgmARManagement.getInstance().memberAuthServer)
        val service = retrofit.create(APIInterface::class.java)
        service.getARMemberAuth(serviceCode, statusId, cid).enqueue(object: Callback<MemberResponse> {
            override fun onResponse(call: Call<MemberResponse>, response: Response<MemberResponse>) {
                if (response.isSuccessful) {
                    // Only a status of 1 yields onResponse(Member); any other status is reported
                    // through onFailure with the body's message.
                    val memberAuthType = if (response.body()!!.status == 1) MemberAuthType.Member else MemberAuthType.Guest
                    if (response.body()!!.status == 1)
                        cmsMemberAuthInterface.onResponse(memberAuthType)
                    else
                        cmsMemberAuthInterface.onFailure(response.body()!!.message)
                } else {
                    // Non-2xx replies pass the raw error body text, which may be null.
                    cmsMemberAuthInterface.onFailure(response.errorBody()?.string())
                }
            }

            override fun onFailure(call: Call<MemberResponse>, t: Throwable) {
                cmsMemberAuthInterface.onFailure(t.message)
            }
        })
    }

    /**
     * Download manager failures reach the UI through cannotDownload.
     */
    override fun couldNotDownloadFile(errorMessage: String) {
        contentManagementInterface.cannotDownload(errorMessage)
    }



    /**
     * type becomes the id constant on every queued entry.
     */
    fun downloadContent(artistId: Int, markersInfoItem: MarkersInfoItem, type: String) {
        if (CMSUtilityFunctions.isNetworkAvailable(context).not()) {
            contentManagementInterface.cannotConnectedToNetwork()
            return
        }
        addFileDownloadContentInformationFromMarkersInfoItem(artistId, markersInfoItem, type)
        // When nothing is missing, setUpContent fires synchronously, and no startDownload or
        // progress events are sent.
        if (fileDownloadInformation!!.size > 0) {
            downloadsManager.downloadContent(fileDownloadInformation!!, artistId, markersInfoItem)
        } else {
            finishedContentDownload(artistId, markersInfoItem)
        }
    }

    fun downloadMarker() {
        if (CMSUtilityFunctions.isNetworkAvailable(context).not()) {
            contentManagementInterface.cannotConnectedToNetwork()
            return
        }
        val version = Constant.MARKER_API_VERSION
        val serviceId = EtgmARManagement.getInstance().serviceID
        // The request runs asynchronously, and all further work happens in these callbacks.
        service.getMarker(version, serviceId).enqueue(object : Callback<MarkerResponse> {
            override fun onResponse(call: Call<MarkerResponse>, response: Response<MarkerResponse>) {
                if (response.isSuccessful) {
                    // Stored here so that finishedKARMarkerDownload can later save exactly these
                    // details.
                    downloadedMarkerDetails = response.body()!!.details
                    localMarkerDetails = CMSUtilityFunctions.localMarkerDetail
                    // Builds the queue, deleting stale local files and updating history as a side
                    // effect.
                    addFileDownloadKARMarkerInformationFromJSON(MarkerType.marker.value)
                    if (fileDownloadInformation!!.size > 0) {
                        downloadsManager.downloadTrackables(
                            fileDownloadInformation!!,
                            downloadedMarkerDetails
                        )
                    } else {
                        // Nothing to download, so the new details are saved and the trackers are
                        // set up at once.
                        finishedKARMarkerDownload()
                    }
                } else {
                    // The error body is parsed as a MarkerResponse to read errorMessage; an
                    // unparsable body yields a null message instead of throwing.
                    contentManagementInterface.cannotDownload(
                        runCatching { Gson().fromJson(response.errorBody()?.string(), MarkerResponse::class.java)?.errorMessage }.getOrNull()
                    )
                }
            }

            override fun onFailure(call: Call<MarkerResponse>, t: Throwable) {
                // Transport failures, such as timeouts, report the throwable's localized message.
                contentManagementInterface.cannotDownload(t.localizedMessage)
            }
        })
    }

    /**
     * Downloads no files: it filters the markerless listings and passes them on. Unlike
     * downloadMarker, it signals startDownload before sending the request.
     */
    fun downloadMarkerless() {
        if (CMSUtilityFunctions.isNetworkAvailable(context).not()) {
            contentManagementInterface.cannotConnectedToNetwork()
            return
        }
        contentManagementInterface.startDownload()
        val version = Constant.MARKERLESS_API_VERSION
        val serviceId = EtgmARManagement.getInstance().serviceID
        service.getMarkerless(version, serviceId).enqueue(object : Callback<MarkerResponse> {
            override fun onResponse(call: Call<MarkerResponse>, response: Response<MarkerResponse>) {
                if (response.isSuccessful) {
                    val downloadDetail = response.body()!!.details
                    val markerless = ArrayList<MarkerlessItem>()
                    // Every artist must have non-null markerlessesInfo, or this throws inside the
                    // callback.
                    downloadDetail?.artistDatas!!.forEach { artistDataItem ->
                        artistDataItem.markerlessesInfo!!.forEach {
                            // The area-save history is refreshed before checkMarkerlessAreaSave
                            // reads it on the next lines.
                            checkUpdateMarkerlessAreaSave(it)
                            val value = MarkerlessItem()
                            value.artistId = artistDataItem.artistId
                            value.markerlessInfoItem = it
                            value.isAreaSave = CMSHistoryManager.checkMarkerlessAreaSave(it)
                            // Both windows are checked against the current time when the response
                            // arrives.
                            val areaSaveDownloadFlag = CMSUtilityFunctions.isDateInBetween(it.conditions?.areaSaveStartTime, it.conditions?.areaSaveEndTime, Date())
                            val areaSaveFilePlayFlag = CMSUtilityFunctions.isDateInBetween(it.conditions?.areaFilePlayStartTime, it.conditions?.areaFilePlayEndTime, Date())
                            // File play is enabled only for items already area-saved whose play
                            // window is open.
                            if (value.isAreaSave) {
                                value.isEnableAreaFilePlay = areaSaveFilePlayFlag
                            } else {
                                value.isEnableAreaFilePlay = false
                            }
                            // With areaPlaySavedFlag set, an item is listed while its save window
                            // is open, or afterwards only if it is saved and its play window is
                            // open. For example, if the save window has closed and the play window
                            // is open, a saved item is kept with file play enabled, while an
                            // unsaved one is dropped.
                            if (it.conditions?.areaPlaySavedFlag == true) {
                                if (areaSaveDownloadFlag) {
                                    markerless.add(value)
                                } else {
                                    if (value.isAreaSave && areaSaveFilePlayFlag) {
                                        markerless.add(value)
                                    }
                                }
                            } else {
                                markerless.add(value)
                            }
                        }
                    }
                    // Called once with the filtered list, which may be empty.
                    contentManagementInterface.setUpMarkerlesses(markerless)
                } else {
                    contentManagementInterface.cannotDownload(
                            runCatching { Gson().fromJson(response.errorBody()?.string(), MarkerResponse::class.java)?.errorMessage }.getOrNull()
                    )
                }
            }

            override fun onFailure(call: Call<MarkerResponse>, t: Throwable) {
                contentManagementInterface.cannotDownload(t.localizedMessage)
            }
        })
    }

    /**
     * Reached from the download manager, or directly from downloadContent when nothing was
     * missing.
     */
    override fun finishedContentDownload(artistId: Int, markersInfoItem: MarkersInfoItem) {
        contentManagementInterface.setUpContent(artistId, markersInfoItem)
    }
    /**
     * Saves the downloaded details first and then reads the local details again, so the trackers
     * are built from the refreshed local state.
     */
    override fun finishedKARMarkerDownload() {
        saveLocalJSON()
        localMarkerDetails = CMSUtilityFunctions.localMarkerDetail
        val list = CMSUtilityFunctions.loadArtistDataItemFromDetail(localMarkerDetails)
        contentManagementInterface.setUpTrackers(list)
    }

    /**
     * Progress values are passed through unchanged.
     */
    override fun progressDownload(currentProgress: Int) {
        contentManagementInterface.progressDownload(currentProgress)
    }

    /**
     * Forwards the download manager's start signal to the UI.
     */
    override fun startDownload() {
        contentManagementInterface.startDownload()
    }
}
