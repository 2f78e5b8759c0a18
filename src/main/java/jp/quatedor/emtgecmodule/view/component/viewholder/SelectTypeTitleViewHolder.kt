/*
 * Binds a title row that shows a detail category header and name. The row appears only when both
 * strings are non-empty. When either is empty, or the item is null, the whole category layout is
 * GONE. Fonts and colours come from LayoutConfiguration. There is no image and ClickListener has
 * no members, so this row handles neither load errors nor taps.
 */
package jp.quatedor.emtgecmodule.view.component.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.databinding.EcModuleItemSelectTypeTitleBinding

class SelectTypeTitleViewHolder(itemView: View) : BaseViewHolder<SelectTypeTitleViewHolder.Item, SelectTypeTitleViewHolder.ClickListener>(itemView) {

    interface ClickListener

    private val binding = EcModuleItemSelectTypeTitleBinding.bind(itemView)

    data class Item(
        val title: String,
        val name: String
    )

    override fun setErrorThumbnailImage() {
    }

    override fun onBindViewHolder(item: Item?, listener: ClickListener?) {
        // Unlike the other select-type holders, a null item hides the layout instead of leaving
        // the last bind's text visible.
        item ?: run {
            binding.selectTypeCategoryClass2Layout.visibility = View.GONE
            return
        }

        // Both strings are required here, whereas the item row needs only one. For example, title
        // "Color" with an empty name hides the row.
        if (item.title.isNotEmpty() && item.name.isNotEmpty()) {
            // 詳細カテゴリヘッダー
            binding.selectTypeCategoryClass2.text = item.title
            binding.selectTypeCategoryClass2.setTypeface(LayoutConfiguration.typeDetailCategoryTextFont)
            binding.selectTypeCategoryClass2.setTextColor(LayoutConfiguration.typeTextColor)
            // 詳細カテゴリ名
            binding.selectTypeCategoryName2.text = item.name
            binding.selectTypeCategoryName2.setTypeface(LayoutConfiguration.typeDetailNameTextFont)
            binding.selectTypeCategoryName2.setTextColor(LayoutConfiguration.typeTextColor)

            binding.selectTypeCategoryClass2Layout.visibility = View.VISIBLE
        } else {
            binding.selectTypeCategoryClass2Layout.visibility = View.GONE
        }
    }

    override fun onViewRecycled() {
        // Releases the binding when the row is recycled.
        binding.unbind()
    }

    companion object {
        fun createInstance(inflater: LayoutInflater, parent: ViewGroup?): SelectTypeTitleViewHolder {
            // Inflates the title layout without attaching it; the list adds the view.
            return SelectTypeTitleViewHolder(inflater.inflate(R.layout.ec_module_item_select_type_title, parent, false))
        }
    }
}
