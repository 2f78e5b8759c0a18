/*
 * Binds a product header row: a thumbnail fetched through WrapGlide, the category name, the
 * product name, and either a single price or a price range. The private constructor means
 * createInstance is the only way to build one. createInstance inflates the layout, the binding
 * attaches to it once, and onBindViewHolder fills the views for each item. onViewRecycled clears
 * the image and unbinds. ClickListener has no members, so this row reports no taps.
 */
package jp.quatedor.emtgecmodule.view.component.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.databinding.EcModuleItemSelectTypeHeaderBinding
import jp.quatedor.emtgecmodule.utility.Logger
import jp.quatedor.emtgecmodule.utility.WrapGlide
import jp.quatedor.emtgecmodule.utility.toPrice

/**
 * Instances come only from createInstance, so the view always uses the select-type header layout.
 */
class SelectTypeHeaderViewHolder private constructor(view: View) : BaseViewHolder<SelectTypeHeaderViewHolder.Item, SelectTypeHeaderViewHolder.ClickListener>(view) {

    interface ClickListener

    private val binding = EcModuleItemSelectTypeHeaderBinding.bind(view)

    data class Item(
        val productDataId: String,
        val thumbnail: String,
        val minPrice: String,
        val maxPrice: String,
        val categoryName: String,
        val name: String
    )

    /**
     * Puts the configured square placeholder into the thumbnail. The same drawable is passed to
     * Glide's error() below.
     */
    override fun setErrorThumbnailImage() {
        Logger.e("setErrorThumbnailImage")
        val imagePlaceholder = LayoutConfiguration.dummyImageSquareDrawable
        binding.selectTypeThumbnail.setImageResource(imagePlaceholder)
    }

    override fun onBindViewHolder(item: Item?, listener: ClickListener?) {
        // A null item changes nothing, so the views keep whatever the previous bind put in them.
        item ?: return

        val context: Context = binding.root.context

        // サムネイル
        WrapGlide.with(context)
            .load(item.thumbnail, "YOUR_USER", "YOUR_PASSWORD")
            .setListener(loadResultListener)
            .signature(WrapGlide.CacheTime.DAY_7)
            .error(LayoutConfiguration.dummyImageSquareDrawable)
            .fitCenter()
            .into(binding.selectTypeThumbnail)

        // カテゴリ名
        binding.selectTypeCategory.text = item.categoryName
        // 内容名
        binding.selectTypeTitle.text = item.name

        // Unparseable prices count as 0, but only for this comparison; the text still formats the
        // original strings with toPrice.
        val minPrice = item.minPrice.toIntOrNull() ?: 0
        val maxPrice = item.maxPrice.toIntOrNull() ?: 0
        // The range shows only when min is strictly below max. For example, "1000"/"1500" shows a
        // range, while "1500"/"1500", "1500"/"1000" or "1000"/"abc" shows the single min price.
        val price = if (minPrice < maxPrice) {
            // 金額範囲
            context.resources.getString(R.string.select_type_price_range_text, item.minPrice.toPrice(), item.maxPrice.toPrice())
        } else {
            // 金額単一
            context.resources.getString(R.string.select_type_price_text, item.minPrice.toPrice())
        }
        // 金額
        binding.selectTypePrice.text = price
    }

    override fun onViewRecycled() {
        // Clearing the drawable stops a reused row from showing the previous product's thumbnail
        // until its new load finishes.
        binding.selectTypeThumbnail.setImageDrawable(null)
        binding.unbind()
    }

    companion object {
        fun createInstance(inflater: LayoutInflater, parent: ViewGroup?): SelectTypeHeaderViewHolder {
            // With attachToRoot false, the parent supplies layout params but does not take the
            // view; the list attaches it itself.
            return SelectTypeHeaderViewHolder(inflater.inflate(R.layout.ec_module_item_select_type_header, parent, false))
        }
    }
}
