/*
 * Retrofit declaration of a form-encoded POST that sends a verification ID. Device identifiers go
 * in headers and the service ID and token go in form fields. The RxJava3 adapter returns a cold
 * Observable that makes the request only when subscribed.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi

import io.reactivex.rxjava3.core.Observable
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.VerificationIdApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface IEmtgApi {

    /**
     * 確認ID送信APIのエンドポイント
     */
    @FormUrlEncoded
    @POST("store-appli/v1/verification-id/index")
    fun postVerificationId(@Header("X_SMARTPHONE_AID") aid: String,
                           @Header("X_SMARTPHONE_UID") uid: String,
                           @Field("service_id") serviceId: String,
                           @Field("secure_token") secureToken: String
    ): Observable<VerificationIdApiResponse>
}
