/*
 * Checks whether the user has unopened tickets. The common request fields are packed into one post
 * body, and that same object is used both when building the client and when sending the request.
 * The reply is decoded by its "status" field into an error or success subtype, and null is
 * returned when Retrofit yields no body.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.adapter

import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.CheckUnopenedTicketsError
import jp.soltara.tixpluslib.api.dataclass.CheckUnopenedTicketsPostBody
import jp.soltara.tixpluslib.api.dataclass.CheckUnopenedTicketsResponse
import jp.soltara.tixpluslib.api.dataclass.CheckUnopenedTicketsSuccess

internal class CheckUnopenedTicketsApi : BaseApi() {

    /**
     * 未開封チケットチェックのAPI
     * @return CheckUnopenedTicketsResponseオブジェクト
     */
    suspend fun getCheckUnopenedTicketsResponse(
        common: ApiCommonRequest
    ): CheckUnopenedTicketsResponse? {
        // The field order must match CheckUnopenedTicketsPostBody's constructor, because the
        // arguments are positional.
        val body = CheckUnopenedTicketsPostBody(
            common.user_id, common.uuid, common.relation_id, common.deviceToken,
            common.app_aid, common.app_uid, common.lang_code, common.sdk_version
        )
        // A new ApiClient is built for each call; the body is serialised once there, then posted
        // under the inherited projectCode.
        return checkUnopenedTicketsBaseApi(body).checkUnopenedTickets(projectCode, body).body()
    }

    /**
     *　ApiClientを取得する。
     */
    private fun checkUnopenedTicketsBaseApi(body: CheckUnopenedTicketsPostBody): ApiClient {
        // A "status" of 0 decodes as CheckUnopenedTicketsError and 1 as
        // CheckUnopenedTicketsSuccess. addLast lets the reflective factory answer only for types
        // that no earlier factory handles.
        val moshi = Moshi.Builder().add(
            CustomPolymorphicJsonAdapterFactory.of(CheckUnopenedTicketsResponse::class.java, "status")
                .withSubtype(CheckUnopenedTicketsError::class.java, 0)
                .withSubtype(CheckUnopenedTicketsSuccess::class.java, 1)
        ).addLast(KotlinJsonAdapterFactory()).build() // the body's adapter: no generated one here
        // 送信ボディをJSONに変換する（結果は使用しない）
        moshi.adapter<CheckUnopenedTicketsPostBody>().toJson(body)
        // The returned client converts with this same Moshi, so responses use the status mapping
        // above.
        return createApiClient(moshi)
    }
}
