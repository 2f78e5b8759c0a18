/*
 * Calls the openTickets API with the repository's common request fields and puts the mapped
 * outcome into the caller's result holder. This holder is the only output of the call.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiOtherStatus
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.OpenTicketsResponseError
import jp.soltara.tixpluslib.api.dataclass.OpenTicketsResponseSuccess
import kotlin.jvm.internal.Ref

/**
 * openTickets APIを呼び出し、結果をresultに格納する
 */
internal suspend fun TicketListLoadRepository.openTicketsLoader(
    shopId: Int,
    eventCodeList: List<String>,
    dateCodeList: Int,
    result: Ref.ObjectRef<ApiResult?>
) {
    val apiResponse = openTickets.getOpenTicketsResponse(
        ApiCommonRequest(
            shopId, uuid, oemUserId, deviceToken, aid, uid, languageCode
        ),
        eventCodeList, dateCodeList
    )

    //レスポンスがない場合
    if (apiResponse == null) {
        // Returns without touching result.element, so the caller keeps whatever value the holder
        // had before the call.
        return
    }

    when (apiResponse) {
        //成功で返ってきた場合
        is OpenTicketsResponseSuccess -> {
            // The "agree" status needs extra.available to be exactly 1 and noAuthList to be
            // non-empty. If available is 1 but the list is null or empty, the result is still
            // ApiSuccess(null).
            result.element =
                if (null != apiResponse.extra && null != apiResponse.extra!!.available && apiResponse.extra!!.available == 1 && null != apiResponse.extra!!.noAuthList && apiResponse.extra!!.noAuthList!!.isNotEmpty()) {
                    ApiOtherStatus("agree")
                } else {
                    ApiSuccess(null)
                }
        }
        //エラーで返ってきた場合
        is OpenTicketsResponseError -> {
            // The logout check runs first, so a logout err_code wins even when extra.available is
            // 0.
            result.element = if (isLogout(apiResponse.response?.err_code)) {
                getErrorCodeResult(apiResponse.response)
            } else if (null != apiResponse.extra && null != apiResponse.extra!!.available && 0 == apiResponse.extra!!.available) {
                // This branch is reached only when available is exactly 0. A null extra, or any
                // other value, falls through to the common empty-message error.
                ApiOtherStatus("reject")
            } else {
                commonErrorEmptyMessageList
            }
        }
    }
}
