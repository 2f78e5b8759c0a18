/*
 * Each call builds a new OkHttp client with 30-second connect and read timeouts, plus a Retrofit
 * that converts with Gson.
 */
package studio.gallatec.kudanar.helper.api

import android.content.Context
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import studio.gallatec.kudanar.config.EtgmARManagement
import java.util.concurrent.TimeUnit

/**
 * Retrofit clients for the AR CMS server (default) or another base URL (the member-auth server).
 */
object APIClient {
    @JvmStatic
    fun getClient(context: Context): Retrofit {
        // setup reloads the asset config only while none is loaded; a system property still
        // overrides the server.
        EtgmARManagement.getInstance().setup(context)
        return getClient(context, EtgmARManagement.getInstance().server)
    }

    @JvmStatic
    fun getClient(context: Context, baseUrl: String): Retrofit {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
