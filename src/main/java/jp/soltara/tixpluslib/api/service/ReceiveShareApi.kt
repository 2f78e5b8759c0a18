/*
 * Posts a Share-receive request identified by ssId and returns the server reply decoded as
 * ReceiveShareError or ReceiveShareSuccess. The suspend function builds the body from the shared
 * request fields, takes a client configured by receiveShareBaseApi, and sends it under the
 * inherited projectCode.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ReceiveShareError
import jp.soltara.tixpluslib.api.dataclass.ReceiveSharePostBody
import jp.soltara.tixpluslib.api.dataclass.ReceiveShareResponse
import jp.soltara.tixpluslib.api.dataclass.ReceiveShareSuccess

class ReceiveShareApi : BaseApi() {

    /**
     * Share接受API実行
     */
    private fun receiveShareBaseApi(): ApiClient {
        // A new builder and client are made per call.
        val moshiBuilder = Moshi.Builder()
        // Decoding keys on status: 0 yields ReceiveShareError and 1 yields ReceiveShareSuccess.
        return createApiClient(
            moshiBuilder.add(
                CustomPolymorphicJsonAdapterFactory.of(
                    ReceiveShareResponse::class.java, "status"
                ).withSubtype(ReceiveShareError::class.java, 0).withSubtype(ReceiveShareSuccess::class.java, 1)
            ).build()
        )
    }

    /**
     * Share接受の呼び出し元関数
     *
     * @param common 共通パラメータ
     * @param ssId Share接受のID
     */
    suspend fun getReceiveShareResponse(
        common: ApiCommonRequest,
        ssId: String
    ): ReceiveShareResponse? {
        // ssId goes last; the eight common fields are passed by position, in the order the body
        // constructor declares them.
        val json = ReceiveSharePostBody(
            common.user_id,
            common.uuid,
            common.relation_id,
            common.deviceToken,
            common.app_aid,
            common.app_uid,
            common.lang_code,
            common.sdk_version,
            ssId
        )
        // body() can give null, so the return type stays nullable and callers must handle that
        // case.
        return receiveShareBaseApi().receiveShare(projectCode, json).body()
    }
}
