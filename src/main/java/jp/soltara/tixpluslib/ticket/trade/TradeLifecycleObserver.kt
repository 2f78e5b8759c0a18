/*
 * Opens the trade web view as a bottom sheet above a BaseFragment and reacts when the sheet
 * reports back. startTradeWebView builds the sheet's arguments from the hosting fragment and order
 * number, shows the sheet on that fragment's parent manager, then registers the result listener.
 * The listener sends a list-load request result from the hosting fragment and pops the parent back
 * stack.
 */
package jp.soltara.tixpluslib.ticket.trade

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import app.compat.BundleBuilder
import app.reflect.FragmentResults
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.ticket.BaseFragment
import jp.soltara.tixpluslib.ticket.web.TradeWebViewBottomSheet

class TradeLifecycleObserver(val fragment: BaseFragment) : DefaultLifecycleObserver {

    fun startTradeWebView(orderNo: String) {
        fragment.requireActivity()
        // Inside this lambda the parameter named fragment is the new sheet, so this.fragment is
        // needed to reach the observer's BaseFragment.
        val bottomSheet = TradeWebViewBottomSheet().also { fragment ->
            fragment.arguments = fragment.getDefaultArguments(this.fragment, orderNo)
        }
        fragment.parentFragmentManager.also { fragmentManager ->
            bottomSheet.show(fragmentManager)
        }

        bottomSheet.setResultListener(tradeWebViewResultListener)
    }

    // Asks the list screen to reload and leaves the current screen once the trade web view returns
    private val tradeWebViewResultListener: (String, Bundle) -> Unit = listener@{ _, bundle ->
        val result = bundle.getInt("result")

        // The callback key is looked up only for RESULT_OK; any other result, or an empty or
        // missing callback value, falls through to the send and pop at the end.
        if (result == Activity.RESULT_OK) {
            val callbackResult =
                bundle.getString(fragment.util.getLocaleString(R.string.callback_result_request_list_load))
            if (!callbackResult.isNullOrEmpty()) {
                FragmentResults.send(
                    BundleBuilder.create(),
                    this@TradeLifecycleObserver.fragment,
                    fragment.util.getLocaleString(R.string.fragment_result_request_list_load)
                )
                this@TradeLifecycleObserver.fragment.parentFragmentManager.popBackStack()
                return@listener
            }
        }

        FragmentResults.send(
            BundleBuilder.create(),
            this@TradeLifecycleObserver.fragment,
            fragment.util.getLocaleString(R.string.fragment_result_request_list_load)
        )
        this@TradeLifecycleObserver.fragment.parentFragmentManager.popBackStack()
    }
}
