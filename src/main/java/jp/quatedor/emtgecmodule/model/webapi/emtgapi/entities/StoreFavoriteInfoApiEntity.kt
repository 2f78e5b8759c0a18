/*
 * Requests one page of the favorites list for the configured shop and emits only replies that pass
 * filterStoreApiResponse.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import io.reactivex.rxjava3.core.Observable

import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel

fun ECModuleApiModel.getStoreFavoriteInfo(limit: Int, pageId: Int): Observable<StoreFavoriteInfoApiResponse> {
    // Unlike getStoreCartInfo, the verification ids come from ECModuleConfiguration's shared
    // values rather than parameters; limit and pageId pass through unchanged.
    return emtgStoreApi.postStoreFavoriteList(
        configurations.aid,
        configurations.uid,
        configurations.secureToken,
        configurations.shopId,
        ECModuleConfiguration.verificationId1,
        ECModuleConfiguration.verificationId2,
        limit,
        pageId
    ).filter(this::filterStoreApiResponse)
}
