/*
 * Cancels a ticket's trade, share or distribution on the Default dispatcher, picking the
 * repository call by the pressed button's string resource id, and passes the ApiResult back
 * through the caller's ObjectRef.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun cancelSendCoroutine(buttonResId: Int, repository: TicketCommonRepository, ticketId: Int?, tradeCode: String?, tradeCount: Int?, tradeName: String?, tradeNumber: Int?, tradeComment: String?, tradeReason: String, list: List<Int>, result: Ref.ObjectRef<ApiResult>) {
    withContext(Dispatchers.Default) {
        // The pressed button decides which kind of send gets cancelled
        val response = when (buttonResId) {
            // Every recognised button needs a non-null ticketId, because the !! throws before any
            // repository call is made.
            R.string.blur_button_trading_cancel -> repository.cancelTrade(ticketId!!, tradeCode, tradeCount, tradeName, tradeNumber, tradeComment, tradeReason)
            R.string.blur_button_shared_cancel -> repository.cancelShare(ticketId!!, list)
            R.string.blur_button_distribution_cancel -> repository.cancelDistribution(ticketId!!, list)
            else -> null
        }
        // An unrecognised button id gives null here, so result keeps whatever value the caller put
        // in it.
        response?.let { result.element = it }
    }
}
