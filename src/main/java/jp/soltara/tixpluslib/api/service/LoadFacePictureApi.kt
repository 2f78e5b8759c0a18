/*
 * Builds a one-off API client whose parser reads the reply's "status" field, then posts the shared
 * request fields plus a key and face-picture id and returns the parsed body.
 * getLoadFacePictureResponse calls loadFacePictureBaseApi every time, so no client is kept between
 * calls.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi

import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.LoadFacePictureError
import jp.soltara.tixpluslib.api.dataclass.LoadFacePicturePostBody
import jp.soltara.tixpluslib.api.dataclass.LoadFacePictureResponse
import jp.soltara.tixpluslib.api.dataclass.LoadFacePictureSuccess

class LoadFacePictureApi : BaseApi() {
    private fun loadFacePictureBaseApi(): ApiClient {
        val moshiBuilder = Moshi.Builder()
        // Status 0 is registered to LoadFacePictureError and LoadFacePictureSuccess is the
        // fallback, so any other status, such as 1, is read as a success.
        moshiBuilder.add(
            CustomPolymorphicJsonAdapterFactory.of(
                LoadFacePictureResponse::class.java, "status"
            )
                .withSubtype(LoadFacePictureError::class.java, 0)
                .withDefaultValue(LoadFacePictureSuccess::class.java)
        )
        return createApiClient(moshiBuilder.build())
    }

    /**
     * The post body takes its ten values by position, so their order must match
     * LoadFacePicturePostBody's constructor; key and fpid may be null and are passed through
     * unchanged.
     */
    suspend fun getLoadFacePictureResponse(
        common: ApiCommonRequest,
        key: String?,
        fpid: Int?
    ) =
        loadFacePictureBaseApi().loadFacePicture(
            projectCode = BaseApi.projectCode,
            LoadFacePicturePostBody(
                common.user_id,
                common.uuid,
                common.relation_id,
                common.deviceToken,
                common.app_aid,
                common.app_uid,
                common.lang_code,
                common.sdk_version,
                key,
                fpid
            )
        ).body()
}
