/*
 * Asks the unopened-tickets endpoint for the target user's ticket ids and places the outcome in
 * the caller's holder. The outcome is an ApiSuccess carrying the ids, or the repository's error
 * result.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.CheckUnopenedTicketsError
import jp.soltara.tixpluslib.api.dataclass.CheckUnopenedTicketsSuccess
import kotlin.jvm.internal.Ref

internal suspend fun CheckUnopenedTicketsCall(
    repository: TicketListLoadRepository,
    targetUserId: Int,
    holder: Ref.ObjectRef<ApiResult?>
) {
    val info = repository.checkUnopenTickets.getCheckUnopenedTicketsResponse(
        ApiCommonRequest(
            targetUserId,
            repository.uuid,
            repository.oemUserId,
            repository.deviceToken,
            repository.aid,
            repository.uid,
            repository.languageCode,
        )
    )

    // Any other reply, including null, leaves the holder unchanged.
    if (info is CheckUnopenedTicketsSuccess) {
        val tkids = info.response?.tkids
        // Null and empty lists are folded together, so callers only need a null check on the
        // payload; for example [] gives ApiSuccess(null), while [3, 7] gives ApiSuccess([3, 7]).
        holder.element = when (tkids.isNullOrEmpty()) {
            true -> ApiSuccess(null)
            else -> ApiSuccess(tkids)
        }
    } else if (info is CheckUnopenedTicketsError) {
        holder.element = repository.getErrorCodeResult(info.response)
    }
}
