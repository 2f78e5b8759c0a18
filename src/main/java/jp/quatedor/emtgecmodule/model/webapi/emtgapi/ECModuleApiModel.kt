/*
 * Builds one shared OkHttpClient and two Retrofit service proxies from a caller-supplied
 * configuration, and checks store API responses. initialize must run before emtgApi, emtgStoreApi
 * or configurations are read, or Kotlin throws UninitializedPropertyAccessException. Both Retrofit
 * instances share the client, its header interceptor and the lenient Gson, and differ only in base
 * URL. filterStoreApiResponse turns any store response that is not a success into an
 * EmtgStoreApiExceotion.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ECModuleApiModel {

    /**
     * Public reads, but only initialize assigns these; calling initialize again replaces all
     * three.
     */
    lateinit var emtgApi: IEmtgApi
        private set
    lateinit var emtgStoreApi: IEmtgStoreApi
        private set
    lateinit var configurations: IECModuleApiModel
        private set

    // Default Timeout (Second)
    private const val DEFAULT_TIMEOUT_SEC = 15
    // Connection Timeout (Second)
    private const val CONNECTION_TIMEOUT_SEC = 20

    const val HTTP_HEADER_X_VERSION: String = "X-VERSION"
    const val HTTP_HEADER_X_USER_AGENT: String = "User-Agent"
    const val HTTP_HEADER_BASIC_AUTH: String = "Authorization"
    const val HTTP_HEADER_X_SMARTPHONE_UID: String = "X_SMARTPHONE_UID"
    const val HTTP_HEADER_X_SMARTPHONE_AID: String = "X_SMARTPHONE_AID"

    fun initialize(configurations: IECModuleApiModel, debug: Boolean = false) {
        // Lenient parsing lets Gson accept JSON that strict mode rejects, such as unquoted names
        // or single-quoted strings.
        val gson: Gson = GsonBuilder()
                .setLenient()
                .create()
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
                .addInterceptor(object : Interceptor {
                    // Runs on every call through either proxy and reads the captured
                    // configurations object each time, so the headers carry whatever its
                    // properties return at that moment. addHeader appends, so a header also set on
                    // a service method is sent twice.
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val request = chain.request().newBuilder()
                                .addHeader(HTTP_HEADER_X_USER_AGENT, configurations.userAgent)
                                .addHeader(HTTP_HEADER_X_VERSION, configurations.version)
                                .addHeader(HTTP_HEADER_BASIC_AUTH, configurations.basicAuth)
                                .build()
                        return chain.proceed(request)
                    }
                })
        if (debug) {
            // Added as a network interceptor at BODY level, it logs full request and response
            // headers and bodies, including the Authorization value.
            builder.addNetworkInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            })
        }
        // Connect timeout is 20 s; read and write are 15 s each.
        val client: OkHttpClient = builder
                .connectTimeout(CONNECTION_TIMEOUT_SEC.toLong(), TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT_SEC.toLong(), TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT_SEC.toLong(), TimeUnit.SECONDS)
                .build()

        val emtgRetrofit = Retrofit.Builder()
                .client(client)
                .baseUrl(configurations.baseUrl)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()

        val emtgStoreRetrofit = Retrofit.Builder()
                .client(client)
                .baseUrl(configurations.storeBaseUrl)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()

        emtgApi = emtgRetrofit.create(IEmtgApi::class.java)
        emtgStoreApi = emtgStoreRetrofit.create(IEmtgStoreApi::class.java)
        // Copies the category IDs into ECModuleConfiguration as a side effect of initialization.
        ECModuleConfiguration.storeCategoryIdForTopItem = configurations.categoryIdForTopItem
        ECModuleConfiguration.storeCategoryIdForAllItem = configurations.categoryIdForAllItem
        this.configurations = configurations
    }

    /**
     * Returns true or throws and never returns false. status is compared with == true, so a null
     * status fails. For example, status true with code 201 throws with code 201, which lands in
     * the exception's unknown-error texts.
     */
    fun filterStoreApiResponse(response: StoreApiResponse): Boolean {
        if (response.status == true &&
                response.code == 200) {
            return true
        } else {
            throw EmtgStoreApiExceotion(response.status, response.code, response.message)
        }
    }

    data class Error(
            val message: String
    )
}
