package app.solmevik

import g7.o_2

import java.util.AbstractCollection
import java.util.concurrent.atomic.AtomicInteger

import jp.quatedor.emtgecmodule.model.view.ProductListViewModel
import jp.quatedor.emtgecmodule.model.view.ShopViewModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.EmtgStoreApiExceotion
import jp.quatedor.emtgecmodule.presenter.FavoriteListPresenter
import jp.quatedor.emtgecmodule.presenter.ProductListPresenter
import jp.quatedor.emtgecmodule.presenter.ShopPresenter
import jp.quatedor.emtgecmodule.utility.Logger

import k7.C_2

import kotlin.jvm.internal.Lambda

import u6.S_2

/** One-argument function whose behaviour on [target] is picked by [selector]. */
class ResultHandler(val target: Any, val selector: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                // The error task starts for every error, and a dialog is added only for
                // EmtgStoreApiExceotion. isProcessing is cleared and progress hidden whatever the
                // error type.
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
                // isProcessing is cleared on both the empty and the non-empty path. An empty page
                // leaves the stored list and the view untouched.
                if (viewModel.productDataList.isEmpty()) {
                    Logger.d("requestTopList: res is no data")
                    (target as ProductListPresenter).isFinalPage = false
                } else {
                    // isFinalPage becomes true only when this page has exactly
                    // productListRequestItemsCount items. The view gets this page, not the merged
                    // list.
                    val dataViewModel = (target as ProductListPresenter).dataViewModel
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
                // A null view model skips everything, including clearing isProcessing. Only the
                // log line runs.
                val viewModel = p1 as ShopViewModel?
                Logger.d("requestMoreGoodList: res=[$viewModel]")
                viewModel?.let {
                    if (viewModel.shopDataList.isEmpty()) {
                        Logger.d("requestMoreGoodList: res is no data")
                        (target as ShopPresenter).isFinalPage = false
                    } else {
                        val dataViewModel = (target as ShopPresenter).dataViewModel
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
            3 -> {
                val scope = p1 as d7.i_2
                scope.a(target as T6.f_2, C6.c_2.WHEN_GET_SUPER_MEMBERS)
            }
            4 -> {
                // The items are appended to b in place, and that same collection is returned.
                val views = p1 as ArrayList<*>
                val collection = (target as R4.b_2).b as AbstractCollection<Any?>
                collection.addAll(views)
                collection
            }
            5 -> (target as V6.d_2).X(p1 as C_2)
            6 -> {
                // The argument and target are only cast, so a wrong type still throws. The result
                // is always S_2.V.
                p1 as T6.b_2
                target as o_2
                S_2.V
            }
            7 -> {
                // The String argument is only type-checked. The counter's value from before the
                // increment is returned.
                p1 as String
                ((target as e7.a_2).b as AtomicInteger).getAndIncrement()
            }
            else -> {
                (p1 as l7.f_2).p(target as i7.p_2)
                null
            }
        }
    }
}
