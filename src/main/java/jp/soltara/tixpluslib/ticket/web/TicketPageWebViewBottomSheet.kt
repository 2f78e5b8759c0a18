/*
 * Abstract base for bottom sheets that show a ticket page for one order and report back through
 * dialog results. Subclasses provide getDefaultArguments(parent, orderNo), which can call the
 * helper that builds the page URL from SharedPreferences values and a URL resource. The header
 * title follows each loaded page's title. A list-load message from the page's JavaScript stores
 * its first parameter in resultIntent and closes the sheet with RESULT_OK, and closing by hand
 * returns RESULT_CANCELED.
 */
package jp.soltara.tixpluslib.ticket.web

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import jp.soltara.tixpluslib.CommonParam
import jp.soltara.tixpluslib.JsCallbackAny
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.SendToJs
import jp.soltara.tixpluslib.ticket.BaseFragment
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

abstract class TicketPageWebViewBottomSheet: WebViewBottomSheet() {

    /**
     * Filled by postJsMessage and sent as the RESULT_OK bundle by sendResult.
     */
    var resultIntent: Bundle = Bundle()

    fun getDefaultArguments(
        parent: BaseFragment,
        orderNo: String,
        @StringRes urlResId: Int,
        @StringRes titleResId: Int
    ): Bundle {
        // Reads the host, project code, user, session and language from the parent activity's
        // private preferences; missing keys become empty strings.
        val parentPrefs = parent.requireActivity().getSharedPreferences(
            "EmtgPreferences",
            Context.MODE_PRIVATE)
        val projectCode = "${parentPrefs.getString("emtg_project_code", "")}"
        val sdkHost = "${parentPrefs.getString("emtg_KEY_SDK_HOST", "")}"
        val userId = parentPrefs.getString("emtg_key_user_id", "")
        val sessionId = parentPrefs.getString("emtg_login_session_id", "")
        val langCode = parentPrefs.getString("emtg_key_lang_code", "")
        // The URL is host + resource path + project code + query. For example, host "H", path
        // "/p/", project "X", user "u", session "s", language "ja" and order "9" give
        // "H/p/X?user_id=u&uuid=s&lang_code=ja&order_no=9", with each value inserted as stored.
        return getDefaultArguments(
            url = parent.util.getLocaleString(urlResId).let { "$sdkHost$it$projectCode" } +
                "?user_id=$userId" +
                "&uuid=$sessionId" +
                "&lang_code=$langCode" +
                "&order_no=$orderNo",
            title = parent.util.getLocaleString(titleResId))
    }

    /**
     * Each subclass picks its own URL and title resources for a given order.
     */
    abstract fun getDefaultArguments(parent: BaseFragment, orderNo: String): Bundle

    override fun isVariableHeaderTitle(): Boolean = true

    override fun handlePageFinished(view: WebView?, url: String?) {
        super.handlePageFinished(view, url)
        // The page's own title replaces the header after each load, matching isVariableHeaderTitle
        // returning true.
        setHeaderTitle(view?.title)
        setReloadButton(true)
    }

    override fun createWebViewClient() = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            handlePageFinished(view, url)
        }

        // A null request is not overridden, so the WebView loads the URL itself.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) =
            request?.let { handleOverrideUrlLoading(it.url.toString()) } ?: false
    }

    override fun onCloseButtonClick() {
        // Closing returns RESULT_CANCELED with "distribution" set to false.
        setResult(RESULT_CANCELED, bundleOf("distribution" to false))

        dismiss()
    }

    /**
     * Open, so subclasses can change how the stored result is delivered.
     */
    open fun sendResult(isForce: Boolean = false) {
        setResult(RESULT_OK, resultIntent)
        dismiss()
    }

    /**
     * Bridge calls arrive off the main thread, so finishing is posted to the main looper, while
     * the reply to the page is sent here first. Messages that fail to decode, or that have another
     * action, go to the superclass unchanged.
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
                // A null first parameter stores nothing but still finishes. An empty list throws,
                // is caught, and sends the message to the superclass.
                callbackAny.callable.params[0]?.let {
                    resultIntent.putString(
                        util.getLocaleString(R.string.callback_result_request_list_load),
                        Json.encodeToString(CommonParam.serializer(), it)
                    )
                }
                Handler(Looper.getMainLooper()).post { sendResult(true) }
                requestListLoadResult = SendToJs(true, "")
            }
        } catch (e: Exception) {
            e.toString()
        }

        when {
            // The callback gets a direct reply only for a handled list-load action.
            callbackId != null && requestListLoadResult != null -> {
                repostJson(callbackId, requestListLoadResult)
            }
            else -> {
                super.postJsMessage(json)
            }
        }
    }
}
