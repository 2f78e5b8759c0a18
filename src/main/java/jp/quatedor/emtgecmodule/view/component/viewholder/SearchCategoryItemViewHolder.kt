/*
 * Binds one top-level search category row with a radio-style selection circle and an expandable
 * container that holds every descendant category as a flat list of child rows. onBindViewHolder
 * sets the arrow, the expansion state, the text style and the circle, and sends clicks to
 * ClickListener. It then clears childContainer and calls bindChildren, which walks the whole
 * subtree and inflates one indented row per descendant. hasSelectedDescendant picks the circle
 * color for a row that is not selected itself but has a selected category below it. The holder
 * keeps no selection or expansion state, so a change only shows once the row is bound again with a
 * new Item.
 */
package jp.quatedor.emtgecmodule.view.component.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.databinding.EcModuleItemSearchCategoryChildItemBinding
import jp.quatedor.emtgecmodule.databinding.EcModuleItemSearchCategoryItemBinding
import jp.quatedor.emtgecmodule.model.view.SearchCategoryViewModel

internal class SearchCategoryItemViewHolder private constructor(
    val itemView: View
) : BaseViewHolder<SearchCategoryItemViewHolder.Item, SearchCategoryItemViewHolder.ClickListener>(itemView) {

    private val binding = EcModuleItemSearchCategoryItemBinding.bind(itemView)

    /**
     * children drives the arrow, the descendant check and the child rows; isExpand defaults to
     * false, so the row starts collapsed.
     */
    data class Item(
        val categoryId: String,
        val name: String,
        val isSelected: Boolean,
        val isExpand: Boolean = false,
        val children: List<SearchCategoryViewModel.SearchCategoryData.CategoryItem>
    )

    override fun onViewRecycled() {
        binding.unbind()
    }

    override fun setErrorThumbnailImage() {}

    override fun onBindViewHolder(item: Item?, listener: ClickListener?) {
        // A null item returns early and leaves the view showing whatever it was last bound with.
        item ?: return
        binding.apply {
            // INVISIBLE keeps the arrow's space in the layout, so rows without children keep the
            // same text position.
            expandArrow.visibility = if (item.children.isEmpty()) View.INVISIBLE else View.VISIBLE

            childContainer.visibility = if (item.isExpand) View.VISIBLE else View.GONE
            expandArrow.isSelected = item.isExpand
            // The listener gets the opposite of the current state; the container only opens or
            // closes when the row is bound again with an Item carrying the new isExpand.
            expandArrow.setOnClickListener {
                listener?.onExpand(item.categoryId, !item.isExpand)
            }

            searchCategoryItemText.text = item.name
            searchCategoryItemText.typeface = LayoutConfiguration.categoryTextBaseFont
            searchCategoryItemText.setTextColor(LayoutConfiguration.categoryTextBaseColor)
            val radioButton = searchCategoryRadioButton
            val outerCircle = searchCategoryRadioOuterCircleImage
            val innerCircle = searchCategoryRadioInnerCircleImage

            // 外側の円（固定色）
            outerCircle.setColorFilter(LayoutConfiguration.categoryRadioOuterCircleColor)
            outerCircle.isClickable = false
            innerCircle.isClickable = false

            // 内側の円（選択/未選択/子選択時）
            when {
                // Order matters here. A selected row always uses the normal inner color, even if a
                // descendant is also selected. Only unselected rows reach the descendant check.
                item.isSelected -> {
                    innerCircle.setColorFilter(LayoutConfiguration.categoryRadioInnerCircleColor)
                    innerCircle.visibility = View.VISIBLE
                }
                hasSelectedDescendant(item.children) -> {
                    innerCircle.setColorFilter(LayoutConfiguration.categoryRadioInnerCircleColorOnSelectedChildCategory)
                    innerCircle.visibility = View.VISIBLE
                }
                else -> {
                    innerCircle.visibility = View.GONE
                }
            }

            // ラジオボタンのクリックリスナーを設定
            radioButton.setOnClickListener {
                listener?.onSelect(item.categoryId)
            }

            // アイテム全体のクリックリスナーを設定
            itemView.setOnClickListener {
                listener?.onSelect(item.categoryId)
            }

            // Clear and re-bind children
            childContainer.removeAllViews()
            // Child rows are rebuilt even when the row is collapsed; isExpand only controls
            // whether the container is visible.
            bindChildren(item.children, listener)
        }
    }

    /**
     * Walks the tree depth-first: each child row is added before its own subtree, and all rows go
     * into the same childContainer. Nesting therefore shows only through padding and background.
     * Example: children B (with child C) and D give rows B, C, D.
     */
    private fun bindChildren(
        children: List<SearchCategoryViewModel.SearchCategoryData.CategoryItem>,
        listener: ClickListener?
    ) {
        for (child in children) {
            // The row is inflated without a parent, so the layout_ attributes on its root are not
            // applied; addView gives it the container's default params.
            val viewBinding = EcModuleItemSearchCategoryChildItemBinding.bind(
                LayoutInflater.from(binding.root.context).inflate(
                    R.layout.ec_module_item_search_category_child_item,
                    null,
                    false
                )
            )
            viewBinding.apply {
                expandArrow.visibility = if (child.children.isEmpty()) View.INVISIBLE else View.VISIBLE
                searchCategoryItemText.text = child.name

                searchCategoryItemText.typeface = LayoutConfiguration.categoryTextBaseFont
                searchCategoryItemText.setTextColor(LayoutConfiguration.categoryTextBaseColor)
                val radioButton = searchCategoryRadioButton
                val outerCircle = searchCategoryRadioOuterCircleImage
                val innerCircle = searchCategoryRadioInnerCircleImage

                // 外側の円と内側の円に色を適用
                outerCircle.setColorFilter(LayoutConfiguration.categoryRadioOuterCircleColor)
                // Unlike the top row, child rows always use the plain inner color and show the
                // circle only for their own selection, never for a descendant's.
                innerCircle.setColorFilter(LayoutConfiguration.categoryRadioInnerCircleColor)
                outerCircle.isClickable = false
                innerCircle.isClickable = false

                innerCircle.visibility = if (child.isSelected) View.VISIBLE else View.GONE
                radioButton.setOnClickListener {
                    listener?.onSelect(child.categoryId)
                }
                root.setOnClickListener {
                    listener?.onSelect(child.categoryId)
                }
                // Left indent is level times the margin dimension; for example, level 2 with a
                // 16px dimen gives 32px. Padding on the other three sides is set to zero.
                root.setPadding(
                    child.level * binding.root.context.resources.getDimensionPixelSize(R.dimen.search_category_item_text_margin_start),
                    0,
                    0,
                    0
                )
                // The color is looked up at index level - 1. A level of 0 or below, or one past
                // the end of the list, leaves the layout's own background.
                LayoutConfiguration.childCategoryCellBackgroundColorList.getOrNull(child.level - 1)?.let {
                    viewBinding.root.setBackgroundColor(it)
                }
                binding.childContainer.addView(viewBinding.root)
            }
            // Recursively bind children
            bindChildren(child.children, listener)
        }
    }

    /**
     * Recursive: true if any category at any depth is selected; an empty list gives false.
     */
    private fun hasSelectedDescendant(children: List<SearchCategoryViewModel.SearchCategoryData.CategoryItem>): Boolean =
        children.any { it.isSelected || hasSelectedDescendant(it.children) }

    companion object {
        /**
         * The row is inflated with the parent for its layout params but not attached, leaving
         * attachment to the RecyclerView.
         */
        fun createInstance(inflater: LayoutInflater, parent: ViewGroup): SearchCategoryItemViewHolder =
            SearchCategoryItemViewHolder(
                inflater.inflate(
                    R.layout.ec_module_item_search_category_item, parent, false
                )
            )
    }

    /**
     * The holder reports events only; whoever implements this updates the Items and rebinds.
     */
    interface ClickListener {
        fun onSelect(categoryId: String)
        fun onExpand(categoryId: String, isExpand: Boolean)
    }
}
