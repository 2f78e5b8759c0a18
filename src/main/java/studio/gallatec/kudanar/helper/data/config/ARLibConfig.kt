package studio.gallatec.kudanar.helper.data.config

import c4.b_2

/**
 * Ten non-null Strings: three server URLs and three member-auth URLs, each in production, staging
 * and dev variants, plus key, service and album values.
 */
data class ARLibConfig(
        @b_2("KUDAN_KEY") val kudanKey: String,
        @b_2("SERVER_URL") val serverUrl: String,
        @b_2("SERVER_STG_URL") val serverUrlStg: String,
        @b_2("SERVER_DEV_URL") val serverUrlDev: String,
        @b_2("SERVER_MEMBER_AUTH_URL") val memberAuthServerUrl: String,
        @b_2("SERVER_STG_MEMBER_AUTH_URL") val memberAuthServerUrlStg: String,
        @b_2("SERVER_DEV_MEMBER_AUTH_URL") val memberAuthServerUrlDev: String,
        @b_2("MEMBER_AUTH_SERVICE_CODE") val serviceCode: String,
        @b_2("MEMBER_AUTH_SERVICE_ID") val serviceID: String,
        @b_2("ALBUM_NAME") val memberAlbumName: String
)
