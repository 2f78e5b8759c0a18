/*
 * Checks a ticket's mirror passcode with the server on the Default dispatcher and writes the
 * outcome into resultRef. The request carries requestCode plus device and user identifiers read
 * from the repository. On success the ticket's local blur status is set to NONE before
 * ApiSuccess(null) is stored, so the local row changes only after the server accepts the passcode.
 * An error response is mapped through getErrorCodeResult.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.MirrorCheckPasscodeError
import jp.soltara.tixpluslib.api.dataclass.MirrorCheckPasscodeSuccess
import jp.soltara.tixpluslib.database.table.BlurStatus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun changeMirrorStatusCoroutine(repository: TicketCommonRepository, requestCode: Int?, ticketId: Int, passcode: String, mirrorStatus: Int, resultRef: Ref.ObjectRef<ApiResult>) {
    withContext(Dispatchers.Default) {
        // requestCode must be non-null, since the !! inside the request throws before any network
        // call is made.
        val result = repository.mirrorCheckPasscode.getMirrorCheckPasscodeResponse(
            ApiCommonRequest(
                requestCode!!,
                repository.getUuid(),
                repository.getOemUserId(),
                repository.getDeviceToken(),
                repository.getAid(),
                repository.getUid(),
                repository.getLanguageCode()
            ),
            ticketId,
            passcode,
            mirrorStatus
        )
        if (result != null) {
            when (result) {
                is MirrorCheckPasscodeSuccess -> {
                    repository.userTicketsDao.updateUserTicketBlurStatus(ticketId, BlurStatus.NONE)
                    resultRef.element = ApiSuccess(null)
                }
                is MirrorCheckPasscodeError -> {
                    resultRef.element = repository.getErrorCodeResult(result.response)
                }
            }
        } else {
            // No response at all is reported as a network error
            resultRef.element = repository.makeErrorMessageList(
                null,
                repository.localeUtil.getLocaleString(R.string.dialog_message_network_error)
            )
        }
    }
}
