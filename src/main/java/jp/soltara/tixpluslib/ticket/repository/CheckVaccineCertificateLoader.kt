/*
 * Runs the vaccine certificate check on Dispatchers.Default and suspends the caller until it
 * finishes. The outcome reaches the caller only through the certificate and result holders passed
 * along.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.database.table.VaccineCertificate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckVaccineCertificateLoader(
    val repository: TicketListLoadRepository,
    val id: Int,
    val certificate: Ref.ObjectRef<VaccineCertificate?>,
    val result: Ref.ObjectRef<ApiResult?>
) {

    suspend fun load() {
        withContext(Dispatchers.Default) {
            CheckVaccineCertificateFetch(repository, id, certificate, result).fetch()
        }
    }
}
