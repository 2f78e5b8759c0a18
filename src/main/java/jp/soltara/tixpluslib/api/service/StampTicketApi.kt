/*
 * Sends a ticket stamp request asynchronously and passes the decoded reply to a caller-supplied
 * Retrofit callback. getStampTicketResponse fills a post body from the common fields, the ticket
 * code, the optional stamp ID, the numeric code of a StampOperation and an optional execution
 * time. It then enqueues that body on a client from stampTicketBaseApi. Unlike the suspend calls,
 * it returns at once, and the outcome arrives only through callback.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.StampTicketError
import jp.soltara.tixpluslib.api.dataclass.StampTicketPostBody
import jp.soltara.tixpluslib.api.dataclass.StampTicketResponse
import jp.soltara.tixpluslib.api.dataclass.StampTicketSuccess

import retrofit2.Callback

class StampTicketApi : BaseApi() {

    /**
     * 点券消し込みAPI実行
     */
    private fun stampTicketBaseApi(): ApiClient {
        // Each call builds its own client.
        val moshiBuilder = Moshi.Builder()
        // A reply with status 0 is decoded as StampTicketError and one with status 1 as
        // StampTicketSuccess, and that object reaches the callback.
        return createApiClient(
            moshiBuilder.add(
                CustomPolymorphicJsonAdapterFactory.of(
                    StampTicketResponse::class.java, "status"
                ).withSubtype(StampTicketError::class.java, 0).withSubtype(StampTicketSuccess::class.java, 1)
            ).build()
        )
    }

    /**
     * 点券消し込みの呼び出し元関数
     *
     * @param common 共通パラメータ
     * @param tkids 消し込みを行う点券取得コード
     * @param stampId ユーザ選択されたスタンプID
     * @param operation スタンプ入力方法
     * @param executedAt 消し込み実行日時
     */
    fun getStampTicketResponse(
        common: ApiCommonRequest,
        tkids: String,
        stampId: Int?,
        operation: StampOperation,
        executedAt: String?,
        callback: Callback<StampTicketResponse>
    ) {
        // stampId and executedAt may be null and are passed on unchanged; operation contributes
        // only its code, so PASSCODE, for example, sends 2.
        val json = StampTicketPostBody(
            common.user_id,
            common.uuid,
            common.relation_id,
            common.deviceToken,
            common.app_aid,
            common.app_uid,
            common.lang_code,
            common.sdk_version,
            tkids,
            stampId,
            operation.code,
            executedAt
        )
        // enqueue runs the request asynchronously and reports through the callback's onResponse or
        // onFailure; this method itself returns nothing.
        stampTicketBaseApi().stampTicket(projectCode, json).enqueue(callback)
    }

    /**
     * Each stamp input method maps to the integer sent to the server: DEVICE 1, PASSCODE 2, CANCEL
     * 3. Changing a code changes what the server receives.
     */
    enum class StampOperation(val code: Int) {
        /**
         * 端末消し込み
         */
        DEVICE(1),
        /**
         * 消し込み用パスコードでの消し込み
         */
        PASSCODE(2),
        /**
         * 消し込みキャンセル
         */
        CANCEL(3)
    }
}
