/*
 * Fetches a project's color data with a short call timeout and plain Kotlin JSON mapping,
 * returning the body or null. The client is built anew on every read of projectColorBaseApi,
 * because it is a getter, not a stored value.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.concurrent.TimeUnit

import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.dataclass.ProjectColorResponse

class ProjectColorApi : BaseApi() {
    /**
     * Overrides the base value with three seconds, which is applied below as the limit for the
     * whole call, not only the connect phase.
     */
    override var CONNECTION_TIMEOUT_SEC = 3

    private val projectColorBaseApi: ApiClient
        get() {
            val okHttpClient =
                builder
                    .callTimeout(CONNECTION_TIMEOUT_SEC.toLong(), TimeUnit.SECONDS)
                    .build()
            val moshiBuilder = Moshi.Builder()
            // Uses KotlinJsonAdapterFactory instead of a status-based factory, so the response is not split into
            // error and success types.
            moshiBuilder.add(KotlinJsonAdapterFactory())

            return createApiClient(
                moshiBuilder.build(),
                okHttpClient
            )
        }

    /**
     * Unlike the other APIs here, the project code is a parameter rather than BaseApi.projectCode,
     * and updated_at is passed through unchanged.
     */
    suspend fun getProjectColorResponse(
        projectCode: String,
        updated_at: String
    ): ProjectColorResponse? =
        projectColorBaseApi.getProjectColor(projectCode, updated_at).body()
}
