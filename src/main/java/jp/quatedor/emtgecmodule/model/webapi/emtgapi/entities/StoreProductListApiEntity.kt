/*
 * Fetches one page of store products for a category. The caller's options and the aid, uid,
 * secureToken and shopId from configurations are posted through emtgStoreApi, and the returned
 * Observable keeps only the emissions that filterStoreApiResponse accepts.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import io.reactivex.rxjava3.core.Observable
import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel

/**
 * Enums are sent as their value codes, so PRICE_HIGH goes out as 3. When shouldFetchFavoriteStatus
 * is false, the flag is sent as "0" and both verification ids as empty strings; when it is true,
 * the flag is "1" and the ids come from ECModuleConfiguration.
 */
internal fun ECModuleApiModel.getStoreProductList(
    categoryId: String,
    sortType: StoreProductListApiRequest.SortType,
    saleStatus: StoreProductListApiRequest.SaleStatus,
    perPage: Int,
    page: Int,
    shouldFetchFavoriteStatus: Boolean
): Observable<StoreProductListApiResponse> = emtgStoreApi.postStoreProductList(
    configurations.aid,
    configurations.uid,
    configurations.secureToken,
    configurations.shopId,
    categoryId,
    sortType.value,
    saleStatus.value,
    perPage,
    page,
    (if (shouldFetchFavoriteStatus) { StoreProductListApiRequest.FavoriteFlag.USE } else { StoreProductListApiRequest.FavoriteFlag.NOT_USE }).value,
    if (shouldFetchFavoriteStatus) { ECModuleConfiguration.verificationId1 } else { "" },
    if (shouldFetchFavoriteStatus) { ECModuleConfiguration.verificationId2 } else { "" }
).filter { filterStoreApiResponse(it) }
