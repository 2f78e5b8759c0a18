/*
 * Binds one selectable variant row. It shows an optional class/name header, the sale price, a
 * struck-through base price, a stock label, a cart-in button or sold-out text, and a short or long
 * separator. Fonts and colours come from LayoutConfiguration and are applied again on every bind.
 * Every branch sets each affected view's visibility, so a recycled row never keeps the previous
 * item's state. Tapping cart-in reports item.position, a value carried in the data, to
 * ClickListener.onSelect.
 */
package jp.quatedor.emtgecmodule.view.component.viewholder

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.databinding.EcModuleItemSelectTypeListItemBinding
import jp.quatedor.emtgecmodule.utility.toPrice

class SelectTypeItemViewHolder(itemView: View) : BaseViewHolder<SelectTypeItemViewHolder.Item, SelectTypeItemViewHolder.ClickListener>(itemView) {

    interface ClickListener {
        fun onSelect(position: Int)
    }

    private val binding = EcModuleItemSelectTypeListItemBinding.bind(itemView)

    /**
     * position is the value handed to onSelect. An empty basePrice hides the struck-through price.
     * isShortSeparator chooses which one of the two separators is visible.
     */
    data class Item(
        val position: Int,
        val categoryClass1: String,
        val categoryName1: String,
        val price: String,
        val basePrice: String,
        val isStock: Boolean,
        val isShortSeparator: Boolean
    )

    /**
     * The row has no thumbnail, so there is nothing to reset.
     */
    override fun setErrorThumbnailImage() {
    }

    override fun onBindViewHolder(item: Item?, listener: ClickListener?) {
        item ?: return

        val context = binding.root.context
        // Either string is enough to show the header. For example, class "Size" with an empty name
        // still shows the layout, with a blank name.
        if (item.categoryClass1.isNotEmpty() || item.categoryName1.isNotEmpty()) {
            // 詳細カテゴリヘッダー
            binding.selectTypeCategoryClass1.text = item.categoryClass1
            binding.selectTypeCategoryClass1.setTypeface(LayoutConfiguration.typeItemClassTextFont)
            binding.selectTypeCategoryClass1.setTextColor(LayoutConfiguration.typeTextColor)
            // 詳細カテゴリ名
            binding.selectTypeCategoryName1.text = item.categoryName1
            binding.selectTypeCategoryName1.setTypeface(LayoutConfiguration.typeItemNameTextFont)
            binding.selectTypeCategoryName1.setTextColor(LayoutConfiguration.typeTextColor)

            binding.selectTypeCategoryClass1Layout.visibility = View.VISIBLE
        } else {
            binding.selectTypeCategoryClass1Layout.visibility = View.GONE
        }

        // 金額
        binding.selectTypePrice.text = context.getString(R.string.select_type_price_text, item.price.toPrice())
        binding.selectTypePrice.setTypeface(LayoutConfiguration.typeItemPriceTextFont)
        binding.selectTypePrice.setTextColor(LayoutConfiguration.typeTextColor)
        // 通常金額
        binding.selectTypeBasePrice.text = context.getString(R.string.select_type_base_price_text, item.basePrice.toPrice())
        binding.selectTypeBasePrice.setTypeface(LayoutConfiguration.typeItemPriceTextFont)
        // Assigning the flags replaces all of them with strike-through alone, which also drops
        // anti-aliasing. The next line turns anti-aliasing back on, so its order matters.
        binding.selectTypeBasePrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.selectTypeBasePrice.paint.isAntiAlias = true

        // The base-price text is still set when basePrice is empty; only the visibility hides it.
        binding.selectTypeBasePrice.visibility = if (item.basePrice.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.selectTypeBasePrice.setTextColor(LayoutConfiguration.typeBasePriceTextColor)

        // 在庫
        if (item.isStock) {
            // Both stock branches use the same font and colour; only the string resource differs.
            binding.selectTypeStock.text = context.getString(R.string.select_type_stock_text)
            binding.selectTypeStock.setTypeface(LayoutConfiguration.typeItemPriceTextFont)
            binding.selectTypeStock.setTextColor(LayoutConfiguration.typeTextColor)
        } else {
            binding.selectTypeStock.text = context.getString(R.string.select_type_no_stock_text)
            binding.selectTypeStock.setTypeface(LayoutConfiguration.typeItemPriceTextFont)
            binding.selectTypeStock.setTextColor(LayoutConfiguration.typeTextColor)
        }

        // INVISIBLE rather than GONE keeps the button's space, so the row layout stays the same
        // width whether the item is in stock or sold out.
        if (item.isStock) {
            // カートイン
            binding.selectTypeCartIn.visibility = View.VISIBLE
            binding.selectTypeCartIn.setTypeface(LayoutConfiguration.typeCartInButtonLabelFont)
            binding.selectTypeCartIn.setTextColor(LayoutConfiguration.typeCartInButtonTextColor)
            binding.selectTypeCartIn.setBackgroundColor(LayoutConfiguration.typeCartInButtonBackgroundColor)
            binding.selectTypeSoldOutText.visibility = View.INVISIBLE
            // Each bind sets a new lambda, replacing the old one. It captures this item's position
            // and the listener passed now, which may be null.
            binding.selectTypeCartIn.setOnClickListener {
                listener?.onSelect(item.position)
            }
        } else {
            // カートイン
            binding.selectTypeCartIn.visibility = View.INVISIBLE
            // 品切れ
            binding.selectTypeSoldOutText.visibility = View.VISIBLE
            binding.selectTypeSoldOutText.setTypeface(LayoutConfiguration.typeSoldOutTextFont)
            binding.selectTypeSoldOutText.setTextColor(LayoutConfiguration.typeSoldOutTextColor)
        }

        // 表示分岐
        if (item.isShortSeparator) {
            binding.selectTypeShortSeparator.visibility = View.VISIBLE
            binding.selectTypeLongSeparator.visibility = View.GONE
        } else {
            binding.selectTypeShortSeparator.visibility = View.GONE
            binding.selectTypeLongSeparator.visibility = View.VISIBLE
        }
    }

    override fun onViewRecycled() {
        // Releases the binding when the list recycles the row.
        binding.unbind()
    }

    companion object {
        fun createInstance(inflater: LayoutInflater, parent: ViewGroup?): SelectTypeItemViewHolder {
            // Inflates without attaching, so the list adds the view itself.
            return SelectTypeItemViewHolder(inflater.inflate(R.layout.ec_module_item_select_type_list_item, parent, false))
        }
    }
}
