/*
 * Base class for repositories that supplies shared helpers: a connectivity check, logout-error
 * classification by server error code, a full database wipe, and reads of stored session and user
 * values from the "EmtgPreferences" shared preferences. Server errors arrive either as a
 * CommonErrorJson or as separate fields. getErrorCodeResult first asks makeLogoutErrorMessageList,
 * which builds an ApiLogoutError only when isLogout accepts the code. Otherwise it falls back to
 * an ApiCommonError holding just the title and message. Every preference read goes through the
 * context captured once at construction.
 */
package jp.soltara.tixpluslib.ticket.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import jp.soltara.tixpluslib.LocaleUtil
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.api.dataclass.ApiCommonError
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.CommonErrorJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

open class BaseRepository {

    /**
     * The context is read once when the repository is created, so SoltaraSDK.appContext must be
     * set before any repository exists.
     */
    private val context = SoltaraSDK.getAppContext()
    /**
     * Built from the same context captured at construction, so it shares that context's lifetime.
     */
    val localeUtil = LocaleUtil(context)

    /**
     * Uses the context passed in, not the stored one. On Android 10 and later an active network
     * counts as online only if it reports Wi-Fi, cellular or Ethernet transport, so a network with
     * none of these three counts as offline. Older versions only check the active network's
     * connected flag.
     */
    fun isOnline(context: Context): Boolean {
        val connectivityManager = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) { // 端末OSのバージョンが10より古い時
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo?.isConnected != true) {
                return false
            }
        } else { // 端末OSのバージョンが10以上の時
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager
                .getNetworkCapabilities(activeNetwork) ?: return false

            if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            ) {
                return false
            }
        }
        return true
    }

    /**
     * 全セッションリセットからの ログアウト エラーかの判断をする
     *
     * @param errorCode 受け取ったエラーコード
     */
    fun isAllResetLogout(errorCode: Int?): Boolean {
        // A null code never equals a constant, so null yields false.
        return errorCode == ERROR_CODE_NO_ACCOUNT || errorCode == ERROR_CODE_INVALID_UUID
    }

    /**
     * SMS認証のリセットからの ログアウト エラーかの判断をする
     *
     * @param errorCode 受け取ったエラーコード
     */
    fun isSmsResetLogout(errorCode: Int?): Boolean {
        return errorCode == ERROR_CODE_INVALID_SMS
    }

    /**
     * True only for 1001, 1002 or 1003; for example 1004 or null gives false, which sends error
     * handling to the common-error path.
     */
    fun isLogout(errorCode: Int?): Boolean {
        return isAllResetLogout(errorCode) || isSmsResetLogout(errorCode)
    }

    /**
     * データベースをクリアするメソッド
     */
    fun clearAllDataBase() {
        // runBlocking holds the calling thread until every table is cleared on the IO dispatcher,
        // so callers can rely on an empty database once this returns.
        runBlocking {
            withContext(Dispatchers.IO) {
                SoltaraSDK.database.clearAllTables()
            }
        }
    }

    //shared preferenceから値を取得するメソッド
    fun getOemUserId(): String? {
        // Each getter opens the same preferences file, and a missing key returns the empty-string
        // default rather than null.
        return getContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE).getString("emtg_oem_user_id", "")
    }

    //shared preferenceからプロジェクトコードを取得するメソッド
    fun getProjectCode(): String? {
        return getContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE).getString("emtg_project_code", "")
    }

    //shared preferenceから言語情報を取得するメソッド
    fun getLanguageCode(): String? {
        return getContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE).getString("emtg_key_lang_code", "")
    }

    //shared preferenceから AIDを取得するメソッド
    fun getAid(): String? {
        return getContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE).getString(
            "APP-AID", "")
    }

    //shared preferenceから UIDを取得するメソッド
    fun getUid(): String? {
        return getContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE).getString(
            "APP-UID", "")
    }

    fun getDeviceToken(): String? {
        return getContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE).getString(
            "emtg_device_token", "")
    }

    //shared preferenceから UUIDを取得するメソッド
    fun getUuid(): String? {
        return getContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE).getString(
            "emtg_login_session_id", "")
    }

    fun getUserId(): Int? {
        val userId = getContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
            .getString("emtg_key_user_id", "")
        // An empty or missing stored id gives null.
        return if (userId != null && userId.isNotEmpty()) {
            // A stored value that is not a decimal integer makes toInt throw
            // NumberFormatException.
            userId.toInt()
        } else {
            null
        }
    }

    fun getErrorCodeResult(
        errorJson: CommonErrorJson?
    ): ApiResult {
        // With a null errorJson every argument is null, so isLogout fails and the result is
        // ApiCommonError(null, null). With err_code 1002 the result is ApiLogoutError(1002, title,
        // message, transfer_url or "").
        return makeLogoutErrorMessageList(errorJson?.err_code, errorJson?.msg_text?.title, errorJson?.msg_text?.message, errorJson?.transfer_url)
            ?: makeErrorMessageList(errorJson?.msg_text?.title, errorJson?.msg_text?.message)
    }

    fun getErrorCodeResult(
        errorCode: Int?,
        title: String?,
        message: String?,
        transferUrl: String?
    ): ApiResult {
        // Same logout decision as the JSON overload, but the non-logout case builds ApiCommonError
        // directly.
        return makeLogoutErrorMessageList(errorCode, title, message, transferUrl)
            ?: ApiCommonError(title, message)
    }

    /**
     * ログアウトエラーかを判定し
     * エラーコードとメッセージの組み合わせを作成する
     *
     * @param errorCode error_code
     * @param title msg_text.title
     * @param message msg_text.message
     * @param transferUrl transfer_url
     * @return ログアウトエラーでなければ null
     */
    private fun makeLogoutErrorMessageList(
        errorCode: Int?,
        title: String?,
        message: String?,
        transferUrl: String?
    ): ApiLogoutError? {
        // ログアウトエラーの判断
        if (isLogout(errorCode)) {
            // A null transfer URL is replaced by an empty string, so an ApiLogoutError built here
            // never holds a null URL.
            return ApiLogoutError(
                errorCode ?: ERROR_CODE_NO_DATA,
                title,
                message,
                transferUrl ?: ""
            )
        }
        return null
    }

    /**
     * エラーメッセージの組み合わせを作成する
     *
     * @param title
     * @param message
     * @return ApiCommonError
     */
    fun makeErrorMessageList(
        title: String?,
        message: String?
    ): ApiCommonError {
        return ApiCommonError(title, message)
    }

    /**
     * ログアウトエラー用のパラメータを空にして返す
     * @return ApiLogoutError
     */
    fun getLogoutErrorEmptyMessageList(): ApiLogoutError {
        // Uses the no-data code -1 and an empty URL to stand for a logout error without details.
        val apiError = ApiLogoutError(ERROR_CODE_NO_DATA, null, null, "")
        return apiError
    }

    /**
     * エラー用のパラメータを空にして返す
     * @return ApiCommonError
     */
    fun getCommonErrorEmptyMessageList(): ApiCommonError {
        val apiError = ApiCommonError(null, null)
        return apiError
    }

    //contextを返却するメソッド
    fun getContext(): Context {
        return context
    }

    companion object {
        /**
         * Marks a logout error that carries no server code.
         */
        const val ERROR_CODE_NO_DATA = -1
        /**
         * Together with 1002, this code means a full session reset; 1003 means an
         * SMS-authentication reset. All three count as logout errors.
         */
        const val ERROR_CODE_NO_ACCOUNT = 1001
        const val ERROR_CODE_INVALID_UUID = 1002
        const val ERROR_CODE_INVALID_SMS = 1003
    }
}
