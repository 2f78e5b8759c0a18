package app.shop

import jp.quatedor.emtgecmodule.model.webapi.emtgapi.IECModuleApiModel

/**
 * The app's web API settings for the shop module (EmtgECModuleManager.ECModuleWebApi). The two
 * base URLs are read from the settings `emtg.api.base_url` (the app's API host, as in
 * EMTGApplication) and `emtg.store.base_url` (Java system properties), with the app's hosts as
 * defaults; the identity values come from the caller.
 */
class ShopWebApiConfiguration(
    override val uid: String,
    override val aid: String,
    override val secureToken: String,
    override val appId: String,
    override val version: String,
    override val userAgent: String,
    override val basicAuth: String,
    override val shopId: String,
    override val serviceId: String,
    override val categoryIdForTopItem: String,
    override val categoryIdForAllItem: String
) : IECModuleApiModel {

    override val baseUrl: String = System.getProperty(API_BASE_URL_KEY, DEFAULT_API_BASE_URL)!!
    override val storeBaseUrl: String = System.getProperty(STORE_BASE_URL_KEY, DEFAULT_STORE_BASE_URL)!!

    companion object {
        const val API_BASE_URL_KEY = "emtg.api.base_url"
        const val STORE_BASE_URL_KEY = "emtg.store.base_url"
        const val DEFAULT_API_BASE_URL = "https://api.fanclub.example/"
        const val DEFAULT_STORE_BASE_URL = "https://shop.fanclub.example/"
    }
}
