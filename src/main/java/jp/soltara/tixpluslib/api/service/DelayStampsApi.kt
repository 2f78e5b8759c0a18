/*
 * Uploads delayed entry stamp logs to a host and project code given by the caller, with its own
 * Retrofit setup instead of createApiClient. Each call builds an OkHttp client whose interceptor
 * adds a basic-auth header computed for that host, plus a status-dispatching Moshi. It also builds
 * a Retrofit instance whose base URL comes from resolveBaseUrl(host). The request uses the
 * projectCode parameter, which shadows any inherited member of that name.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.DelayStampsError
import jp.soltara.tixpluslib.api.dataclass.DelayStampsPostBody
import jp.soltara.tixpluslib.api.dataclass.DelayStampsResponse
import jp.soltara.tixpluslib.api.dataclass.DelayStampsSuccess

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class DelayStampsApi : BaseApi() {

    /**
     * 遅延入場ログ登録のAPI
     * @return DelayStampsResponseオブジェクト
     */
    suspend fun getDelayStampsResponse(
        common: ApiCommonRequest, host: String, projectCode: String, stampLogs: List<List<String>>
    ) = delayStampsBaseApi(host).delayStamps(
        projectCode,
        DelayStampsPostBody(
            common.user_id, common.uuid, common.relation_id, common.deviceToken,
            common.app_aid, common.app_uid, common.lang_code, common.sdk_version, stampLogs
        )
    ).body()

    private fun delayStampsBaseApi(host: String): ApiClient {
        // Computed once per client and captured by the interceptor below, so every request from
        // that client carries the same value.
        val basicAuthorization = setAuthorization(host)

        // This is a fresh OkHttpClient.Builder, not BaseApi's builder; its settings are the
        // interceptor and call timeout set here.
        val client = OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain ->
                val builder = chain.request().newBuilder()
                // addHeader appends, so a header of the same name already on the request would be
                // sent as well, not replaced.
                builder.addHeader(HTTP_HEADER_BASIC_AUTH,basicAuthorization)
                // The request continues with the header added; the response is returned unchanged.
                chain.proceed(builder.build())
            })
            .callTimeout(CONNECTION_TIMEOUT_SEC.toLong(), TimeUnit.SECONDS).build()

        // A "status" of 0 decodes as DelayStampsError and 1 as DelayStampsSuccess; the post body is
        // a Kotlin data class, written through kotlin-reflect as BaseApi's clients do.
        val moshi = Moshi.Builder().add(
            CustomPolymorphicJsonAdapterFactory.of(DelayStampsResponse::class.java, "status")
                .withSubtype(DelayStampsError::class.java, 0)
                .withSubtype(DelayStampsSuccess::class.java, 1)
        ).addLast(KotlinJsonAdapterFactory()).build()

        // The URL is resolved once and used for both withBasePath and baseUrl, so the client and
        // Retrofit agree on the target.
        val url = resolveBaseUrl(host)
        return Retrofit.Builder()
            .client(withBasePath(client, url))
            .baseUrl(url)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(ApiClient::class.java)
    }
}
