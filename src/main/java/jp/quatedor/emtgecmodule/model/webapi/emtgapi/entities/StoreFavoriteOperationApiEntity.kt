/*
 * Adds or removes one favorite product by posting the configured account, token and shop identity
 * with the caller's product, mode and verification IDs. Only responses that filterStoreApiResponse
 * accepts are emitted.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import io.reactivex.rxjava3.core.Observable
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel

fun ECModuleApiModel.updateFavoriteStatus(productId: String, updateMode: StoreFavoriteOperationApiRequest.UpdateMode, verificationId01: String, verificationId02: String): Observable<StoreFavoriteOperationApiResponse> {
  return emtgStoreApi.postStoreFavoriteOperation(
    aid = configurations.aid,
    uid = configurations.uid,
    secureToken = configurations.secureToken,
    partnerId = configurations.shopId,
    productId = productId,
    updateMode = updateMode.value,
    verificationId01 = verificationId01,
    verificationId02 = verificationId02,
  ).filter { filterStoreApiResponse(it) }
}
