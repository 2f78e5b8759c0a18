/*
 * Fetches one product's detail from the store API, optionally with its favorite status. Only
 * responses that pass filterStoreApiResponse are emitted.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import io.reactivex.rxjava3.core.Observable
import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel

fun ECModuleApiModel.getStoreProductDetail(productId: String, shouldFetchFavoriteStatus: Boolean): Observable<StoreProductDetailApiResponse> {
  return emtgStoreApi.postStoreProductDetail(
    aid = configurations.aid,
    uid = configurations.uid,
    secureToken = configurations.secureToken,
    productId = productId,
    partnerId = configurations.shopId,
    favoriteFlag = when (shouldFetchFavoriteStatus) {
      true -> StoreProductDetailApiRequest.FavoriteFlag.USE.value
      false -> StoreProductDetailApiRequest.FavoriteFlag.NOT_USE.value
    },
    verificationId01 = when (shouldFetchFavoriteStatus) {
      // Here the verification IDs come from ECModuleConfiguration, not from the caller as in
      // updateFavoriteStatus. When favorite status is not wanted, both IDs are sent as empty
      // strings.
      true -> ECModuleConfiguration.verificationId1
      false -> ""
    },
    verificationId02 = when (shouldFetchFavoriteStatus) {
      true -> ECModuleConfiguration.verificationId2
      false -> ""
    },
  ).filter { filterStoreApiResponse(it) }
}
