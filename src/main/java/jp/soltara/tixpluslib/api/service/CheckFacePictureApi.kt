/*
 * Posts a face-picture check for the user and decodes the reply into an error or success subtype,
 * chosen by its "status" field. Each request first builds a fresh Moshi and ApiClient through
 * checkFacePictureBaseApi. It then sends the common request fields plus the optional fpid in one
 * post body under the inherited projectCode. The result is Retrofit's body(), which is null when
 * no body was decoded.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi

import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.CheckFacePictureError
import jp.soltara.tixpluslib.api.dataclass.CheckFacePicturePostBody
import jp.soltara.tixpluslib.api.dataclass.CheckFacePictureResponse
import jp.soltara.tixpluslib.api.dataclass.CheckFacePictureSuccess

class CheckFacePictureApi : BaseApi() {

    /**
     * 顔認証用画像チェック(checkFacePicture)のAPI
     * @return CheckFacePictureResponseオブジェクト
     */
    suspend fun getCheckFacePictureResponse(
        common: ApiCommonRequest,
        fpid: Int?
    ) = checkFacePictureBaseApi().checkFacePicture(
        projectCode,
        CheckFacePicturePostBody(
            common.user_id, common.uuid, common.relation_id, common.deviceToken,
            common.app_aid, common.app_uid, common.lang_code, common.sdk_version, fpid
        )
    ).body()

    /**
     * Rebuilt on every call, so no client is cached between requests.
     */
    private fun checkFacePictureBaseApi(): ApiClient {
        // A "status" of 0 decodes as CheckFacePictureError and 1 as CheckFacePictureSuccess.
        val moshi = Moshi.Builder().add(
            CustomPolymorphicJsonAdapterFactory.of(CheckFacePictureResponse::class.java, "status")
                .withSubtype(CheckFacePictureError::class.java, 0)
                .withSubtype(CheckFacePictureSuccess::class.java, 1)
        ).build()

        return createApiClient(moshi)
    }
}
