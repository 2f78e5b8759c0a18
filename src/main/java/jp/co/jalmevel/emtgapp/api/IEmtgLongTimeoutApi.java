package jp.co.jalmevel.emtgapp.api;

import io.reactivex.Observable;

import jp.co.jalmevel.emtgapp.api.entities.EmtgVerifyGooglePlayReceiptResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Calls that may take long on the server (receipt verification); served with a longer timeout.
 */
public interface IEmtgLongTimeoutApi {
    /**
     * Google Playのレシート検証用API
     *
     * @return 検証結果 (EmtgVerifyGooglePlayReceiptResponse)
     */
    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("common/v1/receipt/google-play/verify")
    Observable<EmtgVerifyGooglePlayReceiptResponse> postVerifyGooglePlayReceiptResponse(@Header("X-VERSION") final String xVesion,
                                                                                       @Header("X_SMARTPHONE_AID") final String xSmartphoneAid,
                                                                                       @Header("X_SMARTPHONE_UID") final String xSmartphoneUid,
                                                                                       @Field("app_id") final String appId,
                                                                                       @Header("Authorization") final String authorization,
                                                                                       @Field("signed_data") final String signedData,
                                                                                       @Field("signature") final String signature,
                                                                                       @Field("product_id") final String productId,
                                                                                       @Field("purchase_token") final String purchaseToken);
}
