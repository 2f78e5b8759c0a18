/*
 * Writes the Vaccine value userTicketsDao returns for an id into the caller's ObjectRef without
 * switching dispatcher; vaccineInfoCoroutine adds Dispatchers.IO.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.model.UserTicketsDao
import kotlin.jvm.internal.Ref

suspend fun TicketCommonRepository.loadVaccineInfoCoroutine(vaccine: Ref.ObjectRef<UserTicketsDao.Vaccine?>, id: Int) {
    return run {
        vaccine.element = userTicketsDao.getVaccineInformation(id)
    }
}
