/*
 * Sends a distribution-return request for the user IDs held in uuidList, using the repository's
 * session fields and the caller's refNum, and stores the mapped outcome in result.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.ReturnDistributionError
import jp.soltara.tixpluslib.api.dataclass.ReturnDistributionSuccess
import kotlin.jvm.internal.Ref

internal suspend fun TicketCommonRepository.returnDistributionBody(
    refNum: Int?,
    uuidList: Ref.ObjectRef<List<String>>,
    result: Ref.ObjectRef<ApiResult?>,
) {
    // uuidList.element is read at call time, so reassigning the holder afterwards does not change
    // this request. A null refNum throws here before anything is sent.
    val response = returnDistribution.getReturnDistributionResponse(
        dto = ApiCommonRequest(
            oemUserId = oemUserId,
            oemSessionId = uid,
            udid = deviceToken,
            aid = aid,
            entityUserId = uuid,
            uiLang = languageCode,
            refNum = refNum!!
        ),
        entityUserIds = uuidList.element
    )
    // If no response arrives, result keeps whatever value the caller put there.
    if (response != null) {
        // Both branches overwrite result: success with ApiSuccess of "true", and an error with the
        // getErrorCodeResult mapping.
        when (response) {
            is ReturnDistributionSuccess -> {
                result.element = ApiSuccess(listOf("true"))
            }

            is ReturnDistributionError -> {
                result.element = getErrorCodeResult(response.response)
            }
        }
    }
}
