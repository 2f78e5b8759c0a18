/*
 * Runs the shop top screen. One request zips the top banners, the first page of the top category's
 * products and the product flags into a ShopViewModel, and scrolling later fetches further pages
 * of that category. The first load resets page, attemptCount, isFinalPage and isProcessing, which
 * requestMoreGoodList then reads and raises, and detachView cancels both kinds of request through
 * one CompositeDisposable. Favourite taps find product entries in dataViewModel by position, and
 * favourite and cart outcomes come back through the ICartModel and IFavoriteModel overrides, with
 * login prompts going to the view's startUnLoggedInTask.
 */
package jp.quatedor.emtgecmodule.presenter

import android.content.Context
import app.solmevik.CallbackConsumer
import app.solmevik.LoadCompletedAction
import app.solmevik.MappingFunction
import app.solmevik.ProgressHideAction
import app.solmevik.ResultHandler
import app.solmevik.ShopErrorHandler
import app.solmevik.StateConsumer
import app.solmevik.ViewModelMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.model.CartModel
import jp.quatedor.emtgecmodule.model.FavoriteModel
import jp.quatedor.emtgecmodule.model.ProductFilterModel
import jp.quatedor.emtgecmodule.model.view.ShopViewModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.EmtgStoreApiExceotion
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductFlagApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductListApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreTopBannerApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.getStoreProductFlag
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.getStoreProductList
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.getStoreTopBanner
import jp.quatedor.emtgecmodule.presenter.iface.ICartModel
import jp.quatedor.emtgecmodule.presenter.iface.IFavoriteModel
import jp.quatedor.emtgecmodule.presenter.iface.IShopView
import jp.quatedor.emtgecmodule.presenter.iface.MVP
import jp.quatedor.emtgecmodule.utility.Logger

/**
 * Shop top: banners, the section of the top category's products (more pages on scroll),
 * the favourites and the cart.
 */
class ShopPresenter(val context: Context?) : MVP<IShopView>, ICartModel, IFavoriteModel {
    var view: IShopView? = null
    /**
     * Current screen data; it is null from the start of each full load until that load succeeds,
     * and favourite taps do nothing while it is null.
     */
    var dataViewModel: ShopViewModel? = null
    /**
     * True while any load runs; requestMoreGoodList ignores calls meanwhile.
     */
    var isProcessing = false
    /**
     * True when the last page held exactly shopItemsCount products, the only case in which
     * requestMoreGoodList fetches more.
     */
    var isFinalPage = false
    /**
     * Page size for every product request on this screen.
     */
    val shopItemsCount = 20
    private var page = 1
    /**
     * Count of extra-page requests since the last full load; its value at each request is given to
     * that request's error handler.
     */
    private var attemptCount = 0
    private val disposables = CompositeDisposable()
    val cartModel = CartModel(this)
    val favoriteModel = FavoriteModel(this)

    override fun attachView(view: IShopView) {
        Logger.start()
        this.view = view
    }

    override fun detachView() {
        Logger.start()
        disposables.clear()
        cartModel.clear()
        favoriteModel.clear()
        view = null
    }

    fun onCreateScreen() {
        Logger.start()
        requestShopDataList()
        cartModel.updateCartInfo()
    }

    fun onRefreshScreen() {
        Logger.start()
        view?.clearScreen()
        requestShopDataList()
        cartModel.updateCartInfo()
    }

    fun requestShopDataList() {
        Logger.start()
        // Each full load starts the products at page 1 and forgets earlier paging and data.
        page = 1
        attemptCount = 0
        dataViewModel = null
        isFinalPage = false
        // Set before the request so scrolling cannot start a page load while the first page is
        // pending.
        isProcessing = true
        view?.showListProgress(true)
        // zip waits for all three answers and fails as a whole if any one fails; products are
        // requested with the default sort and sale status of a new ProductFilterModel, not with
        // any filter the user picked.
        disposables.add(
            Observable.zip(
                ECModuleApiModel.getStoreTopBanner(),
                ECModuleApiModel.getStoreProductList(
                    ECModuleConfiguration.storeCategoryIdForTopItem,
                    ProductFilterModel().sortType,
                    ProductFilterModel().saleStatus,
                    shopItemsCount,
                    page,
                    ECModuleConfiguration.hasVerificationId
                ),
                ECModuleApiModel.getStoreProductFlag(),
                Function3<StoreTopBannerApiResponse, StoreProductListApiResponse, StoreProductFlagApiResponse, ShopViewModel> { banner, list, flag ->
                    ShopViewModel.create(context, banner, list, flag, LayoutConfiguration.topItemSectionTitle)
                }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Logger.d("requestSopDataList: res=[$it]")
                        dataViewModel = it
                        // Only ProductData entries are counted, so other entries in shopDataList
                        // don't count toward a full page; with shopItemsCount 20, 20 products set
                        // this true, while 13 set it false and end further loads.
                        isFinalPage = it.shopDataList.count { data -> data is ShopViewModel.ShopData.ProductData } == shopItemsCount
                        isProcessing = false
                        // The view is updated only after the paging flags are set.
                        view?.updateData(it)
                    },
                    {
                        Logger.e("requestSopDataList: error, $it")
                        // Cleared so a refresh can retry; isFinalPage stays false, so scrolling
                        // fetches nothing until a full load succeeds.
                        isProcessing = false
                        view?.hideProgress()
                        // Store API errors carry their own texts for the error task and dialog;
                        // any other failure gets the view's default comm error.
                        if (it is EmtgStoreApiExceotion) {
                            view?.startCommErrorTask(true, it.printMessage, it.printDescription)
                            view?.showErrorDialog(it.message, it.description)
                        } else {
                            view?.startCommErrorTask(true)
                        }
                    },
                    LoadCompletedAction(this, 2)
                )
        )
    }

    fun requestMoreGoodList() {
        Logger.start()
        // Only a full last page means that more may follow
        if (isProcessing || !isFinalPage) {
            return
        }
        isProcessing = true
        // page 1 followed by one scroll asks for page 2, and attemptCount goes from 0 to 1.
        page++
        attemptCount++
        view?.showListProgress(false)
        // Further pages come without banners or flags and are mapped on the main thread after
        // observeOn; attemptCount is an Int, so the error handler gets its value at this moment
        // and later scrolls don't change it.
        disposables.add(
            ECModuleApiModel.getStoreProductList(
                ECModuleConfiguration.storeCategoryIdForTopItem,
                ProductFilterModel().sortType,
                ProductFilterModel().saleStatus,
                shopItemsCount,
                page,
                ECModuleConfiguration.hasVerificationId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ViewModelMapper(MappingFunction(this, 2), 1))
                .subscribe(
                    StateConsumer(ResultHandler(this, 2), 2),
                    CallbackConsumer(ShopErrorHandler(this, attemptCount), 4),
                    ProgressHideAction(this, 1)
                )
        )
    }

    fun onSelectItem(productId: String) {
        Logger.start()
        view?.moveToGoodsDetail(productId)
    }

    fun onSelectBanner(url: String) {
        Logger.start()
        view?.showModalWebView(url)
    }

    fun onSelectAllItems() {
        Logger.start()
        // The full list opens with the section title and a fresh default filter.
        view?.moveToList(LayoutConfiguration.topItemSectionTitle, true, true, ProductFilterModel())
    }

    fun onSelectToolbarFavorite() {
        Logger.start()
        view?.moveToFavorite()
    }

    fun onSelectCart() {
        Logger.start()
        cartModel.startCartBrowseTask()
    }

    fun onSelectTab() {
        Logger.start()
        view?.scrollTop()
    }

    fun onCompleteSDKLogin() {
        Logger.start()
        // After login the whole screen reloads as on a refresh.
        onRefreshScreen()
    }

    fun onSelectFavorite(position: Int) {
        Logger.start()
        // A missing model, a position outside the list or an entry that is not ProductData returns
        // without a request.
        val data = dataViewModel?.shopDataList?.getOrNull(position) as? ShopViewModel.ShopData.ProductData ?: return
        if (data.item.isFavorite) {
            favoriteModel.removeFavorite(data.item.productId)
        } else {
            favoriteModel.addFavorite(data.item.productId)
        }
    }

    /**
     * index is the position in shopDataList, counting non-product entries too, and every product
     * entry with this id is changed.
     */
    private fun setFavorite(productId: String, isFavorite: Boolean) {
        dataViewModel?.shopDataList?.forEachIndexed { index, data ->
            if (data is ShopViewModel.ShopData.ProductData && data.item.productId == productId) {
                data.item.isFavorite = isFavorite
                view?.updateFavorite(index, isFavorite)
            }
        }
    }

    override fun onCompletedToAddFavorite(productId: String) {
        Logger.start()
        setFavorite(productId, true)
    }

    override fun onCompletedToRemoveFavorite(productId: String) {
        Logger.start()
        setFavorite(productId, false)
    }

    /**
     * NOT_LOGGED_IN starts the view's logged-out task, STORE_API_ERROR shows the server's texts
     * only when error is not null, and COMM_ERROR reuses the network error dialog.
     */
    override fun onFailedToUpdateFavoriteStatus(errorType: FavoriteModel.ErrorType, error: EmtgStoreApiExceotion?) {
        Logger.start()
        when (errorType) {
            FavoriteModel.ErrorType.NOT_LOGGED_IN -> view?.startUnLoggedInTask()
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
        view?.startUnLoggedInTask()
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
