/*
 * Hosts the ticket-receiving web page in a bottom sheet and turns its outcomes into dialog
 * results. Navigation to specific custom-scheme URLs either closes the sheet with RESULT_OK and a
 * flag, or cancels it. A local broadcast carrying a redirect URI runs the cloak login request off
 * the main thread and then reloads the page through the onPiaCloakLogin event. postJsMessage
 * catches the list-load action, stores its parameter in resultIntent and finishes the sheet,
 * passing every other message to the superclass. The receiver is registered in onViewCreated and
 * unregistered in onDestroyView, so broadcasts are handled only while the view exists.
 */
package jp.soltara.tixpluslib.ticket.web

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import jp.soltara.tixpluslib.CommonParam
import jp.soltara.tixpluslib.JsCallbackAny
import jp.soltara.tixpluslib.LocaleUtil
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.SendToJs
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.api.dataclass.ApiCommonError
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.ticket.Dialog
import jp.soltara.tixpluslib.ticket.Event
import jp.soltara.tixpluslib.ticket.EventObserver
import jp.soltara.tixpluslib.ticket.repository.TicketCommonRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class ReceiveTicketWebViewBottomSheet: WebViewBottomSheet() {

    /**
     * Read from the arguments in onViewCreated under a key taken from a string resource, and sent
     * at the start of every redirect broadcast; when null, nothing is sent.
     */
    private var mPendingIntent: PendingIntent? = null

    /**
     * Filled by postJsMessage and returned as the RESULT_OK bundle by sendResult.
     */
    var resultIntent: Bundle = Bundle()
    /**
     * Observed in onViewCreated, where each event reloads the web view, so any value posted here
     * leads to a reload.
     */
    val onPiaCloakLogin = MutableLiveData<Event<String>>()

    // Completes the Pia Cloak login with the code delivered by the auth redirect.
    private val redirectReceiver = object: BroadcastReceiver() {
        // The pending intent is sent and the progress bar shown before the extra is read; if the
        // redirect extra is absent, nothing else runs.
        override fun onReceive(context: Context?, intent: Intent?) {
            mPendingIntent?.send()
            mProgressBar.visibility = View.VISIBLE

            intent?.getStringExtra("jp.soltara.tixpluslib.helper.EXTRA_REDIRECT_URI")?.let { redirectUri ->
                val commissionUrl = redirectUri.split("?")[0]
                val code = Uri.parse(redirectUri).getQueryParameter("code")
                // The coroutine is tied to the view's lifecycle, so it is cancelled when the view
                // is destroyed; the request runs on IO and the result is handled back on the main
                // thread, where views and LiveData can be set.
                viewLifecycleOwner.lifecycleScope.launch {
                    val response = withContext(Dispatchers.IO) {
                        TicketCommonRepository().requestPiaCloakLogin(
                            code = code,
                            redirect_uri = commissionUrl,
                            nonce = mNonceString)
                    }
                    // Hidden on every response branch, once the request has returned.
                    mProgressBar.visibility = View.INVISIBLE

                    when (response) {
                        is ApiSuccess -> {
                            // Only the first element of the returned data is posted; null data
                            // posts nothing, so the page is not reloaded.
                            response.data?.let {
                                onPiaCloakLogin.value = Event(it[0])
                            }
                        }
                        is ApiCommonError -> {
                            val dialog = Dialog(javaClass.name)
                            dialog.setDialogText(
                                response.errorTitle.orEmpty(),
                                response.errorMessage.orEmpty(),
                                LocaleUtil(requireContext()).getLocaleString(R.string.button_ok),
                                "",
                                requireContext()
                            )
                            // The dialog is shown with the response's tag as its fragment tag.
                            dialog.show(parentFragmentManager, response.tag)
                        }
                        is ApiLogoutError -> {
                            // Logout errors go to the SDK-wide onLogout stream instead of a
                            // dialog.
                            SoltaraSDK.onLogout.value = Event(response)
                        }
                        // A null response still posts an event, so the page reloads.
                        null -> {
                            onPiaCloakLogin.value = Event("true")
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Keys set to true in the RESULT_OK bundle by handleOverrideUrlLoading.
         */
        const val RESULT_ARG_RECEIVE_TICKET_BY_NUMBER = "receiveTicketByNumber"
        const val RESULT_ARG_FORCE_RECEIVE = "force_receive"
    }

    override fun handlePageFinished(view: WebView?, url: String?) {
        super.handlePageFinished(view, url)
        // Re-enables the reload button after each finished page load.
        setReloadButton(true)
    }

    /**
     * The superclass gets the first chance, and a true from it ends handling. After that, both
     * "agree" URLs close with force_receive, ticketListLoad closes with receiveTicketByNumber, and
     * both "reject" URLs go through onCloseButtonClick. Any other URL returns false, so the
     * WebView loads it itself.
     */
    override fun handleOverrideUrlLoading(url: String): Boolean {
        if (super.handleOverrideUrlLoading(url)) {
            return true
        }

        return when {
            url.startsWith("emtgticketapp://easy_download/agree/") -> {
                setResult(RESULT_OK, bundleOf(RESULT_ARG_FORCE_RECEIVE to true))
                dismiss()
                true
            }
            url.startsWith("emtgticketapp://easy_download/reject/") -> {
                onCloseButtonClick()
                true
            }
            url.startsWith("tixsdkschme://ticketListLoad") -> {
                setResult(RESULT_OK, bundleOf(RESULT_ARG_RECEIVE_TICKET_BY_NUMBER to true))
                dismiss()
                true
            }
            url.startsWith("emtgticketapp://number_download/agree/") -> {
                setResult(RESULT_OK, bundleOf(RESULT_ARG_FORCE_RECEIVE to true))
                dismiss()
                true
            }
            url.startsWith("emtgticketapp://number_download/reject/") -> {
                onCloseButtonClick()
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Routes finished pages and navigations to the handlers above; a null request is not
     * overridden, and HTTP auth challenges are cancelled rather than answered.
     */
    override fun createWebViewClient() = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            handlePageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) =
            request?.let { handleOverrideUrlLoading(it.url.toString()) } ?: false

        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?) {
            handler?.cancel()
        }
    }

    override fun onCloseButtonClick() {
        // A close sends RESULT_CANCELED with this key set to an empty string.
        setResult(RESULT_CANCELED, bundleOf("receiveTicketWebClose" to ""))

        dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        // Balances the registration made in onViewCreated, so the receiver cannot touch this
        // sheet's views after they are gone.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(redirectReceiver)
        super.onDestroyView()
    }

    /**
     * Registers the redirect receiver, then reads the pending intent, then ties login events to
     * page reloads, and last sets up the reload button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(redirectReceiver, IntentFilter("jp.soltara.tixpluslib.helper.ACTION_REDIRECT_PIA_AUTH"))

        mPendingIntent = arguments?.getPendingIntent(
            util.getLocaleString(R.string.COMPILATION_PENDING_INTENT)
        )
        onPiaCloakLogin.observe(viewLifecycleOwner, EventObserver {
            webViewReload()
        })

        initReloadButton(view)
    }

    /**
     * Returns whatever postJsMessage stored in resultIntent and closes the sheet.
     */
    fun sendResult(isForce: Boolean = false) {
        setResult(RESULT_OK, resultIntent)
        dismiss()
    }

    /**
     * JavaScript bridge calls arrive off the main thread, which is why sendResult is posted to the
     * main looper. A message is handled here only when it decodes and its action matches the
     * list-load resource string. A decoding failure leaves callbackId null, so the raw JSON falls
     * through to the superclass.
     */
    @JavascriptInterface
    override fun postJsMessage(json: String) {
        if (!isSdkHostPage()) return
        var callbackId: Int? = null
        var requestListLoadResult: SendToJs? = null

        try {
            val jsonFormat = jsonFormat
            val callbackAny = jsonFormat.decodeFromString<JsCallbackAny<CommonParam>>(json)
            callbackId = callbackAny.callbackId
            if (callbackAny.callable.action == util.getLocaleString(R.string.callback_action_request_list_load)) {
                // A null first parameter stores nothing, but the sheet still finishes. An empty
                // params list throws and is caught, leaving callbackId set but no reply, so the
                // superclass handles the message.
                callbackAny.callable.params[0]?.let {
                    resultIntent.putString(
                        util.getLocaleString(R.string.callback_result_request_list_load),
                        Json.encodeToString(CommonParam.serializer(), it)
                    )
                }
                // Posting runs the dismissal after this call returns, so the reply below is still
                // sent to the page first.
                Handler(Looper.getMainLooper()).post { sendResult(true) }
                requestListLoadResult = SendToJs(true, "")
            }
        } catch (e: Exception) {
            e.toString()
        }

        when {
            // The sheet answers the callback only when both the id and a list-load reply exist.
            callbackId != null && requestListLoadResult != null -> {
                repostJson(callbackId, requestListLoadResult)
            }
            else -> {
                super.postJsMessage(json)
            }
        }
    }
}
