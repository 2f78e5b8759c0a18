/*
 * Binds one flat search category row: it shows the name with the font and color from
 * LayoutConfiguration, and a radio-style circle whose inner dot appears only when the item is
 * selected. Tapping the radio button or anywhere on the row sends the categoryId to
 * ClickListener.onSelect. The holder keeps no state, so a selection change shows only after the
 * row is bound again with a new Item. An optional underlineWidth sets the underline view's layout
 * width directly.
 */
package jp.quatedor.emtgecmodule.view.component.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.databinding.EcModuleItemSearchItemBinding

internal class SearchItemViewHolder private constructor(
    val itemView: View
) : BaseViewHolder<SearchItemViewHolder.Item, SearchItemViewHolder.ClickListener>(itemView) {

    private val binding = EcModuleItemSearchItemBinding.bind(itemView)

    /**
     * underlineWidth is in pixels when given; null leaves the underline at its current width.
     */
    data class Item(
        val categoryId: String,
        val name: String,
        val isSelected: Boolean,
        val underlineWidth: Int? = null
    )

    override fun onViewRecycled() {
        binding.unbind()
    }

    override fun setErrorThumbnailImage() {}

    override fun onBindViewHolder(item: Item?, listener: ClickListener?) {
        // A null item returns early and leaves the view as it was last bound.
        item ?: return
        binding.apply {
            searchCategoryItemText.text = item.name

            searchCategoryItemText.typeface = LayoutConfiguration.categoryTextBaseFont
            searchCategoryItemText.setTextColor(LayoutConfiguration.categoryTextBaseColor)
            val radioButton = searchCategoryRadioButton
            val outerCircle = searchCategoryRadioOuterCircleImage
            val innerCircle = searchCategoryRadioInnerCircleImage

            // 外側の円と内側の円に色を適用
            outerCircle.setColorFilter(LayoutConfiguration.categoryRadioOuterCircleColor)
            // Both circles get their color on every bind, so a recycled row never keeps a tint
            // from an earlier bind.
            innerCircle.setColorFilter(LayoutConfiguration.categoryRadioInnerCircleColor)
            outerCircle.setClickable(false)
            innerCircle.setClickable(false)
            // GONE hides the inner dot, so an unselected row shows only the outer ring.
            innerCircle.visibility = if (item.isSelected) View.VISIBLE else View.GONE

            // 選択可能なリスナーを設定
            radioButton.setOnClickListener {
                listener?.onSelect(item.categoryId)
            }
            // The radio button and the whole row send the same id, so a tap anywhere on the row
            // selects it.
            itemView.setOnClickListener {
                listener?.onSelect(item.categoryId)
            }

            // The width is only written when a value is given. When it is null, the underline
            // keeps the width it had from its last bind or from the layout.
            item.underlineWidth?.let { underlineWidth ->
                val underline = searchCategoryItemUnderline
                // ビューの幅を直接設定
                underline.layoutParams.width = underlineWidth.toInt()
            }
        }
    }

    companion object {
        /**
         * The row is inflated with the parent for its layout params but not attached, leaving
         * attachment to the RecyclerView.
         */
        fun createInstance(inflater: LayoutInflater, parent: ViewGroup): SearchItemViewHolder =
            SearchItemViewHolder(
                inflater.inflate(
                    R.layout.ec_module_item_search_item, parent, false
                )
            )
    }

    interface ClickListener {
        fun onSelect(categoryId: String)
    }
}
