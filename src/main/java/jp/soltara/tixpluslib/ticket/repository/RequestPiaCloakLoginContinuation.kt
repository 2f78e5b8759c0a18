/*
 * Moves the login query onto the Default dispatcher and forwards the arguments unchanged, except
 * that uuid is passed as entityUserId. The outcome reaches the caller only through the shared
 * result holder, not through a return value.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.dataclass.ApiResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ログイン要求処理
 */
internal suspend fun TicketCommonRepository.requestPiaCloakLoginContinuation(
    refNum: Int?,
    uuid: String?,
    oemUserId: String?,
    oemSessionId: String?,
    result: Ref.ObjectRef<ApiResult?>,
) =
    withContext(Dispatchers.Default) {
        piaCloakLoginQuery(
            repository = this@requestPiaCloakLoginContinuation,
            refNum = refNum,
            entityUserId = uuid,
            oemUserId = oemUserId,
            oemSessionId = oemSessionId,
            result = result
        )
    }
