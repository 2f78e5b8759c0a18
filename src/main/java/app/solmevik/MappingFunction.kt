package app.solmevik

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedDispatcher

import jp.quatedor.emtgecmodule.model.view.FavoriteListViewModel
import jp.quatedor.emtgecmodule.model.view.ProductListViewModel
import jp.quatedor.emtgecmodule.model.view.ShopViewModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductListApiResponse
import jp.quatedor.emtgecmodule.presenter.FavoriteListPresenter
import jp.quatedor.emtgecmodule.presenter.ProductListPresenter
import jp.quatedor.emtgecmodule.presenter.ShopPresenter

import k7.f0_2
import k7.r0_2

import kotlin.jvm.internal.Lambda

import app.builtins.t_2

/** One-argument function whose behaviour on [target] is picked by [selector]. */
class MappingFunction(val target: Any, val selector: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Branches 0 and 5 return Unit, and the others return a new value. Callers that cast the
     * result rely on this per selector.
     */
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                val viewModel = p1 as FavoriteListViewModel
                // An empty page sets isFinalPage to false and leaves the stored list and the view
                // untouched.
                if (viewModel.favoriteDataList.isEmpty()) {
                    (target as FavoriteListPresenter).isFinalPage = false
                } else {
                    // isFinalPage becomes true only when this page holds exactly
                    // favoriteRequestItemsCount items. With a count of 20, a page of 20 gives true
                    // and a page of 7 gives false.
                    val favoriteDataList = viewModel.favoriteDataList
                    val dataViewModel = (target as FavoriteListPresenter).dataViewModel
                    // The first non-empty page becomes the stored model itself, and later pages
                    // are appended to it. The view receives only this page, not the merged list.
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
                // Flags of the already loaded model carry over into the new one. They are null
                // before the first load.
                val productFlagModel = (target as ProductListPresenter).dataViewModel?.productFlagModel
                ProductListViewModel.create((target as ProductListPresenter).context, response, productFlagModel = productFlagModel)
            }
            2 -> {
                val response = p1 as StoreProductListApiResponse
                val productFlagModel = (target as ShopPresenter).dataViewModel?.productFlagModel
                ShopViewModel.createMore((target as ShopPresenter).context, response, productFlagModel)
            }
            3 -> {
                val name = p1 as T6.f_2
                H6.i_2.w(target as H6.i_2, name)
            }
            4 -> {
                val type = p1 as f0_2
                // When type.d() holds the result is "*". Otherwise type.a() and a space precede
                // the text from X, except when type.a() is INVARIANT.
                when {
                    type.d() -> "*"
                    else -> {
                        val typeText = (target as V6.d_2).X(type.b())
                        when (type.a()) {
                            r0_2.INVARIANT -> typeText
                            else -> "${type.a()} $typeText"
                        }
                    }
                }
            }
            5 -> {
                val backEvent = p1 as BackEventCompat
                // The most recently added enabled callback receives the progress event
                val enabledCallback = (target as OnBackPressedDispatcher).b.lastOrNull { it.isEnabled }
                // With no enabled callback the event is dropped, and the branch still returns
                // Unit.
                enabledCallback?.handleOnBackProgressed(backEvent)
                Unit
            }
            6 -> {
                val fqName = p1 as T6.c_2
                val provider = target as g7.a_2
                val builtInsProvider = provider as t_2
                // Only names for which h(r6.m_2.k) holds get a stream. All others yield a null
                // result, as does a null stream.
                val stream = if (!fqName.h(r6.m_2.k)) {
                    null
                } else {
                    val path = h7.a_2.a(fqName)
                    h7.d_2.a(path)
                }
                val fragment = if (stream != null) {
                    h7.c_2.a_2.a(fqName, builtInsProvider.a, builtInsProvider.c, stream)
                } else {
                    null
                }
                // Components are attached only when a fragment was created. If provider.d is still
                // null, this throws UninitializedPropertyAccessException.
                if (fragment != null) {
                    val components = provider.d
                        ?: throw UninitializedPropertyAccessException("lateinit property components has not been initialized")
                    fragment.J1(components)
                }
                fragment
            }
            7 -> {
                val builtIns = (p1 as u6.B_2).q()
                val variance = r0_2.INVARIANT
                builtIns.g((target as r6.i_2).u())
            }
            else -> w7.p_2.G0(target as String, p1 as k6.f_2)
        }
    }
}
