/*
 * Completion callback that logs the finished request and hides the progress view: selector 0 for a
 * ProductListPresenter, any other for a ShopPresenter. A presenter of the other class throws
 * ClassCastException; a null view skips the hide.
 */
package app.solmevik

import io.reactivex.rxjava3.functions.Action

import jp.quatedor.emtgecmodule.presenter.ProductListPresenter
import jp.quatedor.emtgecmodule.presenter.ShopPresenter
import jp.quatedor.emtgecmodule.utility.Logger

class ProgressHideAction(val presenter: Any, val selector: Int) : Action {
    override fun run() {
        when (selector) {
            0 -> {
                Logger.d("requestTopList onCompleted()")
                (presenter as ProductListPresenter).view?.hideProgress()
            }
            else -> {
                Logger.d("requestMoreGoodList onCompleted()")
                (presenter as ShopPresenter).view?.hideProgress()
            }
        }
    }
}
