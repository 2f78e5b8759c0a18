/*
 * Runs the product list screen: it loads pages of the store's products for the current filter,
 * keeps the filter badge up to date and toggles favourites in place. requestTopList resets paging
 * and fetches page 1 zipped with the product flags, while requestMoreList fetches the next page
 * alone, guarded by isProcessing and isFinalPage. page, isProcessing, isFinalPage and
 * dataViewModel are shared by the request path and its callbacks, so a new first page must reset
 * them before requesting. Cart and favourite work is done by CartModel and FavoriteModel, whose
 * outcomes come back through the ICartModel and IFavoriteModel overrides.
 */
package jp.quatedor.emtgecmodule.presenter

import android.content.Context
import app.solmevik.LoadCompletedAction
import app.solmevik.MappingFunction
import app.solmevik.ProgressHideAction
import app.solmevik.ResultHandler
import app.solmevik.StateConsumer
import app.solmevik.ViewModelMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import jp.quatedor.emtgecmodule.model.CartModel
import jp.quatedor.emtgecmodule.model.FavoriteModel
import jp.quatedor.emtgecmodule.model.ProductFilterModel
import jp.quatedor.emtgecmodule.model.view.ProductListViewModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.EmtgStoreApiExceotion
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductFlagApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductListApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.getStoreProductFlag
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.getStoreProductList
import jp.quatedor.emtgecmodule.presenter.iface.ICartModel
import jp.quatedor.emtgecmodule.presenter.iface.IFavoriteModel
import jp.quatedor.emtgecmodule.presenter.iface.IProductListView
import jp.quatedor.emtgecmodule.presenter.iface.MVP
import jp.quatedor.emtgecmodule.utility.Logger

/**
 * Product list: pages of the store's product list for the filter, cart and favourites.
 */
class ProductListPresenter(val context: Context?, var filterModel: ProductFilterModel) :
    MVP<IProductListView>, ICartModel, IFavoriteModel {
    var view: IProductListView? = null
    /**
     * The list loaded so far; it is null after requestTopList until a first page arrives, and
     * favourite taps look items up in it by position.
     */
    var dataViewModel: ProductListViewModel? = null
    /**
     * True while a list request runs; requestMoreList ignores calls meanwhile, and onError sets it
     * back to false.
     */
    var isProcessing = false
    /**
     * requestMoreList proceeds only while this is true; requestTopList sets it to false for every
     * new first page.
     */
    var isFinalPage = false
    /**
     * Page size sent with every list request.
     */
    val productListRequestItemsCount = 20
    /**
     * Page numbers start at 1; requestMoreList raises this before each further request.
     */
    private var page = 1
    private val disposables = CompositeDisposable()
    val cartModel = CartModel(this)
    val favoriteModel = FavoriteModel(this)

    override fun attachView(view: IProductListView) {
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
        // The badge shows whether the current filter differs from the defaults.
        view?.showFilterBadge(isFiltered())
        requestTopList()
        cartModel.updateCartInfo()
    }

    fun onRefreshScreen() {
        Logger.start()
        // Same reload as onCreateScreen, but the current items are removed first.
        view?.clearItems()
        requestTopList()
        cartModel.updateCartInfo()
    }

    // The filter differs from the default one (all items, newest first, all sale states)
    private fun isFiltered(): Boolean {
        return filterModel.categoryId != ECModuleConfiguration.storeCategoryIdForAllItem ||
            filterModel.sortType != ProductFilterModel().sortType ||
            filterModel.saleStatus != ProductFilterModel().saleStatus
    }

    fun requestTopList() {
        Logger.start()
        // All paging state returns to its start so the first page replaces whatever was loaded;
        // with isFinalPage false, scrolling fetches nothing more until that flag is set again.
        page = 1
        dataViewModel = null
        isFinalPage = false
        requestList(true)
    }

    fun requestMoreList() {
        Logger.start()
        // Only a full last page means that more may follow
        if (isProcessing || !isFinalPage) {
            return
        }
        // page is raised before the request, so page 1 followed by one scroll asks for page 2.
        page++
        requestList(false)
    }

    private fun requestList(isTop: Boolean) {
        // Set before either request so a scroll during loading does not start a second one.
        isProcessing = true
        // The request is built from the filter and page as they are now; a later filter change
        // does not alter it.
        val list = ECModuleApiModel.getStoreProductList(
            filterModel.categoryId,
            filterModel.sortType,
            filterModel.saleStatus,
            productListRequestItemsCount,
            page,
            ECModuleConfiguration.hasVerificationId
        )
        // Only the first page shows the list progress; later pages make no progress call here.
        if (isTop) {
            view?.showListProgress()
            // The first page comes with the product flags; later pages reuse them
            disposables.add(
                Observable.zip(list, ECModuleApiModel.getStoreProductFlag(),
                    BiFunction<StoreProductListApiResponse, StoreProductFlagApiResponse, ProductListViewModel> { response, flag ->
                        ProductListViewModel.create(context, response, flag)
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        StateConsumer(ResultHandler(this, 1), 0),
                        { onError(it, true) },
                        ProgressHideAction(this, 0)
                    )
            )
        } else {
            // Later pages are mapped after observeOn, so that mapping runs on the main thread, and
            // their errors reach onError with isTop false.
            disposables.add(
                list
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(ViewModelMapper(MappingFunction(this, 1), 0))
                    .subscribe(
                        StateConsumer(ResultHandler(this, 1), 0),
                        { onError(it, false) },
                        LoadCompletedAction(this, 1)
                    )
            )
        }
    }

    private fun onError(e: Throwable, isTop: Boolean) {
        Logger.e("requestTopList: error, $e")
        // Cleared so the next scroll or refresh can request again.
        isProcessing = false
        view?.hideProgress()
        if (e is EmtgStoreApiExceotion) {
            // CODE_804 on the first page shows the empty-list state instead of an error; the same
            // code on a later page goes to the error task and dialog like any other store error.
            if (isTop && e.code == EmtgStoreApiExceotion.CODE_804) {
                view?.showNoData()
            } else {
                view?.startCommErrorTask(isTop, e.printMessage, e.printDescription)
                view?.showErrorDialog(e.message, e.description)
            }
        } else {
            // Failures that are not store API errors get the view's default comm error for this
            // kind of page.
            view?.startCommErrorTask(isTop)
        }
    }

    fun onSelectItem(itemData: ProductListViewModel.ItemData) {
        Logger.start()
        view?.moveToGoodsDetail(itemData)
    }

    fun onSelectFilterButton() {
        Logger.start()
        // The search screen gets the current filter together with the all-items category id.
        view?.moveSearchCategory(filterModel, ECModuleConfiguration.storeCategoryIdForAllItem)
    }

    // The search screen's new filter; the list starts again from its first page
    fun onChangeFilter(filterModel: ProductFilterModel) {
        Logger.start()
        // Stored before the badge and the reload, since isFiltered and requestList both read this
        // field.
        this.filterModel = filterModel
        view?.showFilterBadge(isFiltered())
        view?.clearItems()
        requestTopList()
    }

    fun onSelectCart() {
        Logger.start()
        cartModel.startCartBrowseTask()
    }

    fun onCompleteSDKLogin() {
        Logger.start()
        // After login the cart count is fetched again and the list restarts from page 1.
        cartModel.updateCartInfo()
        requestTopList()
    }

    fun onSelectFavorite(position: Int) {
        Logger.start()
        // A missing list or an out-of-range position returns without any request.
        val item = dataViewModel?.productDataList?.getOrNull(position) ?: return
        // The tap flips the item's current state: a favourite is removed, any other item is added.
        if (item.isFavorite) {
            favoriteModel.removeFavorite(item.productId)
        } else {
            favoriteModel.addFavorite(item.productId)
        }
    }

    /**
     * Every entry with this product id is changed, so a product listed twice changes in both rows,
     * and the view is told each row's index.
     */
    private fun setFavorite(productId: String, isFavorite: Boolean) {
        dataViewModel?.productDataList?.forEachIndexed { index, item ->
            if (item.productId == productId) {
                item.isFavorite = isFavorite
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
     * NOT_LOGGED_IN opens the login page, STORE_API_ERROR shows the server's texts only when error
     * is not null, and COMM_ERROR reuses the network error dialog.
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
