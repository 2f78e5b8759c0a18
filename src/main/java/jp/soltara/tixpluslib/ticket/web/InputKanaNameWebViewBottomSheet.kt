/*
 * Shows the kana name input page in a bottom sheet and closes it when the page navigates to an app
 * hook URL. The WebView client sends each navigation to handleOverrideUrlLoading. There the update
 * hook returns RESULT_OK with a flag, and the afterwords hook closes the sheet the same way the
 * close button does.
 */
package jp.soltara.tixpluslib.ticket.web

import android.app.Activity
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf

/**
 * カナ氏名入力Web画面
 */
class InputKanaNameWebViewBottomSheet : WebViewBottomSheet() {
    companion object {
        const val RESULT_ARG_NAME_KANA_UPDATE = "name_kana_update"
    }

    override fun createWebViewClient(): WebViewClient {
        // The client forwards page finish to the sheet, refuses HTTP auth and sends every
        // navigation through handleOverrideUrlLoading.
        return object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                this@InputKanaNameWebViewBottomSheet.handlePageFinished(view, url)
            }

            override fun onReceivedHttpAuthRequest(
                view: WebView,
                handler: HttpAuthHandler,
                host: String?,
                realm: String?
            ) {
                // Cancels any HTTP auth challenge, so a protected page fails instead of asking for
                // credentials.
                handler.cancel()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest?
            ): Boolean {
                // A null request returns false, so the WebView loads it normally.
                var overrideUrlLoading = false
                request?.let { webReq ->
                    overrideUrlLoading = handleOverrideUrlLoading(webReq.url.toString())
                }
                return overrideUrlLoading
            }
        }
    }

    override fun handleOverrideUrlLoading(url: String): Boolean {
        if (super.handleOverrideUrlLoading(url)) {
            return true
        }

        when {
            // The update hook sets RESULT_OK with name_kana_update true and closes the sheet.
            url.startsWith("emtgticketapp://profile/name_kana/update/") -> {
                this.setResult(
                    Activity.RESULT_OK,
                    bundleOf(RESULT_ARG_NAME_KANA_UPDATE to true)
                )
                this.dismiss()
                return true
            }

            url.startsWith("emtgticketapp://profile/name_kana/afterwords/") -> {
                // The afterwords hook ends the same way as the close button, with a cancelled
                // result.
                onCloseButtonClick()
                return true
            }
        }
        // Any other URL is left for the WebView to load.
        return false
    }

    override fun onCloseButtonClick() {
        // Sends RESULT_CANCELED with an empty inputKanaName before closing.
        this.setResult(Activity.RESULT_CANCELED, bundleOf("inputKanaName" to ""))
        this.dismiss()
    }
}
