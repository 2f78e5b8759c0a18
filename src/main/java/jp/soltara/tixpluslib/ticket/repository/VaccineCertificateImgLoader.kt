/*
 * Reads the stored vaccine certificate image URL for a seat through vaccineCertificateDao on
 * Dispatchers.IO.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TicketCommonRepository.getVaccineCertificateImg(seatsId: Int): String {
    return withContext(Dispatchers.IO) {
        vaccineCertificateDao.getImageUrl(seatsId)
    }
}
