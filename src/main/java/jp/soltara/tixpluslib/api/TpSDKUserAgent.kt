/*
 * Makes a user-agent string from the WebView's default one, adding a marker and four fields read
 * from the app's shared preferences. Each part is added only if its name is not already in the
 * string.
 */
package jp.soltara.tixpluslib.api

import android.content.Context
import android.webkit.WebView

class TpSDKUserAgent {
    companion object {

        // UserAgentを文字列で作る
        fun shared(context: Context): String {

            // These keys must match the ones the app writes to EmtgPreferences, or the defaults
            // below are used.
            val preferences = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)

            // SharedPreferenceに保存されているアプリバージョン、UID、AID、xappidを読み込む
            // （デフォルト値も指定）
            val appVersion = preferences.getString("emtg_KEY_APP_VERSION", "1.0.0")
            // If no value is stored, the field still gets added with "-", for example "
            // X-SMARTPHONE-UID:-;".
            val xSmartPhoneUID = preferences.getString("APP-UID", "-")
            val xSmartPhoneAID = preferences.getString("APP-AID", "-")
            val xAppID = preferences.getString("X-APP-ID", "")
            // 現在のオリジナルUserAgent
            val webView = WebView(context)
            // A WebView must be created on the UI thread, so shared must be called there. The view
            // is only used to read its default string and is destroyed right away.
            val oldUserAgent = webView.settings.userAgentString
            webView.destroy()
            // 新しいUserAgent
            var newUserAgent = oldUserAgent

            // 既に["**boundary**"]の記述があるかどうか調べる
            if (!newUserAgent.contains("**boundary**"))
                // The marker goes right after the default string with no space before it. The
                // fields that follow each start with a space and end with ";".
                newUserAgent += "**boundary**"
            // 既に["X-SMARTPHONE-UID"]の記述があるかどうか調べる
            if (!newUserAgent.contains("X-SMARTPHONE-UID"))
                newUserAgent += " X-SMARTPHONE-UID:" + xSmartPhoneUID + ";"
            // 既に["X-SMARTPHONE-AID"]の記述があるかどうか調べる
            if (!newUserAgent.contains("X-SMARTPHONE-AID"))
                newUserAgent += " X-SMARTPHONE-AID:" + xSmartPhoneAID + ";"
            // 既に["X-APP-VERSION"]の記述があるかどうか調べる
            if (!newUserAgent.contains("X-APP-VERSION"))
                newUserAgent += " X-APP-VERSION:" + appVersion + ";"
            // 既に["X-APP-ID"]の記述があるかどうか調べる
            if (!newUserAgent.contains("X-APP-ID"))
                newUserAgent += " X-APP-ID:" + xAppID + ";"
            return newUserAgent
        }
    }
}
