/*
 * Moves loadPasscodeCoroutine onto Dispatchers.IO; once this suspend call resumes, result.element
 * holds the passcode stampsDao returned for the id.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TicketCommonRepository.passcodeCoroutine(result: Ref.ObjectRef<String?>, id: Int) =
        withContext(Dispatchers.IO) {
            this@passcodeCoroutine.loadPasscodeCoroutine(result, id)
        }
