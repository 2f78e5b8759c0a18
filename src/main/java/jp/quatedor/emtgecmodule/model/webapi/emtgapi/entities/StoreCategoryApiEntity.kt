/*
 * Fetches the configured shop's category list, sending only the credentials and shop id from
 * configurations; replies failing filterStoreApiResponse are not emitted.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import io.reactivex.rxjava3.core.Observable

import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel

fun ECModuleApiModel.getStoreCategory(): Observable<StoreCategoryApiResponse> {
    return emtgStoreApi.postStoreCategory(
        configurations.aid,
        configurations.uid,
        configurations.secureToken,
        configurations.shopId
    ).filter(this::filterStoreApiResponse)
}
