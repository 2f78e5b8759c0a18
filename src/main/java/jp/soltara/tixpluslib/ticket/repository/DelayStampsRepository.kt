/*
 * Resends stored stamp records through the delay-stamps API. sendStampLogs reads the records the
 * consumption-ticket DAO returns on the IO dispatcher and turns each into four strings. It posts
 * them with the common request fields, and on success marks those tickets with the current time in
 * seconds. Only a logout error is returned; any other outcome gives null, and unmarked records
 * stay for a later call.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.DelayStampsError
import jp.soltara.tixpluslib.api.dataclass.DelayStampsSuccess
import jp.soltara.tixpluslib.api.service.DelayStampsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * 送れなかった消し込み（consumption_ticket）を遅延スタンプAPIで再送する
 */
class DelayStampsRepository : BaseRepository() {
    private val consumptionTicketDao = SoltaraSDK.database.consumptionTicketDao()
    private val delayStamps = DelayStampsApi()

    /**
     * Sends every stored stamp that has not been sent yet; on success they are marked sent
     * (deleted_at). Returns a logout error to report, or null.
     */
    fun sendStampLogs(host: String, projectCode: String): ApiResult? {
        val userId = getUserId() ?: return null
        // With no user id or no connection, null is returned before the database is read.
        if (!isOnline(getContext())) return null
        // runBlocking holds the calling thread until the request and the update have finished.
        return runBlocking {
            withContext(Dispatchers.IO) {
                val tickets = consumptionTicketDao.getSelectConsumptionTicketAll()
                if (tickets.isEmpty()) return@withContext null
                // 1件 = [ticket_id, stamped_id, status, date]
                val stampLogs = tickets.map {
                    // A null stamped_id or date becomes an empty string, so every entry keeps four
                    // positions; ticket 12 with no stamped_id gives ["12", "", status, date].
                    listOf(it.ticket_id.toString(), it.stamped_id?.toString() ?: "", it.status.toString(), it.date ?: "")
                }
                val response = try {
                    delayStamps.getDelayStampsResponse(
                        ApiCommonRequest(userId, getUuid(), getOemUserId(), getDeviceToken(), getAid(), getUid(), getLanguageCode()),
                        host, projectCode, stampLogs
                    )
                } catch (e: Exception) {
                    // A thrown request error counts as no answer, so nothing is marked and null is
                    // returned.
                    null
                }
                when (response) {
                    is DelayStampsSuccess -> {
                        // Milliseconds become whole seconds, so 5500 ms is stored as 5.
                        consumptionTicketDao.updateConsumptionTickets(tickets.map { it.ticket_id }, System.currentTimeMillis() / 1000)
                        null
                    }
                    is DelayStampsError -> {
                        // Error codes other than logout are dropped here.
                        if (isLogout(response.response?.err_code)) getErrorCodeResult(response.response) else null
                    }
                    else -> null
                }
            }
        }
    }
}
