/*
 * Requests a Move ticket return for a list of ticket codes and returns the reply decoded as
 * ReturnDistributionError or ReturnDistributionSuccess. getReturnDistributionResponse wraps the
 * common request fields and the whole tkids list into a post body. It fetches a client from
 * returnDistributionBaseApi and posts under the inherited projectCode, suspending meanwhile. This
 * is the only request here whose extra argument is a list rather than a single value.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ReturnDistributionError
import jp.soltara.tixpluslib.api.dataclass.ReturnDistributionPostBody
import jp.soltara.tixpluslib.api.dataclass.ReturnDistributionResponse
import jp.soltara.tixpluslib.api.dataclass.ReturnDistributionSuccess

class ReturnDistributionApi : BaseApi() {

    /**
     * Move返券API実行
     */
    private fun returnDistributionBaseApi(): ApiClient {
        // A new builder and client are created per request.
        val moshiBuilder = Moshi.Builder()
        // status 0 maps to ReturnDistributionError and status 1 to ReturnDistributionSuccess.
        return createApiClient(
            moshiBuilder.add(
                CustomPolymorphicJsonAdapterFactory.of(
                    ReturnDistributionResponse::class.java, "status"
                ).withSubtype(ReturnDistributionError::class.java, 0).withSubtype(ReturnDistributionSuccess::class.java, 1)
            ).build()
        )
    }

    /**
     * Move返券の呼び出し元関数
     *
     * @param common 共通パラメータ
     * @param tkids Move返券の点券取得コード
     */
    suspend fun getReturnDistributionResponse(
        common: ApiCommonRequest,
        tkids: List<String>
    ): ReturnDistributionResponse? {
        // tkids is handed over as given; nothing here rejects an empty list or removes duplicates.
        // The order of the common fields must match the body constructor.
        val json = ReturnDistributionPostBody(
            common.user_id,
            common.uuid,
            common.relation_id,
            common.deviceToken,
            common.app_aid,
            common.app_uid,
            common.lang_code,
            common.sdk_version,
            tkids
        )
        // body() may be null, so the nullable result must be checked by the caller.
        return returnDistributionBaseApi().returnDistribution(projectCode, json).body()
    }
}
