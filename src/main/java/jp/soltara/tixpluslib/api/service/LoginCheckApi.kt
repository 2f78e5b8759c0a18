/*
 * Posts only the eight shared request fields to the login-check endpoint and returns the parsed
 * body. A new client is built per call, with a parser that splits the reply on "status" into
 * LoginCheckError for 0 and LoginCheckSuccess for anything else.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi

import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.LoginCheckError
import jp.soltara.tixpluslib.api.dataclass.LoginCheckPostBody
import jp.soltara.tixpluslib.api.dataclass.LoginCheckResponse
import jp.soltara.tixpluslib.api.dataclass.LoginCheckSuccess

class LoginCheckApi : BaseApi() {
    private fun loginCheckBaseApi(): ApiClient {
        val moshiBuilder = Moshi.Builder()
        moshiBuilder.add(
            CustomPolymorphicJsonAdapterFactory.of(
                LoginCheckResponse::class.java, "status"
            )
                .withSubtype(LoginCheckError::class.java, 0)
                .withDefaultValue(LoginCheckSuccess::class.java)
        )
        return createApiClient(moshiBuilder.build())
    }

    /**
     * Takes nothing beyond the common request, so changing what login check sends means changing
     * ApiCommonRequest or LoginCheckPostBody; values go in by position.
     */
    suspend fun getLoginCheckResponse(common: ApiCommonRequest) =
        loginCheckBaseApi().loginCheck(
            projectCode = BaseApi.projectCode,
            LoginCheckPostBody(
                common.user_id,
                common.uuid,
                common.relation_id,
                common.deviceToken,
                common.app_aid,
                common.app_uid,
                common.lang_code,
                common.sdk_version
            )
        ).body()
}
