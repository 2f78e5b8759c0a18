/*
 * Loads the store's category list and keeps the search-filter screen and its reset button in step
 * with which filter items are selected. requestStoreCategory fetches categories on an IO thread,
 * converts them with filterModel into view rows, and hands them to the view on the main thread.
 * The default items are the NEW sort, the ALL sale status and the category whose id equals
 * defaultCategoryId. The reset button is enabled whenever any default item that is present is not
 * selected. The view is set in attachView, and detachView drops it and clears all pending
 * subscriptions.
 */
package jp.quatedor.emtgecmodule.presenter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.quatedor.emtgecmodule.model.ProductFilterModel
import jp.quatedor.emtgecmodule.model.view.SearchCategoryViewModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.EmtgStoreApiExceotion
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductListApiRequest
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.getStoreCategory
import jp.quatedor.emtgecmodule.presenter.iface.ISearchCategoryView
import jp.quatedor.emtgecmodule.presenter.iface.MVP
import jp.quatedor.emtgecmodule.utility.Logger

class SearchCategoryPresenter(
    val filterModel: ProductFilterModel,
    val defaultCategoryId: String
) : MVP<ISearchCategoryView> {
    /**
     * Nullable, and every call to it uses a safe call, so results or errors that arrive after
     * detachView are dropped.
     */
    var view: ISearchCategoryView? = null
    /**
     * Holds the in-flight category request so that detachView can cancel it.
     */
    val disposables = CompositeDisposable()

    override fun attachView(view: ISearchCategoryView) {
        Logger.start()
        this.view = view
    }

    // True when the default sort, status and category items are all selected (or absent).
    fun isAllItemsSelected(list: List<SearchCategoryViewModel.SearchCategoryData>): Boolean {
        Logger.start()
        val sortItem = findSortItem(list)
        val statusItem = findStatusItem(list)
        val categoryItem = findCategoryItem(list)
        // A missing group counts as selected: with no NEW sort item, a selected ALL status and an
        // unselected default category, this returns true && true && false = false, so the reset
        // button is enabled.
        return (sortItem?.isSelected ?: true) && (statusItem?.isSelected ?: true) && (categoryItem?.isSelected ?: true)
    }

    fun findSortItem(list: List<SearchCategoryViewModel.SearchCategoryData>): SearchCategoryViewModel.SearchCategoryData.SortItem? {
        Logger.start()
        // If several NEW sort items exist, only the first one is used.
        return list.filterIsInstance<SearchCategoryViewModel.SearchCategoryData.SortItem>().firstOrNull {
            it.sortType == StoreProductListApiRequest.SortType.NEW
        }
    }

    fun findStatusItem(list: List<SearchCategoryViewModel.SearchCategoryData>): SearchCategoryViewModel.SearchCategoryData.StatusItem? {
        Logger.start()
        return list.filterIsInstance<SearchCategoryViewModel.SearchCategoryData.StatusItem>().firstOrNull {
            it.statusType == StoreProductListApiRequest.SaleStatus.ALL
        }
    }

    fun findCategoryItem(list: List<SearchCategoryViewModel.SearchCategoryData>): SearchCategoryViewModel.SearchCategoryData.CategoryItem? {
        Logger.start()
        return list.filterIsInstance<SearchCategoryViewModel.SearchCategoryData.CategoryItem>().firstOrNull {
            // The match is plain string equality against the id given to the constructor.
            it.categoryId == defaultCategoryId
        }
    }

    override fun detachView() {
        Logger.start()
        // clear() rather than dispose() keeps the container usable, so a request made after a
        // later attachView is still tracked.
        disposables.clear()
        view = null
    }

    fun requestStoreCategory() {
        Logger.start()
        // map sits after observeOn, so convertResponse runs on the main thread, not the IO thread.
        disposables.add(ECModuleApiModel.getStoreCategory()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { SearchCategoryViewModel.convertResponse(it, filterModel) }
            .subscribe(
                {
                    Logger.d("requestStoreCategory: res=[$it]")
                    view?.updateSearchCategoryData(it)
                    view?.updateResetButton(!isAllItemsSelected(it.searchCategoryDataList))
                },
                {
                    Logger.e("requestStoreCategory: error=[$it]")
                    // API exceptions carry texts for both the error task and the dialog, while any
                    // other failure starts the error task with no arguments and shows no dialog.
                    if (it is EmtgStoreApiExceotion) {
                        view?.startCommErrorTask(it.printMessage, it.printDescription)
                        view?.showErrorDialog(it.message, it.description)
                    } else {
                        view?.startCommErrorTask()
                    }
                },
                { Logger.end() }
            ))
    }

    fun onCreateScreen() {
        Logger.start()
        requestStoreCategory()
    }

    fun onRefreshScreen() {
        Logger.start()
        // The screen is cleared first and stays empty until the asynchronous request answers.
        view?.clearScreen()
        requestStoreCategory()
    }


    fun onSelectItem(
        itemData: SearchCategoryViewModel.SearchCategoryData,
        itemList: List<SearchCategoryViewModel.SearchCategoryData>
    ) {
        Logger.start()
        // The view itself changes the selection; items of any other type only cause the reset
        // button to be recomputed.
        when (itemData) {
            is SearchCategoryViewModel.SearchCategoryData.SortItem -> view?.updateSortItems(itemData)
            is SearchCategoryViewModel.SearchCategoryData.StatusItem -> view?.updateStatusItems(itemData)
            is SearchCategoryViewModel.SearchCategoryData.CategoryItem -> view?.updateCategoryItems(itemData)
            else -> {}
        }
        // Reads the isSelected flags from itemList as passed, after the view update above has run.
        view?.updateResetButton(!isAllItemsSelected(itemList))
    }

    fun onSelectResetButton(searchCategoryDataList: List<SearchCategoryViewModel.SearchCategoryData>) {
        Logger.start()

        // Only default items that are not yet selected go to the view, so each group is updated at
        // most once.
        findSortItem(searchCategoryDataList)?.takeIf { !it.isSelected }?.let { view?.updateSortItems(it) }
        findStatusItem(searchCategoryDataList)?.takeIf { !it.isSelected }?.let { view?.updateStatusItems(it) }
        findCategoryItem(searchCategoryDataList)?.takeIf { !it.isSelected }?.let { view?.updateCategoryItems(it) }
        // Disabled unconditionally, since every present default item has just been sent for
        // selection.
        view?.updateResetButton(false)
    }
}
