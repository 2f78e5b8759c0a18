/*
 * Formats the vaccination date from the vaccine certificate record for an id as a locale string
 * and stores it in the caller's ObjectRef.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.R
import kotlin.jvm.internal.Ref

suspend fun TicketCommonRepository.loadLastInoculationDateCoroutine(result: Ref.ObjectRef<String?>, id: Int) {
    return run {
        // A null record skips the block, leaving result.element as the caller set it.
        vaccineCertificateDao.isVaccineCertificateRecord(id)?.run {
            // The result is only set when every date part is present
            if (!vp_vaccinated_at_year.isNullOrEmpty() && !vp_vaccinated_at_month.isNullOrEmpty() && !vp_vaccinated_at_day.isNullOrEmpty() && !vp_vaccinated_at_hour.isNullOrEmpty() && !vp_vaccinated_at_minute.isNullOrEmpty()) {
                result.element = localeUtil.getLocaleString(R.string.format_ymdhm, vp_vaccinated_at_year, vp_vaccinated_at_month, vp_vaccinated_at_day, vp_vaccinated_at_hour, vp_vaccinated_at_minute)
            }
        }
    }
}
