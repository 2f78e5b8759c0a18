/*
 * Requests cart information for the configured shop and passes the parsed reply on through an
 * RxJava Observable.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import io.reactivex.rxjava3.core.Observable

import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel

fun ECModuleApiModel.getStoreCartInfo(verificationId01: String, verificationId02: String): Observable<StoreCartInfoApiResponse> {
    // Credentials come from configurations, and replies rejected by filterStoreApiResponse are
    // dropped rather than emitted.
    return emtgStoreApi.postStoreCartInfo(
        configurations.aid,
        configurations.uid,
        configurations.secureToken,
        configurations.shopId,
        verificationId01,
        verificationId02
    ).filter(this::filterStoreApiResponse)
}
