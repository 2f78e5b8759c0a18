/*
 * Turns a favorites API response, plus optional product-flag data, into a list of display-ready
 * rows. The companion create method picks a flag model, then walks each non-null product. For each
 * one it formats the prices through the context's string resources and maps the visible flags to
 * label colors. The built rows are wrapped in a new FavoriteListViewModel.
 */
package jp.quatedor.emtgecmodule.model.view

import android.content.Context
import androidx.annotation.ColorInt
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.model.ProductFlagModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreFavoriteInfoApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductFlagApiResponse
import jp.quatedor.emtgecmodule.utility.Logger
import jp.quatedor.emtgecmodule.utility.toPrice

/**
 * Holds the rows built by create; the mutable list is stored as given.
 */
class FavoriteListViewModel(
    val favoriteDataList: MutableList<FavoriteData>) {
    var productFlagModel: ProductFlagModel? = null



    /**
     * One favorite product row; every text field is non-null, because missing API values are
     * turned into empty strings.
     */
    data class FavoriteData(
        val productId: String,
        val thumbnail: String,
        val name: String,
        val price: String,
        val basePrice: String,
        val productNoticeDetail: String,
        val fcProductsType: String,
        val productFlag: List<LabelItem>
    ) {
        /**
         * A flag label: color is the flag's background color, and textColor is derived from the
         * flag's sortNo.
         */
        data class LabelItem(
            val status: String,
            @ColorInt val color: Int,
            @ColorInt val textColor: Int
        ) {
        }
    }

    companion object {
        /// StoreApiから取得したレスポンスをViewModelに変換
        fun create(
            context: Context?,
            favoriteInfoResponse: StoreFavoriteInfoApiResponse,
            productFlagResponse: StoreProductFlagApiResponse? = null,
            cachedProductFlagModel: ProductFlagModel? = null
        ): FavoriteListViewModel {
            Logger.start()

            // A fresh flag response takes precedence over the cached model; if both are null,
            // every row gets an empty label list.
            val productFlagModel = productFlagResponse?.let {
                ProductFlagModel.convertResponse(it)
            } ?: cachedProductFlagModel

            val favoriteDataList = mutableListOf<FavoriteData>()
            // A null products list yields no rows and null entries are skipped, so the row count
            // can be lower than the response size.
            favoriteInfoResponse.products?.forEach { it ->
                it?.let { goods ->
                    val productFlagList = productFlagModel?.getVisibleProductFlagDataList(goods.productFlag) ?: listOf()
                    favoriteDataList.add(FavoriteData(
                        productId = goods.productId ?: "",
                        thumbnail = goods.mainListImage ?: "",
                        name = goods.name ?: "",
                        fcProductsType = goods.fcProductsType ?: "",
                        price = with(goods) {
                            // Missing or non-numeric prices become 0, e.g. a priceMin of "abc"
                            // gives 0.
                            val min = priceMin?.toIntOrNull() ?: 0
                            val max = priceMax?.toIntOrNull() ?: 0

                            // Without a context no price text is built, so price becomes an empty
                            // string.
                            val priceText = context?.run {
                                // A priceMin of "1000" and a priceMax of "1500" give the range
                                // string; equal values, or min above max, show only min, which is
                                // shown even when it is 0.
                                if (min < max) {
                                    getString(R.string.product_list_price_range_text, min.toPrice(), max.toPrice())
                                } else {
                                    min.toPrice()
                                }
                            } ?: ""

                            priceText
                        },
                        basePrice =
                        with(goods) {
                            val minPrice = basePriceMin?.toIntOrNull() ?: 0
                            val maxPrice = basePriceMax?.toIntOrNull() ?: 0

                            // 値段の表示
                            if (context != null) {
                                when {
                                    minPrice < maxPrice -> context.getString(
                                        R.string.product_list_price_range_text,
                                        minPrice.toPrice(),
                                        maxPrice.toPrice()
                                    )
                                    // Unlike price, a base price of 0 with no range gives an empty
                                    // string, which hides it.
                                    minPrice > 0 -> minPrice.toPrice()
                                    else -> ""
                                }
                            } else {
                                ""
                            }
                        },
                        productNoticeDetail = goods.productNoticeDetail ?: "",
                        productFlag = productFlagList.map { flag ->
                            FavoriteData.LabelItem(
                                status = flag.status,
                                color = flag.backgroundColor,
                                textColor = ProductFlagModel.convertTextColor(flag.sortNo)
                            )
                        }
                    ))
                }
            }

            return FavoriteListViewModel(
                favoriteDataList = favoriteDataList
            )
        }
    }
}
