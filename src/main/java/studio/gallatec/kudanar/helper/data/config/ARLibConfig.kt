/*
 * Immutable settings for the AR library, filled from JSON by Gson, which matches each field to its
 * upper-case key through @SerializedName rather than the Kotlin property name.
 */
package studio.gallatec.kudanar.helper.data.config

import com.google.gson.annotations.SerializedName

data class ARLibConfig(
        @SerializedName("KUDAN_KEY") val kudanKey: String,
        @SerializedName("SERVER_URL") val serverUrl: String,
        @SerializedName("SERVER_STG_URL") val serverUrlStg: String,
        @SerializedName("SERVER_DEV_URL") val serverUrlDev: String,
        @SerializedName("SERVER_MEMBER_AUTH_URL") val memberAuthServerUrl: String,
        @SerializedName("SERVER_STG_MEMBER_AUTH_URL") val memberAuthServerUrlStg: String,
        @SerializedName("SERVER_DEV_MEMBER_AUTH_URL") val memberAuthServerUrlDev: String,
        @SerializedName("MEMBER_AUTH_SERVICE_CODE") val serviceCode: String,
        @SerializedName("MEMBER_AUTH_SERVICE_ID") val serviceID: String,
        @SerializedName("ALBUM_NAME") val memberAlbumName: String
)
