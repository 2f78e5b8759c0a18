/*
 * Opens the distribution or trade web-view bottom sheet for an order and routes its result bundle
 * back to the owning ticket-page fragment. On RESULT_OK, the chosen channel opens a QR dialog,
 * LINE or a mailer. Decoded ticket lists update the fragment, and a non-empty request-list payload
 * posts a fragment result and pops the back stack. A main-looper handler delays the QR dialog, and
 * onDestroy clears it and unregisters the activity-result launcher.
 */
package jp.soltara.tixpluslib.ticket

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.compat.BundleBuilder
import app.reflect.FragmentResults
import jp.soltara.tixpluslib.DistributedTicket
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.SharedTicket
import jp.soltara.tixpluslib.ticket.web.DistributionWebViewBottomSheet
import jp.soltara.tixpluslib.ticket.web.TicketPageWebViewBottomSheet
import jp.soltara.tixpluslib.ticket.web.TradeWebViewBottomSheet
import kotlinx.serialization.json.Json

/**
 * The launcher below is registered on the given registry at construction, and only onDestroy from
 * the observed lifecycle releases it.
 */
internal class CustomLifecycleObserver(
    registry: ActivityResultRegistry,
    private val fragment: TicketPageBaseFragment,
) : DefaultLifecycleObserver {

    private val startForResultByQRShare =
        registry.register(
            "qr_share",
            ActivityResultContracts.StartActivityForResult()
        ) {

        }

    /**
     * Bound to the main looper so the delayed QR dialog is shown on the UI thread, where fragment
     * transactions run.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onDestroy(owner: LifecycleOwner) {
        // Drops any pending openQR runnable, so no dialog is shown after the owner is destroyed.
        handler.removeCallbacksAndMessages(null)
        startForResultByQRShare.unregister()
    }

    /**
     * Result listener given to each bottom sheet; the key string is ignored, and only a bundle
     * whose result equals RESULT_OK is acted on.
     */
    private val startForResultByDistribution = { _: String, bundle: Bundle ->
        if (bundle.getInt("result") == Activity.RESULT_OK) {
            bundle.getString("selected")?.let {
                when (it) {
                    "qr" -> {
                        // callOtherApp is set before the delayed dialog is scheduled; the text,
                        // possibly null, becomes the QR session id.
                        bundle.getString("text").let {
                            fragment.callOtherApp = true
                            this.openQR(it)
                        }
                    }
                    "line" -> {
                        bundle.getString("text").let {
                            fragment.openLineApp(it!!)
                            fragment.callOtherApp = true
                        }
                    }
                    "mail" -> {
                        bundle.getString("text").let {
                            // メーラーを開く
                            fragment.openMailApp(it!!)
                            fragment.callOtherApp = true
                        }
                    }
                }
            }
            // Keys are resolved through localized string resources, so the sheet has to write each
            // payload under the same resolved text; the JSON decodes into DistributedTicket
            // objects.
            bundle.getString(fragment.util.getLocaleString(R.string.callback_result_distributed))?.let {
                fragment.updateSentUserTicket(
                    Json.decodeFromString<List<DistributedTicket>>(
                        it
                    )
                )
            }
            bundle.getString(fragment.util.getLocaleString(R.string.callback_result_shared))?.let {
                fragment.updateSentUserTicket(
                    Json.decodeFromString<List<SharedTicket>>(
                        it
                    )
                )
            }
            bundle.getString(fragment.util.getLocaleString(R.string.callback_result_request_list_load))
                ?.let { jsonList ->
                    if (jsonList.isNotEmpty()) {
                        FragmentResults.setResult(
                            BundleBuilder.create(),
                            fragment,
                            fragment.util.getLocaleString(R.string.fragment_result_request_list_load),
                        )
                        fragment.parentFragmentManager.popBackStack()
                    }
                }
        }
    }

    private fun openQR(code: String?) {
        handler.postDelayed(
            {
                // The runnable fires one second later, when the fragment may already be removed,
                // so this check skips the dialog in that case.
                if (!fragment.isAdded) return@postDelayed
                val dialog = QRShareFragment()
                val bundle = Bundle().apply {
                    putString("qr_session_id", code)
                }
                dialog.arguments = bundle
                dialog.show(fragment.parentFragmentManager)
            },
            1000
        )
    }

    fun startSendWebView(orderNo: String, tag: String) {
        val activity = fragment.requireActivity()
        // The tag is compared with the localized footer button labels; a tag matching neither
        // returns without showing anything.
        val bottomSheet: TicketPageWebViewBottomSheet = when (tag) {
            fragment.util.getLocaleString(R.string.footer_button_send_ticket) -> {
                DistributionWebViewBottomSheet()
            }
            fragment.util.getLocaleString(R.string.footer_button_trade_ticket) -> {
                TradeWebViewBottomSheet()
            }
            else -> {
                return
            }
        }
        bottomSheet.arguments = bottomSheet.getDefaultArguments(
            fragment,
            orderNo
        )
        bottomSheet.show(fragment.parentFragmentManager)
        bottomSheet.setResultListener(startForResultByDistribution)
    }

}
