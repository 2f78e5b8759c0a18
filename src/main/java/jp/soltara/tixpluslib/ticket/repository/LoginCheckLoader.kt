/*
 * Runs the login check for one seat and turns the typed response into an ApiResult. The
 * repository's stored identifiers and language code go into an ApiCommonRequest, the loginCheck
 * client sends it, and the response type picks success, a mapped error code, or null.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.LoginCheckError
import jp.soltara.tixpluslib.api.dataclass.LoginCheckSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TicketCommonRepository.loginCheck(seatsId: Int): ApiResult? {
    // Building the request and mapping the response both run on Dispatchers.Default, not in the
    // caller's context.
    return withContext(Dispatchers.Default) {
        val commonRequest = ApiCommonRequest(
            seatsId,
            getUuid(),
            getOemUserId(),
            getDeviceToken(),
            getAid(),
            getUid(),
            getLanguageCode()
        )

        when (val response = loginCheck.getLoginCheckResponse(commonRequest)) {
            is LoginCheckSuccess -> {
                // A passed check carries no payload.
                ApiSuccess(null)
            }

            is LoginCheckError -> {
                getErrorCodeResult(response.response)
            }

            else -> {
                // A response that is neither type returns null, which callers must treat apart
                // from an error result.
                null
            }
        }
    }
}
