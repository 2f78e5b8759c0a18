/*
 * Asks the server whether the vaccine certificate for an id needs refreshing, builds the request
 * from identity values read from the repository, and writes the outcome into the shared result
 * holder. A success whose result is true triggers a new certificate download when the cached image
 * is missing or stale. An error response becomes an error result. Other outcomes leave result
 * unchanged.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.CheckVaccineCertificateError
import jp.soltara.tixpluslib.api.dataclass.CheckVaccineCertificateSuccess
import jp.soltara.tixpluslib.database.table.VaccineCertificate
import kotlin.jvm.internal.Ref

class CheckVaccineCertificateFetch(
    val repository: TicketListLoadRepository,
    val id: Int,
    val certificate: Ref.ObjectRef<VaccineCertificate?>,
    val result: Ref.ObjectRef<ApiResult?>
) {
    /**
     * The caller reads the outcome from result after this returns; certificate is only read here,
     * never written.
     */
    suspend fun fetch() {
        // A null response returns early, so result keeps whatever value it held before the call.
        val response = repository.checkVaccineCertificate.getCheckVaccineCertificateResponse(
            ApiCommonRequest(
                id,
                repository.getUuid(),
                repository.getOemUserId(),
                repository.getDeviceToken(),
                repository.getAid(),
                repository.getUid(),
                repository.getLanguageCode()
            )
        ) ?: return
        when (response) {
            is CheckVaccineCertificateSuccess -> {
                // A null body or null result counts as false, so nothing is downloaded.
                if (response.response?.result == true) {
                    val item = certificate.element
                    val imageUrl = item?.image_url_base
                    // A missing certificate or timestamp becomes 0, which turns off the timestamp
                    // branch. With a local time of 100 and a server time of 150 the image is
                    // fetched again. With either time at 0 it is fetched only when the image URL
                    // is null or empty.
                    val lastUpdate = item?.local_updated_at ?: 0L
                    // A cached image is only replaced when both timestamps are known and the server's is newer
                    if (imageUrl.isNullOrEmpty() || (lastUpdate != 0L && (response.response?.fpLastUpdateTime ?: 0L) != 0L && (response.response?.fpLastUpdateTime ?: 0L) > lastUpdate)) {
                        //更新
                        result.element = repository.getVaccineCertificate(id, response.response?.lkey ?: "")
                    }
                }
            }
            is CheckVaccineCertificateError -> {
                // The error code, message title, message text and transfer URL go to the
                // repository to build the error result. Any of them may be null.
                result.element = repository.getErrorCodeResult(
                    response.response?.err_code,
                    response.response?.msg_text?.title,
                    response.response?.msg_text?.message,
                    response.response?.transfer_url
                )
            }
        }
    }
}
