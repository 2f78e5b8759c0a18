/*
 * Builds the ordered rows of a product search filter screen from a store category API response and
 * the current filter. A sort section and a sale-status section each get a header row and fixed
 * options, with isSelected set by comparing each option to the matching value in
 * ProductFilterModel. The category section gets a header, then one CategoryItem per top-level
 * category, whose children lists are filled into a nested tree by matching parentCategoryId to
 * categoryId. Only top-level categories appear in the flat list; deeper levels are reachable only
 * through children and start collapsed.
 */
package jp.quatedor.emtgecmodule.model.view

import jp.quatedor.emtgecmodule.model.ProductFilterModel
import jp.quatedor.emtgecmodule.model.view.SearchCategoryViewModel.SearchCategoryData.CategoryItem
import jp.quatedor.emtgecmodule.model.view.SearchCategoryViewModel.SearchCategoryData.HeaderItem
import jp.quatedor.emtgecmodule.model.view.SearchCategoryViewModel.SearchCategoryData.SortItem
import jp.quatedor.emtgecmodule.model.view.SearchCategoryViewModel.SearchCategoryData.StatusItem
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreCategoryApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductListApiRequest.SaleStatus
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductListApiRequest.SortType
import jp.quatedor.emtgecmodule.utility.Logger

/**
 * Rows are in display order: sort header plus three options, status header plus two options,
 * category header plus top-level categories.
 */
class SearchCategoryViewModel(val searchCategoryDataList: List<SearchCategoryData>) {

    sealed class SearchCategoryData {

        data class HeaderItem(val title: String) : SearchCategoryData()

        data class SortItem(
            val sortType: SortType,
            val name: String,
            var isSelected: Boolean
        ) : SearchCategoryData()

        data class StatusItem(
            val statusType: SaleStatus,
            val name: String,
            var isSelected: Boolean
        ) : SearchCategoryData()

        /**
         * children is mutable because the tree is attached after the item is built; level comes
         * from the response, or 0 when it cannot be parsed.
         */
        data class CategoryItem(
            val categoryId: String,
            val name: String,
            var isSelected: Boolean,
            val level: Int,
            var isExpand: Boolean,
            var children: List<CategoryItem>
        ) : SearchCategoryData()
    }

    companion object {
        /**
         * When response.categorys is null, the category section holds only its header row.
         */
        fun convertResponse(response: StoreCategoryApiResponse, filterModel: ProductFilterModel): SearchCategoryViewModel {
            Logger.start()

            val dataList: ArrayList<SearchCategoryData> = arrayListOf()
            val sortTypeSelected = filterModel.sortType

            // 並び順
            Logger.start()
            val sortItems: ArrayList<SearchCategoryData> = arrayListOf()
            sortItems.add(HeaderItem("並び順"))
            sortItems.addAll(listOf(
                SortItem(sortType = SortType.NEW, name = "新着順", isSelected = sortTypeSelected == SortType.NEW),
                SortItem(sortType = SortType.PRICE_CHEAP, name = "価格が安い順", isSelected = sortTypeSelected == SortType.PRICE_CHEAP),
                SortItem(sortType = SortType.PRICE_HIGH, name = "価格が高い順", isSelected = sortTypeSelected == SortType.PRICE_HIGH)
                )
            )
            dataList.addAll(sortItems)

            // 販売状況
            val saleStatusSelected = filterModel.saleStatus
            Logger.start()

            val statusItems: ArrayList<SearchCategoryData> = arrayListOf()
            statusItems.add(HeaderItem("販売状況"))
            statusItems.addAll(listOf(
                StatusItem(statusType = SaleStatus.ALL, name = "すべて", isSelected = saleStatusSelected == SaleStatus.ALL),
                StatusItem(statusType = SaleStatus.SALE_AND_STOCK, name = "販売中", isSelected = saleStatusSelected == SaleStatus.SALE_AND_STOCK)
            ))
            dataList.addAll(statusItems)

            // カテゴリ
            val categoryIdSelected = filterModel.categoryId
            Logger.start()

            val categoryItems: ArrayList<SearchCategoryData> = arrayListOf()
            categoryItems.add(HeaderItem("カテゴリー"))

            // A category is top-level only when level is the string "1" and parentCategoryId is
            // the string "0"; a missing id or name becomes an empty string.
            val recursiveCategoryItems: List<CategoryItem> = response.categorys
                ?.filter { it.level == "1" && it.parentCategoryId == "0" }
                ?.map {
                    CategoryItem(
                        categoryId = it.categoryId ?: "",
                        name = it.categoryName ?: "",
                        isSelected = it.categoryId == categoryIdSelected,
                        level = 1,
                        isExpand = false,
                        children = listOf()
                    )
                } ?: listOf()

            // Returns the direct children of parentCategoryId across the whole table, or an empty
            // list when the table is null or has no match.
            fun buildChildCategories(selectedCategoryId: String?, parentCategoryId: String?, categories: List<StoreCategoryApiResponse.Category>?): List<CategoryItem> {
                return categories?.filter {
                    it.parentCategoryId == parentCategoryId
                }?.map {
                    CategoryItem(
                        categoryId = it.categoryId ?: "",
                        name = it.categoryName ?: "",
                        isSelected = it.categoryId == selectedCategoryId,
                        level = it.level?.toIntOrNull() ?: 0,
                        isExpand = false,
                        children = listOf()
                    )
                } ?: listOf()
            }

            // Fills the tree depth-first, one level per call, and skips any item whose children
            // are already set.
            fun fillChildCategories(selectedCategoryId: String?, recursiveCategoryItems: List<CategoryItem>?, table: List<StoreCategoryApiResponse.Category>?) {
                recursiveCategoryItems?.forEach {
                    if (it.children.isEmpty()) {
                        it.children = buildChildCategories(selectedCategoryId, it.categoryId, table)
                        if (it.children.isNotEmpty().not()) {
                            // A leaf has no subtree to fill, so the loop moves on to its next
                            // sibling.
                            return@forEach
                        }
                        fillChildCategories(selectedCategoryId, it.children, table)
                    }
                }
            }

            // Example: A (id "10", level "1", parent "0"), B (id "20", parent "10") and C (id
            // "30", parent "20") give A.children = [B] and B.children = [C]. The list then holds
            // only A.
            recursiveCategoryItems.forEach { categoryItem ->
                response.categorys?.forEach { category ->
                    if (categoryItem.categoryId == category.parentCategoryId) {
                        // This runs once for each table entry that names this item as its parent.
                        // Each run assigns a new children list.
                        categoryItem.children = buildChildCategories(categoryIdSelected, categoryItem.categoryId, response.categorys)
                        if (categoryItem.children.isNotEmpty().not()) {
                            // This skips only to the next table entry, not to the next top-level
                            // item.
                            return@forEach
                        }
                        fillChildCategories(categoryIdSelected, categoryItem.children, response.categorys)
                    }
                }
            }
            // Only top-level items are added here; their descendants stay nested in children.
            categoryItems.addAll(recursiveCategoryItems)
            dataList.addAll(categoryItems)

            return SearchCategoryViewModel(dataList)
        }
    }
}
