/*
 * Fetches seat information for the given ticket IDs and returns the reply decoded as
 * SeatsInfoError or SeatsInfoSuccess. getSeatsInfoResponse puts the common request fields and
 * userTicketIds into a post body. It then sends that body through a client built by
 * seatsInfoBaseApi under the inherited projectCode, suspending until the call completes.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.SeatsInfoError
import jp.soltara.tixpluslib.api.dataclass.SeatsInfoPostBody
import jp.soltara.tixpluslib.api.dataclass.SeatsInfoResponse
import jp.soltara.tixpluslib.api.dataclass.SeatsInfoSuccess

class SeatsInfoApi : BaseApi() {

    /**
     * 座席情報取得API実行
     */
    private fun seatsInfoBaseApi(): ApiClient {
        // The client is built anew each call.
        val moshiBuilder = Moshi.Builder()
        // Moshi reads status first: 0 selects SeatsInfoError and 1 selects SeatsInfoSuccess.
        return createApiClient(
            moshiBuilder.add(
                CustomPolymorphicJsonAdapterFactory.of(
                    SeatsInfoResponse::class.java, "status"
                ).withSubtype(SeatsInfoError::class.java, 0).withSubtype(SeatsInfoSuccess::class.java, 1)
            ).build()
        )
    }

    /**
     * 座席情報取得の呼び出し元関数
     *
     * @param common 共通パラメータ
     * @param userTicketIds 座席情報を取得する点券ID
     */
    suspend fun getSeatsInfoResponse(
        common: ApiCommonRequest,
        userTicketIds: String
    ): SeatsInfoResponse? {
        // userTicketIds is a single String and goes into the body unchanged, after the
        // positionally ordered common fields.
        val json = SeatsInfoPostBody(
            common.user_id,
            common.uuid,
            common.relation_id,
            common.deviceToken,
            common.app_aid,
            common.app_uid,
            common.lang_code,
            common.sdk_version,
            userTicketIds
        )
        // The returned body may be null, so callers must check it before use.
        return seatsInfoBaseApi().getSeatsInfo(projectCode, json).body()
    }
}
