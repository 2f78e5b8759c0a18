/*
 * Fetches the my-page menu JSON for the stored project code and saves it under EMTG_KEY_MENU_CACHE
 * in the EmtgPreferences file. myPageAPITask is the entry point: it waits, then calls myPageAPI to
 * choose a host and run a blocking GET, then passes the body to myPageAPIResult on the main
 * dispatcher. Every failure ends as null or a caught exception, so the previous cache is kept.
 */
package jp.soltara.tixpluslib.helper

import android.content.Context
import android.content.SharedPreferences
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.helper.SoltaraHelperPlugin.Companion.EMTG_KEY_MENU_CACHE
import jp.soltara.tixpluslib.helper.SoltaraHelperPlugin.Companion.EMTG_PREFERENCES
import jp.soltara.tixpluslib.helper.SoltaraHelperPlugin.Companion.EMTG_PROJECT_CODE
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class SoltaraMyPageAPIHelper(
    private val context: Context?,
    private val launchUrl: String
) {

    companion object {
        const val MYPAGE_BASE_URL_PROPERTY = "soltara.mypage.baseUrl"
    }

    /**
     * This is null when context is null. In that case every cache read and write is skipped, and
     * the project code in the URL becomes "null".
     */
    private val preferences : SharedPreferences? = context?.getSharedPreferences(EMTG_PREFERENCES, Context.MODE_PRIVATE)
    /**
     * マイページAPIを呼び出し、取得したJSON文字列を返す（失敗時はnull）
     */
    private fun myPageAPI(): String? {
        val secureUrl: String
        val projectCode = preferences?.getString(EMTG_PROJECT_CODE, null)
        // Only the host of launchUrl selects the environment, by substring match. "dev" is tested
        // first, so a host containing both "dev" and "stg" gets the dev URL.
        val url = URL(launchUrl).host

        // The setting soltara.mypage.baseUrl, if given, stands in for the secure host of every
        // environment.
        val baseUrl = System.getProperty(MYPAGE_BASE_URL_PROPERTY)?.takeIf { it.isNotEmpty() }
        if (baseUrl != null) {
            // The property is joined directly to the project code, so it must end with its own
            // slash.
            secureUrl = "${baseUrl}${projectCode}/1/mypage/?api=1"
        } else if(url.contains("dev")) {
            secureUrl = "https://dev-secure.portal.example/${projectCode}/1/mypage/?api=1"
        }else if(url.contains("pre") || url.contains("stg")){
            secureUrl = "https://stg-secure.portal.example/${projectCode}/1/mypage/?api=1"
        } else {
            secureUrl = "https://secure.portal.example/${projectCode}/1/mypage/?api=1"
        }
        // The 15000 fallback applies only when context is null.
        val timeoutMillis = context?.resources?.getInteger(R.integer.mypage_timeout_millis) ?: 15000
        val timeoutTimerRunner = TimeoutTimerThread(timeoutMillis)
        val timeThread = Thread(timeoutTimerRunner)
        var connection : HttpURLConnection? = null
        try
        {
            // This runs only if the timer thread throws: it drops the connection and rethrows the
            // exception inside that thread.
            timeThread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler uncaughtExceptionHandler@{ thread: Thread, exception: Throwable ->
                connection?.disconnect()
                throw(exception)
            }

            val conn = URL(secureUrl).openConnection() as HttpURLConnection
            connection = conn

            conn.requestMethod = "GET"
            conn.connectTimeout = timeoutMillis
            conn.readTimeout = timeoutMillis
            conn.setRequestProperty("Content-Type", "application/json ; charset=utf-8")
            timeThread.start()
            conn.connect()
            // Any status other than 200 skips the body and falls through to the null returned
            // after finally.
            if(200 == conn.responseCode){
                val stream : InputStream = conn.inputStream
                val sb = StringBuffer()
                val reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
                var line: String?
                line = reader.readLine()
                // readLine drops line breaks, so the joined body has none, which does not affect
                // JSON parsing.
                while (line != null) {
                    sb.append(line)
                    line = reader.readLine()
                }
                try {
                    timeThread.interrupt()
                    stream.close()
                } catch (e: Exception) {
                    return null
                }

                val menuCache = sb.toString()
                // A "json-status" of "99" counts as failure. A body that is not JSON, or has no
                // such key, throws here and the outer catch returns null.
                if (JSONObject(menuCache).getString("json-status") == "99") {
                    return null
                }
                return menuCache
            }
        }
        catch (e: Exception)
        {
            return null
        }
        finally
        {
            connection?.disconnect()
        }
        return null

    }

    /**
     * 取得したデータでSharedPreferencesのメニューキャッシュを再保存する。
     */
    private fun myPageAPIResult(inData: String?) {
        // A null or empty result leaves the existing cache untouched, and apply writes
        // asynchronously.
        if (inData != null && inData.isNotEmpty() ) {
            val ed = preferences?.edit()
            ed?.putString(EMTG_KEY_MENU_CACHE, inData)
            ed?.apply()
        }
    }

    /**
     * マイページAPIを呼び出し、結果をメインスレッドでメニューキャッシュに保存する。
     */
    suspend fun myPageAPITask() {
        try {
            // This blocks the calling thread for 800 ms, and the request that follows also blocks,
            // so the caller's dispatcher must allow blocking.
            Thread.sleep(800L)
            val value: String? = myPageAPI()
            withContext(Dispatchers.Main) {
                myPageAPIResult(value)
            }
        } catch (e: Exception) {
        }
    }
}
