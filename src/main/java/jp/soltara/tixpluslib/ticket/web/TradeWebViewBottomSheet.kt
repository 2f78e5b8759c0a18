package jp.soltara.tixpluslib.ticket.web

import android.os.Bundle
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.ticket.BaseFragment

/**
 * 取引画面: the trade page of a ticket, opened from the ticket page's trade button. The page and
 * its results are handled as on the other ticket page sheets.
 */
class TradeWebViewBottomSheet : TicketPageWebViewBottomSheet() {

    override fun getDefaultArguments(parent: BaseFragment, orderNo: String): Bundle {
        return getDefaultArguments(
            parent,
            orderNo,
            R.string.ticket_trade_url,
            R.string.modal_trade
        )
    }
}
