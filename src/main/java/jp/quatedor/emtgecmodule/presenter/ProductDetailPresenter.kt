/*
 * Loads one product's detail screen and turns its taps into view calls. A request zips the product
 * detail with the store's product flags and combines them into a ProductDetailViewModel. It keeps
 * that model in dataViewModel and passes it to the view on the main thread, and image and purchase
 * taps later read from the kept model. CartModel and FavoriteModel do the cart and favourite work,
 * and the ICartModel and IFavoriteModel overrides pass their outcomes to the view. Results reach
 * the screen only between attachView and detachView, which cancels pending requests and drops the
 * view.
 */
package jp.quatedor.emtgecmodule.presenter

import android.content.Context
import app.solmevik.CompletionLogAction
import app.solmevik.ViewModelCombiner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import jp.quatedor.emtgecmodule.model.CartModel
import jp.quatedor.emtgecmodule.model.FavoriteModel
import jp.quatedor.emtgecmodule.model.view.ProductDetailViewModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.EmtgStoreApiExceotion
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductDetailApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductFlagApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.getStoreProductDetail
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.getStoreProductFlag
import jp.quatedor.emtgecmodule.presenter.iface.ICartModel
import jp.quatedor.emtgecmodule.presenter.iface.IFavoriteModel
import jp.quatedor.emtgecmodule.presenter.iface.IProductDetailView
import jp.quatedor.emtgecmodule.presenter.iface.MVP
import jp.quatedor.emtgecmodule.utility.Logger
import kotlin.jvm.internal.Lambda

/**
 * Product detail: the product with its flags, the favourite toggle, the images and the cart.
 */
class ProductDetailPresenter(val context: Context?) :
    MVP<IProductDetailView>, ICartModel, IFavoriteModel {
    var view: IProductDetailView? = null
    /**
     * Latest loaded product; it stays null until the first successful load, so image and
     * bottom-button taps do nothing before then.
     */
    var dataViewModel: ProductDetailViewModel? = null
    /**
     * Holds every detail request so detachView can cancel them together; clear() rather than
     * dispose() leaves it usable if a view is attached again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Both models are handed this presenter, which implements ICartModel and IFavoriteModel.
     */
    val cartModel = CartModel(this)
    val favoriteModel = FavoriteModel(this)

    override fun attachView(view: IProductDetailView) {
        Logger.start()
        this.view = view
    }

    override fun detachView() {
        Logger.start()
        // In-flight requests are cancelled before the view is dropped, so a late response runs
        // none of its callbacks.
        disposables.clear()
        cartModel.clear()
        favoriteModel.clear()
        // Every view call in this class goes through ?., so with no view attached those calls are
        // skipped.
        view = null
    }

    fun onCreateScreen(productId: String) {
        Logger.start()
        requestProductDetail(productId)
        cartModel.updateCartInfo()
    }

    fun onRefreshScreen(productId: String) {
        Logger.start()
        // Same reload as onCreateScreen, but the current screen is emptied first.
        view?.clearScreen()
        requestProductDetail(productId)
        cartModel.updateCartInfo()
    }

    fun requestProductDetail(productId: String) {
        Logger.start()
        // zip emits once both requests have answered, pairing their results, and a failure in
        // either sends the whole request to the error callback; the calls run on the IO scheduler
        // and the view is updated on the main thread.
        disposables.add(
            Observable.zip(
                ECModuleApiModel.getStoreProductDetail(productId, ECModuleConfiguration.hasVerificationId),
                ECModuleApiModel.getStoreProductFlag(),
                ViewModelCombiner(object : Lambda<ProductDetailViewModel>(2), (Any?, Any?) -> ProductDetailViewModel {
                    // The arguments arrive in zip's source order: the detail response first, then
                    // the flags.
                    override fun invoke(detail: Any?, flag: Any?): ProductDetailViewModel =
                        ProductDetailViewModel.create(context, detail as StoreProductDetailApiResponse, flag as StoreProductFlagApiResponse)
                }, 1)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Logger.d("getProductDetail: res=[$it]")
                        val model = it as ProductDetailViewModel
                        dataViewModel = model
                        // dataViewModel is set before the view is told, so a tap made as soon as
                        // the data shows already finds it.
                        view?.showUpdateData(model)
                    },
                    {
                        Logger.e("getProductDetail: error=[$it]")
                        // The swipe-refresh spinner is stopped on every failure, whatever its
                        // kind.
                        view?.hideSwipeRefreshProgress()
                        // Store API errors carry their own texts for the error task and dialog;
                        // any other failure gets the view's default comm error with no texts.
                        if (it is EmtgStoreApiExceotion) {
                            view?.startCommErrorTask(it.printMessage, it.printDescription)
                            // A deleted or closed product leaves the screen
                            view?.showErrorDialog(it.message, it.description, it.code == EmtgStoreApiExceotion.CODE_803)
                        } else {
                            view?.startCommErrorTask()
                        }
                    },
                    CompletionLogAction(this, 1)
                )
        )
    }

    fun onSelectImage(position: Int) {
        Logger.start()
        // position is passed through unchanged as the index into largeImages.
        dataViewModel?.let { view?.moveToFullScreenImage(it.detailData.largeImages, position) }
    }

    fun onSelectBottomButton() {
        Logger.start()
        dataViewModel?.let { view?.moveToSelectType(it) }
    }

    fun onSelectCart() {
        Logger.start()
        cartModel.startCartBrowseTask()
    }

    fun onSelectLink(url: String) {
        Logger.start()
        view?.showModalWebView(url)
    }

    /**
     * isSelected is the wanted state: true adds the product to favourites, false removes it; the
     * button itself changes only in the completion callbacks below.
     */
    fun onSelectFavorite(productId: String, isSelected: Boolean) {
        Logger.start()
        if (isSelected) {
            favoriteModel.addFavorite(productId)
        } else {
            favoriteModel.removeFavorite(productId)
        }
    }

    fun onCompleteSDKLogin(productId: String) {
        Logger.start()
        // After login the screen reloads exactly as on a refresh.
        onRefreshScreen(productId)
    }

    override fun onCompletedToAddFavorite(productId: String) {
        Logger.start()
        view?.updateFavoriteButton(true)
    }

    override fun onCompletedToRemoveFavorite(productId: String) {
        Logger.start()
        view?.updateFavoriteButton(false)
    }

    /**
     * NOT_LOGGED_IN opens the login page, STORE_API_ERROR shows the server's texts but nothing
     * when error is null, and COMM_ERROR reuses the network error dialog.
     */
    override fun onFailedToUpdateFavoriteStatus(errorType: FavoriteModel.ErrorType, error: EmtgStoreApiExceotion?) {
        Logger.start()
        when (errorType) {
            FavoriteModel.ErrorType.NOT_LOGGED_IN -> view?.showSDKLoginPage()
            FavoriteModel.ErrorType.STORE_API_ERROR -> error?.let { view?.showErrorDialog(it.message, it.description) }
            FavoriteModel.ErrorType.COMM_ERROR -> onCartCommError()
        }
    }

    override fun onCartCommError() {
        Logger.start()
        // Without a context the strings cannot be loaded, so no dialog appears.
        context?.run {
            view?.showErrorDialog(getString(R.string.dialog_network_error_title), getString(R.string.dialog_network_error_msg))
        }
    }

    override fun onSdkNotLogin() {
        Logger.start()
        view?.showSDKLoginPage()
    }

    /**
     * Both cart-ready callbacks open the same cart page with the URL they receive.
     */
    override fun onReadyCartBrows(url: String) {
        Logger.start()
        view?.showCartPage(url)
    }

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
