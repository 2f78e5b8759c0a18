/*
 * Drives the favourites screen. It loads pages of favourites joined with product flags, removes
 * favourites, opens the cart and answers the callbacks of its three helper models, each built with
 * this presenter as its listener. The view is held only between attachView and detachView, and
 * every call on it is null-safe, so results that arrive after detach are dropped. isProcessing,
 * isFinalPage and page are shared by the first-page and next-page loads and decide whether another
 * page may be requested.
 */
package jp.quatedor.emtgecmodule.presenter

import android.content.Context
import app.solmevik.CallbackConsumer
import app.solmevik.CompletionLogAction
import app.solmevik.DeletedFavoriteFilter
import app.solmevik.DispatchConsumer
import app.solmevik.LoadCompletedAction
import app.solmevik.MappingFunction
import app.solmevik.ResultHandler
import app.solmevik.ViewModelCombiner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import jp.quatedor.emtgecmodule.model.CartModel
import jp.quatedor.emtgecmodule.model.FavoriteModel
import jp.quatedor.emtgecmodule.model.LoginStatusCheckModel
import jp.quatedor.emtgecmodule.model.view.FavoriteListViewModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.EmtgStoreApiExceotion
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreFavoriteInfoApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductFlagApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.getStoreFavoriteInfo
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.getStoreProductFlag
import jp.quatedor.emtgecmodule.presenter.iface.ICartModel
import jp.quatedor.emtgecmodule.presenter.iface.IFavoriteListView
import jp.quatedor.emtgecmodule.presenter.iface.IFavoriteModel
import jp.quatedor.emtgecmodule.presenter.iface.ILoginStatusCheckModel
import jp.quatedor.emtgecmodule.presenter.iface.MVP
import jp.quatedor.emtgecmodule.utility.Logger
import kotlin.jvm.internal.Lambda

/**
 * Favourites list. The store keeps the favourites of the SDK user, so the verification ids
 * are checked first; without a login the SDK login page is shown.
 */
class FavoriteListPresenter(val context: Context?) :
    MVP<IFavoriteListView>, ICartModel, IFavoriteModel, ILoginStatusCheckModel {
    var view: IFavoriteListView? = null
    /**
     * This is the model of the list on screen. requestFirstPageItems empties it,
     * onCompletedToRemoveFavorite edits its list in place, and its productFlagModel is reused for
     * later pages.
     */
    var dataViewModel: FavoriteListViewModel? = null
    /**
     * This flag blocks a second page request while one is running; the first-page error path
     * clears it.
     */
    var isProcessing = false
    var isFinalPage = false
    /**
     * 20 items are asked for per request, passed with page to getStoreFavoriteInfo.
     */
    val favoriteRequestItemsCount = 20
    /**
     * The page is 1 for the first load, then 2, 3 and so on, raised before each further request.
     */
    private var page = 1
    private val disposables = CompositeDisposable()
    val cartModel = CartModel(this)
    val favoriteModel = FavoriteModel(this)
    val loginStatusCheckModel = LoginStatusCheckModel(this)

    override fun attachView(view: IFavoriteListView) {
        Logger.start()
        this.view = view
    }

    override fun detachView() {
        Logger.start()
        // The presenter's own calls and those of the three models are cleared first, so pending
        // calls stop before the view is dropped.
        disposables.clear()
        cartModel.clear()
        favoriteModel.clear()
        loginStatusCheckModel.clearDisposable()
        view = null
    }

    fun onCreateScreen() {
        Logger.start()
        startFirstPage()
    }

    fun onRefreshScreen() {
        Logger.start()
        view?.clearFavoriteItems()
        startFirstPage()
    }

    fun onCompleteSDKLogin() {
        Logger.start()
        // This follows the same path as a refresh, run again now that the SDK login has finished.
        view?.clearFavoriteItems()
        startFirstPage()
    }

    private fun startFirstPage() {
        view?.showListProgress(true)
        // With verification ids, the list and the cart count load at once. Without them, the login
        // check runs first, and onReceivedLoggedInStatus then starts the same two calls.
        if (ECModuleConfiguration.hasVerificationId) {
            requestFirstPageItems()
            cartModel.updateCartInfo()
        } else {
            loginStatusCheckModel.checkLoginStatus()
        }
    }

    fun requestFirstPageItems() {
        Logger.start()
        page = 1
        dataViewModel = null
        isFinalPage = false
        isProcessing = true
        // zip waits for both the favourite page and the product flags. The list is built only when
        // both arrive, and a failure of either call goes to the error handler.
        disposables.add(
            Observable.zip(
                ECModuleApiModel.getStoreFavoriteInfo(favoriteRequestItemsCount, page),
                ECModuleApiModel.getStoreProductFlag(),
                ViewModelCombiner(object : Lambda<FavoriteListViewModel>(2), (Any?, Any?) -> FavoriteListViewModel {
                    override fun invoke(info: Any?, flag: Any?): FavoriteListViewModel =
                        FavoriteListViewModel.create(context, info as StoreFavoriteInfoApiResponse, flag as StoreProductFlagApiResponse)
                }, 0)
            )
                .map { removeDeletedItems(it as FavoriteListViewModel) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    DispatchConsumer(MappingFunction(this, 0), 1),
                    {
                        Logger.d("requestFirstPageItems: error, $it")
                        isProcessing = false
                        view?.hideProgress()
                        // A store error with CODE_804 is shown as an empty list, not as an error.
                        if (it is EmtgStoreApiExceotion && it.code == EmtgStoreApiExceotion.CODE_804) {
                            view?.showNoData()
                        } else if (it is EmtgStoreApiExceotion) {
                            // Other store errors get both the error task, with the printable
                            // texts, and a dialog; non-store errors get only the plain error task.
                            view?.startCommErrorTask(true, it.printMessage, it.printDescription)
                            view?.showErrorDialog(it.message, it.description)
                        } else {
                            view?.startCommErrorTask(true)
                        }
                    },
                    CompletionLogAction(this, 0)
                )
        )
    }

    fun requestAdditionalItems() {
        Logger.start()
        // Only a full last page means that more may follow
        if (isProcessing || !isFinalPage) {
            // Either condition ends the call: a load still in flight, or isFinalPage still false,
            // which is how requestFirstPageItems leaves it.
            return
        }
        isProcessing = true
        // page is raised before the call, so the request asks for the next page, for example 2
        // after the first load.
        page++
        view?.showListProgress(false)
        disposables.add(
            ECModuleApiModel.getStoreFavoriteInfo(favoriteRequestItemsCount, page)
                .map { removeDeletedItems(FavoriteListViewModel.create(context, it, cachedProductFlagModel = dataViewModel?.productFlagModel)) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    DispatchConsumer(MappingFunction(this, 0), 1),
                    CallbackConsumer(ResultHandler(this, 0), 0),
                    LoadCompletedAction(this, 0)
                )
        )
    }

    // Products removed on this device stay out of the list even while the server still has them
    private fun removeDeletedItems(model: FavoriteListViewModel): FavoriteListViewModel {
        val list = model.favoriteDataList.filterNot(DeletedFavoriteFilter).toMutableList()
        // The new model keeps the same productFlagModel, so the next page can still reuse the
        // flags.
        return FavoriteListViewModel(list).also { it.productFlagModel = model.productFlagModel }
    }

    fun onSelectItem(favoriteData: FavoriteListViewModel.FavoriteData) {
        Logger.start()
        view?.moveToProductDetail(favoriteData.productId)
    }

    fun onSelectRemoveFavorite(favoriteData: FavoriteListViewModel.FavoriteData) {
        Logger.start()
        // The row stays on screen until onCompletedToRemoveFavorite reports success.
        favoriteModel.removeFavorite(favoriteData.productId)
    }

    fun onSelectCart() {
        Logger.start()
        cartModel.startCartBrowseTask()
    }

    fun onSelectBack() {
        Logger.start()
        view?.backToPreviousScreen()
    }

    override fun onCompletedToAddFavorite(productId: String) {
        // There is nothing to update, because this screen only asks to remove favourites.
        Logger.start()
    }

    override fun onCompletedToRemoveFavorite(productId: String) {
        Logger.start()
        val model = dataViewModel ?: return
        // filter makes a copy, so removing from favoriteDataList inside forEach does not change
        // the list being walked, and every row with that id is removed.
        model.favoriteDataList.filter { it.productId == productId }.forEach {
            model.favoriteDataList.remove(it)
            view?.removeFavoriteItem(it)
        }
        // Removing the last row shows the empty state.
        if (model.favoriteDataList.isEmpty()) {
            view?.showNoData()
        }
    }

    override fun onFailedToUpdateFavoriteStatus(errorType: FavoriteModel.ErrorType, error: EmtgStoreApiExceotion?) {
        Logger.start()
        when (errorType) {
            FavoriteModel.ErrorType.NOT_LOGGED_IN -> view?.showSDKLoginPage()
            // A store error with no exception attached shows nothing.
            FavoriteModel.ErrorType.STORE_API_ERROR -> error?.let { view?.showErrorDialog(it.message, it.description) }
            // Communication errors reuse the cart's network error dialog.
            FavoriteModel.ErrorType.COMM_ERROR -> onCartCommError()
        }
    }

    override fun onReceivedLoggedInStatus() {
        Logger.start()
        requestFirstPageItems()
        cartModel.updateCartInfo()
    }

    override fun onReceivedNotLoggedInStatus() {
        Logger.start()
        view?.hideProgress()
        view?.showSDKLoginPage()
    }

    override fun onFailedToCheckLoginStatus(error: Throwable?) {
        Logger.start()
        view?.hideProgress()
        view?.startCommErrorTask(true)
    }

    /**
     * Store errors from the login check get the same error task and dialog as the first-page load.
     */
    override fun onFailedToCheckLoginStatus(error: EmtgStoreApiExceotion) {
        Logger.start()
        view?.hideProgress()
        view?.startCommErrorTask(true, error.printMessage, error.printDescription)
        view?.showErrorDialog(error.message, error.description)
    }

    override fun onCartCommError() {
        Logger.start()
        // Without a context the texts cannot be read, so no dialog is shown.
        context?.run {
            view?.showErrorDialog(getString(R.string.dialog_network_error_title), getString(R.string.dialog_network_error_msg))
        }
    }

    override fun onSdkNotLogin() {
        Logger.start()
        view?.showSDKLoginPage()
    }

    override fun onReadyCartBrows(url: String) {
        Logger.start()
        view?.showCartPage(url)
    }

    /**
     * Cart-in and cart browse both end on the cart page.
     */
    override fun onReadyCartInBrows(url: String) {
        Logger.start()
        view?.showCartPage(url)
    }

    override fun onStoreApiException(error: EmtgStoreApiExceotion) {
        Logger.start()
        view?.showErrorDialog(error.message, error.description)
    }

    override fun onSuccessGetCartInfo(quantity: Int) {
        Logger.start()
        view?.updateCartInfo(quantity)
    }
}
