/*
 * Sets up the ticket SDK's web screen and keeps its settings in the "EmtgPreferences" store.
 * openWebView is the main path. It normalises the host and language, stores them, starts the API
 * layer, fetches project colours, sends delayed stamp logs, builds launchUrl from the scheme URL,
 * and places one of three fragments in the caller's view. initApiIfNeeded does nothing until
 * openWebView has stored emtg_KEY_SDK_HOST, so loginCheck and stampTicketsDelay depend on that
 * having happened first. The companion holds state shared by every instance: plugin and load
 * interfaces, the logout and maintenance LiveData, and getters that split the stored OEM user id.
 */
package jp.soltara.tixpluslib.helper

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import java.time.LocalDate
import jp.soltara.tixpluslib.DateUtils
import jp.soltara.tixpluslib.LocaleUtil
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.DefaultProjectColor
import jp.soltara.tixpluslib.api.dataclass.LoginCheckError
import jp.soltara.tixpluslib.api.service.BaseApi
import jp.soltara.tixpluslib.api.service.LoginCheckApi
import jp.soltara.tixpluslib.api.service.ProjectColorApi
import jp.soltara.tixpluslib.ticket.BaseFragment
import jp.soltara.tixpluslib.ticket.Event
import jp.soltara.tixpluslib.ticket.repository.DelayStampsRepository
import jp.soltara.tixpluslib.ticket.repository.TicketCommonRepository
import jp.soltara.tixpluslib.ticket.web.MyPageWebViewFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class SoltaraHelper {
    private var initTicketAPI = false
    private var initTicketDB = false
    /**
     * Set only once a host has been found, so a call made before any host is stored is retried on
     * the next call instead of being skipped for good.
     */
    private var isApiInitialized = false
    var loginSessionId: String? = null
    /**
     * One editor, made in the constructor, is reused by every writer in this class; each write
     * sequence ends with apply().
     */
    private var preferences: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    /**
     * Written by directToUrlWithScheme and perhaps rewritten for oidc; openWebView then uses it to
     * choose the fragment and passes it in the bundle.
     */
    var launchUrl:String = ""
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Holds the scheme URL built by the last openWebView call; it is reset to null at the start of
     * each such call.
     */
    var urlScheme:String? = null
    private var mPendingIntent: PendingIntent? = null
    var projectCode:String? = null

    /**
     * Stays null with the no-argument constructor, but openWebView dereferences it with !!
     * whenever parentView is non-null.
     */
    private var fragmentManager: FragmentManager? = null

    /**
     * Use this constructor when openWebView will be given a parentView, since the fragment
     * transaction needs the manager.
     */
    constructor(fm: FragmentManager?)
    {
        this.fragmentManager = fm
        preferences = SoltaraSDK.getAppContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        editor = preferences?.edit()
    }

    constructor() {
        preferences = SoltaraSDK.getAppContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        editor = preferences?.edit()
    }

    /**
     * Opens with scale 1.0, range (0,0) and no OEM user id; any stored tid and uuid are left as
     * they are.
     */
    fun start(parentView:ViewGroup?, urlScheme: String?, sdkHost:String, lang:String, appVersion:String, projectCode: String?,
              pendingIntent: PendingIntent? = null)
    {
        openWebView(parentView, null, urlScheme, 1.0f, Point(0, 0), sdkHost, lang, appVersion, projectCode, pendingIntent)
    }

    /**
     * With the default arguments, empty strings are written over any stored tid and uuid before
     * the screen opens.
     */
    fun start(parentView:ViewGroup?, urlScheme: String?, sdkHost:String, lang:String, appVersion:String, projectCode: String?, tid: String = "", uuid: String = "",
              pendingIntent: PendingIntent? = null)
    {
        editor?.also { editor ->
            editor.putString("emtg_tguard_id", tid)
            editor.putString("emtg_uuid", uuid)
            editor.apply()
        }

        openWebView(parentView, null, urlScheme, 1.0f, Point(0, 0), sdkHost, lang, appVersion, projectCode, pendingIntent)
    }

    /**
     * Returns the companion's tid, which is the second '|'-separated part of emtg_oem_user_id, or
     * "" if that value does not have exactly three parts.
     */
    private fun TID(): String {
        return tid
    }

    /**
     * Clears the ticket database and resets the session keys. Writing null with putString removes
     * a key. The flags are set back to the strings "false" or "true", and both cached-URL keys are
     * set to "".
     */
    private fun clearAllData() {
        TicketCommonRepository().clearAllDataBase()

        val preferences: SharedPreferences = SoltaraSDK.getAppContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.also {
            it.putString("emtg_key_user_id", null)
            it.putString("emtg_key_lang_code", null)
            it.putString("emtg_login_session_id", null)
            it.putString("emtg_key_terminal", null)
            it.putString("emtg_oem_user_id", null)
            it.putString("smsFinish", "false")
            it.putString("showTicketList", "false")
            it.putString("OverrideUserAgent", null)
            it.putString(EMTG_TicketCachedUrlKey, "")
            it.putString(EMTG_MenuCachedUrlKey, "")
            it.putString("KEY_check_enttime", "true")
            it.apply()
        }
    }

    /**
     * Resets only the smsFinish flag and leaves the other session keys as they are.
     */
    private fun clearSmsData() {
        val preferences: SharedPreferences = SoltaraSDK.getAppContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.also {
            it.putString("smsFinish", "false")
            it.apply()
        }
    }

    /**
     * Synchronized so that concurrent callers cannot both initialise BaseApi; the host comes from
     * the value openWebView stored.
     */
    @Synchronized
    private fun initApiIfNeeded() {
        if (isApiInitialized) return

        val host = preferences?.getString("emtg_KEY_SDK_HOST", null)

        if (host != null) {
            BaseApi().initialize(SoltaraSDK.getAppContext(), host, false)
            isApiInitialized = true
        }
    }

    /**
     * On Android Q and later, the active network counts as online only if it has a Wi-Fi, cellular
     * or ethernet transport; any other transport returns false. Older versions rely on
     * NetworkInfo.isConnected.
     */
    private fun isOnline(): Boolean {
        // Get ConnectivityManager
        val connectivityManager =  SoltaraSDK.getAppContext().getSystemService( Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager

        // Check network capabilities for modern devices
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // get the active network
            val network = connectivityManager.activeNetwork ?: return false

            // get network capabilities
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

            // return true or false
            return when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        }
        // check network capabilities for older devices
        else {
            // get the active network information
            @Suppress("DEPRECATION")
            val networkInfo = connectivityManager.activeNetworkInfo ?: return false
            @Suppress("DEPRECATION")
            return networkInfo.isConnected
        }
    }

    /**
     * Returns tid without any server call when no user id is stored or the device is offline.
     * Otherwise it asks the server, and returns null only when the error maps to ApiLogoutError
     * and isSmsResetLogout answers false. Every other outcome returns tid.
     */
    suspend fun loginCheck(): String? {
        val repository = TicketCommonRepository()

        val userId = repository.getUserId()
        if (userId == null || isOnline() == false) {
            return TID()
        }
        // Makes sure BaseApi has its host before LoginCheckApi sends the request.
        initApiIfNeeded()

        val api = LoginCheckApi()
        val request = ApiCommonRequest(
                userId,
                repository.getUuid(),
                repository.getOemUserId(),
                repository.getDeviceToken(),
                repository.getAid(),
                repository.getUid(),
                repository.getLanguageCode()
        )

        when (val response = api.getLoginCheckResponse(request)) {
            is LoginCheckError -> {
                // Only logout-type errors are examined; any other error, or a success, falls
                // through to return tid.
                if (repository.getErrorCodeResult(response.response) is ApiLogoutError) {
                    if (repository.isSmsResetLogout(response.response?.err_code) == false) {
                        return null
                    }
                }
            }
            else -> {}
        }

        return TID()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data:Intent?) {

    }

    /**
     * Returns true on every path that completes. The steps run in a set order: settings are stored
     * before initApiIfNeeded reads the host, and launchUrl is final before the my page task and
     * the fragment read it.
     */
    fun openWebView(
        parentView: ViewGroup?,
        in_oemUserId:String?,
        urlScheme: String?,
        scale: Float,
        range: Point?,
        sdkhost:String,
        langCode:String,
        app_version:String,
        projectCode: String?,
        pendingIntent: PendingIntent? = null): Boolean {
        // The setting soltara.ticket.baseUrl, if given, stands in for the host: pages and API alike.
        val sdkhost = BaseApi.resolveBaseUrl(sdkhost).trimEnd('/')
        // The language is chosen in three cases. An empty code gives the Japanese resource code, a
        // code missing from lang_code_list gives the English code (for example "fr" becomes
        // English), and a listed code is kept.
        val res = SoltaraSDK.getAppContext().resources

        val lang_code = if (langCode.isEmpty()) {
            res.getString(R.string.lang_code_japanese)
        } else if (!res.getStringArray(R.array.lang_code_list).contains(langCode)) {
            res.getString(R.string.lang_code_english)
        } else {
            langCode
        }

        var runMyPageTask = false
        // In the mypage branch the caller's langCode goes into the URL unchanged. For example,
        // "/mypage" becomes "/mypage?app&lang=xx".
        var scheme = if (urlScheme?.contains("mypage") == true) {
            val newUrl = generateMyPageUrlWithLangCode(urlScheme, langCode)
            // Runs only when online, once launchUrl is set below.
            runMyPageTask = isOnline()
            newUrl
        } else {
            urlScheme?.let { generateUrlWithLangCode(it, lang_code, app_version) }
        }

        // These fields are shared through BaseFragment rather than held per instance; a null range
        // keeps the previous value.
        BaseFragment.scale = scale
        if (range != null)
        {
            BaseFragment.range = range
        }

        mPendingIntent = pendingIntent
        // apply() updates the in-memory preferences at once, so initApiIfNeeded just below already
        // sees the new host.
        editor?.also { editor ->
            editor.putString("emtg_KEY_APP_VERSION", app_version)
            editor.putString("emtg_KEY_SDK_HOST", sdkhost)
            editor.putString("emtg_project_code", projectCode)
            editor.putString("emtg_key_lang_code", lang_code)
            editor.putString("emtg_key_terminal", "android")
            editor.apply()
        }
        initApiIfNeeded()
        // Clearing first means a null or empty scheme leaves urlScheme null rather than keeping
        // the previous call's value.
        if (this.urlScheme != null) this.urlScheme = null
        if (scheme != null && scheme.isNotEmpty())
        {
            this.urlScheme = scheme
        }

        // Stored only if the code is 1 to 64 characters; otherwise the earlier emtg_project_code
        // stays in place.
        setValueProjectCode(projectCode)
        // Blocks the calling thread until the colour check ends; the network request itself runs
        // on Dispatchers.IO inside setProjectColor.
        runBlocking {
            setProjectColor(projectCode)
        }

        // api to stamp logs to ticket
        stampTicketsDelay("${sdkhost}/api/stamp_ticket_delay_for_app/${valueProjectCode}")

        // Sets launchUrl from the stored scheme, or to the local error page when there is none.
        directToUrlWithScheme(this.urlScheme, sdkhost)

        // Keeps only the text between the first and second '?'. For example,
        // "h/oidc/a?code=1&sdk=new-sdk" becomes "sdkhost/fanplus_oidc/receive?code=1&sdk=new-sdk".
        // split(...)[1] throws if launchUrl has no '?'.
        if (launchUrl.contains("oidc")) {
            launchUrl = "$sdkhost/fanplus_oidc/receive?${launchUrl.split("?")[1]}"
        }

        // The task is launched on the IO scope and is not awaited.
        if (runMyPageTask) {
            // Copies launchUrl now, because the coroutine may run after a later call has changed
            // the field.
            val myPageUrl = launchUrl
            scope.launch {
                val myPageHelper = SoltaraMyPageAPIHelper(SoltaraSDK.getAppContext(), myPageUrl)
                myPageHelper.myPageAPITask()
            }
        }

        if (parentView != null) {
            // "?url=" is checked first, so a URL that also contains "mypage" still gets the
            // contents fragment.
            val fragment: Fragment = when {
                launchUrl.contains("?url=") -> {
                    ReplaceContentsBaseFragment()
                }
                launchUrl.contains("mypage") -> {
                    ReplaceMypageBaseFragment()
                }
                else -> {
                    ReplaceTicketBaseFragment()
                }
            }

            val bundle = Bundle().apply {
                putString("url", launchUrl)
                // The key is a localised string resource, so the receiving fragment has to look it
                // up the same way to find the pending intent.
                putParcelable(LocaleUtil(SoltaraSDK.getAppContext()).getLocaleString(R.string.COMPILATION_PENDING_INTENT), pendingIntent)
            }


            fragment.arguments = bundle

            // Replaces whatever is in the container whose id is parentView.id.
            fragmentManager!!.beginTransaction()
                .replace(parentView.id, fragment, null)
                .commit()

        }
        return true
    }

    /**
     * Calls the API at most once per successful day. An exception or a null response returns
     * before color_checked_date is written, so the next call tries again.
     */
    private suspend fun setProjectColor(projectCode: String?) {
        if(preferences == null) {
            return
        }

        val oldDate = preferences?.getString("color_checked_date", "")
        if (oldDate.isNullOrEmpty() == false && DateUtils.stringToLocalDate(oldDate) == LocalDate.now()) {
            //Data is already set for today, and therefore we do not require an API call.
            return
        }

        val projectColorData = try {
            if (projectCode.isNullOrEmpty()) {
                null
            } else {
                withContext(Dispatchers.IO) {
                    // On the first fetch the stored default "" is sent as updatedAt.
                    val updatedAt = preferences?.getString("color_updated_at", "")
                    val projectColorApi = ProjectColorApi()
                    projectColorApi.getProjectColorResponse(projectCode,
                        updatedAt!!)?.response
                }
            }
        } catch (e: Exception) {
            return
        }

        if(projectColorData == null) {
            return
        }

        editor?.apply {
            putString("color_updated_at", projectColorData.updatedAt.toString())
            // Each colour the server leaves null falls back to a DefaultProjectColor code; both
            // tab_background and body use BODY.
            putString("body_color", projectColorData.body ?: DefaultProjectColor.BODY.code)
            putString("main_button_background", projectColorData.mainButtonBackground ?: DefaultProjectColor.BACKGROUND.code)
            putString("main_button_text", projectColorData.mainButtonText ?: DefaultProjectColor.TEXT.code)
            putString("receive_button_background", projectColorData.receiveButtonBackground ?: DefaultProjectColor.BACKGROUND.code)
            putString("receive_button_text", projectColorData.receiveButtonText ?: DefaultProjectColor.TEXT.code)
            putString("tab_background", projectColorData.tabBackground ?: DefaultProjectColor.BODY.code)
            putString("tab_text", projectColorData.tabText ?: DefaultProjectColor.TEXT.code)
            putString("stamp_background", projectColorData.stampBackground ?: DefaultProjectColor.BACKGROUND.code)
            putString("stamp_header_text", projectColorData.stampHeaderText ?: DefaultProjectColor.TEXT.code)

            val currentDate = LocalDate.now()
            // Written only after a response has been stored, which is what lets the check above
            // skip calls for the rest of the day.
            putString("color_checked_date", DateUtils.localDateToString(currentDate))

            apply()
        }
    }


    fun getFullDomainFromSchemeUrl(schemeUrl:String?, host:String?): String? {
        val validSchemeUrl = validateSchemeUrl(schemeUrl)
        validSchemeUrl ?: run {
            return null
        }
        var domain = TIX_TICKET_DOMAIN_RELEASE
        if (host != null) {
            if (host.isNotEmpty()) {
                domain = host
            }
        }
        var result:String? = null
        if (validSchemeUrl.isNotEmpty()) {
            result = "$domain$validSchemeUrl"
        }
        return result
    }

    /**
     * A scheme that fails validation but is not null is used unchanged. "&sdk=new-sdk" is appended
     * whether or not the URL already has a '?'.
     */
    fun directToUrlWithScheme(scheme: String?, host:String?) {
        var scheme = scheme
        val result = getFullDomainFromSchemeUrl(scheme, host)
        if (result != null) {
            scheme = result
        }
        if (scheme != null) {
            this.launchUrl = scheme + "&sdk=new-sdk"
        } else {
            this.launchUrl = SoltaraSDK.getAppContext().getString(R.string.local_error_page) ?: ""
        }
    }

    /**
     * Accepts only URLs whose first path segment is "ticketsdk". replace removes every
     * "/ticketsdk" in the path, and a path left empty (for example "/ticketsdk" alone) returns
     * null.
     */
    private fun validateSchemeUrl(schemeUrl: String?): String? {

        if (schemeUrl == null || schemeUrl.isEmpty()) {
            return null
        }
        val uri = Uri.parse(schemeUrl) ?: return null
        val scheme = uri.scheme
        val host = uri.host
        var path = uri.encodedPath
        val query = uri.encodedQuery
        val pathElements = uri.pathSegments

        if (pathElements.size > 0)
        {
            if(pathElements[0] == "ticketsdk")
            {
                path = path!!.replace("/ticketsdk", "")
                if (path.isEmpty()) {
                    return null
                }

                var result = ""
                if (path.isNotEmpty()) {
                    result = path
                }
                // The raw encoded query is appended after '?' only when both the path and the
                // query are non-empty.
                if (result.isNotEmpty() && query != null && query.isNotEmpty()) {
                    result += "?" + query
                }
                return result
            }
        }

        return null
    }

    fun removePluginInterface() {
        pluginInterface = null
    }

    /**
     * Both setters write companion fields, so the interface is shared by every SoltaraHelper
     * instance.
     */
    fun setOnLoadInterface(loadIf: SoltaraHelperInterface.OnLoadInterface?) {
        onLoadInterface = loadIf
    }

    fun setPluginInterface(pluginIf: SoltaraHelperInterface.PluginInterface?) {
        pluginInterface = pluginIf
    }

    companion object {
        const val TIX_TICKET_DOMAIN_RELEASE = "https://tickets.example"

        const val HEADER_OEM_USER_ID = "oemuserid"
        const val HEADER_LOGIN_SESSION_ID = "loginsessionid"
        const val HEADER_PROJECT_CODE = "projectcode"
        const val EMTG_TicketCachedUrlKey = "EMTG_TicketCachedUrl"
        const val EMTG_MenuCachedUrlKey = "EMTG_MenuCachedUrl"

        /**
         * Set only through setDefineKey; it holds one of the two cached-URL keys or "NoCachedKey".
         */
        var defineKey:String = ""
            private set

        var pluginInterface: SoltaraHelperInterface.PluginInterface? = null

        var onLoadInterface: SoltaraHelperInterface.OnLoadInterface? = null

        /**
         * stampTicketsDelay posts the stamp API's non-null responses here.
         */
        val onLogout = MutableLiveData<Event<ApiResult>>()

        val onMaintenance = MutableLiveData<Event<ApiResult>>()

        /**
         * Uses '&' if the URL already has a query. For example, "a/mypage?x=1" becomes
         * "a/mypage?x=1&app&lang=ja" and "a/mypage" becomes "a/mypage?app&lang=ja".
         */
        private fun generateMyPageUrlWithLangCode(url: String?, langCode: String): String {
            val separator = when {
                Uri.parse(url).query != null -> "&"
                else -> "?"
            }
            return "$url${separator}app&lang=$langCode"
        }

        /**
         * For example, "u?x=1" with "ja" and "V" gives "u?x=1&lang_code=ja&v=V", and "u" gives
         * "u?lang_code=ja&v=V".
         */
        private fun generateUrlWithLangCode(url: String?, langCode: String, app_v: String): String {
            val separator = when {
                Uri.parse(url).query != null -> "&"
                else -> "?"
            }
            return "$url$separator" + "lang_code=" + langCode + "&v=" + app_v
        }

        /**
         * Only a value with exactly three '|'-separated parts is accepted. "a|b|c" gives [a, b,
         * c], while "a|b" or null gives null, so pmid and tid fall back to "".
         */
        private fun splitOemUserId(value: String?): List<String>? {
            val splitDataList: List<String>? = value?.split("|")
            return if(splitDataList != null && splitDataList.size == 3) {
                splitDataList
            } else {
                null
            }
        }

        /**
         * Reads preferences on every access and returns the first part.
         */
        val pmid: String
            get() {
                val preferences = SoltaraSDK.getAppContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
                val oemUserData: String? = preferences.getString("emtg_oem_user_id", "")
                val splitOemUserIdData: List<String?>? = splitOemUserId(oemUserData)
                val pmid = splitOemUserIdData?.get(0) ?: ""
                return pmid
            }

        val tid: String
            get() {
                val preferences = SoltaraSDK.getAppContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
                val oemUserData: String? = preferences.getString("emtg_oem_user_id", "")
                val splitOemUserIdData: List<String?>? = splitOemUserId(oemUserData)
                val tid = splitOemUserIdData?.get(1) ?: ""
                return tid
            }

        /**
         * "myticket" is tested first, so "menu/myticket" maps to the ticket key; a URL matching
         * neither test gets "NoCachedKey".
         */
        fun setDefineKey(url: String) {
            when {
                url.contains("myticket") -> {
                    defineKey = EMTG_TicketCachedUrlKey
                }
                url.contains("menu") || url.contains("mypage") -> {
                    defineKey = EMTG_MenuCachedUrlKey
                }
                else -> {
                    defineKey = "NoCachedKey"
                }
            }
        }
    }

    /**
     * Returns "" when preferences is null; otherwise the stored emtg_key_user_id, or "" if that
     * key is absent.
     */
    fun userID(): String? {
        var userID: String?
        val preferences = this.preferences
        if(preferences == null) {
            return ""
        } else {
            userID = preferences.getString("emtg_key_user_id", "")
        }
        return userID
    }
    /**
     * Returns the stored emtg_login_session_id value, or "" when it is absent or preferences is
     * null.
     */
    fun UUID(): String? {
        val preferences = this.preferences
        return if(preferences == null) {
            ""
        } else {
            preferences.getString("emtg_login_session_id", "")
        }
    }

    fun finalize() {
    }

    private fun validateOemUserId(in_oemUserId:String?): Boolean {
        return in_oemUserId != null && in_oemUserId.isNotEmpty() && in_oemUserId.length <= 64
    }
    /**
     * A value of 1 to 128 characters is stored and mirrored into loginSessionId, and true is
     * returned. Any other value returns false and leaves both unchanged.
     */
    fun setValueLoginSessionId(loginSessionId:String?): Boolean {

        if (validateLoginSessionId(loginSessionId)) {
            val preferences = SoltaraSDK.getAppContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
            val editor = preferences?.edit()
            editor?.putString("emtg_login_session_id", loginSessionId)
            editor?.apply()
            this.loginSessionId = loginSessionId
            return true
        }

        return false
    }
    /**
     * Read afresh on every access; it gives "" when no project code has been stored.
     */
    val valueProjectCode: String?
        get() {
            val preferences = SoltaraSDK.getAppContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
            return if(preferences == null) {
                null
            } else {
                preferences.getString("emtg_project_code", "")
            }
        }

    private fun validateLoginSessionId(in_loginSessionId:String?): Boolean {
        return in_loginSessionId != null && in_loginSessionId.isNotEmpty() && in_loginSessionId.length <= 128
    }
    private fun validateProjectCode(in_projectCode:String?): Boolean {
        return in_projectCode != null && in_projectCode.isNotEmpty() && in_projectCode.length <= 64
    }
    /**
     * Accepts 1 to 64 characters, writing the value to preferences and to projectCode; anything
     * else is ignored without notice.
     */
    fun setValueProjectCode(value:String?) {
        if(this.validateProjectCode(value)) {
            val preferences = SoltaraSDK.getAppContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
            val editor = preferences?.edit()
            editor?.putString("emtg_project_code", value)
            editor?.apply()
            this.projectCode = value
        }
        return
    }

    /**
     * Looks up the fragment tagged "mypage" and casts it to MyPageWebViewFragment; the cast throws
     * if that tag holds another fragment type.
     */
    val cordovaWebView: WebView?
        get() {
            if(fragmentManager != null) {
                val fragment = fragmentManager!!.findFragmentByTag("mypage")
                if(fragment != null) {
                    val mypageData = fragment as MyPageWebViewFragment
                    return mypageData.mWebView
                }
            }
            return null
        }

    /**
     * Reads the host and project code from preferences rather than the argument, and sends only
     * when the host is stored. LiveData.value must be set on the main thread, and openWebView
     * calls this on the caller's thread.
     */
    fun stampTicketsDelay(apiUrl:String) {
        val preferences = SoltaraSDK.getAppContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val smsUrl = preferences?.getString("emtg_KEY_SDK_HOST", null)
        val projectCode = preferences?.getString("emtg_project_code", "")

        initApiIfNeeded()

        if (smsUrl != null && projectCode != null) {
            val repository = DelayStampsRepository()
            val response = repository.sendStampLogs(smsUrl, projectCode)
            if (response != null) {
                onLogout.value = Event(response)
            }
        }
    }

    /**
     * Sends any delayed stamp logs again using the stored settings.
     */
    fun sync()
    {
        this.stampTicketsDelay("")
    }
}
