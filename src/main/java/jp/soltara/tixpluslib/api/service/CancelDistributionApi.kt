/*
 * Cancels a distribution for a list of ticket ids and returns the decoded reply. Each call builds
 * its own client from the projectCode and base URL that BaseApi.initialize stored, so that must
 * run first. The reply is split by status, and body() is null on a non-2xx reply.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.CancelDistributionError
import jp.soltara.tixpluslib.api.dataclass.CancelDistributionPostBody
import jp.soltara.tixpluslib.api.dataclass.CancelDistributionResponse
import jp.soltara.tixpluslib.api.dataclass.CancelDistributionSuccess

class CancelDistributionApi : BaseApi() {

    /**
     * Rebuilt on every call, nothing cached. Status 0 maps to the error type and 1 to the success
     * type. Factories added here come before the Kotlin adapter createApiClient appends last.
     */
    private fun cancelDistributionBaseApi(): ApiClient {
        val moshi = Moshi.Builder().add(
            CustomPolymorphicJsonAdapterFactory.of(CancelDistributionResponse::class.java, "status")
                .withSubtype(CancelDistributionError::class.java, 0)
                .withSubtype(CancelDistributionSuccess::class.java, 1)
        ).build()
        return createApiClient(moshi)
    }

    /**
     * Connection failures are not caught here and reach the caller.
     */
    suspend fun getCancelDistributionResponse(
        common: ApiCommonRequest,
        tkids: List<String>
    ): CancelDistributionResponse? = cancelDistributionBaseApi().cancelDistribution(
        projectCode,
        CancelDistributionPostBody(
            common.user_id, common.uuid, common.relation_id, common.deviceToken,
            common.app_aid, common.app_uid, common.lang_code, common.sdk_version, tkids
        )
    ).body()
}
