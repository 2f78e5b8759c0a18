/*
 * Screen operations a favorites-list presenter drives: showing, removing or clearing favorite
 * items, progress and empty states, navigation to product detail, the cart page or SDK login, and
 * error dialogs or communication-error handling.
 */
package jp.quatedor.emtgecmodule.presenter.iface

import jp.quatedor.emtgecmodule.model.view.FavoriteListViewModel

interface IFavoriteListView {

    fun backToPreviousScreen()
    fun clearFavoriteItems()
    fun hideProgress()
    fun moveToProductDetail(productId: String)
    fun removeFavoriteItem(favoriteData: FavoriteListViewModel.FavoriteData)
    fun showCartPage(url: String)
    fun showErrorDialog(title: String, message: String)
    fun showListProgress(isVisible: Boolean)
    fun showNoData()
    fun showResponseError()
    fun showSDKLoginPage()
    fun startCommErrorTask(shouldShowErrorScreen: Boolean, title: String? = null, description: String? = null)
    fun updateCartInfo(quantity: Int)
    fun updateFavoriteItem(model: FavoriteListViewModel)
}
