/*
 * Posts a code, nonce, redirect URI and alias with the shared request fields to the piaCloakLogin
 * endpoint and returns the parsed body. Each call builds a fresh client through
 * PiaCloakLoginBaseApi, so parser setup is repeated for every request.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi

import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.PiaCloakLoginError
import jp.soltara.tixpluslib.api.dataclass.PiaCloakLoginPostBody
import jp.soltara.tixpluslib.api.dataclass.PiaCloakLoginResponse
import jp.soltara.tixpluslib.api.dataclass.PiaCloakLoginSuccess

class PiaCloakLoginApi : BaseApi() {
    private fun PiaCloakLoginBaseApi(): ApiClient {
        val moshiBuilder = Moshi.Builder()
        // Status 0 yields PiaCloakLoginError; any other status falls back to PiaCloakLoginSuccess.
        moshiBuilder.add(
            CustomPolymorphicJsonAdapterFactory.of(
                PiaCloakLoginResponse::class.java, "status"
            )
                .withSubtype(PiaCloakLoginError::class.java, 0)
                .withDefaultValue(PiaCloakLoginSuccess::class.java)
        )
        return createApiClient(moshiBuilder.build())
    }

    /**
     * code, nonce and redirect_uri may be null and are forwarded as they are, while alias must be
     * supplied; the twelve body values are positional, so the three nullable Strings must not be
     * swapped.
     */
    suspend fun getPiaCloakLoginApiResponse(
        common: ApiCommonRequest,
        code: String?,
        nonce: String?,
        redirect_uri: String?,
        alias: String
    ) =
        PiaCloakLoginBaseApi().piaCloakLogin(
            BaseApi.projectCode,
            PiaCloakLoginPostBody(
                common.user_id,
                common.uuid,
                common.relation_id,
                common.deviceToken,
                common.app_aid,
                common.app_uid,
                common.lang_code,
                common.sdk_version,
                code,
                nonce,
                redirect_uri,
                alias
            )
        ).body()
}
