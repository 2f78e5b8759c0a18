package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Switches to Dispatchers.IO for the lookup; the id is the user id the DAO takes (Int).
 */
suspend fun TicketCommonRepository.lastInoculationDateCoroutine(result: Ref.ObjectRef<String?>, id: Int) =
        withContext(Dispatchers.IO) {
            this@lastInoculationDateCoroutine.loadLastInoculationDateCoroutine(result, id)
        }
