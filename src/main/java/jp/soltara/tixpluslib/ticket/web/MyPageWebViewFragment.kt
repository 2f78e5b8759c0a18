/*
 * Hosts a WebView for the my-page screen and chooses whether it shows the network page or a
 * bundled local menu page built from cached JSON. onCreateView builds request headers from the
 * "EmtgPreferences" file, installs the WebView clients and user agent, then starts checkEntTime on
 * a background coroutine. checkEntTimeResult runs on the main thread with that result and decides
 * what to load. When the local menu page finishes, onPageFinished reads the page HTML to detect a
 * login form and calls menuReplaceForAPI, which rewrites the page through many evaluateJavascript
 * calls. State is shared with other code through that preferences file: session id, oem user id,
 * menu cache, smsFinish and KEY_check_enttime.
 */
package jp.soltara.tixpluslib.ticket.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.TpSDKUserAgent
import jp.soltara.tixpluslib.api.service.CheckEntTimeApi
import jp.soltara.tixpluslib.helper.TimeoutTimerThread
import jp.soltara.tixpluslib.helper.SoltaraHelper
import jp.soltara.tixpluslib.helper.SoltaraMyPageAPIHelper
import jp.soltara.tixpluslib.ticket.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Fragment whose view and WebView setup happen in onCreateView; the lateinit views below are
 * assigned there, so members that touch them need the view to exist first.
 */
class MyPageWebViewFragment : BaseFragment() {

    lateinit var mWebView: TixWebView
    lateinit var mProgressBar: ProgressBar
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    /**
     * Container passed to onCreateView; the chrome client adds full-screen custom views to it and
     * removes them again.
     */
    private var mContainerView: ViewGroup? = null
    /**
     * Full-screen view currently shown by the chrome client, or null when none is shown.
     */
    private var mCustomView: View? = null
    /**
     * Last URL reported by onPageFinished, so pageLoaded fires once per distinct URL and not again
     * when the same URL finishes twice.
     */
    private var prevUrl: String? = null

    /**
     * A navigation URL containing either substring is opened outside the WebView by
     * startBrowserIfNeed; the match is by substring, so "_nb_=10" matches too.
     */
    private val PATTERN_EXTERNAL_LINK_FLAG = "_nb_=1"
    private val PATTERN_EXTERNAL_LINK_FLAG2 = "_normalbrowse_=1"

    /**
     * Headers sent with every loadUrl made by this class; filled once in onCreateView with session
     * id, user id, project code and ANDROID_ID, and empty values are left out.
     */
    private val headers = HashMap<String, String>()

    /**
     * Taken from the "url" argument in onCreateView; it becomes the text "null" when the argument
     * is missing.
     */
    var launchUrl: String = ""
    var loginSessionId: String? = null
    /**
     * Expected as "|"-separated parts: makeLocalQR needs at least two, and checkEntTime takes the
     * text before the first "|". Null or empty means no QR and an empty id for the check.
     */
    var oemUserId: String? = null
    private var DefineKey: String? = null
    /**
     * Result of the entry-time check: "true", "false" or "error-false", and it is forced to
     * "error-false" when offline. menuReplaceForAPI picks bundled stylesheets when it is
     * "error-false".
     */
    var receivedMessage: String? = null

    /**
     * Snapshot of the cached menu JSON taken in checkEntTimeResult to choose between loading the
     * local page now or after a delay.
     */
    private var menuCacheData: String? = null

    /**
     * Background scope on the IO dispatcher that is not tied to the fragment lifecycle; onDestroy
     * cancels it, and launches made after that are cancelled at once.
     */
    val scope = CoroutineScope(IO)

    companion object {
        const val TAG = "mypage"
    }

    /**
     * Runs on scope: it blocks the IO thread for 800 ms, performs the check, then switches to Main
     * to apply the result. Any exception, including cancellation, is swallowed, so
     * checkEntTimeResult is then not called.
     */
    private suspend fun checkEntTimeTask() {
        try {
            Thread.sleep(800)
            val checkEntTimeResultStr = checkEntTime()
            withContext(Main) {
                checkEntTimeResult(checkEntTimeResultStr)
            }
        } catch (e: Exception) {
        }
    }
    /**
     * Runs a script and inspects its string result as page markup. If the result has "lgn-input"
     * and none of smsFinish, ticket, menu--main or /app_info/, it treats the page as a login form.
     * It then clears the in-memory ids, the stored session and user id, the menu cache and the
     * cached URLs, and sets KEY_check_enttime to "true". If the result has myticket-block and none
     * of the other markers, it sets smsFinish to "true". Every script passed here goes through
     * this check, but only the outerHTML read returns markup.
     */
    private fun evaluateJavascript(promptCode: String) {
        evaluateJavascriptCallBack(promptCode, object : ValueCallback<String> {
            override fun onReceiveValue(value: String?) {
                val sp = requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
                value?.let {
                    val editor: SharedPreferences.Editor = sp.edit()
                    if (!it.contains("smsFinish") && !it.contains("ticket") && !it.contains("menu--main")
                        && !it.contains("/app_info/") && it.contains("lgn-input")) {
                        oemUserId = null
                        loginSessionId = null
                        set_smsFinish("false")
                        editor.putString("emtg_login_session_id", null)
                        editor.putString("emtg_oem_user_id", null)
                        editor.putString("emtg_key_menu_cache", null)
                        editor.putString("EMTG_TicketCachedUrl","")
                        editor.putString("EMTG_MenuCachedUrl","")
                        editor.putString("KEY_check_enttime", "true")
                    } else if (!it.contains("smsFinish") && it.contains("myticket-block") && !it.contains("menu--main")
                        && !it.contains("/app_info/") && !it.contains("lgn-input")) {
                        set_smsFinish("true")
                    }
                    editor.apply()
                }
            }
        })
    }

    /**
     * Sets the WebView user agent and the JVM-wide http.agent property, so HttpURLConnection-based
     * code in the process sends the same agent. It is called in onCreateView before any page load.
     */
    private fun init() {
        mWebView.settings.userAgentString = TpSDKUserAgent.shared(requireContext())
        System.setProperty("http.agent", TpSDKUserAgent.shared(requireContext()))
    }

    /**
     * Builds the QR payload: oemUserId split on "|" into "|second|yyyyMMddHHmmss|first",
     * AES/CBC/PKCS5 encrypted with the key and IV string resources, Base64 encoded, then made
     * URL-safe. For example "111|222" gives the plaintext "|222|<timestamp>|111", so the output
     * changes every second. It returns "" for a null or empty id or when the cipher throws. An id
     * with one part throws at seedParts[1], and that exception reaches the caller.
     */
    private fun makeLocalQR() : String {
        val aesKey = getString(R.string.mypage_k)
        val aesIv = getString(R.string.mypage_iv)
        val aesIvForJava = aesIv.toByteArray()
        val iv = IvParameterSpec(aesIvForJava)
        val userId =
            oemUserId ?: return ""
        if (userId.isEmpty()) return ""
        val seedParts =
            userId.split("|").dropLastWhile { it.isEmpty() }.toTypedArray()
        val firstPart = seedParts[0]
        val seedString =
            "|${seedParts[1]}|${getNowDate()}|$firstPart"
        var qr_data = ""
        try {
            val aesKeyForJava = aesKey.toByteArray()
            val skeySpec = SecretKeySpec(aesKeyForJava, "AES")
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)
            val encrypted = cipher.doFinal(seedString.toByteArray())
            val data64Str = Base64.encodeToString(encrypted, Base64.DEFAULT)
            qr_data = toUrlsafe(data64Str)
        } catch (e: Exception) {
        }
        // Base64.DEFAULT wraps output with "\n"; removing it keeps the payload on one line,
        // because the caller inserts it into a double-quoted JS literal without escaping.
        qr_data = qr_data.replace("\n", "")
        return qr_data
    }

    /**
     * Reads the cached menu JSON and applies each part to the loaded local menu page by element id
     * or class, one script per step, in order. Keys are read with getString, getJSONArray and a
     * cast, so a missing or mistyped key throws and is swallowed. Scripts already sent stay
     * applied, and later steps are skipped. With no cache, nothing happens. The scripts rely on
     * the page defining $ and a qrcode plugin.
     */
    private fun menuReplaceForAPI() {
        val menuJson = get_menuAPI()
        menuJson?.let { menu ->
            try {
                val rootMenu = JSONObject(menu)
                val titleContent = rootMenu.getString("metaContent")
                // JSONObject.quote yields an escaped, double-quoted literal that JS accepts, so
                // the value cannot end the surrounding script.
                evaluateJavascript("document.getElementById('metaContent').content=${JSONObject.quote(titleContent)};")

                val logoUrl = rootMenu.getString("logo-url")
                // An empty logo-url removes the logo element; otherwise the image src is set to
                // it. objJavaScript is never null here.
                var objJavaScript: String? = if (logoUrl == "") { "\$('.logo-url').remove();" } else { "document.getElementById('logo-src').src=${JSONObject.quote(logoUrl)};" }
                objJavaScript?.let { evaluateJavascript(it) }

                val mypageSpService = rootMenu.getString("mypage-sp-service")
                // When the check failed or the device is offline, stylesheet paths bundled with
                // the page are used instead of the ones from the JSON.
                objJavaScript = if (receivedMessage=="error-false") {
                    "document.getElementById('mypage-sp-service')" + ".href='./assets/css/aopmypage/mypage-sp-service.css';"
                } else {
                    "document.getElementById('mypage-sp-service')" + ".href=${JSONObject.quote(mypageSpService)};"
                }
                objJavaScript?.let { evaluateJavascript(it) }

                val mypageSpCmn = rootMenu.getString("mypage-sp-cmn")
                objJavaScript = if (receivedMessage=="error-false") {
                    "document.getElementById('mypage-sp-cmn')" + ".href='./assets/css/aopmypage/fanclub-sp-cmn.css';"
                } else {
                    "document.getElementById('mypage-sp-cmn')" + ".href=${JSONObject.quote(mypageSpCmn)};"
                }
                objJavaScript?.let { evaluateJavascript(it) }

                // The JSON key "titleContent" is written as the innerHTML of the element with id
                // mypage-sp-service.
                val fanclubColumn = rootMenu.getString("titleContent")
                objJavaScript = "document.getElementById('mypage-sp-service')" + ".innerHTML=${JSONObject.quote(fanclubColumn)};"
                objJavaScript.let { evaluateJavascript(it) }
                // user area
                val userInfo = rootMenu.get("user_info") as JSONObject
                val statusTxt = userInfo.getString("status")
                val userNameTxt = userInfo.getString("user_name")
                val emtgidTxt = userInfo.getString("emtgid")
                val qrCodeTxt = makeLocalQR()
                val payUrl = userInfo.getString("emtgpay_url")
                // user info box
                val hasQR = if (qrCodeTxt == "") "\">" else " hasQR\">"
                var htmlSrc =
                    "<div class=\"area--user-status status--${TextUtils.htmlEncode(statusTxt)}$hasQR"
                htmlSrc +=
                    "<p class=\"name\">"
                htmlSrc += "${TextUtils.htmlEncode(userNameTxt)}<span>${TextUtils.htmlEncode(emtgidTxt)}</span></p>"
                if (qrCodeTxt != "") {
                    htmlSrc += "<p class=\"ph--qr\" id=\"qrcode\"></p>"
                    htmlSrc += "<p class=\"btn--pay\">"
                    htmlSrc += "<a class=\"btn--chevron btn--sub\" href=\"${TextUtils.htmlEncode(payUrl)}\" >Plus-PAY</a>"
                    htmlSrc += "</p>"
                }
                objJavaScript = "document.getElementById('user_info').innerHTML=${JSONObject.quote(htmlSrc)};"
                objJavaScript.let {
                    evaluateJavascript(it)
                }
                // The QR is drawn after the user_info script has been queued, because the #qrcode
                // placeholder only exists once that innerHTML is set.
                if (qrCodeTxt != "") {
                    objJavaScript =
                        "$('#qrcode').qrcode({width:168,height:168,text:\"$qrCodeTxt\"});"
                    objJavaScript.let { evaluateJavascript(it) }
                }
                // Record whether any panel entry carried each label type; after the loop, list
                // items for types never seen are removed.
                var alarm_label_flag = false
                var trade_label_flag = false
                var ar_label_flag = false
                // area--panel
                val areaPanel = rootMenu.getJSONArray("area--panel")
                var areaPanelCount = 0
                // One entry can carry several label types. An entry with a label but no matching
                // url key throws. After the loop, areaPanelCount equals the array length.
                for (i in 0 until areaPanel.length()) {
                    areaPanelCount += 1
                    // panel
                    val areaPanelObj = areaPanel.getJSONObject(i)
                    if (areaPanelObj.has("alarm-label")) {
                        objJavaScript =
                            "document.getElementById('alarm-label').innerHTML=${JSONObject.quote(areaPanelObj.getString("alarm-label"))};"
                        objJavaScript.let { evaluateJavascript(it) }
                        objJavaScript =
                            "document.getElementById('alarm-url').href=${JSONObject.quote(areaPanelObj.getString("alarm-url"))};"
                        objJavaScript.let { evaluateJavascript(it) }
                        alarm_label_flag = true
                    }
                    if (areaPanelObj.has("trade-label")) {
                        objJavaScript =
                            "document.getElementById('trade-label').innerHTML=${JSONObject.quote(areaPanelObj.getString("trade-label"))};"
                        objJavaScript.let { evaluateJavascript(it) }
                        objJavaScript =
                            "document.getElementById('trade-url').href=${JSONObject.quote(areaPanelObj.getString("trade-url"))};"
                        objJavaScript.let { evaluateJavascript(it) }
                        trade_label_flag = true
                    }
                    if (areaPanelObj.has("ar-label")) {
                        objJavaScript =
                            "document.getElementById('ar-label').innerHTML=${JSONObject.quote(areaPanelObj.getString("ar-label"))};"
                        objJavaScript.let { evaluateJavascript(it) }
                        objJavaScript =
                            "document.getElementById('ar-url').href=${JSONObject.quote(areaPanelObj.getString("ar-url"))};"
                        objJavaScript.let { evaluateJavascript(it) }
                        ar_label_flag = true
                    }
                }
                if (!alarm_label_flag) {
                    objJavaScript = "$('.alarm-li').remove();"
                    objJavaScript.let { evaluateJavascript(it) }
                }
                if (!trade_label_flag) {
                    objJavaScript = "$('.trade-li').remove();"
                    objJavaScript.let { evaluateJavascript(it) }
                }
                if (!ar_label_flag) {
                    objJavaScript = "$('.ar-li').remove();"
                    objJavaScript.let { evaluateJavascript(it) }
                }
                // An empty area--panel array removes the whole panel area.
                if (areaPanelCount <= 0) {
                    objJavaScript =
                        "$('.area--panel').remove();"
                    objJavaScript.let { evaluateJavascript(it) }
                }

                // blockCard-Key
                val blockCardKey = rootMenu.getJSONArray("blockCard-Key")
                // fcLogo and pathd keep the last value seen across entries. Label/data pairs
                // accumulate as <dt>/<dd> markup, inserted as raw HTML, and entries lacking either
                // key are skipped.
                var blockCardKeyCount = 0
                var labelData = ""
                var contentFcLogo = ""
                var contentPathd = ""
                for (i in 0 until blockCardKey.length()) {
                    blockCardKeyCount += 1
                    val blockCardKeyObj = blockCardKey.getJSONObject(i)
                    if (blockCardKeyObj.has("fcLogo")) {
                        // fcLogoData
                        contentFcLogo = blockCardKeyObj.getString("fcLogo")
                    }
                    if (blockCardKeyObj.has("pathd")) {
                        // fcLogoData
                        contentPathd = blockCardKeyObj.getString("pathd")
                    }
                    val contentLabel = if (blockCardKeyObj.has("label")) {
                        // fan_club_key_list
                        blockCardKeyObj.getString("label")
                    } else null
                    val contentData = if (blockCardKeyObj.has("data")) {
                        // fan_club_key_list
                        blockCardKeyObj.getString("data")
                    } else null
                    if (contentLabel != null && contentData != null) {
                        labelData += "<dt>$contentLabel</dt><dd>$contentData</dd>"
                    }
                }
                if (blockCardKeyCount > 0) {
                    objJavaScript =
                        "document.getElementById('labelData').innerHTML=${JSONObject.quote(labelData)};"
                    objJavaScript.let { evaluateJavascript(it) }
                    // A value containing "http" is treated as an image URL for img-fcLogo.
                    // Otherwise the value is a viewBox, and labelData is reused to hold SVG symbol
                    // markup. For example, fcLogo "0 0 100 40" with pathd "M0 0h10" gives <symbol
                    // id="fcLogo" viewBox="0 0 100 40"><path d="M0 0h10"/></symbol>.
                    if (contentFcLogo.contains("http")) {
                        objJavaScript = "$('.svg-fcLogo').remove();"
                        objJavaScript.let { evaluateJavascript(it) }
                        objJavaScript = "$('.fcLogoData').remove();"
                        objJavaScript.let { evaluateJavascript(it) }
                        objJavaScript = "$('.fcLogoData').remove();"
                        objJavaScript.let { evaluateJavascript(it) }
                        objJavaScript =
                            "document.getElementById('img-fcLogo').src=${JSONObject.quote(contentFcLogo)};"
                        objJavaScript.let { evaluateJavascript(it) }
                    } else {
                        objJavaScript = "$('.img-fcLogo').remove();"
                        objJavaScript.let { evaluateJavascript(it) }
                        labelData =
                            "<symbol id=\"fcLogo\" viewBox=\"$contentFcLogo\">" + "<path d=\"$contentPathd\"/></symbol>"
                    }
                    objJavaScript =
                        "document.getElementById('fcLogoData').innerHTML=${JSONObject.quote(labelData)};"
                    objJavaScript.let { evaluateJavascript(it) }
                } else {
                    objJavaScript = "$('.blockCard-Key').remove();"
                    objJavaScript.let { evaluateJavascript(it) }
                }
                // object_list
                val menuListObject = rootMenu.getJSONArray("object_list")
                var menuListObjectCount = 0
                var menuListOpened = false
                var menuContent = ""
                for (i in 0 until menuListObject.length()) {
                    menuListObjectCount += 1
                    val menuListObjectObj = menuListObject.getJSONObject(i)
                    val objectListName = if (menuListObjectObj.has("object_list_name")) {
                        // object_list_name
                        menuListObjectObj.getString("object_list_name")
                    } else null
                    var menuTxt = if (menuListObjectObj.has("label")) {
                        // label
                        menuListObjectObj.getString("label")
                    } else null
                    val contentData = if (menuListObjectObj.has("data")) {
                        // data
                        menuListObjectObj.getString("data")
                    } else null
                    val menuUrl = if (menuListObjectObj.has("url")) {
                        menuListObjectObj.getString("url")
                    } else null
                    val menuItem: String
                    if (objectListName != null) {
                        if (menuListObjectCount > 0 && menuListOpened) {
                            menuContent += "</ul>"// menuContentに何もついていない場合は[</ul>]をつけない
                        }
                        // object_list_name
                        menuContent += ("<p class=\"tit--menu\">" + objectListName
                                + "</p>" + "<ul class=\"list--menu\">")
                        menuItem = ""
                        menuListOpened = true
                    } else if (menuUrl.isNullOrEmpty()) {
                        menuItem = "<li><span>$menuTxt<i class=\"menu__status\">${contentData ?: ""}</i></span></li>"
                    } else {
                        if (!contentData.isNullOrEmpty()) {
                            menuTxt = "$menuTxt:$contentData"
                        }
                        menuItem = "<li><a href=\"$menuUrl\">" + menuTxt + "</a></li>"
                    }
                    menuContent += menuItem
                }
                // The final </ul> is always appended, even when no section was opened.
                menuContent += "</ul>"
                objJavaScript =
                    "document.getElementById('object_list').innerHTML=${JSONObject.quote(menuContent)};"
                objJavaScript.let { evaluateJavascript(it) }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Loads the page named by the local_menu_page string resource with the shared headers. When it
     * finishes, onPageFinished may fill it through menuReplaceForAPI.
     */
    fun menu_localLoad() {
        mWebView.loadUrl(
            util.getLocaleString(R.string.local_menu_page), headers
        )
    }

    /**
     * Starts the entry-time check off the main thread; its result comes back through
     * checkEntTimeResult.
     */
    private fun runCheckEntTimeTask(){
        scope.launch {
            checkEntTimeTask()
        }
    }
    @SuppressLint("SuspiciousIndentation")
    private fun set_menuAPI(inData: String?) {
        inData?.let {
            if (it.isEmpty()){
                return
            }
        }?:return
        val sp = requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sp.edit()
        editor.putString("emtg_key_menu_cache", inData)
        editor.apply()
    }

    /**
     * The flag is stored as the string "true" or "false", not as a boolean. apply() writes it
     * asynchronously.
     */
    private fun set_smsFinish(flg: String) {
        val sp = requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sp.edit()
        editor.putString("smsFinish", flg)
        editor.apply()

    }

    /**
     * Maps the Base64 characters '+', '/' and '=' to '-', '_' and '.'. For example, "ab+/=="
     * becomes "ab-_..".
     */
    private fun toUrlsafe(encodedStr: String): String {
        return encodedStr.replace("+", "-").replace("/", "_").replace("=", ".")
    }

    /**
     * Returns "true" or "false" from CheckEntTimeApi, and "error-false" when the project code is
     * missing or empty or anything throws. An oemUserId without "|" makes indexOf return -1 and
     * substring throw, so the result is "error-false". SoltaraHelper.setDefineKey(launchUrl) is
     * called before the project-code check, so it runs even when the request is skipped.
     */
    suspend fun checkEntTime(): String {
        var checkEntTimeRT = "error-false"
        try {
            val nowUnix = System.currentTimeMillis()
            val oemUserIdTmp: String? = oemUserId
            var emgId = ""
            if (oemUserIdTmp!=null){
                if (oemUserIdTmp.isNotEmpty()) {
                    emgId = oemUserIdTmp.substring(0, oemUserIdTmp.indexOf("|"))
                }
            }
            val sp = requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
            val projectCode: String? = sp.getString("emtg_project_code", "")
            val emtgUserId: String = sp.getString("emtg_key_user_id", "") ?: ""
            SoltaraHelper.setDefineKey(launchUrl)
            if (projectCode == null || projectCode.isEmpty()) {
                return checkEntTimeRT
            }
            withContext(IO) {
                val checkEntTime = CheckEntTimeApi()
                val checkEntTimeResult = checkEntTime.getCheckEntTimeResponse(
                        projectCode,
                        nowUnix,
                        emgId,
                        emtgUserId,
                        SoltaraHelper.defineKey,
                        false,
                        null)
                // The boolean is turned into the strings that checkEntTimeResult compares against.
                checkEntTimeRT = if (checkEntTimeResult) {
                    "true"
                } else {
                    "false"
                }
            }
        } catch (e: Exception){
            checkEntTimeRT = "error-false"
        }
        return checkEntTimeRT
    }

    /**
     * Runs on the main thread and stores the result under KEY_check_enttime, which onPageFinished
     * reads to decide whether to fill the local menu. "true" refreshes the menu from the server
     * when a user id exists, then loads launchUrl from the network. "false" with a cache loads the
     * local page at once and refreshes; without a cache it refreshes first and loads the local
     * page 3000 ms later. "error-false" loads the local page only when a cache exists; otherwise
     * nothing is loaded.
     */
    fun checkEntTimeResult(result: String) {
        val defKeyStr: String?
        var mWebViewUrl: String = launchUrl
        receivedMessage = result
        if (!isOnline()) {
            receivedMessage = "error-false"
        }
        val sp = requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sp.edit()
        editor.putString("KEY_check_enttime", receivedMessage)
        editor.apply()
        SoltaraHelper.setDefineKey(launchUrl)
        if (receivedMessage == "true") {
            oemUserId?.let {
                get_set_Server_New_menuAPI()
            }///メニュー更新処理
            mWebView.settings.cacheMode = WebSettings.LOAD_DEFAULT
            mWebView.loadUrl(mWebViewUrl, headers)
        } else if (receivedMessage == "false") {
            menuCacheData = get_menuAPI()
            if (menuCacheData != null) {
                menu_localLoad()
                get_set_Server_New_menuAPI()
            } else {
                get_set_Server_New_menuAPI()
                mWebView.postDelayed({ menu_localLoad() }, 3000)
            }
        } else if (receivedMessage == "error-false") {
            menuCacheData = get_menuAPI()
            if (menuCacheData!=null) {
                menu_localLoad()
            }
        } else {
            // Branch for any other string (checkEntTime itself returns only the three values
            // above): loads the stored URL under DefineKey when it is non-empty, otherwise
            // launchUrl.
            defKeyStr = sp.getString(DefineKey, "")
            if (defKeyStr != null && defKeyStr != ""){
                mWebViewUrl = defKeyStr
            }
            mWebView.settings.cacheMode = WebSettings.LOAD_DEFAULT
            mWebView.loadUrl(mWebViewUrl, headers)
        }
    }

    /**
     * A null script is ignored; the callback may be null when no result is needed.
     */
    fun evaluateJavascriptCallBack(js: String?, callback: ValueCallback<String>?) {
        if (js != null) {
            mWebView.evaluateJavascript(js, callback)
        }
    }

    @Override
    fun finalize() {
    }

    /**
     * Returns a 14-digit stamp such as yyyyMMddHHmmss in the device time zone; Locale.JAPAN fixes
     * the digits and calendar. It is used as the time part of the QR plaintext.
     */
    fun getNowDate(): String {
        val formatNow = "yyyyMMddHHmmss"
        return SimpleDateFormat(formatNow, Locale.JAPAN).format(Date(System.currentTimeMillis()))
    }


    /**
     * Returns the cached menu JSON, or null when it was never stored or was cleared by the
     * login-form detection, since putString with null removes the key.
     */
    fun get_menuAPI(): String? {
        val sp =
            requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        return sp.getString("emtg_key_menu_cache", null)
    }

    /**
     * Launches SoltaraMyPageAPIHelper.myPageAPITask on the IO scope with the current, possibly
     * null, context and launchUrl. The call returns before that task runs.
     */
    fun get_set_Server_New_menuAPI() {
        scope.launch {
            val myPageAPIHelper = SoltaraMyPageAPIHelper(context, launchUrl)
            myPageAPIHelper.myPageAPITask()
        }
    }

    /**
     * The callback is registered with this fragment as lifecycle owner, so it is active only while
     * the fragment is started and is removed when the fragment is destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Provide a way to handle back button press on the host Activity:
        // press the back button and go back through the history of web pages (if any)
        val backPressedCallback: OnBackPressedCallback =
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (mWebView.canGoBack()) {
                            mWebView.goBack()
                        } else {
                            // Disabling before re-dispatching keeps the dispatcher from calling
                            // this same callback again, so the next handler or the activity
                            // receives the press. It is then re-enabled for later presses.
                            isEnabled = false
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                            isEnabled = true
                        }
                    }
                }
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Order matters: views, then the chrome client, then headers from preferences, then the
     * WebView client, then the user agent. Only then does the check start; the actual page load
     * happens later in checkEntTimeResult.
     */
    @SuppressLint("HardwareIds")
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mContainerView = container
        // Remote WebView debugging is on only for builds marked debuggable.
        WebView.setWebContentsDebuggingEnabled((requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        val root = inflater.inflate(R.layout.fragment_tix_webview, container, false)
        mWebView = root.findViewById(R.id.tix_web_view)!!
        mProgressBar = root.findViewById(R.id.tix_webview_progress)!!
        mSwipeRefreshLayout = root.findViewById(R.id.swiper_for_webview)!!
        // Pull-to-refresh stays disabled; onPageFinished still clears its refreshing state.
        mSwipeRefreshLayout.isEnabled = false

        mWebView.settings.javaScriptEnabled = true
        mWebView.setSwipeEnabled(true)
        mWebView.webChromeClient = object : WebChromeClient() {

            // Leaving full screen removes the custom view from the container and gives orientation
            // control back to the activity's default.
            override fun onHideCustomView() {
                super.onHideCustomView()
                mContainerView?.removeView(mCustomView)
                mCustomView = null
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }

            // Full-screen content, such as video, is laid over the container at full size, and the
            // orientation follows the sensor while it is shown.
            override fun onShowCustomView(view: View,
                                          callback: CustomViewCallback) {
                super.onShowCustomView(view, callback)
                mCustomView = view
                mContainerView?.addView(
                        view,
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT))
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }

        }
        // A missing argument gives the literal text "null", because toString is called on the null
        // result.
        launchUrl = arguments?.getString("url").toString()
        val sp = requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        loginSessionId = sp.getString("emtg_login_session_id", null)
        oemUserId = sp.getString("emtg_oem_user_id", null)
        loginSessionId?.let { if (it.isNotEmpty()) headers["loginsessionid"] = it }
        oemUserId?.let { if (it.isNotEmpty()) headers["oemuserid"] = it }

        val projectCode: String? = sp.getString("emtg_project_code",null)
        if (projectCode != null && projectCode.isNotEmpty()) headers["projectcode"] = projectCode
        // ANDROID_ID is sent on every load as the uuiduniq header.
        headers["uuiduniq"] = Settings.Secure.getString(context?.contentResolver,Settings.Secure.ANDROID_ID)

        updateLayout(root)
        setWebViewClient(mWebView)
        // setup UA
        init()

        // load url
        if(!isOnline()){
            receivedMessage="error-false"
        }
        // The progress bar is shown until a page finishes or the timeout fallback loads the local
        // menu.
        mProgressBar.visibility = View.VISIBLE
        runCheckEntTimeTask()
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any running check or menu refresh so it does not reach the fragment after it is
        // destroyed.
        scope.coroutineContext.cancel()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    fun setWebViewClient(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {

            // One timer per page start: onPageStarted interrupts the previous timer before
            // starting a new one, and onPageFinished interrupts the current timer.
            lateinit var timeoutThread: Thread

            // Returning true tells the WebView not to load the URL itself, because it was handed
            // to another app.
            fun handleOverrideUrlLoading(view: WebView?, url: String): Boolean {
                return if (startBrowserIfNeed(url)) {
                    true
                } else {
                    false
                }
            }

            // Stops the timer, hides the progress bar and updates SoltaraHelper's defineKey from
            // the finished URL. If that key becomes "EMTG_MenuCachedUrl", a user id exists and the
            // stored check flag is not "true", it queues the outerHTML read for login detection
            // and then fills the page from the menu cache.
            override fun onPageFinished(view: WebView?, url: String?) {
                timeoutThread.interrupt()
                mSwipeRefreshLayout.isRefreshing = false
                if (prevUrl != url) {
                    SoltaraHelper.onLoadInterface?.pageLoaded()
                    prevUrl = url
                }
                mProgressBar.visibility = View.INVISIBLE
                if (url != null) {
                    SoltaraHelper.setDefineKey(url)
                }
                if (SoltaraHelper.defineKey == "EMTG_MenuCachedUrl") {
                    val sp = requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
                    val checkEntTime: String? = sp.getString("KEY_check_enttime", null)
                    if (oemUserId != null && "true" != checkEntTime) {
                        evaluateJavascript("document.documentElement.outerHTML")
                        menuReplaceForAPI()
                    }
                }
                super.onPageFinished(view, url)
            }

            // The fallback runs through the uncaught-exception handler, so it fires only when the
            // timer's runnable ends by throwing. It then posts to the view's thread to stop
            // loading and load the local menu.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                // on timeout, stop loading and fall back to the local menu page
                if (this::timeoutThread.isInitialized) timeoutThread.interrupt()
                val timeOut = resources.getInteger(R.integer.mypage_timeout_millis)
                timeoutThread = Thread(TimeoutTimerThread(timeOut))
                timeoutThread.uncaughtExceptionHandler =
                    Thread.UncaughtExceptionHandler { t: Thread, e: Throwable? ->
                        if (view != null) {
                            view.post {
                                view.stopLoading()
                                menu_localLoad()
                            }
                        }
                    }
                timeoutThread.start()
            }
            @Override
            override fun onReceivedHttpAuthRequest(view : WebView?, handler : HttpAuthHandler?, host : String?, realm : String?) {
                // The built-in account is for the ticket host alone; any other host gets the default
                // handling, which cancels.
                val sdkHost = requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE).getString("emtg_KEY_SDK_HOST", "")
                // Compares the requesting host with the host parsed from the stored SDK host. A
                // missing or empty stored value parses to a null host, so no request matches.
                if (host != null && host == Uri.parse(sdkHost ?: "").host) {
                    handler?.proceed(resources.getString(R.string.mypage_basin_auth_id),resources.getString(R.string.mypage_basin_auth_pass))
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm)
                }
            }


            // Shows the progress bar for each navigation. URLs carrying the external flags open
            // elsewhere; all other URLs return false and load in the WebView.
            override fun shouldOverrideUrlLoading(view: WebView?,
                                                  request: WebResourceRequest?): Boolean {
                if (request != null) {
                    mProgressBar.visibility = View.VISIBLE
                    return handleOverrideUrlLoading(view, request.url.toString())
                }
                return false
            }
        }
    }

    /**
     * An empty URL is ignored, and a call with confirming set to true does nothing. Otherwise an
     * ACTION_VIEW intent opens the URL in another app.
     */
    fun startBrowser(url: String, confirming: Boolean) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        if (!confirming) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            requireActivity().startActivity(intent)
        }
    }

    /**
     * Returns true only after handing a URL with either external-link flag to startBrowser; null
     * and all other URLs return false.
     */
    fun startBrowserIfNeed(url: String?): Boolean {
        if (url != null && (url.contains(PATTERN_EXTERNAL_LINK_FLAG) || url.contains(PATTERN_EXTERNAL_LINK_FLAG2))) {
            startBrowser(url, false)
            return true
        }
        return false
    }
}
