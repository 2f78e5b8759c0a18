package jp.quatedor.emtgecmodule.view.screen.product.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import jp.quatedor.emtgecmodule.model.view.SearchCategoryViewModel.SearchCategoryData
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductListApiRequest
import jp.quatedor.emtgecmodule.view.component.viewholder.BaseViewHolder
import jp.quatedor.emtgecmodule.view.component.viewholder.SearchCategoryHeaderViewHolder
import jp.quatedor.emtgecmodule.view.component.viewholder.SearchCategoryItemViewHolder
import jp.quatedor.emtgecmodule.view.component.viewholder.SearchItemViewHolder

/**
 * Rows of the search screen: section headers, the sort and sale-status choices and the category
 * tree. categoryId, sortType and saleStatus are the current choices.
 */
class SearchCategoryViewAdapter(private val listener: Listener) : RecyclerView.Adapter<BaseViewHolder<*, *>>() {

    interface Listener {
        fun onSelectItem(item: SearchCategoryData)
    }

    val items = ArrayList<SearchCategoryData>()

    val categoryId: String
        get() = findSelectedCategory(items.filterIsInstance<SearchCategoryData.CategoryItem>())?.categoryId
            ?: ECModuleConfiguration.storeCategoryIdForAllItem

    val sortType: StoreProductListApiRequest.SortType
        get() = items.filterIsInstance<SearchCategoryData.SortItem>().firstOrNull { it.isSelected }?.sortType
            ?: StoreProductListApiRequest.SortType.NEW

    val saleStatus: StoreProductListApiRequest.SaleStatus
        get() = items.filterIsInstance<SearchCategoryData.StatusItem>().firstOrNull { it.isSelected }?.statusType
            ?: StoreProductListApiRequest.SaleStatus.ALL

    private fun findSelectedCategory(list: List<SearchCategoryData.CategoryItem>): SearchCategoryData.CategoryItem? {
        for (item in list) {
            if (item.isSelected) return item
            findSelectedCategory(item.children)?.let { return it }
        }
        return null
    }

    fun findCategory(list: List<SearchCategoryData.CategoryItem>, categoryId: String): SearchCategoryData.CategoryItem? {
        for (item in list) {
            if (item.categoryId == categoryId) return item
            findCategory(item.children, categoryId)?.let { return it }
        }
        return null
    }

    private fun selectCategory(list: List<SearchCategoryData.CategoryItem>, categoryId: String) {
        list.forEach {
            it.isSelected = it.categoryId == categoryId
            selectCategory(it.children, categoryId)
        }
    }

    fun setItems(list: List<SearchCategoryData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun selectSortItem(sortItem: SearchCategoryData.SortItem) {
        items.filterIsInstance<SearchCategoryData.SortItem>().forEach { it.isSelected = it.sortType == sortItem.sortType }
        notifyDataSetChanged()
    }

    fun selectStatusItem(statusItem: SearchCategoryData.StatusItem) {
        items.filterIsInstance<SearchCategoryData.StatusItem>().forEach { it.isSelected = it.statusType == statusItem.statusType }
        notifyDataSetChanged()
    }

    fun selectCategoryItem(categoryItem: SearchCategoryData.CategoryItem) {
        selectCategory(items.filterIsInstance<SearchCategoryData.CategoryItem>(), categoryItem.categoryId)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is SearchCategoryData.HeaderItem -> VIEW_TYPE_HEADER
        is SearchCategoryData.CategoryItem -> VIEW_TYPE_CATEGORY
        else -> VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> SearchCategoryHeaderViewHolder.createInstance(inflater, parent)
            VIEW_TYPE_CATEGORY -> SearchCategoryItemViewHolder.createInstance(inflater, parent)
            else -> SearchItemViewHolder.createInstance(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        when (val item = items[position]) {
            is SearchCategoryData.HeaderItem ->
                (holder as SearchCategoryHeaderViewHolder).onBindViewHolder(SearchCategoryHeaderViewHolder.Item(item.title))
            is SearchCategoryData.SortItem ->
                (holder as SearchItemViewHolder).onBindViewHolder(
                    SearchItemViewHolder.Item(item.sortType.name, item.name, item.isSelected),
                    object : SearchItemViewHolder.ClickListener {
                        override fun onSelect(categoryId: String) {
                            listener.onSelectItem(item)
                        }
                    })
            is SearchCategoryData.StatusItem ->
                (holder as SearchItemViewHolder).onBindViewHolder(
                    SearchItemViewHolder.Item(item.statusType.name, item.name, item.isSelected),
                    object : SearchItemViewHolder.ClickListener {
                        override fun onSelect(categoryId: String) {
                            listener.onSelectItem(item)
                        }
                    })
            is SearchCategoryData.CategoryItem ->
                (holder as SearchCategoryItemViewHolder).onBindViewHolder(
                    SearchCategoryItemViewHolder.Item(item.categoryId, item.name, item.isSelected, item.isExpand, item.children),
                    object : SearchCategoryItemViewHolder.ClickListener {
                        override fun onSelect(categoryId: String) {
                            findCategory(listOf(item), categoryId)?.let { listener.onSelectItem(it) }
                        }

                        override fun onExpand(categoryId: String, isExpand: Boolean) {
                            findCategory(listOf(item), categoryId)?.let {
                                it.isExpand = isExpand
                                notifyItemChanged(holder.bindingAdapterPosition)
                            }
                        }
                    })
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder<*, *>) {
        holder.onViewRecycled()
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_CATEGORY = 2
    }
}
