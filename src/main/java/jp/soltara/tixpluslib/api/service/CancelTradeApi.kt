/*
 * Cancels a trade from artist, tour, owner, cid, precede and order identifiers. The caller's
 * ApiCommonRequest is merged into one CancelTradePostBody and sent under BaseApi's projectCode.
 * The reply is decoded by status, and body() is null when the server answers with a non-2xx code.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.CancelTradeError
import jp.soltara.tixpluslib.api.dataclass.CancelTradePostBody
import jp.soltara.tixpluslib.api.dataclass.CancelTradeResponse
import jp.soltara.tixpluslib.api.dataclass.CancelTradeSuccess

class CancelTradeApi : BaseApi() {

    /**
     * Built anew per call. 0 selects CancelTradeError and 1 selects CancelTradeSuccess.
     */
    private fun cancelTradeBaseApi(): ApiClient {
        val moshi = Moshi.Builder().add(
            CustomPolymorphicJsonAdapterFactory.of(CancelTradeResponse::class.java, "status")
                .withSubtype(CancelTradeError::class.java, 0)
                .withSubtype(CancelTradeSuccess::class.java, 1)
        ).build()
        return createApiClient(moshi)
    }

    /**
     * The parameters are passed positionally in the body's field order. Reordering the String?
     * ones would still compile but send the wrong values.
     */
    suspend fun getCancelTradeResponse(
        common: ApiCommonRequest,
        artistId: String?,
        tourId: Int?,
        ownerTguardId: String?,
        cid: Int?,
        precedeId: String?,
        orderNo: String?
    ): CancelTradeResponse? = cancelTradeBaseApi().cancelTrade(
        projectCode,
        CancelTradePostBody(
            common.user_id, common.uuid, common.relation_id, common.deviceToken,
            common.app_aid, common.app_uid, common.lang_code, common.sdk_version,
            artistId, tourId, ownerTguardId, cid, precedeId, orderNo
        )
    ).body()
}
