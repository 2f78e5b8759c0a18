/*
 * Shows a web page inside a bottom sheet and lets pages on the configured SDK host call into the
 * app through a JavaScript bridge that stores and reads keys in shared preferences. In
 * onViewCreated the header is set up first, then the sheet is sized, then the WebView is
 * configured and loaded from the fragment arguments. Page scripts call postJsMessage on the bridge
 * thread. It decodes a JsCallback, dispatches on its action, and repostJson posts the reply back
 * to the page on the main thread. Navigation passes through handleOverrideUrlLoading, which can
 * end the sheet with a logout result or hand a link to an external browser. Results reach the
 * caller through FragmentResults under FRAGMENT_RESULT_KEY.
 */
package jp.soltara.tixpluslib.ticket.web

import androidx.fragment.app.FragmentManager
import app.reflect.FragmentResults
import kotlinx.serialization.json.Json

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import java.util.concurrent.FutureTask

import com.google.android.material.bottomsheet.BottomSheetBehavior

import jp.soltara.tixpluslib.JsCallback
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.SendToJs
import jp.soltara.tixpluslib.ticket.BaseBottomSheet

/**
 * Open base sheet: bottomSheetState is applied in initBottomSheet, and subclasses can override the
 * page-finish, navigation, close and header-title hooks.
 */
open class WebViewBottomSheet(
    private val bottomSheetState: Int = BottomSheetBehavior.STATE_EXPANDED
) : BaseBottomSheet() {

    companion object {
        const val TAG = "ModalBottomSheet"
        const val ARG_URL = "url"
        const val ARG_HEADER_TITLE = "headerTitle"
        const val ARG_POST_DATA = "postData"
        const val FRAGMENT_RESULT_KEY = "webViewModal"
        const val RESULT_ARG_STATUS = "result"
        const val RESULT_ARG_LOGOUT = "web_view_logout"
        /**
         * A URL containing either flag substring anywhere is opened outside the sheet rather than
         * in the WebView.
         */
        const val PATTERN_EXTERNAL_LINK_FLAG = "_nb_=1"
        const val PATTERN_EXTERNAL_LINK_FLAG2 = "_normalbrowse_=1"
        /**
         * When this boolean argument is true, ARG_URL holds HTML markup to render, not an address.
         */
        const val PARAM_HTML_STRING_FLAG = "isHTMLString"
    }

    /**
     * Stays null until initReloadButton runs, so setReloadButton does nothing before that.
     */
    private var reloadButton: ImageButton? = null
    /**
     * Assigned in initWebView; made visible only for plain GET loads and hidden again by
     * handlePageFinished.
     */
    lateinit var mProgressBar: ProgressBar

    // handler
    private val mHandler = Handler(Looper.getMainLooper())

    // WebView
    private lateinit var mWebView: TixWebView
    val jsonFormat: Json = Json { ignoreUnknownKeys = true }

    // set via javascript
    var mNonceString = ""

    /**
     * Becomes true only when show() gets a true result from reserveCreate(); setResultListener
     * checks it, so the listener must be set after show().
     */
    private var isShowing = false

    // TextView
    private lateinit var mHeaderTitle: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_web_view_bottom_sheet,
            container,
            false
        )
    }

    /**
     * Header views are bound before the WebView is configured, so mHeaderTitle is already
     * initialised when the bridge later posts setHeaderTitle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val behavior = getBottomSheetBehavior()
        initHeaderItems(view)
        initBottomSheet(view, behavior)
        initWebView(view)
    }

    /**
     * The client only forwards to handlePageFinished and handleOverrideUrlLoading, so subclasses
     * can change either without replacing the client.
     */
    open fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                handlePageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // With no request, false lets the WebView load the page itself.
                if (request != null) {
                    return handleOverrideUrlLoading(request.url.toString())
                }
                return false
            }
        }

    }

    /**
     * The peek height is 80% of the window height, e.g. 2000 px gives 1600 px. The web view root
     * is sized to the window height minus a navigation-bar dimension.
     */
    override fun initBottomSheet(
        view: View,
        bottomSheetBehavior: BottomSheetBehavior<FrameLayout>?
    ) {
        val displayHeight = util.getWindowHeight()

        bottomSheetBehavior?.apply {
            state = bottomSheetState
            // Must be set before peekHeight, which is computed from it.
            halfExpandedRatio = 0.8f
            peekHeight = (displayHeight * halfExpandedRatio).toInt()
        }

        // Without arguments the web view root keeps its layout height.
        arguments?.let {
            val adjustHeight: Int
            val webViewFrame = view.findViewById<ViewGroup>(R.id.web_view_root)!!
            // A missing flag or 0 selects height_0; any other value selects height_1.
            adjustHeight = when (it.getInt("deviceSizeFlag", 0)) {
                0 -> R.dimen.ticket_navigation_bar_height_0
                else -> R.dimen.ticket_navigation_bar_height_1
            }
            val current = webViewFrame.layoutParams
            // For example, a 2000 px window and a 168 px dimension give a frame height of 1832 px.
            current.height = displayHeight - resources.getDimension(adjustHeight).toInt()
            webViewFrame.layoutParams = current
        }
    }

    private fun initHeaderItems(view: View) {
        val headerView = view.findViewById<ConstraintLayout>(R.id.navigation_main_layout)!!
        val color = util.getColorByResources(R.color.transparent_white_tix)
        headerView.setBackgroundColor(color)

        val closeButton = view.findViewById<ImageButton>(R.id.close_button)!!
        closeButton.visibility = View.VISIBLE
        closeButton.setOnClickListener { onCloseButtonClick() }

        mHeaderTitle = view.findViewById(R.id.header_title)!!
        // When a subclass returns true, the title starts blank and is filled only through
        // setHeaderTitle.
        if (!isVariableHeaderTitle()) {
            mHeaderTitle.text = getDefaultHeaderTitle()
        }
    }

    /**
     * Sends RESULT_CANCELED with no extras; setResult posts the send, so it runs after dismiss()
     * has been called.
     */
    open fun onCloseButtonClick() {
        setResult(Activity.RESULT_CANCELED, null)
        dismiss()
    }

    /**
     * A null title, or one equal to the page's current URL, falls back to the ARG_HEADER_TITLE
     * argument, or to "" if that is absent.
     */
    fun setHeaderTitle(title: String?) {
        var currentTitle = title
        if (mWebView.url == currentTitle) {
            currentTitle = null
        }

        mHeaderTitle.text = currentTitle ?: getDefaultHeaderTitle()
    }

    open fun isVariableHeaderTitle(): Boolean {
        return false
    }

    private fun getDefaultHeaderTitle(): String {
        return arguments?.getString(ARG_HEADER_TITLE) ?: ""
    }

    /**
     * Remote debugging is on only for debuggable builds. The cache, disk files included, is
     * cleared before anything loads.
     */
    private fun initWebView(view: View) {
        WebView.setWebContentsDebuggingEnabled(
            (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        mWebView = view.findViewById(R.id.web_view)!!
        mWebView.clearCache(true)

        mWebView.webViewClient = createWebViewClient()

        mProgressBar = view.findViewById(R.id.progressBar)!!
        javaScriptEnabled()
        mWebView.settings.textZoom = 100

        arguments?.let {
            val url = it.getString(ARG_URL)
            val postData = it.getString(ARG_POST_DATA)
            val htmlData = it.getBoolean(PARAM_HTML_STRING_FLAG, false)
            // Precedence is HTML flag, then POST data, then plain load; with no ARG_URL nothing is
            // loaded.
            if (url != null) {
                if (htmlData) {
                    mWebView.loadDataWithBaseURL(null, url, "text/html", "UTF8", null);
                } else if (postData != null) {
                    // The POST body is the argument string encoded by toByteArray, which uses
                    // UTF-8.
                    mWebView.postUrl(url, postData.toByteArray())
                } else {
                    mProgressBar.visibility = View.VISIBLE
                    mWebView.loadUrl(url)
                }
            }
        }
    }

    /**
     * Overrides that skip super must hide the progress bar themselves.
     */
    open fun handlePageFinished(view: WebView?, url: String?) {
        mProgressBar.visibility = View.INVISIBLE
    }

    /**
     * Needs mWebView assigned, because it enables JavaScript and then registers the bridge object.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun javaScriptEnabled() {
        mWebView.settings.javaScriptEnabled = true
        initializeJavascriptInterface()
    }

    fun loadUrl(url: String) {
        mWebView.loadUrl(url)
    }

    @SuppressLint("JavascriptInterface")
    private fun initializeJavascriptInterface() {
        // The same fragment is exposed under two names, so page scripts reach its
        // @JavascriptInterface methods, here only postJsMessage, through either.
        mWebView.addJavascriptInterface(this, "androidCallbackHandler")
        mWebView.addJavascriptInterface(this, "EmtgHelperPlugin")
    }

    // 外部ブラウザを開く
    private fun startBrowser(url: String, confirming: Boolean) {
        // Opens nothing for an empty URL or when confirming is true.
        if (url.isEmpty()) return

        if (!confirming) {
            startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
        }
    }

    /** Whether the sheet's page is on the ticket host, the only one that may use the bridge. */
    protected fun isSdkHostPage(): Boolean = isSdkHostPage(mWebView)

    /**
     * Runs on the WebView's bridge thread. Pages off the SDK host get no reply at all. Actions
     * that read params[0] need at least one parameter.
     */
    @JavascriptInterface
    open fun postJsMessage(json: String) {
        if (!isSdkHostPage()) return
        val callback = Json.decodeFromString(
            JsCallback.serializer(),
            json
        )
        // アプリ内外部での振り分け
        val sendToJs = when (callback.callable.action) {
            "setLoginSessionId" -> {
                // login session id をローカルに保持
                setLoginSessionId(callback.callable.params[0])

                // Setter actions reply success with an empty message.
                SendToJs(true, "")
            }
            "setOemUserId" -> {
                // oem user id をローカルに保持
                setOemUserId(callback.callable.params[0])

                SendToJs(true, "")
            }
            "setAppKeys" -> {
                // Replies false when fewer than five keys are given.
                SendToJs(setAppKeys(callback.callable.params), "")
            }
            "getAppKeys" -> {
                getAppKeys()
            }
            "getAppAid" -> {
                getAppAid()
            }
            "getAppUid" -> {
                getAppUid()
            }
            "getDeviceToken" -> {
                getDeviceToken()
            }
            "getLanguageCode" -> {
                getLanguageCode()
            }
            "startPiaAuth" -> {
                // Reads the language code before launching the Custom Tab, and that result becomes
                // the reply. A missing nonce parameter is stored as the text "null", because
                // null.toString() yields it.
                val languageCode = getLanguageCode()

                val uri = callback.callable.params[0].toUri()
                mNonceString = uri.getQueryParameter("nonce").toString()

                // pia認証を開始
                CustomTabsIntent.Builder().build().launchUrl(requireContext(), uri)

                languageCode
            }
            // This action name is the localized string resource, so matching depends on the
            // current locale's text. The title update is posted because views must be touched on
            // the main thread.
            util.getLocaleString(R.string.callback_action_set_page_title) -> {
                mHandler.post {
                    setHeaderTitle(callback.callable.params[0])
                }

                // Returns directly; this replies exactly as the shared call below would.
                return repostJson(callback.callbackId, SendToJs(true, ""))
            }

            else -> {
                // Unknown actions reply with failure.
                SendToJs(false, "")
            }
        }

        // Every action that reaches here replies once, under the caller's callbackId.
        repostJson(callback.callbackId, sendToJs)
    }

    /**
     * Backslashes are escaped before single quotes, so the backslash added before each quote is
     * not doubled: a'b becomes a\'b inside the generated '...' literal. loadUrl is posted to the
     * main thread, where WebView calls must run.
     */
    fun repostJson(callbackId: Int, sendToJs: SendToJs) {
        // js側に処理結果を返す
        val jString = Json.encodeToString(
            SendToJs.serializer(),
            sendToJs
        )
        // JS の文字列リテラルに埋め込むためにエスケープする
        val escaped = jString.replace("\\", "\\\\").replace("'", "\\'")
        mHandler.post { mWebView.loadUrl("javascript:receiveResultFromCallbackHandlerPostMessage('${callbackId}','${escaped}');") }
    }

    /**
     * app keys (user id, project code, language code, login session id, terminal)
     * を設定する
     */
    @SuppressLint("CommitPrefEdits")
    fun setAppKeys(appKeys: List<String>): Boolean {
        // Writes params 0 to 4 in this order; extra elements are ignored. apply() persists
        // asynchronously.
        val editor = getPreferences().edit()

        if (appKeys.size < 5) {
            return false
        }

        editor.putString("emtg_key_user_id", appKeys[0])
        editor.putString("emtg_project_code", appKeys[1])
        editor.putString("emtg_key_lang_code", appKeys[2])
        editor.putString("emtg_login_session_id", appKeys[3])
        editor.putString("emtg_key_terminal", appKeys[4])
        editor.apply()

        return true
    }

    private fun getAppUid(): SendToJs {
        val pres = getPreferences()
        // Because the default is "-", a missing key still replies success with "-"; the failure
        // branch needs getString to return null.
        return pres.getString("APP-UID", "-")?.let {
            SendToJs(true, it)
        } ?: SendToJs(false, "App Uid is null")
    }

    private fun getAppAid(): SendToJs {
        val pres = getPreferences()
        return pres.getString("APP-AID", "-")?.let {
            SendToJs(true, it)
        } ?: SendToJs(false, "App Aid is null")
    }

    private fun getDeviceToken(): SendToJs {
        val pres = getPreferences()
        // A missing or empty token both reply failure.
        val token = pres.getString("emtg_device_token", "")
        return if (!token.isNullOrEmpty()) {
            SendToJs(true, token)
        } else {
            SendToJs(false, "Device token is null")
        }
    }

    /**
     * app keys (user id, project code, language code, terminal)
     * を取得する
     */
    private fun getAppKeys(): SendToJs {
        // Joins four values with commas, e.g. "u1,P1,ja,T1". The login session id is not included.
        // Only an empty or missing user id fails; other missing values become empty fields.
        val pres = getPreferences()

        val userId = pres.getString("emtg_key_user_id", null)
        val projectCode = pres.getString("emtg_project_code", "")
        val langCode = pres.getString("emtg_key_lang_code", "")
        val term = pres.getString("emtg_key_terminal", "")
        return if (!userId.isNullOrEmpty()) {
            val param = "$userId,$projectCode,$langCode,$term"

            SendToJs(true, param)
        } else {
            SendToJs(false, "Get App Keys failed")
        }
    }

    private fun getLanguageCode(): SendToJs {
        val pres = getPreferences()

        // Missing or empty language code replies failure.
        val langCode = pres.getString("emtg_key_lang_code", null)
        return if (!langCode.isNullOrEmpty()) {
            SendToJs(true, langCode)
        } else {
            SendToJs(false, "Language code is null")
        }
    }

    // oem user id をローカルに保持
    private fun setOemUserId(oemUserId: String) {
        val pres = getPreferences()
        pres.edit {
            putString("emtg_oem_user_id", oemUserId)
        }
    }

    // login session id をローカルに保持
    private fun setLoginSessionId(sessionId: String) {
        val pres = getPreferences()

        pres.edit {
            putString("emtg_login_session_id", sessionId)
        }
    }

    /**
     * All bridge keys live in the "EmtgPreferences" file, which isSdkHostPage also reads.
     * requireActivity() throws if the fragment is detached.
     */
    private fun getPreferences(): SharedPreferences {
        return requireActivity().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
    }

    /**
     * app event
     */
    open fun handleOverrideUrlLoading(url: String): Boolean {
        // Matches the logout scheme anywhere in the URL and returns true, so the WebView does not
        // load it.
        if (url.contains("tixsdkschme://evictWeb/")) {
            webViewLogoutAction()
            return true
        }

        if (url.contains(PATTERN_EXTERNAL_LINK_FLAG) || url.contains(
                PATTERN_EXTERNAL_LINK_FLAG2
            )
        ) {
            // Returning true cancels the in-sheet load after handing the URL to the browser.
            startBrowser(url, false)
            return true
        }
        // Any other URL returns false, so the WebView loads it itself.
        return if (url.contains("privilege")) {
            false
        } else if (url.contains("memocolle")) {
            false
        } else {
            false
        }
    }

    fun setReloadButton(enable: Boolean) {
        if (enable) {
            reloadButton?.isEnabled = true
        } else {
            reloadButton?.isEnabled = false
        }
    }

    /**
     * Needs the sheet's inflated view. A click disables the button, clears the cache and reloads;
     * it stays disabled until setReloadButton(true) is called.
     */
    fun initReloadButton(view: View) {
        reloadButton = view.findViewById(R.id.reload_button)!!
        reloadButton?.visibility = View.VISIBLE
        reloadButton?.setOnClickListener {
            setReloadButton(false)
            mWebView.clearCache(true)
            mWebView.reload()
        }
    }

    /**
     * Before show() has set isShowing, this registers nothing.
     */
    fun setResultListener(listener: (String, Bundle) -> Unit) {
        if (isShowing) {
            FragmentResults.listen(
                this,
                FRAGMENT_RESULT_KEY,
                listener
            )
        }
    }

    /**
     * Keys in option are merged after the status, so an option key named "result" replaces it. The
     * send is posted and runs on a later main-loop turn.
     */
    fun setResult(result: Int, option: Bundle?) {
        val bundle = bundleOf(
            RESULT_ARG_STATUS to result
        )
        if (option != null) {
            bundle.putAll(option)
        }

        mHandler.post {
            // ...and send it to the caller
            FragmentResults.send(bundle, this, FRAGMENT_RESULT_KEY)
        }
    }

    /**
     * Reports RESULT_OK with RESULT_ARG_LOGOUT set to true, then closes the sheet.
     */
    private fun webViewLogoutAction() {
        setResult(Activity.RESULT_OK, bundleOf(
            RESULT_ARG_LOGOUT to true
        ))
        dismiss()
    }

    /**
     * The sheet is shown, and isShowing set, only when reserveCreate() returns true.
     */
    override fun show(manager: FragmentManager) {
        if (reserveCreate()) {
            isShowing = true
            show(manager, TAG)
        }
    }

    fun webViewReload() {
        mWebView.reload()
    }

    /**
     * Holds only the URL and title; POST data and the HTML flag must be added separately.
     */
    fun getDefaultArguments(url: String, title: String): Bundle {
        return bundleOf(ARG_URL to url, ARG_HEADER_TITLE to title)
    }
}

/**
 * Whether the page on the web view is on the ticket host (emtg_KEY_SDK_HOST, scheme and
 * authority): only those pages may use the JavaScript bridge. The bridge runs on its own thread,
 * so the page's address is read on the main thread.
 */
internal fun isSdkHostPage(webView: WebView): Boolean {
    // Off the main thread, a FutureTask is posted to the main looper, and get() blocks the bridge
    // thread until it has read the URL.
    val url = if (Looper.myLooper() == Looper.getMainLooper()) webView.url
        else FutureTask { webView.url }.also { Handler(Looper.getMainLooper()).post(it) }.get()
    // A null URL parses from "", has no authority, and so fails the check.
    val page = Uri.parse(url ?: "")
    val sdkHost = Uri.parse(webView.context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        .getString("emtg_KEY_SDK_HOST", "") ?: "")
    return page.authority != null && page.scheme == sdkHost.scheme && page.authority == sdkHost.authority
}
