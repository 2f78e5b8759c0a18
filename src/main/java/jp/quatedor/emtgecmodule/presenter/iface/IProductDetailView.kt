/*
 * Operations a product detail presenter calls on its screen: rendering or clearing product data,
 * full-screen images, type selection, the cart, login or modal web pages, and reporting errors
 * through dialogs or communication-error handling.
 */
package jp.quatedor.emtgecmodule.presenter.iface

import jp.quatedor.emtgecmodule.model.view.ProductDetailViewModel

interface IProductDetailView {

    fun clearScreen()
    fun hideSwipeRefreshProgress()
    fun moveToFullScreenImage(imageUrlList: List<String>, position: Int)
    fun moveToSelectType(model: ProductDetailViewModel)
    fun showCartPage(url: String)
    fun showErrorDialog(title: String, message: String, isBack: Boolean = false)
    fun showModalWebView(url: String)
    fun showSDKLoginPage()
    fun showUpdateData(model: ProductDetailViewModel)
    fun startCommErrorTask(title: String? = null, description: String? = null)
    fun updateCartInfo(quantity: Int)
    fun updateFavoriteButton(isSelected: Boolean)
}
