package jp.quatedor.emtgecmodule.model.webapi.emtgapi

/**
 * Web API settings the host app gives the module (EmtgECModuleManager.ECModuleWebApi): the two
 * base URLs, the request headers and the identity values sent with every store request.
 */
interface IECModuleApiModel {
    val baseUrl: String
    val storeBaseUrl: String
    val basicAuth: String
    val userAgent: String
    val version: String
    val appId: String
    val uid: String
    val aid: String
    val secureToken: String
    val shopId: String
    val serviceId: String
    val categoryIdForTopItem: String
    val categoryIdForAllItem: String
}
