/*
 * Asks the server to check the purchaser's kana name, with a shorter call timeout than the other
 * endpoints. The fields are passed as named arguments rather than as a post body. The client is
 * built per request from BaseApi's builder, and the reply is decoded by its "status" field into an
 * error or success subtype.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi

import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.CheckKanaNameError
import jp.soltara.tixpluslib.api.dataclass.CheckKanaNameResponse
import jp.soltara.tixpluslib.api.dataclass.CheckKanaNameSuccess

import java.util.concurrent.TimeUnit

internal class CheckKanaNameApi : BaseApi() {
    /**
     * Three seconds for this API; the value is read each time checkKanaNameBaseApi runs.
     */
    override var CONNECTION_TIMEOUT_SEC = 3

    /**
     * 購入者名チェック（checkKanaName）のAPI
     * @return CheckKanaNameResponseオブジェクト
     */
    suspend fun getCheckKanaNameResponse(
        common: ApiCommonRequest
    ) = checkKanaNameBaseApi().checkKanaName(
        projectCode = projectCode, user_id = common.user_id, uuid = common.uuid,
        relation_id = common.relation_id, DeviceToken = common.deviceToken, app_aid = common.app_aid, app_uid = common.app_uid,
        lang_code = prefLangCode, sdk_version = common.sdk_version
    ).body()

    private fun checkKanaNameBaseApi(): ApiClient {
        val newBuilder = builder

        // callTimeout limits the whole call, from connecting through reading the reply, to
        // CONNECTION_TIMEOUT_SEC seconds.
        newBuilder.callTimeout(CONNECTION_TIMEOUT_SEC.toLong(), TimeUnit.SECONDS)

        // A "status" of 0 decodes as CheckKanaNameError and 1 as CheckKanaNameSuccess.
        val moshi = Moshi.Builder().add(
            CustomPolymorphicJsonAdapterFactory.of(CheckKanaNameResponse::class.java, "status")
                .withSubtype(CheckKanaNameError::class.java, 0)
                .withSubtype(CheckKanaNameSuccess::class.java, 1)
        ).build()

        // The client built with the 3-second timeout is passed in together with the
        // status-dispatching Moshi.
        return createApiClient(moshi, newBuilder.build())
    }
}
