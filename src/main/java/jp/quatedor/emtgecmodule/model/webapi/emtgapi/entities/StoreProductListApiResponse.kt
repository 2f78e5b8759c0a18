/*
 * Holds the Gson-mapped body of the product list response, with the common status, code and
 * message fields plus a product array and a favorite object. Gson fills each property by the key
 * in its SerializedName annotation, so a key must match the JSON exactly, including the capital in
 * "Products" and the camel case of the image keys. Every property is nullable because a missing
 * key leaves it null.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import com.google.gson.annotations.SerializedName
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.StoreApiResponse

/**
 * 商品一覧APIレスポンス
 */
data class StoreProductListApiResponse(
        @SerializedName("status") override val status: Boolean?,
        @SerializedName("code") override val code: Int?,
        @SerializedName("message") override val message: String?,
        @SerializedName("Products") val products: List<Product>?,
        @SerializedName("favorite") val favorite: Favorite?
) : StoreApiResponse {
    /**
     * One product entry. Prices and the sale limit arrive as strings, so callers must parse them
     * before doing arithmetic. The category id is a list of strings. The 17 image keys are
     * separate fields, not an array, so adding a slot needs a new property and annotation. The
     * favorite status is the only numeric field.
     */
    data class Product(
            @SerializedName("product_id") val productId: String?,
            @SerializedName("name") val name: String?,
            @SerializedName("product_flag") val productFlag: String?,
            @SerializedName("category_id") val categoryId: List<String>?,
            @SerializedName("base_price_min") val basePriceMin: String?,
            @SerializedName("base_price_max") val basePriceMax: String?,
            @SerializedName("price_min") val priceMin: String?,
            @SerializedName("price_max") val priceMax: String?,
            @SerializedName("sale_limit") val saleLimit: String?,
            @SerializedName("productImage1") val productImage1: String?,
            @SerializedName("productImage2") val productImage2: String?,
            @SerializedName("productImage3") val productImage3: String?,
            @SerializedName("productImage4") val productImage4: String?,
            @SerializedName("productImage5") val productImage5: String?,
            @SerializedName("productImage6") val productImage6: String?,
            @SerializedName("productImage7") val productImage7: String?,
            @SerializedName("productImage8") val productImage8: String?,
            @SerializedName("productImage9") val productImage9: String?,
            @SerializedName("productImage10") val productImage10: String?,
            @SerializedName("productImage11") val productImage11: String?,
            @SerializedName("productImage12") val productImage12: String?,
            @SerializedName("productImage13") val productImage13: String?,
            @SerializedName("productImage14") val productImage14: String?,
            @SerializedName("productImage15") val productImage15: String?,
            @SerializedName("productImage16") val productImage16: String?,
            @SerializedName("productImage17")val productImage17: String?,
            @SerializedName("product_notice_detail") val productNoticeDetail: String?,
            @SerializedName("fc_products_type") val fcProductsType: String?,
            @SerializedName("favorite_status") val favoriteStatus: Int?
    )

    /**
     * Maps the top-level favorite object, which carries a single nullable integer under the
     * display key.
     */
    data class Favorite(
            @SerializedName("display") val display: Int?
    )
}
