/*
 * Handles one emitted value for a presenter: selector 0 merges a page of favorites into the
 * favorite list presenter, while 1 and 2 turn a store product list response into a product list or
 * shop view model. Selector 0 writes presenter state and returns Unit; 1 and 2 only read it and
 * return the new model, and any other selector returns null.
 */
package app.solmevik


import jp.quatedor.emtgecmodule.model.view.FavoriteListViewModel
import jp.quatedor.emtgecmodule.model.view.ProductListViewModel
import jp.quatedor.emtgecmodule.model.view.ShopViewModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductListApiResponse
import jp.quatedor.emtgecmodule.presenter.FavoriteListPresenter
import jp.quatedor.emtgecmodule.presenter.ProductListPresenter
import jp.quatedor.emtgecmodule.presenter.ShopPresenter


import kotlin.jvm.internal.Lambda


/** One-argument function whose behaviour on [target] is picked by [selector]. */
class MappingFunction(val target: Any, val selector: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                val viewModel = p1 as FavoriteListViewModel
                if (viewModel.favoriteDataList.isEmpty()) {
                    (target as FavoriteListPresenter).isFinalPage = false
                } else {
                    val favoriteDataList = viewModel.favoriteDataList
                    // The first non-empty page becomes dataViewModel itself, so later pages are
                    // appended into that same object's list; the view still receives only the
                    // newly arrived page.
                    val dataViewModel = (target as FavoriteListPresenter).dataViewModel
                    if (dataViewModel != null) {
                        dataViewModel.favoriteDataList.addAll(favoriteDataList)
                    } else {
                        (target as FavoriteListPresenter).dataViewModel = viewModel
                    }
                    (target as FavoriteListPresenter).isFinalPage = favoriteDataList.size == (target as FavoriteListPresenter).favoriteRequestItemsCount
                    (target as FavoriteListPresenter).view?.updateFavoriteItem(viewModel)
                }
                Unit
            }
            1 -> {
                val response = p1 as StoreProductListApiResponse
                // Null when no page has been stored yet, and then a null flag model is passed on.
                val productFlagModel = (target as ProductListPresenter).dataViewModel?.productFlagModel
                ProductListViewModel.create((target as ProductListPresenter).context, response, flagModel = productFlagModel)
            }
            2 -> {
                val response = p1 as StoreProductListApiResponse
                val productFlagModel = (target as ShopPresenter).dataViewModel?.productFlagModel
                ShopViewModel.createMore((target as ShopPresenter).context, response, productFlagModel)
            }
            // Selectors 3 to 8 were kotlin-reflect and androidx internals merged into this class;
            // the libraries hold that code.
            else -> null
        }
    }
}
