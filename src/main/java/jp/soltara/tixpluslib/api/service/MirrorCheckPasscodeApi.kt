/*
 * Posts a ticket id and passcode together with the shared request fields to the
 * mirror-check-passcode endpoint and returns the parsed body. Each call builds its client through
 * mirrorCheckPasscodeBaseApi, whose parser reads "status" to pick MirrorCheckPasscodeError for 0
 * or MirrorCheckPasscodeSuccess for anything else.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi

import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.MirrorCheckPasscodeError
import jp.soltara.tixpluslib.api.dataclass.MirrorCheckPasscodeResponse
import jp.soltara.tixpluslib.api.dataclass.MirrorCheckPasscodeSuccess
import jp.soltara.tixpluslib.api.dataclass.MirrorPostBody

class MirrorCheckPasscodeApi : BaseApi() {
    private fun mirrorCheckPasscodeBaseApi(): ApiClient {
        val moshiBuilder = Moshi.Builder()
        moshiBuilder.add(
            CustomPolymorphicJsonAdapterFactory.of(
                MirrorCheckPasscodeResponse::class.java, "status"
            )
                .withSubtype(
                    MirrorCheckPasscodeError::class.java,
                    0
                )
                .withDefaultValue(
                    MirrorCheckPasscodeSuccess::class.java
                )
        )
        return createApiClient(moshiBuilder.build())
    }

    /**
     * tkid is sent as text, so 1234 becomes "1234" in the body; MirrorPostBody receives its ten
     * values by position, ticket id before passcode.
     */
    suspend fun getMirrorCheckPasscodeResponse(
        common: ApiCommonRequest,
        tkid: Int,
        passcode: String,
        forced: Int
    ) = mirrorCheckPasscodeBaseApi().mirrorCheckPasscode(
        BaseApi.projectCode,
        MirrorPostBody(
            common.user_id,
            common.uuid,
            common.relation_id,
            common.deviceToken,
            common.app_aid,
            common.app_uid,
            common.lang_code,
            common.sdk_version,
            tkid.toString(),
            passcode
        )
    ).body()
}
