/*
 * Builds a product-list view model from a store product list API response by turning each non-null
 * product into an ItemData row with formatted price text, visible flag labels and a favorite
 * state. The companion's create method resolves one flag model, walks the products in response
 * order, then wraps the rows. The resolved flag model is also stored on the returned view model.
 * Without a context, both price strings are empty.
 */
package jp.quatedor.emtgecmodule.model.view

import android.content.Context
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.FavoriteStatus
import jp.quatedor.emtgecmodule.model.ProductFlagModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductFlagApiResponse
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductListApiResponse
import jp.quatedor.emtgecmodule.utility.Logger
import jp.quatedor.emtgecmodule.utility.toPrice

class ProductListViewModel(val productDataList: MutableList<ProductListViewModel.ItemData>) {

    /**
     * price and basePrice hold formatted display text, not numbers; isFavorite is the only mutable
     * field.
     */
    data class ItemData(
        val productId: String,
        val name: String,
        val price: String,
        val basePrice: String,
        val thumbnail: String,
        val productNoticeDetail: String,
        val fcProductsType: String,
        val productFlag: List<LabelItem>,
        var isFavorite: Boolean
    ){
        /**
         * color is the flag's background color; textColor comes from
         * ProductFlagModel.convertTextColor applied to the flag's sortNo.
         */
        data class LabelItem(val status:String, val color: Int, val textColor: Int)
    }

    /**
     * Set by create only when a flag model was resolved; otherwise it stays null.
     */
    var productFlagModel: ProductFlagModel? = null

    companion object {
        fun create(
            context: Context?,
            storeResponse: StoreProductListApiResponse,
            flagResponse: StoreProductFlagApiResponse? = null,
            flagModel: ProductFlagModel? = null
        ): ProductListViewModel {
            Logger.start()
            val dataList = ArrayList<ItemData>()
            // A converted flag response takes precedence; otherwise the given model is used
            val resolvedFlagModel = flagResponse?.let { ProductFlagModel.convertResponse(it) } ?: flagModel
            // A null products list yields no rows, and null entries are skipped, so the result can
            // be shorter than the response list.
            storeResponse.products?.forEach { product ->
                product?.let {
                    // With no resolved flag model, every row gets an empty label list.
                    val productFlagList =
                        resolvedFlagModel?.getVisibleProductFlagDataList(product.productFlag)?.map { item ->
                            ItemData.LabelItem(
                                item.status,
                                item.backgroundColor,
                                ProductFlagModel.convertTextColor(item.sortNo)
                            )
                        } ?: emptyList()
                    // Missing or non-numeric values become 0, which also feeds the comparisons
                    // below.
                    val basePriceMin = product.basePriceMin?.toIntOrNull() ?: 0
                    val basePriceMax = product.basePriceMax?.toIntOrNull() ?: 0
                    val basePriceDisplay = context?.let {
                        // For example, min 1000 and max 3000 give the range string, min 1000 and
                        // max 1000 give only 1000 formatted, and min 0 and max 0 give an empty
                        // string.
                        when {
                            basePriceMin < basePriceMax ->
                                context.getString(
                                    R.string.product_list_price_range_text,
                                    basePriceMin.toPrice(),
                                    basePriceMax.toPrice(),
                                )
                            basePriceMin > 0 -> basePriceMin.toPrice()
                            else -> ""
                        }
                    } ?: ""
                    val priceMin = product.priceMin?.toIntOrNull() ?: 0
                    val priceMax = product.priceMax?.toIntOrNull() ?: 0
                    val priceDisplay = context?.let {
                        // Unlike the base price, a 0 price is still formatted rather than left
                        // blank, and a min above the max shows only the min.
                        if (priceMin < priceMax) {
                            context.getString(
                                R.string.product_list_price_range_text,
                                priceMin.toPrice(),
                                priceMax.toPrice(),
                            )
                        } else {
                            priceMin.toPrice()
                        }
                    } ?: ""
                    // Missing text fields fall back to empty strings; isFavorite is true only when
                    // favoriteStatus equals the REGISTERED value.
                    val data = ItemData(
                        product.productId ?: "",
                        product.name ?: "",
                        priceDisplay,
                        basePriceDisplay,
                        product.productImage1 ?: "",
                        product.productNoticeDetail ?: "",
                        product.fcProductsType ?: "",
                        productFlagList,
                        product.favoriteStatus == FavoriteStatus.REGISTERED.value
                    )
                    dataList.add(data)
                }
            }
            val viewModel = ProductListViewModel(dataList)
            resolvedFlagModel?.let { viewModel.productFlagModel = it }
            return viewModel
        }
    }
}
