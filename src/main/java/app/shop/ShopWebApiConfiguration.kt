package app.shop

import android.content.Context
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.IECModuleApiModel
import settings.ApiSettings

/**
 * The app's web API settings for the shop module (EmtgECModuleManager.ECModuleWebApi). The two
 * base URLs are read from the settings `emtg.api.base_url` (the app's API host, as in
 * EMTGApplication) and `emtg.store.base_url` (Java system properties), with the app's hosts as
 * defaults. The identity is read at each request: the user agent and the device's UID and AID,
 * which the splash sets (ApiSettings), and the secure token, the login session that the ticket SDK's login stores
 * ("EmtgPreferences", emtg_login_session_id; empty until the user has logged in there).
 */
class ShopWebApiConfiguration(
    private val context: Context,
    override val appId: String,
    override val version: String,
    override val basicAuth: String,
    override val shopId: String,
    override val serviceId: String,
    override val categoryIdForTopItem: String,
    override val categoryIdForAllItem: String
) : IECModuleApiModel {

    override val userAgent: String
        get() = ApiSettings.instance.userAgent
    override val uid: String
        get() = ApiSettings.instance.uid
    override val aid: String
        get() = ApiSettings.getAid()
    override val secureToken: String
        get() = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
            .getString("emtg_login_session_id", null) ?: ""

    override val baseUrl: String = System.getProperty(API_BASE_URL_KEY, DEFAULT_API_BASE_URL)!!
    override val storeBaseUrl: String = System.getProperty(STORE_BASE_URL_KEY, DEFAULT_STORE_BASE_URL)!!

    companion object {
        const val API_BASE_URL_KEY = "emtg.api.base_url"
        const val STORE_BASE_URL_KEY = "emtg.store.base_url"
        const val DEFAULT_API_BASE_URL = "https://api.fanclub.example/"
        const val DEFAULT_STORE_BASE_URL = "https://shop.fanclub.example/"
    }
}
