/*
 * Calls the entry-time check endpoint through BaseApi's shared client and returns a Boolean.
 * Before sending, it turns the epoch-millisecond time, the flag and the ticket-id list into the
 * strings the request takes.
 */
package jp.soltara.tixpluslib.api.service

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class CheckEntTimeApi : BaseApi() {

    /**
     * 入場時間チェックのAPI
     * @return レスポンスが"true"の場合true
     */
    suspend fun getCheckEntTimeResponse(
        projectCode: String,
        dt: Long,
        pmid: String,
        userId: String,
        defineKey: String,
        isNotForced: Boolean,
        userTicketIds: List<Int>?
    ): Boolean {
        // A new formatter is made on each call, since SimpleDateFormat is not thread-safe. It uses
        // the device's default time zone; only the locale is fixed.
        val format = SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN)

        // A missing body, or any response other than exactly "true", gives false. Ticket ids [12,
        // 34] are sent as "12,34", and a null list stays null.
        return baseApi.checkEntTime(
            projectCode = projectCode,
            dt = format.format(Date(dt)),
            pmid = pmid,
            sdk = "new-sdk",
            userId = userId,
            defineKey = defineKey,
            isNotForced = if (isNotForced) "1" else "0",
            userTicketIds = userTicketIds?.joinToString(",")
        ).body()?.response == "true"
    }
}
