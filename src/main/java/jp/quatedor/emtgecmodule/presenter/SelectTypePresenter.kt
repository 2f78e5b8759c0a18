/*
 * Adds a chosen product type to the cart through CartModel, and the presenter itself is the
 * listener for CartModel's callbacks. Selecting a product records its code and starts the cart-in
 * task. If the SDK is not logged in, the view opens the login page, and onCompleteSDKLogin retries
 * with the recorded code. When the cart-in URL is ready, the view shows the cart page, and
 * failures become error dialogs.
 */
package jp.quatedor.emtgecmodule.presenter

import android.content.Context

import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.model.CartModel
import jp.quatedor.emtgecmodule.model.view.ProductDetailViewModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.EmtgStoreApiExceotion
import jp.quatedor.emtgecmodule.presenter.iface.ICartModel
import jp.quatedor.emtgecmodule.presenter.iface.ISelectTypeView
import jp.quatedor.emtgecmodule.presenter.iface.MVP
import jp.quatedor.emtgecmodule.utility.Logger

class SelectTypePresenter(val context: Context?) : MVP<ISelectTypeView>, ICartModel {
    var view: ISelectTypeView? = null

    /**
     * Kept so that the retry after login reuses the last selected product, and it stays empty
     * until a ProductData item is selected.
     */
    var productCode: String = ""
    val cartModel: CartModel = CartModel(this)

    override fun attachView(view: ISelectTypeView) {
        Logger.start()
        this.view = view
    }

    override fun detachView() {
        Logger.start()
        cartModel.clear()
        view = null
    }

    override fun onCartCommError() {
        Logger.start()
        // If context is null, no dialog is shown.
        context?.run {
            val title = getString(R.string.dialog_network_error_title)
            val message = getString(R.string.dialog_network_error_msg)
            view?.showErrorDialog(title, message)
        }
    }

    fun onCompleteSDKLogin() {
        Logger.start()
        cartModel.startCartInTask(productCode)
    }

    /**
     * The browse URL is ignored here, and only the cart-in URL is forwarded to the view.
     */
    override fun onReadyCartBrows(url: String) {
        Logger.start()
    }

    override fun onReadyCartInBrows(url: String) {
        Logger.start()
        view?.showCartPage(url)
    }

    override fun onSdkNotLogin() {
        Logger.start()
        view?.showSDKLoginPage()
    }

    fun onSelectCartInButton(item: ProductDetailViewModel.SelectTypeItem) {
        Logger.start()
        (item as? ProductDetailViewModel.SelectTypeItem.ProductData)?.run {
            // The qualified this is needed because, inside run, productCode resolves to the item's
            // own property.
            this@SelectTypePresenter.productCode = this.productCode
            cartModel.startCartInTask(this.productCode)
        }
    }

    override fun onStoreApiException(error: EmtgStoreApiExceotion) {
        Logger.start()
        view?.showErrorDialog(error.message, error.description)
    }

    /**
     * The returned quantity is not used.
     */
    override fun onSuccessGetCartInfo(quantity: Int) {
        Logger.start()
    }

    fun setCartInBaseURL(url: String) {
        Logger.start()
        cartModel.cartInBaseUrl = url
    }
}
