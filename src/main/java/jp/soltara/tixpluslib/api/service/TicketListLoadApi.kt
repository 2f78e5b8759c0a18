/*
 * Loads the ticket list and returns the reply decoded as TicketListLoadError or
 * TicketListLoadSuccess. getTicketListLoadResponse builds a ListPostBody from the common request
 * fields, the optional past-ticket flag and the deleted-ticket flag converted to an Int. It then
 * posts that body through a client from ticketListLoadBaseApi under the inherited projectCode,
 * suspending until done.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ListPostBody
import jp.soltara.tixpluslib.api.dataclass.TicketListLoadError
import jp.soltara.tixpluslib.api.dataclass.TicketListLoadResponse
import jp.soltara.tixpluslib.api.dataclass.TicketListLoadSuccess

class TicketListLoadApi : BaseApi() {

    /*
     * チケット一覧取得API実行
     */
    private fun ticketListLoadBaseApi(): ApiClient {
        // A new builder and client are made on each call.
        val moshiBuilder = Moshi.Builder()
        // The status field drives decoding: 0 gives TicketListLoadError and 1 gives
        // TicketListLoadSuccess.
        return createApiClient(
            moshiBuilder.add(
                CustomPolymorphicJsonAdapterFactory.of(
                    TicketListLoadResponse::class.java, "status"
                ).withSubtype(TicketListLoadError::class.java, 0).withSubtype(TicketListLoadSuccess::class.java, 1)
            ).build()
        )
    }

    /*
     * チケット一覧取得の呼び出し元関数
     *
     * @param common 共通パラメータ
     * @param pastFlg 過去券フラグ
     * @param delTicketFlg 削除券フラグ (true: 1, false: 0 として送信)
     */
    suspend fun getTicketListLoadResponse(
        common: ApiCommonRequest,
        pastFlg: Int?,
        delTicketFlg: Boolean
    ): TicketListLoadResponse? {
        // Arguments are positional and must follow the ListPostBody constructor order, with the
        // two flags last.
        val json = ListPostBody(
            common.user_id,
            common.uuid,
            common.relation_id,
            common.deviceToken,
            common.app_aid,
            common.app_uid,
            common.lang_code,
            common.sdk_version,
            pastFlg,
            if (delTicketFlg) 1 else 0,
        )
        // body() can be null, so the caller must handle a missing response.
        return ticketListLoadBaseApi().getTicketList(projectCode, json).body()
    }
}
