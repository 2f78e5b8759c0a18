/*
 * Moves loadVaccineInfoCoroutine onto Dispatchers.IO; once this suspend call resumes,
 * vaccine.element holds the Vaccine value userTicketsDao returned for the id.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.model.UserTicketsDao
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TicketCommonRepository.vaccineInfoCoroutine(vaccine: Ref.ObjectRef<UserTicketsDao.Vaccine?>, id: Int) =
        withContext(Dispatchers.IO) {
            this@vaccineInfoCoroutine.loadVaccineInfoCoroutine(vaccine, id)
        }
