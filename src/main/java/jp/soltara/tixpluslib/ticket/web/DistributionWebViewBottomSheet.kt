/*
 * Shows the ticket transfer web page in a bottom sheet and turns its navigations and JavaScript
 * messages into a result bundle. Navigations on the hook URL's host copy the subject, text and
 * tkid query values and the chosen send channel into resultIntent. A distributed or shared
 * callback from the page adds the ticket list as JSON. sendResult passes the result on only after
 * both have happened, in either order, or when it is forced.
 */
package jp.soltara.tixpluslib.ticket.web

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import jp.soltara.tixpluslib.DistributedTicket
import jp.soltara.tixpluslib.JsCallbackAny
import jp.soltara.tixpluslib.JsCallbackCommon
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.SendTickets
import jp.soltara.tixpluslib.SendToJs
import jp.soltara.tixpluslib.SharedTicket
import jp.soltara.tixpluslib.ticket.BaseFragment
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * 譲渡画面（送信後の画面）
 */
class DistributionWebViewBottomSheet : TicketPageWebViewBottomSheet() {
    companion object {
        /**
         * Keys in resultIntent for the message and the chosen channel; the INTENT_VALUE constants
         * are the possible channel values.
         */
        const val INTENT_PARAM_MESSAGE = "text"
        const val INTENT_PARAM_SELECTED = "selected"

        const val INTENT_VALUE_SELECTED_MAIL = "mail"
        const val INTENT_VALUE_SELECTED_LINE = "line"
        const val INTENT_VALUE_SELECTED_QR = "qr"
    }

    /**
     * Built in onViewCreated; handleOverrideUrlLoading reads it, so a URL handled before then
     * would throw for an uninitialised lateinit.
     */
    private lateinit var FOOK_DISTRIBUTE: String
    /**
     * Set by the hook redirect and by the JavaScript callback; the result is sent once both are
     * true.
     */
    private var addRedirectParam = false
    private var addCallbackParam = false

    override fun getDefaultArguments(parent: BaseFragment, orderNo: String): Bundle {
        return getDefaultArguments(
            parent,
            orderNo,
            R.string.ticket_distribution_url,
            R.string.modal_send
        )
    }

    override fun handleOverrideUrlLoading(url: String): Boolean {
        if (super.handleOverrideUrlLoading(url)) {
            return true
        }

        val parentUri = Uri.parse(FOOK_DISTRIBUTE)
        val parentScheme = parentUri.scheme
        val parentHost = parentUri.host

        val nextUri = Uri.parse(url)
        val nextScheme = nextUri.scheme
        val nextHost = nextUri.host

        // A scheme different from the hook's returns false, so the WebView loads the URL itself.
        if (parentScheme != nextScheme) {
            return false
        }

        // Any query names other than subject, text and tkid are ignored.
        if (parentHost == nextHost) {
            nextUri.queryParameterNames.forEach {
                if (it == "subject") {
                    resultIntent.putString(
                        "subject",
                        nextUri.getQueryParameter("subject")
                    )
                }
                if (it == INTENT_PARAM_MESSAGE) {
                    resultIntent.putString(
                        INTENT_PARAM_MESSAGE,
                        nextUri.getQueryParameter(INTENT_PARAM_MESSAGE)
                    )
                }
                if (it == "tkid") {
                    resultIntent.putString(
                        "tkid",
                        nextUri.getQueryParameter("tkid")
                    )
                }
            }
            // 最初のメッセージ入力画面から送信するボタンが押された場合
            nextUri.path.let { path ->

                if (path?.startsWith("/send_mail") == true) {
                    // Example: the path /send_mailHello gives the message Hello and the channel
                    // mail. This overwrites any text query value copied above.
                    val prompt = path.substring("/send_mail".length)
                    resultIntent.putString(INTENT_PARAM_MESSAGE, prompt)
                    resultIntent.putString(INTENT_PARAM_SELECTED, INTENT_VALUE_SELECTED_MAIL)
                } else if (path?.startsWith("/send_line") == true) {
                    val promt = path.substring("/send_line".length)
                    resultIntent.putString(INTENT_PARAM_MESSAGE, promt)
                    resultIntent.putString(INTENT_PARAM_SELECTED, INTENT_VALUE_SELECTED_LINE)
                } else if (path?.startsWith("/send_qr") == true) {
                    val promt = path.substring("/send_qr".length)
                    resultIntent.putString(INTENT_PARAM_MESSAGE, promt)
                    resultIntent.putString(INTENT_PARAM_SELECTED, INTENT_VALUE_SELECTED_QR)
                }
            }
            // Marks the redirect as seen; sendResult only goes through if the callback has already
            // arrived.
            addRedirectParam = true
            sendResult(false)
        }
        // Also reached for the same scheme on another host, so such URLs are not loaded and
        // nothing is recorded.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the hook host string into the emtg_uri format to build the full hook URL.
        FOOK_DISTRIBUTE = util.getLocaleString(
            R.string.emtg_uri,
            util.getLocaleString(R.string.hook_distribute)
        )
        initReloadButton(view)
    }

    // JavaScriptから呼び出されるメソッド
    @JavascriptInterface
    override fun postJsMessage(json: String) {
        // Messages are ignored whenever isSdkHostPage is false.
        if (!isSdkHostPage()) return
        var callbackId: Int? = null
        var sendToJs: SendToJs? = null
        try {
            val jsonFormat = jsonFormat
            // Decodes the common shape first to read the action and callbackId, then decodes again
            // with the ticket type that the action calls for.
            val callback = jsonFormat.decodeFromString(JsCallbackCommon.serializer(), json)
            val callback1 = callback.callable.action
            // The action is matched against localized resource strings. Any other action throws,
            // and the catch below sends the raw message to super.
            val distributedTicketsString: String = when (callback.callable.action) {
                util.getLocaleString(R.string.callback_result_distributed) ->
                    Json.encodeToString(
                        ListSerializer(DistributedTicket.serializer()).nullable,
                        jsonFormat.decodeFromString(
                            JsCallbackAny.serializer(
                                SendTickets.serializer(DistributedTicket.serializer())
                            ), json
                        ).callable.params[0]?.user_tickets
                    )

                util.getLocaleString(R.string.callback_result_shared) ->
                    Json.encodeToString(
                        ListSerializer(SharedTicket.serializer()).nullable,
                        jsonFormat.decodeFromString(
                            JsCallbackAny.serializer(
                                SendTickets.serializer(SharedTicket.serializer())
                            ), json
                        ).callable.params[0]?.user_tickets
                    )

                else -> throw IllegalArgumentException()
            }
            // JavaScript interface calls do not arrive on the main thread, so the result bundle is
            // written there.
            Handler(Looper.getMainLooper()).post {
                if (distributedTicketsString.isNotEmpty()) {
                    // Stores the ticket JSON under the action name as its key.
                    resultIntent.putString(callback1, distributedTicketsString)
                }

                addCallbackParam = true
                sendResult(false)
            }
            // Only set after decoding succeeds. Any exception leaves callbackId null, so super
            // handles the message instead of it being answered here.
            callbackId = callback.callbackId
            sendToJs = SendToJs(true, "")
        } catch (exception: Exception) {
            exception.toString()
        }
        if (callbackId != null && sendToJs != null) {
            repostJson(callbackId, sendToJs)
        } else {
            super.postJsMessage(json)
        }
    }

    override fun sendResult(isForce: Boolean) {
        // && binds tighter than ||, so this reads as isForce || (addRedirectParam &&
        // addCallbackParam).
        if (isForce || addRedirectParam && addCallbackParam) {
            super.sendResult(isForce)
        }
    }
}
