/*
 * Declares the Retrofit call that asks the server whether a newer app version exists;
 * EMTGApplication binds it to its own base URL and the 30-second client.
 */
package jp.co.jalmevel.emtgapp.api;

import io.reactivex.Observable;

import jp.co.jalmevel.emtgapp.api.entities.VersionResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Each argument becomes a header or a query parameter, and Retrofit leaves out a query parameter
 * whose value is null.
 */
public interface IVersionApi {
    /**
     * 最新バージョン確認用API
     *
     * @param authorization 認証トークン
     * @return バージョン情報 (VersionResponse)
     */
    @Headers("Accept: application/json")
    @GET("common/v1/version/check")
    Observable<VersionResponse> getVersion(@Header("X-VERSION") final String xVesion,
                                           @Header("Authorization") final String authorization,
                                           @Query("app_id") final String appId,
                                           @Query("service_id") final String serviceId,
                                           @Query("version") final String version,
                                           @Query("format") final String format);
}
