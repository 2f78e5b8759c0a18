/*
 * Sends a Move-receive request for one ticket code and returns the server reply decoded as either
 * an error or a success variant. getReceiveDistributionResponse copies the common request fields
 * plus sId into a post body. It then takes a client from receiveDistributionBaseApi, whose Moshi
 * chooses the response type by its status field, and posts under the inherited projectCode. The
 * function suspends, so it must be called from a coroutine.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ReceiveDistributionError
import jp.soltara.tixpluslib.api.dataclass.ReceiveDistributionPostBody
import jp.soltara.tixpluslib.api.dataclass.ReceiveDistributionResponse
import jp.soltara.tixpluslib.api.dataclass.ReceiveDistributionSuccess

class ReceiveDistributionApi : BaseApi() {

    /**
     * Move接受API実行
     */
    private fun receiveDistributionBaseApi(): ApiClient {
        // A fresh builder and client are built on every call, so nothing is shared between
        // requests.
        val moshiBuilder = Moshi.Builder()
        // The factory picks the subtype from the numeric status field: a reply with status 0
        // becomes ReceiveDistributionError and status 1 becomes ReceiveDistributionSuccess.
        return createApiClient(
            moshiBuilder.add(
                CustomPolymorphicJsonAdapterFactory.of(
                    ReceiveDistributionResponse::class.java, "status"
                ).withSubtype(ReceiveDistributionError::class.java, 0).withSubtype(ReceiveDistributionSuccess::class.java, 1)
            ).build()
        )
    }

    /**
     * Move接受の呼び出し元関数
     *
     * @param common 共通パラメータ
     * @param sId Move接受の点券取得コード
     */
    suspend fun getReceiveDistributionResponse(
        common: ApiCommonRequest,
        sId: String
    ): ReceiveDistributionResponse? {
        // Arguments are positional, so their order must match the post body constructor; swapping
        // two of the String fields would still compile but send wrong values.
        val json = ReceiveDistributionPostBody(
            common.user_id,
            common.uuid,
            common.relation_id,
            common.deviceToken,
            common.app_aid,
            common.app_uid,
            common.lang_code,
            common.sdk_version,
            sId
        )
        // The result is body() of the call and may be null, so callers must check for null before
        // reading it.
        return receiveDistributionBaseApi().receiveDistribution(projectCode, json).body()
    }
}
