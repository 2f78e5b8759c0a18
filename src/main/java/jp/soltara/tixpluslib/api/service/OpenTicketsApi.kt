/*
 * Posts a list of ticket ids and a force value with the shared request fields to the open-tickets
 * endpoint and returns the parsed body. openTicketsBaseApi rebuilds the client per call,
 * registering OpenTicketsResponseError for status 0 and OpenTicketsResponseSuccess as the default
 * for any other status.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi

import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.OpenTicketsPostBody
import jp.soltara.tixpluslib.api.dataclass.OpenTicketsResponse
import jp.soltara.tixpluslib.api.dataclass.OpenTicketsResponseError
import jp.soltara.tixpluslib.api.dataclass.OpenTicketsResponseSuccess

class OpenTicketsApi : BaseApi() {
    private fun openTicketsBaseApi(): ApiClient {
        val moshiBuilder = Moshi.Builder()
        moshiBuilder.add(
            CustomPolymorphicJsonAdapterFactory.of(
                OpenTicketsResponse::class.java, "status"
            )
                .withSubtype(
                    OpenTicketsResponseError::class.java,
                    0
                )
                .withDefaultValue(
                    OpenTicketsResponseSuccess::class.java
                )
        )
        return createApiClient(moshiBuilder.build())
    }

    /**
     * No check is made here on tkids, so an empty list goes straight into the body; force is an
     * Int, not a Boolean, and all ten body values are positional.
     */
    suspend fun getOpenTicketsResponse(
        common: ApiCommonRequest,
        tkids: List<String>,
        force: Int
    ) =
        openTicketsBaseApi().openTickets(
            BaseApi.projectCode,
            OpenTicketsPostBody(
                common.user_id,
                common.uuid,
                common.relation_id,
                common.deviceToken,
                common.app_aid,
                common.app_uid,
                common.lang_code,
                common.sdk_version,
                tkids,
                force
            )
        ).body()
}
