/*
 * Error callback for a shop goods request: logs the Throwable, starts the communication error
 * task, may show an error dialog and then clears isProcessing.
 */
package app.solmevik

import jp.quatedor.emtgecmodule.model.webapi.emtgapi.EmtgStoreApiExceotion
import jp.quatedor.emtgecmodule.presenter.ShopPresenter
import jp.quatedor.emtgecmodule.utility.Logger

import kotlin.jvm.internal.Lambda

class ShopErrorHandler(val presenter: ShopPresenter, val attemptCount: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val e = p1 as Throwable
        Logger.e("requestMoreGoodList: error, $e")
        presenter.view?.startCommErrorTask(false)
        if (e is EmtgStoreApiExceotion) {
            // Error 804 shows no dialog once attemptCount has reached 2
            if (attemptCount < 2 || e.code != 804) {
                presenter.view?.showErrorDialog(e.message, e.description)
            }
        }
        presenter.isProcessing = false
        return Unit
    }
}
