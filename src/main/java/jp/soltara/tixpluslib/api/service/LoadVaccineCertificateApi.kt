/*
 * Posts the shared request fields and a certificate key to the load-vaccine-certificate endpoint
 * and returns the parsed body. Each getLoadVaccineCertificateResponse call first builds a new
 * client through loadVaccineCertificateBaseApi, whose parser picks the response type from the
 * "status" field.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi

import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.LoadVaccineCertificateError
import jp.soltara.tixpluslib.api.dataclass.LoadVaccineCertificatePostBody
import jp.soltara.tixpluslib.api.dataclass.LoadVaccineCertificateResponse
import jp.soltara.tixpluslib.api.dataclass.LoadVaccineCertificateSuccess

class LoadVaccineCertificateApi : BaseApi() {
    private fun loadVaccineCertificateBaseApi(): ApiClient {
        val moshiBuilder = Moshi.Builder()
        // A status of 0 maps to LoadVaccineCertificateError; any other value falls back to
        // LoadVaccineCertificateSuccess.
        moshiBuilder.add(
            CustomPolymorphicJsonAdapterFactory.of(
                LoadVaccineCertificateResponse::class.java,
                "status"
            )
                .withSubtype(
                    LoadVaccineCertificateError::class.java,
                    0
                )
                .withDefaultValue(
                    LoadVaccineCertificateSuccess::class.java
                )
        )
        return createApiClient(moshiBuilder.build())
    }

    /**
     * key is a non-null String here, so callers must resolve it before calling; the nine body
     * values are positional and must stay in constructor order.
     */
    suspend fun getLoadVaccineCertificateResponse(
        common: ApiCommonRequest,
        key: String
    ) = loadVaccineCertificateBaseApi().loadVaccineCertificate(
        BaseApi.projectCode,
        LoadVaccineCertificatePostBody(
            common.user_id,
            common.uuid,
            common.relation_id,
            common.deviceToken,
            common.app_aid,
            common.app_uid,
            common.lang_code,
            common.sdk_version,
            key
        )
    ).body()
}
