/*
 * Handles the outcome of a paged request for a presenter chosen by selector: 0 reports a favorites
 * request error, 1 merges a product list page and 2 merges a shop page. Each branch casts target
 * to its presenter, clears isProcessing and returns Unit, except that a null shop result skips all
 * work; other selectors return null without touching state.
 */
package app.solmevik



import jp.quatedor.emtgecmodule.model.view.ProductListViewModel
import jp.quatedor.emtgecmodule.model.view.ShopViewModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.EmtgStoreApiExceotion
import jp.quatedor.emtgecmodule.presenter.FavoriteListPresenter
import jp.quatedor.emtgecmodule.presenter.ProductListPresenter
import jp.quatedor.emtgecmodule.presenter.ShopPresenter
import jp.quatedor.emtgecmodule.utility.Logger


import kotlin.jvm.internal.Lambda


/** One-argument function whose behaviour on [target] is picked by [selector]. */
class ResultHandler(val target: Any, val selector: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                // The value must be a Throwable; the communication error task starts for every
                // error, while the dialog with message and description appears only for
                // EmtgStoreApiExceotion.
                val e = p1 as Throwable
                Logger.d("requestAdditionalItems: error, $e")
                (target as FavoriteListPresenter).view?.startCommErrorTask(false)
                if (e is EmtgStoreApiExceotion) {
                    (target as FavoriteListPresenter).view?.showErrorDialog(e.message, e.description)
                }
                (target as FavoriteListPresenter).isProcessing = false
                (target as FavoriteListPresenter).view?.hideProgress()
                Unit
            }
            1 -> {
                val viewModel = p1 as ProductListViewModel
                // An empty page sets isFinalPage to false and leaves dataViewModel as it was;
                // isProcessing is still cleared after the if.
                if (viewModel.productDataList.isEmpty()) {
                    Logger.d("requestTopList: res is no data")
                    (target as ProductListPresenter).isFinalPage = false
                } else {
                    val dataViewModel = (target as ProductListPresenter).dataViewModel
                    // The first page is stored as dataViewModel itself; later pages are appended
                    // to its productDataList, and showUpdateData gets only the new page.
                    if (dataViewModel != null) {
                        dataViewModel.productDataList.addAll(viewModel.productDataList)
                    } else {
                        (target as ProductListPresenter).dataViewModel = viewModel
                    }
                    (target as ProductListPresenter).isFinalPage = viewModel.productDataList.size == (target as ProductListPresenter).productListRequestItemsCount
                    (target as ProductListPresenter).view?.showUpdateData(viewModel)
                }
                (target as ProductListPresenter).isProcessing = false
                Unit
            }
            2 -> {
                val viewModel = p1 as ShopViewModel?
                Logger.d("requestMoreGoodList: res=[$viewModel]")
                // A null result leaves isFinalPage, dataViewModel and isProcessing untouched,
                // since all of them sit inside let.
                viewModel?.let {
                    if (viewModel.shopDataList.isEmpty()) {
                        Logger.d("requestMoreGoodList: res is no data")
                        (target as ShopPresenter).isFinalPage = false
                    } else {
                        val dataViewModel = (target as ShopPresenter).dataViewModel
                        // Same merge as the product list: with shopItemsCount 10, a page of 10
                        // sets isFinalPage true and a page of 4 sets it false.
                        if (dataViewModel != null) {
                            dataViewModel.shopDataList.addAll(viewModel.shopDataList)
                        } else {
                            (target as ShopPresenter).dataViewModel = viewModel
                        }
                        (target as ShopPresenter).isFinalPage = viewModel.shopDataList.size == (target as ShopPresenter).shopItemsCount
                        (target as ShopPresenter).view?.showUpdateData(viewModel)
                    }
                    (target as ShopPresenter).isProcessing = false
                }
                Unit
            }
            // Selectors 3 to 8 were kotlin-reflect internals merged into this class; the library
            // holds that code.
            else -> null
        }
    }
}
