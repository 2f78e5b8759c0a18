/*
 * Calls the receiveDistribution API for one ticket number and always assigns result.element. A
 * success becomes ApiSuccess(null), an error response becomes the error-code result, and a missing
 * response becomes a localized network-error message list.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.ReceiveDistributionError
import jp.soltara.tixpluslib.api.dataclass.ReceiveDistributionSuccess
import kotlin.jvm.internal.Ref

/**
 * receiveDistribution APIを呼び出し、結果をresultに格納する
 */
internal suspend fun TicketListLoadRepository.receiveDistributionLoader(
    shopId: Int,
    targetTicketNo: String,
    result: Ref.ObjectRef<ApiResult?>
) {
    val apiResponse = receiveDistribution.getReceiveDistributionResponse(
        ApiCommonRequest(shopId, uuid, oemUserId, deviceToken, aid, uid, languageCode),
        targetTicketNo
    )
    result.element = when (apiResponse) {
        //成功で返ってきた場合
        is ReceiveDistributionSuccess -> {
            ApiSuccess(null)
        }
        //エラーで返ってきた場合
        is ReceiveDistributionError -> {
            getErrorCodeResult(apiResponse.response)
        }
        //レスポンスがない場合
        null -> {
            // Unlike openTicketsLoader, which leaves the holder unchanged on a null response, this
            // function turns a missing response into an error result.
            makeErrorMessageList(
                null,
                localeUtil.getLocaleString(R.string.dialog_message_network_error)
            )
        }
    }
}
