/*
 * Declares Retrofit calls whose JSON bodies Gson maps to response classes. The CMS endpoints and
 * the member-auth endpoints share this interface but are called through clients built on different
 * base URLs.
 */
package studio.gallatec.kudanar.helper.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import studio.gallatec.kudanar.helper.data.analytics.AnalyticsResponse
import studio.gallatec.kudanar.helper.data.artist.MarkerResponse
import studio.gallatec.kudanar.helper.data.member.MemberResponse

/**
 * Endpoints of the AR CMS server (markers, markerless items) and of the member-auth server
 * (member check, usage tracking).
 */
interface APIInterface {
    /**
     * There is no leading slash, so the path resolves under the base URL's own path; the caller
     * fills in the version segment.
     */
    @GET("api/{version}/marker")
    fun getMarker(@Path("version") version: String, @Query("service_id") serviceId: String): Call<MarkerResponse>

    @GET("api/{version}/markerless")
    fun getMarkerless(@Path("version") version: String, @Query("service_id") serviceId: String): Call<MarkerResponse>

    @GET("ar/member_auth")
    fun getARMemberAuth(
        @Query("service_code") serviceCode: String,
        @Query("member_status_id") memberStatusId: Int,
        @Query("cid") cid: String
    ): Call<MemberResponse>

    @GET("ar/tracking")
    fun tracking(
        @Query("service_code") serviceCode: String,
        @Query("type") type: Int,
        @Query("id") id: Int
    ): Call<AnalyticsResponse>
}
