/*
 * Extension on ECModuleApiModel that requests the store top banners, sending the aid, uid, secure
 * token and shop ID held in its configurations.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import io.reactivex.rxjava3.core.Observable
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel

/**
 * 店舗TOPのバナー画像APIを実行
 * @return [StoreTopBannerApiResponse]
 */
fun ECModuleApiModel.getStoreTopBanner(): Observable<StoreTopBannerApiResponse> {
    // Responses that filterStoreApiResponse rejects are dropped, so a subscriber may see the
    // stream complete without any value.
    return emtgStoreApi.postStoreTopBanner(
        aid = configurations.aid,
        uid = configurations.uid,
        secureToken = configurations.secureToken,
        shopId = configurations.shopId
    )
    .filter { filterStoreApiResponse(it) }
}
