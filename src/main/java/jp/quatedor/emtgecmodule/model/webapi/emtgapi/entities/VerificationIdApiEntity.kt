/*
 * Extension on ECModuleApiModel that requests the verification IDs, sending aid, uid, serviceId
 * and secureToken from its configurations.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import io.reactivex.rxjava3.core.Observable
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel

/**
 * 本人認証ID取得APIを実行
 * @return [VerificationIdApiResponse]
 */
fun ECModuleApiModel.getVerificationId(): Observable<VerificationIdApiResponse> {
    // This goes through emtgApi rather than emtgStoreApi, yet the same filterStoreApiResponse
    // check drops rejected replies.
    return emtgApi.postVerificationId(
        aid = configurations.aid,
        uid = configurations.uid,
        serviceId = configurations.serviceId,
        secureToken = configurations.secureToken
    )
    .filter { filterStoreApiResponse(it) }
}
