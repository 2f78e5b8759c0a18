/*
 * Screen operations a product list presenter drives: showing, clearing or refreshing list data and
 * favorites, progress, empty and filter-badge states, opening product detail, category search, the
 * cart or SDK login, and error dialogs or communication-error handling.
 */
package jp.quatedor.emtgecmodule.presenter.iface

import jp.quatedor.emtgecmodule.model.ProductFilterModel
import jp.quatedor.emtgecmodule.model.view.ProductListViewModel

interface IProductListView {

    fun clearItems()
    fun hideProgress()
    fun moveSearchCategory(productFilterModel: ProductFilterModel, defaultCategoryId: String)
    fun moveToGoodsDetail(itemData: ProductListViewModel.ItemData)
    fun showCartPage(url: String)
    fun showErrorDialog(title: String, message: String)
    fun showFilterBadge(isVisible: Boolean)
    fun showListProgress()
    fun showNoData()
    fun showSDKLoginPage()
    fun showUpdateData(model: ProductListViewModel)
    fun startCommErrorTask(isCommErrorVisible: Boolean, title: String? = null, description: String? = null)
    fun updateAllFavorite(model: ProductListViewModel)
    fun updateCartInfo(quantity: Int)
    fun updateFavorite(position: Int, isSelected: Boolean)
}
