/*
 * Posts a vaccine or negative-test certificate check for the user and returns the decoded reply.
 * Each call builds a new Moshi and ApiClient, then sends the common request fields as one post
 * body under the inherited projectCode. Replies are decoded by their "status" field, and a missing
 * body comes back as null from body().
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi

import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.CheckVaccineCertificateError
import jp.soltara.tixpluslib.api.dataclass.CheckVaccineCertificatePostBody
import jp.soltara.tixpluslib.api.dataclass.CheckVaccineCertificateResponse
import jp.soltara.tixpluslib.api.dataclass.CheckVaccineCertificateSuccess

internal class CheckVaccineCertificateApi : BaseApi() {

    /**
     * ワクチン陰性証明チェックのAPI
     * @return CheckVaccineCertificateResponseオブジェクト
     */
    suspend fun getCheckVaccineCertificateResponse(
        common: ApiCommonRequest
    ) = checkVaccineCertificateBaseApi().checkVaccineCertificate(
        projectCode,
        CheckVaccineCertificatePostBody(
            common.user_id, common.uuid, common.relation_id, common.deviceToken,
            common.app_aid, common.app_uid, common.lang_code, common.sdk_version
        )
    ).body()

    /**
     * No client is cached; every request pays for building the Moshi and the ApiClient.
     */
    private fun checkVaccineCertificateBaseApi(): ApiClient {
        // A "status" of 0 decodes as CheckVaccineCertificateError and 1 as
        // CheckVaccineCertificateSuccess.
        val moshi = Moshi.Builder().add(
            CustomPolymorphicJsonAdapterFactory.of(CheckVaccineCertificateResponse::class.java, "status")
                .withSubtype(CheckVaccineCertificateError::class.java, 0)
                .withSubtype(CheckVaccineCertificateSuccess::class.java, 1)
        ).build()

        // createApiClient gets no custom OkHttp client here, unlike CheckKanaNameApi.
        return createApiClient(moshi)
    }
}
