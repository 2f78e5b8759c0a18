/*
 * Binds one product card in a list. A factory inflates the card layout, and onBindViewHolder fills
 * in the thumbnail, labels, title, prices and favorite icon from an Item, styling each with
 * LayoutConfiguration values. Labels are created at bind time as LabelTextView instances and added
 * to shopStatusList, so onViewRecycled must clear that list before the holder is bound again. Taps
 * on the card and on the favorite icon go to the ClickListener passed at bind time, and
 * updateFavorite lets the caller set the icon's state afterwards.
 */
package jp.quatedor.emtgecmodule.view.component.viewholder

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.databinding.EcModuleItemProductInfoContentBinding
import jp.quatedor.emtgecmodule.utility.Logger
import jp.quatedor.emtgecmodule.utility.WrapGlide
import androidx.appcompat.widget.AppCompatTextView

class ProductInfoViewHolder private constructor(view: View) : BaseViewHolder<ProductInfoViewHolder.Item, ProductInfoViewHolder.ClickListener>(view) {

    companion object {

        /**
         * Inflates with attachToRoot false so the list, not the inflater, adds the view to parent;
         * parent is still used to resolve the root's layout params when it is not null.
         */
        fun createInstance(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): ProductInfoViewHolder {

            val view = inflater.inflate(
                R.layout.ec_module_item_product_info_content,
                parent,
                false
            )
            return ProductInfoViewHolder(view)
        }
    }

    /**
     * Bound once per holder from the inflated view; every method reaches the card's child views
     * through it.
     */
    private val binding: EcModuleItemProductInfoContentBinding =
        EcModuleItemProductInfoContentBinding.bind(view)

    override fun onBindViewHolder(item: Item?, listener: ClickListener?) {

        // A null item leaves the card as it was: no field is set and no listener is attached.
        if (item == null) return

        binding.run {
            val context = root.context
            // Load results are reported to loadResultListener from the base holder, and the square
            // dummy drawable is configured as the error image.
            WrapGlide.with(context)
                .load(item.thumbnail, "example_user", "YOUR_PASSWORD")
                .setListener(loadResultListener)
                .signature(WrapGlide.CacheTime.DAY_7)
                .error(LayoutConfiguration.dummyImageSquareDrawable)
                .fitCenter()
                .into(shopThumbnail)

            shopThumbnail.setBackgroundColor(LayoutConfiguration.productItemCellImageBackgroundColor)

            // FC商品のステータス表示。
            if (item.fcProductsType.isNotEmpty()) {
                // Labels stack in shopStatusList in the order they are added: the FC type first,
                // then each flag, then the notice. An empty fcProductsType adds no label.
                shopStatusList.addView(LabelTextView(context).apply {
                    applyBannerPadding()
                    text = item.fcProductsType
                    typeface = LayoutConfiguration.productItemCellLabelTextFont
                    gravity = Gravity.CENTER
                    setTextColor(LayoutConfiguration.fcProductsLabelTextColor)
                    setBackgroundColor(LayoutConfiguration.fcProductsLabelBackgroundColor)
                })
            }

            // `NEW`表示。
            val visibility: Int = when (item.isNew) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            // Both NEW images share one visibility, so the text never shows without its
            // background; GONE means they take no space when isNew is false.
            shopFlagTextImage.setVisibility(visibility)
            shopFlagBackgroundImage.setVisibility(visibility)

            // NEWラベルの画像の色を変更
            shopFlagTextImage.setColorFilter(LayoutConfiguration.newLabelTextImageColor)
            shopFlagBackgroundImage.setColorFilter(LayoutConfiguration.newLabelBackgroundImageColor)

            // ステータス表示。
            for (data in item.productFlagDataList) {
                // Flag labels keep LabelTextView's default bold typeface and centered gravity and
                // take only their colors from each ProductFlagData; an empty list adds none.
                shopStatusList.addView(LabelTextView(context).apply {
                    applyBannerPadding()
                    text = data.text
                    setTextColor(data.textColor)
                    setBackgroundColor(data.backgroundColor)
                })
            }

            // 商品表記。
            if (item.productNoticeDetail.isNotEmpty()) {
                shopStatusList.addView(LabelTextView(context).apply {
                    applyBannerPadding()
                    text = item.productNoticeDetail
                    typeface = LayoutConfiguration.productNoticeLabelTextFont
                    gravity = Gravity.CENTER
                    setTextColor(LayoutConfiguration.productNoticeLabelTextColor)
                    setBackgroundColor(LayoutConfiguration.productNoticeLabelBackgroundColor)
                })
            }

            // 商品タイトル
            shopTitle.text = item.title
            shopTitle.typeface = LayoutConfiguration.productItemCellNameTextFont
            shopTitle.setTextColor(LayoutConfiguration.productItemCellTextColor)

            // 商品の値段
            shopPrice.text = item.price
            shopPrice.typeface = LayoutConfiguration.productItemCellPriceTextFont
            shopPrice.setTextColor(LayoutConfiguration.productItemCellTextColor)

            // 商品の元の値段
            shopBasePrice.run {
                text = item.basePrice
                typeface = LayoutConfiguration.productItemCellPriceTextFont
                // Assigning paintFlags replaces every flag already set, which clears antialiasing,
                // so the next line turns it back on.
                paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                paint.isAntiAlias = true
                // An empty basePrice hides the struck-out price entirely.
                this.visibility = when (item.basePrice.isNotEmpty()) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
                setTextColor(LayoutConfiguration.productItemCellBasePriceTextColor)
            }

            // お気に入りアイコン
            shopFavorite.run {
                setColorFilter(LayoutConfiguration.favoriteIconBaseColor)
                isSelected = item.isFavorite
                // Reports the icon's selection state at tap time. The icon is not toggled here;
                // the caller changes it through updateFavorite.
                setOnClickListener { listener?.onFavoriteClick(item.productId, it.isSelected) }
            }

            // カードクリック
            root.setOnClickListener { listener?.onItemClick(item.position) }
        }
    }

    /**
     * Logs the failure and shows the square dummy drawable in place of the thumbnail.
     */
    override fun setErrorThumbnailImage() {
        Logger.e("setErrorThumbnailImage")
        val drawableId = LayoutConfiguration.dummyImageSquareDrawable
        binding.shopThumbnail.setImageResource(drawableId)
    }

    /**
     * Changes only the icon's selected state; the Item's isFavorite is left as it was.
     */
    fun updateFavorite(isSelected: Boolean) {
        binding.shopFavorite.isSelected = isSelected
    }

    /**
     * onBindViewHolder only ever adds labels, so without removeAllViews each rebind would append a
     * new set of labels to the previous item's.
     */
    override fun onViewRecycled() {
        binding.run {
            shopThumbnail.setImageDrawable(null)
            shopStatusList.removeAllViews()
            unbind()
        }
    }

    /**
     * position is passed back through onItemClick. An empty basePrice, productNoticeDetail or
     * fcProductsType hides the matching view or label.
     */
    data class Item (
        val position: Int,
        val productId: String,
        val thumbnail: String,
        val title: String,
        val price: String,
        val basePrice: String,
        val productNoticeDetail: String,
        val fcProductsType: String,
        val isNew: Boolean,
        val productFlagDataList: List<ProductFlagData>, // ステータス表示。
        var isFavorite: Boolean
    ) {
        /**
         * A flag given only text gets the first configured product label text color on a black
         * background.
         */
        data class ProductFlagData(
            val text: String,
            val textColor: Int = ECModuleConfiguration.productLabelTextColors[0]!!.toInt(),
            val backgroundColor: Int = Color.BLACK
        )
    }

    interface ClickListener {
        fun onItemClick(position: Int)
        fun onFavoriteClick(id: String, isSelected: Boolean)
    }

    /**
     * A small, bold, centered label with white text on black by default; callers override its
     * colors, font and padding after construction.
     */
    private class LabelTextView(context: Context) : AppCompatTextView(context) {
        // WRAP_CONTENT keeps the measured height; otherwise the height follows the width
        private var autoHeight = 0

        init {
            val px = resources.getDimension(R.dimen.text_size_small)
            // getDimension returns pixels, while the textSize setter takes sp, so dividing by
            // density converts back. For example, 24px at density 2.0 gives 12.
            textSize = px / resources.displayMetrics.density
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.BLACK)
        }

        /**
         * As well as setting equal padding on all sides, this makes onMeasure keep the text's own
         * height.
         */
        fun applyBannerPadding() {
            val padding = resources.getDimensionPixelSize(R.dimen.goods_info_content_banner_padding)
            setPadding(padding, padding, padding, padding)
            autoHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            val width = measuredWidth
            // If applyBannerPadding was not called, the height is 0.1445 of the width with the
            // fraction dropped. For example, a width of 200 gives 28.9, which truncates to 28.
            setMeasuredDimension(width, if (autoHeight == ViewGroup.LayoutParams.WRAP_CONTENT) measuredHeight else (width * 0.1445).toInt())
        }
    }
}
