/*
 * Fetches store product flags using only the configured account, token and shop identity. Only
 * responses that filterStoreApiResponse accepts are emitted.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import io.reactivex.rxjava3.core.Observable
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel

fun ECModuleApiModel.getStoreProductFlag(): Observable<StoreProductFlagApiResponse> {
  return emtgStoreApi.postStoreProductFlag(
    aid = configurations.aid,
    uid = configurations.uid,
    secureToken = configurations.secureToken,
    partnerId = configurations.shopId,
  ).filter { filterStoreApiResponse(it) }
}
