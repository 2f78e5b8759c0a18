package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Switches to Dispatchers.IO; a null id is passed unchanged to the lookup.
 */
suspend fun TicketCommonRepository.lastInoculationDateCoroutine(result: Ref.ObjectRef<String?>, id: Int?) =
        withContext(Dispatchers.IO) {
            this@lastInoculationDateCoroutine.loadLastInoculationDateCoroutine(result, id)
        }
