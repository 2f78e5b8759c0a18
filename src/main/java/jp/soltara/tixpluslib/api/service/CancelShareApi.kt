/*
 * Cancels a share for the given ticket ids, with the same per-call client build and status split
 * as the distribution cancel. It needs the projectCode and base URL set by BaseApi.initialize, and
 * gives null for a non-2xx reply.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.CancelShareError
import jp.soltara.tixpluslib.api.dataclass.CancelSharePostBody
import jp.soltara.tixpluslib.api.dataclass.CancelShareResponse
import jp.soltara.tixpluslib.api.dataclass.CancelShareSuccess

class CancelShareApi : BaseApi() {

    /**
     * A fresh Moshi and ApiClient on each request. Status 0 decodes to CancelShareError and 1 to
     * CancelShareSuccess.
     */
    private fun cancelShareBaseApi(): ApiClient {
        val moshi = Moshi.Builder().add(
            CustomPolymorphicJsonAdapterFactory.of(CancelShareResponse::class.java, "status")
                .withSubtype(CancelShareError::class.java, 0)
                .withSubtype(CancelShareSuccess::class.java, 1)
        ).build()
        return createApiClient(moshi)
    }

    /**
     * tkids go into the body after the eight common fields.
     */
    suspend fun getCancelShareResponse(
        common: ApiCommonRequest,
        tkids: List<String>
    ): CancelShareResponse? = cancelShareBaseApi().cancelShare(
        projectCode,
        CancelSharePostBody(
            common.user_id, common.uuid, common.relation_id, common.deviceToken,
            common.app_aid, common.app_uid, common.lang_code, common.sdk_version, tkids
        )
    ).body()
}
