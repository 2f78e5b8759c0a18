/*
 * Completion callback for paged list requests: logs the finished request, then hides the progress
 * view of the presenter the selector names. Any selector other than 0 or 1 takes the ShopPresenter
 * branch, so a wrong pairing throws ClassCastException at the cast.
 */
package app.solmevik

import io.reactivex.rxjava3.functions.Action

import jp.quatedor.emtgecmodule.presenter.FavoriteListPresenter
import jp.quatedor.emtgecmodule.presenter.ProductListPresenter
import jp.quatedor.emtgecmodule.presenter.ShopPresenter
import jp.quatedor.emtgecmodule.utility.Logger

class LoadCompletedAction(val presenter: Any, val selector: Int) : Action {
    override fun run() {
        when (selector) {
            0 -> {
                Logger.d("requestAdditionalItems: completed")
                (presenter as FavoriteListPresenter).isProcessing = false
                (presenter as FavoriteListPresenter).view?.hideProgress()
            }
            1 -> {
                Logger.d("requestTopList onCompleted()")
                (presenter as ProductListPresenter).view?.hideProgress()
            }
            else -> {
                Logger.d("requestSopDataList: onCompleted()")
                (presenter as ShopPresenter).view?.hideProgress()
            }
        }
    }
}
