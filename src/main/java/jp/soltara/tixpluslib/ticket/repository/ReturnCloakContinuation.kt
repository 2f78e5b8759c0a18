/*
 * Runs returnCloakBody on the Default dispatcher, so the caller suspends until the request and the
 * write into result finish. A null refNum fails inside that body.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.dataclass.ApiResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * チケット返還処理
 */
internal suspend fun TicketCommonRepository.returnCloakContinuation(
    refNum: Int?,
    jsonInfo: String?,
    result: Ref.ObjectRef<ApiResult?>,
) =
    withContext(Dispatchers.Default) {
        returnCloakBody(
            refNum = refNum,
            jsonInfo = jsonInfo,
            result = result
        )
    }
