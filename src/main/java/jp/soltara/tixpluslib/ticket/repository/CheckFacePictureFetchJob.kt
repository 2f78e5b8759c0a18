/*
 * Asks the server whether a ticket's face picture is valid and current, and fetches the picture
 * data when the server copy is needed. The outer job moves to the Default dispatcher, and the
 * nested job does the work. Results travel through shared references rather than return values.
 * facePictureRef is only read here, so it should already hold the cached record before run is
 * called. apiResultRef is written with the fetched data, an error result or null.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.CheckFacePictureError
import jp.soltara.tixpluslib.api.dataclass.CheckFacePictureSuccess
import jp.soltara.tixpluslib.database.table.FacePicture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal class CheckFacePictureFetchJob(
    private val repository: TicketCommonRepository,
    private val ticketId: Int,
    private val pictureId: Int?,
    private val facePictureRef: Ref.ObjectRef<FacePicture>,
    private val apiResultRef: Ref.ObjectRef<ApiResult?>,
) {
    suspend fun run() {
        withContext(Dispatchers.Default) {
            CheckFacePictureFetchApiJob(
                repository,
                ticketId,
                pictureId,
                facePictureRef,
                apiResultRef
            ).run()
        }
    }

    class CheckFacePictureFetchApiJob(
        private val repository: TicketCommonRepository,
        private val ticketId: Int,
        private val pictureId: Int?,
        private val facePictureRef: Ref.ObjectRef<FacePicture>,
        private val apiResultRef: Ref.ObjectRef<ApiResult?>,
    ) {
        suspend fun run() {
            // The request sends ticketId as user_id, along with the repository's device and app
            // identifiers. pictureId is passed alongside it and may be null.
            val response = repository.checkFacePicture.getCheckFacePictureResponse(
                ApiCommonRequest(
                    user_id = ticketId,
                    uuid = repository.getUuid(),
                    relation_id = repository.getOemUserId(),
                    deviceToken = repository.getDeviceToken(),
                    app_aid = repository.getAid(),
                    app_uid = repository.getUid(),
                    lang_code = repository.getLanguageCode(),
                ), pictureId
            )
            // A null response leaves apiResultRef unchanged.
            response?.let {
                when (it) {
                    is CheckFacePictureSuccess -> {
                        // A missing response body is treated as a failure, the same as a false
                        // result.
                        if (it.response?.result != true) {
                            repository.checkFacePictureError(it.response)
                            // On failure, the stored face picture for the current user id is
                            // removed. This step is skipped when there is no user id.
                            repository.getUserId()?.let { ui -> repository.facePictureDao.removeFacePicture(ui, null) }
                            // A failed check therefore reports no result at all rather than an
                            // error result.
                            apiResultRef.element = null
                        } else {
                            // A cached picture is only refreshed when the server copy is newer
                            if (facePictureRef.element?.image_url_base?.isNullOrEmpty() == false) {
                                // A cached record is not refreshed when its local_updated_at is 0.
                                // It is also not refreshed when the server update time is null or
                                // 0.
                                if (facePictureRef.element?.local_updated_at != 0L) {
                                    if (it.response?.fpLastUpdateTime ?: 0L != 0L) {
                                        // Example: a server time of 200 against a local time of
                                        // 100 triggers a fetch. A server time of 100 or 50 leaves
                                        // apiResultRef as it was.
                                        if (it.response?.fpLastUpdateTime
                                                ?: 0L > facePictureRef.element?.local_updated_at ?: 0L
                                        ) {
                                            // A missing lkey is sent as an empty string.
                                            val lKey = it.response?.lkey ?: ""
                                            apiResultRef.element = repository.getSeverFacePictureData(
                                                ticketId,
                                                lKey,
                                                pictureId
                                            )
                                        }
                                    }
                                }
                            } else {
                                // The picture is fetched whenever the check succeeds and there is
                                // no usable cache. That covers a null record and a record whose
                                // image_url_base is null or empty.
                                val lKey = it.response?.lkey ?: ""
                                apiResultRef.element = repository.getSeverFacePictureData(
                                    ticketId,
                                    lKey,
                                    pictureId
                                )
                            }
                        }
                    }
                    is CheckFacePictureError -> {
                        // An error response becomes an error result built from its code, message
                        // title, message text and transfer URL. Any of these may be null.
                        apiResultRef.element = repository.getErrorCodeResult(
                            it.response?.err_code,
                            it.response?.msg_text?.title,
                            it.response?.msg_text?.message,
                            it.response?.transfer_url
                        )
                    }
                }
            }
        }
    }
}
