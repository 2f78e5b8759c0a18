/*
 * Screen operations a shop presenter drives: rendering or updating shop data, favorites by
 * position, scrolling to top, progress, moving to favorites, product detail or a filtered product
 * list, cart or modal web pages, the logged-out flow, and error dialogs or communication-error
 * handling.
 */
package jp.quatedor.emtgecmodule.presenter.iface

import jp.quatedor.emtgecmodule.model.ProductFilterModel
import jp.quatedor.emtgecmodule.model.view.ShopViewModel

interface IShopView {
    fun clearScreen()
    fun hideProgress()
    fun moveToFavorite()
    fun moveToGoodsDetail(productId: String)
    fun moveToList(toolbarTitle:String,  showCartIcon: Boolean, showFilterIcon: Boolean, filterModel: ProductFilterModel)
    fun scrollTop()
    fun showCartPage(url: String)
    fun showErrorDialog(title: String, message: String)
    fun showListProgress(isVisible: Boolean)
    fun showModalWebView(url: String)
    fun showUpdateData(viewModel: ShopViewModel)
    fun startCommErrorTask(isCommErrorVisible: Boolean, title: String? = null, description: String? = null)
    fun startUnLoggedInTask()
    fun updateCartInfo(quantity: Int)
    fun updateData(viewModel: ShopViewModel)
    fun updateFavorite(position: Int, isSelected: Boolean)
}
