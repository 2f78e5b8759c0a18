package jp.quatedor.emtgecmodule.model.webapi.emtgapi

/**
 * Common head of every store API response, checked by ECModuleApiModel.filterStoreApiResponse.
 */
interface StoreApiResponse {
    val status: Boolean?
    val code: Int?
    val message: String?
}
