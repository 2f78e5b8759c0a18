package jp.soltara.tixpluslib

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Reads string resources in the language the SDK was opened with (EmtgPreferences
 * "emtg_key_lang_code"); with no language stored, the device language is used.
 */
class LocaleUtil(private val context: Context) {

    private fun localizedContext(): Context {
        val langCode = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
            .getString("emtg_key_lang_code", "")
        if (langCode.isNullOrEmpty()) {
            return context
        }
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale(langCode))
        return context.createConfigurationContext(configuration)
    }

    fun getLocaleString(resId: Int): String {
        return localizedContext().getString(resId)
    }

    fun getLocaleString(resId: Int, vararg formatArgs: Any?): String {
        return localizedContext().getString(resId, *formatArgs)
    }
}
