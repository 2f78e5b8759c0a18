package jp.soltara.tixpluslib.api.service

import android.content.Context
import android.util.Base64
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.soltara.tixpluslib.api.ApiClient
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Base of the ticket API services: the server host, project code and language from
 * EmtgPreferences, and the Retrofit client built on them.
 *
 * The host passed to [initialize] is the default; the system property [BASE_URL_PROPERTY]
 * (e.g. -Dsoltara.ticket.baseUrl=http://localhost:8080/ticket/) overrides it, for the API and,
 * through SoltaraHelper.openWebView, for the web pages.
 */
open class BaseApi {

    open var CONNECTION_TIMEOUT_SEC = 30

    val builder: OkHttpClient.Builder
        get() = OkHttpClient.Builder()
            .connectTimeout(CONNECTION_TIMEOUT_SEC.toLong(), TimeUnit.SECONDS)
            .readTimeout(CONNECTION_TIMEOUT_SEC.toLong(), TimeUnit.SECONDS)

    val baseApi: ApiClient
        get() = createApiClient(Moshi.Builder().build())

    val projectCode: String
        get() = BaseApi.projectCode

    val prefLangCode: String
        get() = langCode

    fun initialize(context: Context, host: String, isDebug: Boolean) {
        val preferences = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        baseUrl = resolveBaseUrl(host)
        BaseApi.projectCode = preferences.getString("emtg_project_code", "") ?: ""
        langCode = preferences.getString("emtg_key_lang_code", "") ?: ""
    }

    fun createApiClient(moshi: Moshi, client: OkHttpClient = builder.build()): ApiClient {
        // The response types are Kotlin data classes, read through kotlin-reflect.
        val kotlinMoshi = moshi.newBuilder().addLast(KotlinJsonAdapterFactory()).build()
        return Retrofit.Builder()
            .client(withBasePath(client, baseUrl))
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(kotlinMoshi))
            .build()
            .create(ApiClient::class.java)
    }

    /**
     * The API paths begin with "/": a base URL with a path (one server standing in for several
     * hosts) keeps that path in front of them.
     */
    fun withBasePath(client: OkHttpClient, base: String): OkHttpClient {
        val basePath = base.toHttpUrl().encodedPath.removeSuffix("/")
        if (basePath.isEmpty()) return client
        return client.newBuilder().addInterceptor { chain ->
            val url = chain.request().url
            chain.proceed(chain.request().newBuilder().url(url.newBuilder().encodedPath(basePath + url.encodedPath).build()).build())
        }.build()
    }

    /** Basic認証ヘッダの値（ホストのユーザー情報から作る） */
    fun setAuthorization(host: String): String {
        val userInfo = java.net.URI(host).userInfo ?: ""
        return "Basic " + Base64.encodeToString(userInfo.toByteArray(), Base64.NO_WRAP)
    }

    companion object {
        const val HTTP_HEADER_BASIC_AUTH = "Authorization"
        const val BASE_URL_PROPERTY = "soltara.ticket.baseUrl"

        var projectCode: String = ""
        private var langCode: String = ""
        private var baseUrl: String = "https://tickets.example/"

        /** The server to call: the setting if given, else [host]. */
        fun resolveBaseUrl(host: String): String {
            val url = System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotEmpty() } ?: host
            return if (url.endsWith("/")) url else "$url/"
        }
    }
}
