/*
 * Builds the shared request from identifiers stored on the repository and asks the kana-name check
 * endpoint about the target user. A success stores a registered or unregistered string resource id
 * in the caller's holder. A server error is returned to the caller directly instead.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.CheckKanaNameError
import jp.soltara.tixpluslib.api.dataclass.CheckKanaNameSuccess
import kotlin.jvm.internal.Ref

// Returns the error result on an API error, Unit otherwise; on success the string id goes into holder.
internal suspend fun CheckKanaNameCall(
    repository: TicketListLoadRepository,
    targetUserId: Int,
    holder: Ref.IntRef,
): Any {
    val info = repository.checkKanaName.getCheckKanaNameResponse(
        ApiCommonRequest(
            targetUserId,
            repository.getUuid(),
            repository.getOemUserId(),
            repository.getDeviceToken(),
            repository.getAid(),
            repository.getUid(),
            repository.getLanguageCode(),
        )
    )

    if (info != null) {
        when (info) {
            is CheckKanaNameSuccess -> {
                // A missing response body or a null completed flag counts as not completed, so the
                // unregistered string is chosen.
                holder.element = when (info.response?.completed ?: false) {
                    true -> R.string.common_registered_tix
                    else -> R.string.common_unregistered_tix
                }
            }
            is CheckKanaNameError -> return repository.getErrorCodeResult(info.response)
        }
    }
    // A null reply also ends here, so the holder keeps whatever value it had before the call.
    return Unit
}
