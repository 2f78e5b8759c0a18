/*
 * Binds a product's detail data to the inflated product-detail layout: category, name, price, a
 * struck-through base price, HTML comment blocks, a favorite button, notice text and one joined
 * flag line. Fonts and colors are reapplied from LayoutConfiguration on every bind. Link taps
 * inside the comments come back through onUrlClick and go to the listener stored at bind time.
 * Favorite taps report the requested new state. The button's look is set by the companion
 * applyFavoriteState, which both bind and updateFavoriteButton call, so a caller can refresh just
 * the button after a favorite change.
 */
package jp.quatedor.emtgecmodule.view.component.viewholder

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.databinding.EcModuleItemProductDetailContentBinding
import jp.quatedor.emtgecmodule.utility.CustomLinkMovementMethod
import jp.quatedor.emtgecmodule.utility.fromHtml

internal class ProductDetailContentViewHolder private constructor(view: View) :
    BaseViewHolder<ProductDetailContentViewHolder.Item, ProductDetailContentViewHolder.ClickListener>(view), CustomLinkMovementMethod.OnUrlClickListener {

    interface ClickListener {
        fun onLinkUrlClick(url: String)
        fun onFavoriteSelect(isSelected: Boolean)
    }

    companion object {
        fun createInstance(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): ProductDetailContentViewHolder {
            val view = inflater
                .inflate(R.layout.ec_module_item_product_detail_content, parent, false)
            return ProductDetailContentViewHolder(view)
        }

        /**
         * Selected gives a registered-color fill and border with white text. Unselected gives the
         * not-registered fill, a black border and black text. The button's isSelected is also set
         * here, and the click handler reads it back to decide the toggled value.
         */
        fun applyFavoriteState(button: Button, isSelected: Boolean) {
            button.isSelected = isSelected

            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE

            val backgroundColor = if (isSelected) {
                LayoutConfiguration.productDetailRegisteredFavoriteButtonColor
            } else {
                LayoutConfiguration.productDetailNotRegisteredFavoriteButtonColor
            }
            drawable.setColor(backgroundColor)

            val borderColor = if (isSelected) {
                LayoutConfiguration.productDetailRegisteredFavoriteButtonColor
            } else {
                Color.BLACK
            }
            // setStroke takes its width in pixels, so the border is 3 px at every screen density.
            drawable.setStroke(3, borderColor)

            val textColor = if (isSelected) {
                ContextCompat.getColor(button.context, R.color.white)
            } else {
                ContextCompat.getColor(button.context, R.color.black)
            }
            button.background = drawable
            button.setTextColor(textColor)

            button.text = if (isSelected) {
                button.context.getString(R.string.product_detail_price_favorite_text)
            } else {
                button.context.getString(R.string.product_detail_price_favorite_add_text)
            }
        }
    }

    internal data class Item(
        // 商品ID
        val productId: String,
        // カテゴリ名
        val categoryName: String,
        // 商品名
        val name: String,
        // 商品価格
        val price: String,
        // 商品基本価格（セール前価格）
        val basePrice: String,
        // 商品詳細
        val comments: List<String>,
        // お気に入り登録状態
        val isFavorite: Boolean,
        // 新着ラベルのテキスト
        val newLabel: String,
        // 注意事項のテキスト
        val productNoticeDetail: String,
        val fcProductsType: String,
        // 追加の商品フラグ
        val productFlagDataList: List<ProductFlagData>,
        // カート追加ボタンの有無
        val isPurchaseEnable: Boolean
    ) {
        data class ProductFlagData(
            val text: String
        )
    }

    private val binding = EcModuleItemProductDetailContentBinding.bind(view)

    /**
     * Kept because onUrlClick arrives outside onBindViewHolder and needs the listener from the
     * last bind.
     */
    private var clickListener: ClickListener? = null

    override fun onBindViewHolder(item: Item?, listener: ClickListener?) {
        item ?: return

        clickListener = listener

        binding.run {
            // Only the bottom padding changes: it depends on isPurchaseEnable, and the other three
            // sides keep their current values.
            detailLayout.setPadding(
                detailLayout.paddingLeft,
                detailLayout.paddingTop,
                detailLayout.paddingRight,
                if (item.isPurchaseEnable) {
                    root.context.resources.getDimensionPixelSize(R.dimen.product_detail_padding_bottom)
                } else {
                    root.context.resources.getDimensionPixelSize(R.dimen.product_detail_no_cart_add_button_padding_bottom)
                }
            )

            productDetailCategoryName.text = item.categoryName
            productDetailCategoryName.typeface = LayoutConfiguration.productDetailSmallTextFont
            productDetailCategoryName.setTextColor(LayoutConfiguration.productDetailTextBaseColor)

            productDetailName.text = item.name
            productDetailName.typeface = LayoutConfiguration.productDetailNameFont
            productDetailName.setTextColor(LayoutConfiguration.productDetailTextBaseColor)

            productDetailPrice.text = item.price
            productDetailPrice.typeface = LayoutConfiguration.productDetailPriceFont
            productDetailPrice.setTextColor(LayoutConfiguration.productDetailTextBaseColor)

            productDetailBasePrice.text = item.basePrice
            productDetailBasePrice.setTextColor(LayoutConfiguration.productDetailBasePriceTextColor)
            productDetailBasePrice.typeface = LayoutConfiguration.productDetailPriceFont
            // Assigning paintFlags replaces every existing flag with strike-through alone, which
            // drops anti-aliasing, so the next line turns it back on.
            productDetailBasePrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            productDetailBasePrice.paint.isAntiAlias = true
            productDetailBasePrice.visibility = if (item.basePrice.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

            val inflater = LayoutInflater.from(root.context)
            // Removing the old comment views first stops a reused holder from stacking comments
            // from earlier products.
            productDetailCommentArea.removeAllViews()
            item.comments.forEach { comment ->
                val cat =
                    inflater.inflate(R.layout.ec_module_item_product_detail_comment, null) as? TextView
                        ?: return@forEach
                // Each comment view gets its own movement method, so links rendered from the HTML
                // call this holder's onUrlClick.
                val movementMethod = CustomLinkMovementMethod()
                movementMethod.setOnUrlClickListener(this@ProductDetailContentViewHolder)

                cat.movementMethod = movementMethod
                cat.text = comment.fromHtml()
                cat.typeface = LayoutConfiguration.productDetailTextBaseFont
                cat.setTextColor(LayoutConfiguration.productDetailTextBaseColor)
                productDetailCommentArea.addView(cat)
            }

            // お気に入りボタンの処理.
            productDetailFavorite.visibility = View.VISIBLE // 同時に一度初期化.
            applyFavoriteState(
                button = productDetailFavorite,
                isSelected = item.isFavorite
            )
            productDetailFavorite.setOnClickListener {
                // The toggled value is only reported: the button's look stays the same until
                // updateFavoriteButton or a new bind applies the new state.
                listener?.onFavoriteSelect(!it.isSelected)
            }

            // 注意事項
            if (item.productNoticeDetail.isNotEmpty()) {
                productDetailNotice.visibility = View.VISIBLE
                productDetailNotice.text = item.productNoticeDetail
                productDetailNotice.typeface = LayoutConfiguration.productDetailSmallTextFont
                productDetailNotice.setTextColor(LayoutConfiguration.productDetailNoticeDetailTextColor)
            } else {
                productDetailNotice.visibility = View.GONE
            }

            // 商品フラグ
            val flagList = StringBuilder()
            // 新着フラグ
            if (item.newLabel.isNotEmpty()) {
                flagList.append(item.newLabel)
            }

            if (item.fcProductsType.isNotEmpty()) {
                if (flagList.isEmpty()) {
                    flagList.append(item.fcProductsType)
                } else {
                    flagList.append(" | ${item.fcProductsType}")
                }
            }

            if (item.productFlagDataList.isNotEmpty()) {
                item.productFlagDataList.forEach {
                    if (flagList.isEmpty()) {
                        flagList.append(it.text)
                    } else {
                        flagList.append(" | ${it.text}")
                    }
                }
            }

            // If every source was empty, the flag view is hidden instead of showing an empty line.
            if (flagList.isNotEmpty()) {
                productFlagList.visibility = View.VISIBLE
                productFlagList.text = flagList.toString()
                productFlagList.typeface = LayoutConfiguration.productDetailSmallTextFont
                productFlagList.setTextColor(LayoutConfiguration.productDetailTextBaseColor)
            } else {
                productFlagList.visibility = View.GONE
            }
        }
    }

    override fun setErrorThumbnailImage() {
        // no_op.
    }

    /**
     * Restyles only the favorite button, for example after the listener has recorded a change,
     * without binding the whole item again.
     */
    fun updateFavoriteButton(isSelected: Boolean) {
        applyFavoriteState(
            button = binding.productDetailFavorite,
            isSelected = isSelected
        )
    }

    override fun onUrlClick(v: TextView?, uri: Uri?) {
        // A null uri still reaches the listener, as the text "null", because a nullable toString
        // is used.
        clickListener?.onLinkUrlClick(uri.toString())
    }

    override fun onViewRecycled() {
        // Clearing the listener first means that link taps arriving after recycling no longer
        // reach the previous listener.
        clickListener = null
        binding.unbind()
    }

}
