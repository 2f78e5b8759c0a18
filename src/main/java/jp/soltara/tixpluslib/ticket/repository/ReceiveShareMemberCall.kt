/*
 * Submits a share key for the target user to the receive-share endpoint and records the outcome in
 * the holder. A success carries no payload, a server error becomes the repository's error result,
 * and a missing reply becomes a localized network-error message list.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.ReceiveShareError
import jp.soltara.tixpluslib.api.dataclass.ReceiveShareSuccess
import kotlin.jvm.internal.Ref

internal suspend fun ReceiveShareMemberCall(
    repository: TicketListLoadRepository,
    targetUserId: Int,
    shareKey: String,
    holder: Ref.ObjectRef<ApiResult?>
) {
    val response = repository.receiveShare.getReceiveShareResponse(
        ApiCommonRequest(
            targetUserId,
            repository.uuid,
            repository.oemUserId,
            repository.deviceToken,
            repository.aid,
            repository.uid,
            repository.languageCode,
        ),
        shareKey
    )

    // Every branch assigns the holder, so unlike the sibling call helpers it never keeps an
    // earlier value after this call.
    holder.element = when (response) {
        is ReceiveShareSuccess -> ApiSuccess(null)
        is ReceiveShareError -> repository.getErrorCodeResult(response.response)
        // no response at all is reported as a network error
        null -> repository.makeErrorMessageList(
            null,
            repository.localeUtil.getLocaleString(R.string.dialog_message_network_error)
        )
    }
}
