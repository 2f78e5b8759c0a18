/*
 * Holds a parsed store favorites response. Gson fills each field from the JSON key named in its
 * annotation. The shared status, code and message fields satisfy StoreApiResponse, so the common
 * response filter can check them.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import com.google.gson.annotations.SerializedName
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.StoreApiResponse

data class StoreFavoriteInfoApiResponse(
  @field:SerializedName("status")
  override val status: Boolean?,

  @field:SerializedName("code")
  override val code: Int?,

  @field:SerializedName("message")
  override val message: String?,

  @field:SerializedName("Products")
  val products: List<Product>?,
) : StoreApiResponse {

  /**
   * One favorite product. Every value, including prices and the creation date, arrives as a
   * nullable string, so callers must null-check and parse it before use.
   */
  data class Product(
    @field:SerializedName("product_id")
    val productId: String?,

    @field:SerializedName("name")
    val name: String?,

    @field:SerializedName("product_flag")
    val productFlag: String?,

    @field:SerializedName("base_price_min")
    val basePriceMin: String?,

    @field:SerializedName("base_price_max")
    val basePriceMax: String?,

    @field:SerializedName("price_min")
    val priceMin: String?,

    @field:SerializedName("price_max")
    val priceMax: String?,

    @field:SerializedName("main_list_image")
    val mainListImage: String?,

    @field:SerializedName("product_notice_detail")
    val productNoticeDetail: String?,

    @field:SerializedName("fc_products_type")
    val fcProductsType: String?,

    @field:SerializedName("create_date")
    val createDate: String?,
  )
}
