/*
 * Result callbacks for cart work: communication or store API errors, no SDK login, a cart URL to
 * open, or the cart quantity.
 */
package jp.quatedor.emtgecmodule.presenter.iface

import jp.quatedor.emtgecmodule.model.webapi.emtgapi.EmtgStoreApiExceotion

interface ICartModel {

    fun onCartCommError()
    fun onSdkNotLogin()
    fun onReadyCartBrows(url: String)
    fun onReadyCartInBrows(url: String)
    fun onStoreApiException(error: EmtgStoreApiExceotion)
    fun onSuccessGetCartInfo(quantity: Int)
}
