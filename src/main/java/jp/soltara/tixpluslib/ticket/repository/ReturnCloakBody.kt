/*
 * Builds a ticket-return request from the repository's session fields plus the caller's refNum and
 * JSON, sends it, and writes the mapped outcome into the caller-owned result holder.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.ReturnCloakError
import jp.soltara.tixpluslib.api.dataclass.ReturnCloakSuccess
import kotlin.jvm.internal.Ref

/**
 * refNum must be non-null, because the !! below throws before any request is sent.
 */
internal suspend fun TicketCommonRepository.returnCloakBody(
    refNum: Int?,
    jsonInfo: String?,
    result: Ref.ObjectRef<ApiResult?>,
) {
    // チケット返還
    val response = returnCloak.getReturnCloakResponse(
        ApiCommonRequest(
            refNum = refNum!!,
            oemUserId = oemUserId,
            oemSessionId = uid,
            udid = deviceToken,
            aid = aid,
            entityUserId = uuid,
            uiLang = languageCode
        ),
        jsonInfo = jsonInfo
    )
    // A null response leaves result untouched, so the caller keeps whatever value it already held.
    if (response != null) {
        // Success becomes ApiSuccess holding the single string "true", and an error is mapped
        // through getErrorCodeResult.
        result.element = when (response) {
            is ReturnCloakSuccess -> ApiSuccess(listOf("true"))
            is ReturnCloakError -> getErrorCodeResult(response.response)
        }
    }
}
