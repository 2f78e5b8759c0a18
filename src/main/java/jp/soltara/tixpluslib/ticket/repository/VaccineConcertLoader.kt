/*
 * Reports whether a seat's concert requires vaccination. The stored flag counts only when it
 * equals 1, and any other value gives false.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TicketCommonRepository.isVaccineConcert(seatsId: Int): Boolean {
    return withContext(Dispatchers.IO) {
        concertsDao.getRequireVaccine(seatsId) == 1
    }
}
