/*
 * Operations for the search category screen: loading the whole category model, updating single
 * category, sort and status items, highlighting the reset button, refresh progress, clearing, and
 * error dialogs or communication-error handling.
 */
package jp.quatedor.emtgecmodule.presenter.iface

import jp.quatedor.emtgecmodule.model.view.SearchCategoryViewModel

interface ISearchCategoryView {
    fun clearScreen()
    fun hideSwipeRefreshProgress()
    fun showErrorDialog(title: String, message: String)
    fun startCommErrorTask(title: String? = null, description: String? = null)
    fun updateCategoryItems(categoryItem: SearchCategoryViewModel.SearchCategoryData.CategoryItem)
    fun updateSearchCategoryData(model: SearchCategoryViewModel)
    fun updateResetButton(isHighlight: Boolean)
    fun updateSortItems(sortItem: SearchCategoryViewModel.SearchCategoryData.SortItem)
    fun updateStatusItems(statusItem: SearchCategoryViewModel.SearchCategoryData.StatusItem)
}
