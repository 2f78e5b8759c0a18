/*
 * Switches to the Default dispatcher and runs returnDistributionBody with the same arguments. The
 * caller suspends until result has been written or left unchanged.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.dataclass.ApiResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 分配チケット返還処理
 */
internal suspend fun TicketCommonRepository.returnDistributionContinuation(
    refNum: Int?,
    uuidList: Ref.ObjectRef<List<String>>,
    result: Ref.ObjectRef<ApiResult?>,
) =
    withContext(Dispatchers.Default) {
        returnDistributionBody(
            refNum = refNum,
            uuidList = uuidList,
            result = result
        )
    }
