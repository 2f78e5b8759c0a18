/*
 * Looks up the target user's vaccine certificate record through the DAO and places it, or null, in
 * the holder; the function does not suspend, so the lookup runs on the caller's thread.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.table.VaccineCertificate
import kotlin.jvm.internal.Ref

internal fun VaccineCertificateCall(
    holder: Ref.ObjectRef<VaccineCertificate?>,
    repository: TicketListLoadRepository,
    targetUserId: Int,
) {
    holder.element = repository.vaccineCertificateDao.isVaccineCertificateRecord(targetUserId)
}
