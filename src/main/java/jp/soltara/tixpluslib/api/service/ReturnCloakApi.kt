/*
 * Requests a Cloak ticket return for one order number and returns the reply decoded as
 * ReturnCloakError or ReturnCloakSuccess. getReturnCloakResponse packs the common request fields
 * and orderNo into a post body. It then obtains a status-aware client from returnCloakBaseApi and
 * posts with the inherited projectCode, suspending until the reply arrives.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ReturnCloakError
import jp.soltara.tixpluslib.api.dataclass.ReturnCloakPostBody
import jp.soltara.tixpluslib.api.dataclass.ReturnCloakResponse
import jp.soltara.tixpluslib.api.dataclass.ReturnCloakSuccess

class ReturnCloakApi : BaseApi() {

    /**
     * Cloak返券API実行
     */
    private fun returnCloakBaseApi(): ApiClient {
        // The client is rebuilt on every call.
        val moshiBuilder = Moshi.Builder()
        // A reply whose status is 0 is read as ReturnCloakError, and one whose status is 1 as
        // ReturnCloakSuccess.
        return createApiClient(
            moshiBuilder.add(
                CustomPolymorphicJsonAdapterFactory.of(
                    ReturnCloakResponse::class.java, "status"
                ).withSubtype(ReturnCloakError::class.java, 0).withSubtype(ReturnCloakSuccess::class.java, 1)
            ).build()
        )
    }

    /**
     * Cloak返券の呼び出し元関数
     *
     * @param common 共通パラメータ
     * @param orderNo Cloak注文番号
     */
    suspend fun getReturnCloakResponse(
        common: ApiCommonRequest,
        orderNo: String
    ): ReturnCloakResponse? {
        // Fields are passed by position, with orderNo last, so this order has to follow the body
        // constructor.
        val json = ReturnCloakPostBody(
            common.user_id,
            common.uuid,
            common.relation_id,
            common.deviceToken,
            common.app_aid,
            common.app_uid,
            common.lang_code,
            common.sdk_version,
            orderNo
        )
        // A null result is possible from body(), so callers must test for it.
        return returnCloakBaseApi().returnCloak(projectCode, json).body()
    }
}
