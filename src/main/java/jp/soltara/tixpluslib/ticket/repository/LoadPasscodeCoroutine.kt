/*
 * Writes the passcode stampsDao returns for an id into the caller's ObjectRef, replacing its prior
 * value.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref

suspend fun TicketCommonRepository.loadPasscodeCoroutine(result: Ref.ObjectRef<String?>, id: Int) {
    return run {
        result.element = stampsDao.getPasscode(id)
    }
}
