/*
 * Sends a login request with the given login key, pass key and sid for one seat. It reuses the
 * same common request fields as the other repository calls and turns the response into an
 * ApiResult.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.PiaCloakLoginError
import jp.soltara.tixpluslib.api.dataclass.PiaCloakLoginSuccess

/**
 * Unlike loginCheck, this has no withContext, so it runs in the caller's coroutine context.
 */
suspend fun TicketCommonRepository.requestPiaCloakLogin(seatsId: Int, loginKey: String?, passKey: String?, sid: String?): ApiResult? {
    val commonRequest = ApiCommonRequest(
        seatsId,
        getUuid(),
        getOemUserId(),
        getDeviceToken(),
        getAid(),
        getUid(),
        getLanguageCode()
    )

    // The last argument is always the fixed string "pia".
    return when(val response = piaCloakLogin.getPiaCloakLoginApiResponse(commonRequest, loginKey, passKey, sid, "pia")) {
        is PiaCloakLoginSuccess -> {
            val refreshUrl = response.response?.refreshUrl
            // A null or empty refreshUrl gives ApiSuccess(null), and any other value gives a
            // one-element list such as listOf(url).
            if (refreshUrl.isNullOrEmpty()) {
                ApiSuccess(null)
            } else {
                ApiSuccess(listOf(refreshUrl))
            }
        }

        is PiaCloakLoginError -> {
            getErrorCodeResult(response.response)
        }

        else -> {
            // Neither success nor error gives null.
            null
        }
    }
}
