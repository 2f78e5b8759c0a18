/*
 * Hosts a web login flow in a WebView and connects the page's JavaScript to native storage,
 * intents and SMS consent. onCreateView installs the client, the bridge object and the user agent
 * before loading the launch URL. The page then calls postJsMessage, which reads or writes the
 * "EmtgPreferences" store and replies through receiveResultFromCallbackHandlerPostMessage on the
 * main thread. The WebViewClient sends marked URLs to other apps, to the ticket list fragment, to
 * a rewritten host or to logout. Two receivers feed results back in: an OIDC redirect that reloads
 * the page, and an SMS consent result that fills the one-time code field.
 */
package jp.soltara.tixpluslib.ticket.web

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import jp.soltara.tixpluslib.JsCallback
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.SendToJs
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.api.TpSDKUserAgent
import jp.soltara.tixpluslib.helper.SoltaraHelper
import jp.soltara.tixpluslib.ticket.BaseFragment
import jp.soltara.tixpluslib.ticket.Dialog
import jp.soltara.tixpluslib.ticket.list.TicketListParentFragment
import kotlinx.serialization.json.Json
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class LoginWebViewFragment : BaseFragment() {

    /**
     * Collects every non-overlapping run of four digits, left to right, or an empty list if there
     * are none. Longer runs are cut into pieces: "12345678" gives ["1234", "5678"], and "123456"
     * gives only ["1234"] because the trailing "56" is too short.
     */
    private fun extractFourDigitStrings(text: String): List<String> {
        val pattern = Pattern.compile("\\d{4}")
        val matcher = pattern.matcher(text)
        val result = mutableListOf<String>()

        while (matcher.find()) {
            result.add(matcher.group())
        }

        return result
    }

    /**
     * A missing key and an empty stored value both give the failure reply, because the default
     * read is "".
     */
    private fun getDeviceToken(): SendToJs {
        val prefs: SharedPreferences = requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val deviceToken: String? = prefs.getString("emtg_device_token", "")
        return if (deviceToken.isNullOrEmpty()) {
            SendToJs(false, "Device token is null")
        } else {
            SendToJs(true, deviceToken)
        }
    }

    /**
     * The flag is stored as the text "true" or "false", not as a boolean. When the key is absent,
     * the result is the text "false".
     */
    private fun get_smsFinish(): String? {
        val prefs: SharedPreferences =
            requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)

        return prefs.getString("smsFinish", false.toString())
    }

    /**
     * Takes the first four-digit run in the SMS text. For "code 4821, valid 10 min" the runs are
     * ["4821"], so the result is "4821". A message with no such run gives "".
     */
    private fun parseOneTimeCode(message: String): String {
        val codeList = extractFourDigitStrings(message)
        return if (codeList.isNotEmpty() && codeList[0].length == 4) {
            codeList[0]
        } else {
            ""
        }
    }

    companion object {
        /**
         * These live in the companion object, so every instance of this fragment shares them. The
         * setters below ignore null.
         */
        var mAppversion: String = ""
        var langCode: String = ""

        /**
         * Acts only on RESULT_OK with a data intent, so a cancelled or denied consent changes
         * nothing. The SMS text is reduced to a code and written into the page element auth_val.
         * An input event is then dispatched so the page's own listeners see the new value.
         */
        private fun onSmsConsentResult(
            fragment: LoginWebViewFragment,
            activityResult: ActivityResult?,
        ) {
            if (activityResult != null && activityResult.resultCode == Activity.RESULT_OK) {
                val result = activityResult.data
                if (result != null) {
                    val data = result.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: ""
                    // The code is placed inside a single-quoted JavaScript string.
                    // parseOneTimeCode only ever returns four digits or "", so that quoting holds.
                    val func =
                        """
                        document.getElementById('auth_val').value = '${fragment.parseOneTimeCode(data)}';document.getElementById('auth_val').dispatchEvent(new Event('input'));
                        """.trimIndent()
                    fragment.mWebView.evaluateJavascript(func, null)
                }
            }
        }

        private fun onSmsStartFailure(exception: Exception) {
            // Failures to start the consent flow are ignored.
        }

        /**
         * Calls the page's receiver through a javascript: URL, passing the callback id and the
         * JSON reply as single-quoted arguments. This touches the WebView, so it must run on the
         * main thread, which is why postJsMessage posts it through mHandler.
         */
        private fun postJsResultToWeb(
            fragment: LoginWebViewFragment,
            result: JsCallback,
            returnJson: String,
        ) {
            fragment.mWebView.loadUrl(
                "javascript:receiveResultFromCallbackHandlerPostMessage('" + result.callbackId + "','" + returnJson + "');",
            )
        }
    }

    /**
     * Registered in a property initializer because activity-result launchers must be registered
     * before the fragment is created. Results are passed on to onSmsConsentResult.
     */
    private val requestSmsResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { onSmsConsentResult(this, it) }

    /**
     * The SMS_RETRIEVED broadcast carries a consent intent. Launching it asks the user to share
     * the message, and the answer comes back through requestSmsResult.
     */
    private fun requestSmsCode(intent: Intent) {
        val messageIntent = intent.getParcelableExtra<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
        requestSmsResult.launch(messageIntent)
    }

    /**
     * The same agent string goes to the WebView and to the JVM "http.agent" property, so
     * URLConnection requests in this process that use the default agent send it too.
     */
    private fun init() {
        mWebView.settings.setUserAgentString(TpSDKUserAgent.shared(requireContext()))
        System.setProperty("http.agent", TpSDKUserAgent.shared(requireContext()))
    }

    private fun initializeJavascriptInterface() {
        // The page reaches this object as androidCallbackHandler. Only methods annotated
        // @JavascriptInterface, here postJsMessage, are callable from script.
        mWebView.addJavascriptInterface(this, "androidCallbackHandler")
    }

    private val ERROR_PAGE_PATH = "file:///android_asset/error.html"
    /**
     * Bound to the main looper; used to move bridge replies from the bridge thread to the UI
     * thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    lateinit var mWebView: WebView
    lateinit var mProgressBar: ProgressBar
    /**
     * Set from the "url" argument in onCreateView. redirectReceiver replaces it after an OIDC
     * redirect.
     */
    var launchUrl: String = ""
    /**
     * Taken from the fragment arguments. It is sent on every OIDC redirect broadcast, before the
     * page reloads.
     */
    private var mPendingIntent: PendingIntent? = null
    /**
     * Reacts only when the broadcast carries the redirect URI extra. The new URL is the stored
     * host, plus the localized redirect path, plus the text after the first "?". For example,
     * "cb?code=abc&state=x" contributes "code=abc&state=x". If the URI has a second "?", the text
     * after it is dropped.
     */
    private val redirectReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context?,
                intent: Intent?,
            ) {
                mPendingIntent?.send()
                intent?.getStringExtra("jp.soltara.tixpluslib.helper.EXTRA_REDIRECT_URI")?.let {
                    val prefs =
                        requireContext().getSharedPreferences(
                            "EmtgPreferences",
                            Context.MODE_PRIVATE,
                        )
                    val host = prefs.getString("emtg_KEY_SDK_HOST", "")
                    var splitParam = it.split("?")
                    launchUrl = host + util.getLocaleString(R.string.REDILECT_OIDC) + splitParam[1]
                    mWebView.loadUrl(launchUrl)
                }
            }
        }

    /**
     * Only an SMS_RETRIEVED_ACTION broadcast with extras and SUCCESS status launches the consent
     * step. Other status codes are ignored without any reply.
     */
    private val smsVerificationReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent != null
                    && intent.action == SmsRetriever.SMS_RETRIEVED_ACTION
                    && intent.extras != null
                ) {
                    val extras: Bundle? = intent.extras
                    // The cast expects EXTRA_STATUS to be present in the extras.
                    val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                    when (status.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            requestSmsCode(intent)
                        }
                    }
                }
            }
        }

    /**
     * Failures for URLs ending in favicon.ico are ignored, so a missing site icon never turns the
     * page into the error page.
     */
    private fun isSkipError(request: WebResourceRequest?): Boolean {
        val url = request?.url ?: return false
        return url.toString().endsWith("favicon.ico")
    }

    /**
     * Query flags that mark a link for the external browser. They are matched as substrings
     * anywhere in the URL.
     */
    private val PATTERN_EXTERNAL_LINK_FLAG = "_nb_=1"
    private val PATTERN_EXTERNAL_LINK_FLAG2 = "_normalbrowse_=1"
    private val PATTERN_SCHEME_TEL = "tel:"

    var updateTicket: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Registered on the local broadcast manager and removed in onDestroyView, so the receiver
        // lives exactly as long as this view.
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(
                redirectReceiver,
                IntentFilter("jp.soltara.tixpluslib.helper.ACTION_REDIRECT_OIDC"),
            )
        // Remote debugging of web contents is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        val view = inflater.inflate(R.layout.fragment_tickte_login_web_view_tix, container, false)
        mWebView = view.findViewById(R.id.ticket_web_view)!!
        mProgressBar = view.findViewById(R.id.progressBar)!!
        mWebView.settings.javaScriptEnabled = true
        launchUrl = arguments?.getString("url").toString()
        mPendingIntent = arguments?.getPendingIntent(util.getLocaleString(R.string.COMPILATION_PENDING_INTENT))
        if (!launchUrl.contains("sdk_version")) {
            val sdkVer = "sdk_version=2.1.2"
            launchUrl =
                if (Uri.parse(launchUrl).query != null) {
                    "$launchUrl&$sdkVer"
                } else {
                    "$launchUrl?$sdkVer"
                }
        }
        // The client, the bridge and the user agent are all installed before the first loadUrl, so
        // the first page already has interception and window.androidCallbackHandler.
        updateLayout(view)
        setWebViewClient(mWebView)
        initializeJavascriptInterface()
        init()
        // When offline, a dialog is shown instead. The page is not loaded and the progress bar
        // stays hidden.
        if (!isOnline()) {
            isOfflineConfirmDialog()
        } else {
            mProgressBar.visibility = View.VISIBLE
            mWebView.loadUrl(launchUrl)
        }
        return view
    }

    /**
     * Dispatches on callable.action through independent if blocks. An unknown action keeps the
     * default reply SendToJs(false, ""). Every recognized or unknown action gets exactly one
     * reply, tagged with the request's callbackId. If isSdkHostPage reports false, nothing runs
     * and no reply is sent.
     */
    @JavascriptInterface
    fun postJsMessage(json: String) {
        if (!isSdkHostPage(mWebView)) return
        var result = SendToJs(false, "")
        // If the JSON is malformed, decoding throws before the reply is posted, so the page's
        // callback is never answered.
        val jsCallbackData: JsCallback = Json.decodeFromString(JsCallback.serializer(), json)
        if (jsCallbackData.callable.action == "setLoginSessionId") {
            // Actions that read params[0] expect at least one parameter.
            setLoginSessionId(jsCallbackData.callable.params[0])
            result = SendToJs(true, "")
        }
        if (jsCallbackData.callable.action == "setOemUserId") {
            setOemUserId(jsCallbackData.callable.params[0])
            result = SendToJs(true, "")
        }
        if (jsCallbackData.callable.action == "setAppKeys") {
            val status = setAppKeys(jsCallbackData.callable.params)
            result = SendToJs(status, "")
        }
        if (jsCallbackData.callable.action == "getAppKeys") {
            result = getAppKeys()
        }
        // This action always answers failure; no phone number is read.
        if (jsCallbackData.callable.action == "getPhoneNumber") {
            result = SendToJs(false, "")
        }
        if (jsCallbackData.callable.action == "getAppAid") {
            result = getAppAid()
        }
        if (jsCallbackData.callable.action == "getAppUid") {
            result = getAppUid()
        }
        if (jsCallbackData.callable.action == "getDeviceToken") {
            result = getDeviceToken()
        }
        if (jsCallbackData.callable.action == "getLanguageCode") {
            result = getLanguageCode()
        }
        if (jsCallbackData.callable.action == "getEventName") {
            getEventName(jsCallbackData.callable.params[0])
            result = SendToJs(true, "")
        }
        // Forwards the URL to the plugin listener, then opens it in a Custom Tab with
        // FLAG_ACTIVITY_NO_HISTORY, so that tab is not kept on the back stack. redirectReceiver
        // handles the ACTION_REDIRECT_OIDC broadcast that carries the redirect URI.
        if (jsCallbackData.callable.action == "startOIDC") {
            getEventName(jsCallbackData.callable.params[0])
            val uri = jsCallbackData.callable.params[0]
            val customTabsIntent = CustomTabsIntent.Builder().build()
            val intent = customTabsIntent.intent
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            val context = requireContext()
            intent.data = uri.toUri()
            ContextCompat.startActivity(context, intent, customTabsIntent.startAnimationBundle)
            result = SendToJs(true, "")
        }
        if (jsCallbackData.callable.action == "keepUserLoggedIn") {
            result = keepUserLoggedIn()
        }
        val returnJson = kotlinx.serialization.json.Json.encodeToString(SendToJs.serializer(), result)
        // The reply is serialized here on the bridge thread, but delivered on the main thread
        // because WebView calls must run there.
        mHandler.post { postJsResultToWeb(this, jsCallbackData, returnJson) }
    }

    /**
     * isOpenWebView is local state shared by this client's callbacks. An error sets it false, and
     * the next onPageCommitVisible loads the error page and sets it back to true. Resetting the
     * flag before loading the error page keeps the error page's own commit from looping.
     */
    fun setWebViewClient(webView: WebView) {
        var isOpenWebView = true
        webView.webViewClient =
            object : WebViewClient() {
                private fun handleOverrideUrlLoading(
                    view: WebView?,
                    url: String,
                ): Boolean {
                    if (url.contains(PATTERN_EXTERNAL_LINK_FLAG) || url.contains(PATTERN_EXTERNAL_LINK_FLAG2)) {
                        startBrowser(url, false)
                        return true
                    }

                    // A URL containing "tel:" anywhere is handed to whatever app handles
                    // ACTION_VIEW for it.
                    if (url.contains(PATTERN_SCHEME_TEL)) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        return true
                    }

                    // This test comes before the logout and hook checks. A URL containing both
                    // "privilege" and "logout_setting" therefore loads without clearing the login
                    // state.
                    if (url.contains("privilege") || url.contains("memocolle")) {
                        return false
                    }

                    // Stored login keys are cleared, but the page itself still loads in the
                    // WebView.
                    if (url.contains("logout_setting")) {
                        logoutAction()
                        return false
                    }

                    // Marks SMS login as finished before switching fragments.
                    // replaceToTicketListFragment depends on that flag being "true".
                    if (url.contains("tixsdkschme://myticket")) {
                        setSmsFinish("true")
                        replaceToTicketListFragment(url)
                        return true
                    }

                    // Nothing happens here, so such URLs continue on to the remaining checks.
                    if (url.contains("login_setting")) {
                        // 暫定処置としてWebViewに読み込ませる
                    }

                    // Records SMS completion and lets the page load normally.
                    if (url.contains("sms=smsongotmyticket")) {
                        setSmsFinish("true")
                        return false
                    }

                    // The literal prefix is replaced by the stored emtg_KEY_SDK_HOST value; the
                    // rest of the path and query is kept. The rewritten URL is loaded by hand, and
                    // the original navigation is cancelled.
                    if (url.contains("https://sdk_hook_url")) {
                        val prefs =
                            requireContext().getSharedPreferences(
                                "EmtgPreferences",
                                Context.MODE_PRIVATE,
                            )
                        val url =
                            url.replace(
                                "https://sdk_hook_url",
                                prefs.getString("emtg_KEY_SDK_HOST", null).toString(),
                            )
                        if (!isOnline()) {
                            view!!.settings.cacheMode = WebSettings.LOAD_DEFAULT
                        }
                        view!!.loadUrl(url)
                        return true
                    }

                    if (startBrowserIfNeed(url)) {
                        return true
                    }

                    return false
                }

                // Only the request-based overload is overridden. A null request is allowed to
                // load.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {
                    if (request != null) {
                        val url = request.url.toString()
                        return handleOverrideUrlLoading(view, url)
                    }
                    return false
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
                ) {
                    // Favicon failures skip both super and the flag change, so they never trigger
                    // the error page.
                    if (isSkipError(request)) return
                    super.onReceivedError(view, request, error)
                    isOpenWebView = false
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?,
                ) {
                    if (isSkipError(request)) return
                    super.onReceivedHttpError(view, request, errorResponse)
                    isOpenWebView = false
                }

                // Hides the progress bar on every finished page. When both emtg_tguard_id and
                // emtg_uuid are stored, it calls the page's keepUserLoggedIn(). The bridge action
                // keepUserLoggedIn blanks both keys, so after it runs, later pages skip this call.
                override fun onPageFinished(
                    view: WebView?,
                    url: String?,
                ) {
                        mProgressBar.visibility = View.INVISIBLE
                        super.onPageFinished(view, url)
                    val pref = context?.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
                    val tguardId = pref?.getString("emtg_tguard_id", "")
                    val uuid = pref?.getString("emtg_uuid", "")
                    if (!tguardId.isNullOrEmpty() && !uuid.isNullOrEmpty() && view != null) {
                        view!!.evaluateJavascript("javascript:keepUserLoggedIn()", null)
                    }
                }

                override fun onReceivedHttpAuthRequest(
                    view: WebView?,
                    handler: HttpAuthHandler?,
                    host: String?,
                    realm: String?,
                ) {
                    // HTTP authentication challenges are always cancelled; credentials are never
                    // supplied.
                    handler?.cancel()
                }

                override fun onPageCommitVisible(
                    view: WebView?,
                    url: String?,
                ) {
                    super.onPageCommitVisible(view, url)
                    if (!isOpenWebView) {
                        isOpenWebView = true
                        openErrorPage()
                    }
                }
            }
    }

    /**
     * The order of parameters is fixed: user id, project code, language code, login session id,
     * terminal. An empty list returns false and writes nothing; a non-empty list is expected to
     * hold at least five entries. The write is queued with apply, so it finishes asynchronously.
     */
    @SuppressLint("CommitPrefEdits")
    fun setAppKeys(appKeys: List<String>): Boolean {
        val prefs = requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        if (appKeys.isEmpty()) return false
        editor.apply {
            putString("emtg_key_user_id", appKeys[0])
            putString("emtg_project_code", appKeys[1])
            putString("emtg_key_lang_code", appKeys[2])
            putString("emtg_login_session_id", appKeys[3])
            putString("emtg_key_terminal", appKeys[4])
            apply()
        }
        return true
    }

    /**
     * Overwrites only the session id; the other app keys stay as they are.
     */
    fun setLoginSessionId(uuid: String?) {
        val prefs = requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.apply {
            putString("emtg_login_session_id", uuid)
            apply()
        }
    }

    fun setOemUserId(oem: String?) {
        val prefs = requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.apply {
            putString("emtg_oem_user_id", oem)
            apply()
        }
    }

    /**
     * Success depends only on the user id. The other three values default to "" and are joined
     * with commas in a fixed order that omits the session id. For example, "u1,P01,ja,T", or
     * "u1,,ja,T" when the project code is missing.
     */
    fun getAppKeys(): SendToJs {
        val prefs: SharedPreferences =
            requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val emtgClubUserId = prefs.getString("emtg_key_user_id", null)
        val projectCode = prefs.getString("emtg_project_code", "")
        val emtgLangCode = prefs.getString("emtg_key_lang_code", "")
        val emtgTerminal = prefs.getString("emtg_key_terminal", "")
        return if (emtgClubUserId.isNullOrEmpty()) {
            SendToJs(false, "Get App Keys failed")
        } else {
            SendToJs(true, "$emtgClubUserId,$projectCode,$emtgLangCode,$emtgTerminal")
        }
    }

    /**
     * The default is "-", so when the key is absent the reply is a success carrying "-".
     */
    fun getAppAid(): SendToJs {
        val prefs: SharedPreferences =
            requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val emtgAid = prefs.getString("APP-AID", "-")
        return if (emtgAid == null) {
            SendToJs(false, "App Aid is null")
        } else {
            SendToJs(true, emtgAid)
        }
    }

    fun getAppUid(): SendToJs {
        val prefs: SharedPreferences =
            requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val emtgUid = prefs.getString("APP-UID", "-")
        return if (emtgUid == null) {
            SendToJs(false, "App Uid is null")
        } else {
            SendToJs(true, emtgUid)
        }
    }

    /**
     * Builds "seconds,tguardId,uuid,suffix" from the Unix time in seconds (12,345 ms gives 12). It
     * encrypts this with AES/CBC/PKCS5Padding, using a key and IV that are fixed strings in the
     * code, then encodes the result as Base64 without line breaks. If either id is missing or
     * encryption throws, the payload stays "". The reply is always a success.
     */
    fun keepUserLoggedIn(): SendToJs {
        val crypt = "MESSAGE_SUFFIX_PLACEHOLDER"
        val sdk = "REPLACE_WITH_32_BYTE_AES_KEY_XXX"
        var base64Encoded = ""
        var timestamp = System.currentTimeMillis() / 1000L

        val prefs =
            context?.getSharedPreferences(
                "EmtgPreferences",
                Context.MODE_PRIVATE,
            )
        val tgardId = prefs?.getString("emtg_tguard_id", "")
        val uuid = prefs?.getString("emtg_uuid", "")
        if (!tgardId.isNullOrEmpty() && !uuid.isNullOrEmpty()) {
            val msg = "$timestamp,$tgardId,$uuid,$crypt"
            try {
                val secretKey = SecretKeySpec(sdk.toByteArray(Charsets.UTF_8), "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                val iv = "IV_PLACEHOLDER16".toByteArray(Charsets.UTF_8)
                val ivParameterSpec = IvParameterSpec(iv)
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec)

                val messageBytes = msg.toByteArray(Charsets.UTF_8)
                val encryptedBytes = cipher.doFinal(messageBytes)

                base64Encoded = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
            } catch (e: Exception) {
            }
        }
        // Both ids are blanked on every call, whatever the outcome above, so each stored pair
        // feeds at most one token.
        val editor: SharedPreferences.Editor? = prefs?.edit()
        editor?.apply {
            putString("emtg_tguard_id", "")
            putString("emtg_uuid", "")
            apply()
        }

        return SendToJs(true, base64Encoded)
    }

    /**
     * Sets showTicketList to "true" first, so the last condition of checkLoginInformation can
     * pass; the caller has already set smsFinish. With complete login data, this fragment is
     * replaced by the ticket list, which receives the scheme URL. Otherwise the WebView is sent to
     * the logout page and the login state is cleared.
     */
    fun replaceToTicketListFragment(url: String) {
        setShowTicketList("true")
        if (checkLoginInformation()) {
            val ticketListParentFragment = TicketListParentFragment()
            val bundle = Bundle()
            bundle.putString("scheme", url)
            bundle.putBoolean("ticketTab", true)
            ticketListParentFragment.arguments = bundle
            val fragmentManager = parentFragmentManager
            fragmentManager
                .beginTransaction()
                .apply {
                    // id is this fragment's container id, so the ticket list takes its place in
                    // the same container.
                    replace(id, ticketListParentFragment)
                    commit()
                }
        } else { // ログイン未完了の状態
            val prefs: SharedPreferences? =
                context?.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
            val host: String? =
                prefs?.getString("emtg_KEY_SDK_HOST", "")
            val projectCode: String? = prefs?.getString("emtg_project_code", "")
            // The project code is read before logoutAction clears it. Reversing these steps would
            // build the URL from an empty project code.
            val tixTopUrl = host + util.getLocaleString(R.string.logout_url) + projectCode
            mWebView.loadUrl(tixTopUrl)
            logoutAction()
        }
    }

    /**
     * A null name is ignored. Nothing is sent when the plugin interface is unset.
     */
    fun getEventName(name: String?) {
        if (name != null) {
            SoltaraHelper.pluginInterface?.onPluginResult(name)
        }
    }

    fun openErrorPage() {
        mWebView.loadUrl(ERROR_PAGE_PATH)
    }

    /**
     * Returns true only after handing a flagged URL to the external browser. A null or unflagged
     * URL returns false.
     */
    fun startBrowserIfNeed(url: String?): Boolean {
        if (url == null) {
            return false
        }
        if (url.contains(PATTERN_EXTERNAL_LINK_FLAG) || url.contains(PATTERN_EXTERNAL_LINK_FLAG2)) {
            startBrowser(url, false)
            return true
        }
        return false
    }

    /**
     * An empty URL does nothing. When confirming is true, this method launches nothing either.
     */
    open fun startBrowser(
        url: String,
        confirming: Boolean,
    ) {
        if (TextUtils.isEmpty(url)) {
            return
        }

        if (!confirming) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            requireActivity().startActivity(intent)
        }
    }

    /**
     * All six conditions must hold: the four keys must be non-empty, and both flags must equal the
     * text "true". With no context attached every read is null, so the result is false.
     */
    fun checkLoginInformation(): Boolean {
        val prefs: SharedPreferences? =
            context?.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val emgtLangCode = prefs?.getString("emtg_key_lang_code", "")
        val projectCode = prefs?.getString("emtg_project_code", "")
        val emtgClubUserId = prefs?.getString("emtg_key_user_id", "")
        val emtgLoginSessionId = prefs?.getString("emtg_login_session_id", "")
        val isloggedIn = prefs?.getString("smsFinish", false.toString())
        val isDomChanged = prefs?.getString("showTicketList", false.toString())
        return !emgtLangCode.isNullOrEmpty() &&
            !projectCode.isNullOrEmpty() &&
            !emtgClubUserId.isNullOrEmpty() &&
            !emtgLoginSessionId.isNullOrEmpty() &&
            isloggedIn == "true" &&
            isDomChanged == "true"
    }

    /**
     * A missing or empty language code gives the failure reply; the default read here is null.
     */
    fun getLanguageCode(): SendToJs {
        val prefs: SharedPreferences =
            requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val languageCode: String? = prefs.getString("emtg_key_lang_code", null)

        return if (languageCode.isNullOrEmpty()) {
            SendToJs(false, "Language code is null")
        } else {
            SendToJs(true, languageCode)
        }
    }

    fun getAppVersion(): String = mAppversion

    fun setAppVersion(ver: String?) {
        ver?.let {
            mAppversion = it
        }
    }

    fun getLangCode(): String = langCode

    fun setLangCode(code: String?) {
        code?.let {
            langCode = it
        }
    }

    /**
     * Shows a confirmation dialog with the localized network-error message, a localized OK label,
     * and an empty second button text.
     */
    fun isOfflineConfirmDialog() {
        val dialog = Dialog(LoginWebViewFragment::class.java.name)
        val title = util.getLocaleString(R.string.dialog_title_confirm)
        val message = util.getLocaleString(R.string.dialog_message_network_error)
        val positiveButton = util.getLocaleString(R.string.button_ok)
        dialog.setDialogText(
            title,
            message,
            positiveButton,
            "",
            requireContext(),
        )
        dialog.show(parentFragmentManager, "offlineMessage")
    }

    /**
     * Stores the flag as text; checkLoginInformation compares it against "true".
     */
    private fun setShowTicketList(flg: String) {
        val prefs: SharedPreferences =
            requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.apply {
            putString("showTicketList", flg)
            apply()
        }
    }

    /**
     * Also read by get_smsFinish and checkLoginInformation as the text "true" or "false".
     */
    private fun setSmsFinish(flg: String) {
        val prefs: SharedPreferences =
            requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.apply {
            putString("smsFinish", flg)
            apply()
        }
    }

    /**
     * Turns standard Base64 into a URL-friendly form. "a+b/c==" becomes "a-b_c..".
     */
    private fun toUrlsafe(encodedStr: String): String =
        encodedStr.replace("+", "-")
            .replace("/", "_")
            .replace("=", ".")

    /**
     * Opens the store through SoltaraSDK.getAppContext() rather than requireContext. It removes
     * the login keys, since putting null removes a key. It resets both flags to "false", blanks
     * the cached URLs and sets KEY_check_enttime to "true", all in one apply.
     */
    fun logoutAction() {
        isAdded
        val prefs = SoltaraSDK.getAppContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.apply {
            putString("emtg_key_user_id", null)
            putString("emtg_project_code", null)
            putString("emtg_key_lang_code", null)
            putString("emtg_login_session_id", null)
            putString("emtg_key_terminal", null)
            putString("emtg_oem_user_id", null)
            putString("smsFinish", false.toString())
            putString("showTicketList", false.toString())
            putString("OverrideUserAgent",null)
            putString(DefineKey,null)
            putString("EMTG_TicketCachedUrl", "")
            putString("EMTG_MenuCachedUrl", "")
            putString("KEY_check_enttime", "true")
            apply()
        }
    }

    fun updateTickets(tickets: String?) {
        updateTicket = tickets
    }

    fun finalize() {
    }

    private var DefineKey: String? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Pairs with the registration in onCreateView, so redirects are no longer handled once the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireActivity())
            .unregisterReceiver(
                redirectReceiver,
            )

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Registration with SmsRetriever.SEND_PERMISSION means only senders holding that permission
     * can deliver to the receiver; it is exported so those broadcasts can reach it.
     * startSmsUserConsent(null) listens for the next matching SMS from any sender. A failure to
     * start is passed to onSmsStartFailure.
     */
    override fun onStart() {
        super.onStart()
        val filter =
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        ContextCompat.registerReceiver(
            requireActivity(),
            smsVerificationReceiver,
            filter,
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED,
        )
        SmsRetriever.getClient(requireActivity()).startSmsUserConsent(null)
            .addOnFailureListener { onSmsStartFailure(it) }
    }

    /**
     * Pairs with onStart, so SMS broadcasts are handled only while the fragment is started.
     */
    override fun onStop() {
        super.onStop()
        try {
            requireActivity().unregisterReceiver(smsVerificationReceiver)
        } catch (e: IllegalArgumentException) {
            // 既にunregisterReceiverが呼び出されている場合などに対応
        }
    }

}
