/*
 * Shows a category section header in a search list. createInstance inflates the header layout, and
 * onBindViewHolder writes the Item's title in the configured font and color. The header handles no
 * clicks, so ClickListener is empty, and it has no thumbnail to replace on error.
 */
package jp.quatedor.emtgecmodule.view.component.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.databinding.EcModuleItemSearchCategoryHeaderBinding

class SearchCategoryHeaderViewHolder private constructor(view: View) : BaseViewHolder<SearchCategoryHeaderViewHolder.Item, SearchCategoryHeaderViewHolder.ClickListener>(view) {

    companion object {
        fun createInstance(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): SearchCategoryHeaderViewHolder {
            val view = inflater.inflate(
                R.layout.ec_module_item_search_category_header,
                parent,
                false
            )
            return SearchCategoryHeaderViewHolder(view)
        }
    }

    data class Item (
        val title: String
    )

    interface ClickListener {
    }

    override fun onViewRecycled() {
        binding.run {
            unbind()
        }
    }

    override fun setErrorThumbnailImage() {
    }

    override fun onBindViewHolder(item: Item?, listener: ClickListener?) {
            // A null item sets an empty title, so a reused view does not keep the previous
            // header's text.
            binding.run {

                // カテゴリ名
                searchCategoryTitle.text = item?.title ?: ""
                searchCategoryTitle.typeface = LayoutConfiguration.categorySectionNameTextFont
                searchCategoryTitle.setTextColor(LayoutConfiguration.categorySectionNameTextColor)
            }
    }

    /**
     * Property initializers run at construction, so binding is set before any method above can be
     * called, even though it is declared last.
     */
    private val binding: EcModuleItemSearchCategoryHeaderBinding = EcModuleItemSearchCategoryHeaderBinding.bind(view)
}
