/*
 * Runs when an RxJava stream completes: it logs which request finished and clears the presenter's
 * loading state. The selector must match the presenter's class, because each branch casts the
 * presenter and a mismatch throws ClassCastException.
 */
package app.solmevik

import io.reactivex.rxjava3.functions.Action

import jp.quatedor.emtgecmodule.presenter.FavoriteListPresenter
import jp.quatedor.emtgecmodule.presenter.ProductDetailPresenter
import jp.quatedor.emtgecmodule.presenter.SearchCategoryPresenter
import jp.quatedor.emtgecmodule.presenter.iface.MVP
import jp.quatedor.emtgecmodule.utility.Logger

class CompletionLogAction(val presenter: MVP<*>, val selector: Int) : Action {
    override fun run() {
        when (selector) {
            // Clears isProcessing as well as the spinner; with a null view only the flag changes.
            0 -> {
                Logger.d("requestFirstPageItems: completed")
                (presenter as FavoriteListPresenter).isProcessing = false
                (presenter as FavoriteListPresenter).view?.hideProgress()
            }
            1 -> {
                Logger.d("getProductDetail onCompleted()")
                (presenter as ProductDetailPresenter).view?.hideSwipeRefreshProgress()
            }
            else -> {
                Logger.d("requestStoreCategory onCompleted()")
                (presenter as SearchCategoryPresenter).view?.hideSwipeRefreshProgress()
            }
        }
    }
}
