package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import c4.b_2
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.StoreApiResponse

/**
 * All fields are nullable. The list key is "Products" with a capital P, unlike the other
 * snake_case keys, so it must stay spelled exactly so.
 */
data class StoreFavoriteInfoApiResponse(
  @field:b_2("status")
  override val status: Boolean?,

  @field:b_2("code")
  override val code: Int?,

  @field:b_2("message")
  override val message: String?,

  @field:b_2("Products")
  val products: List<Product>?,
) : StoreApiResponse {

  /**
   * Prices arrive as strings, so callers must parse them and handle null.
   */
  data class Product(
    @field:b_2("product_id")
    val productId: String?,

    @field:b_2("name")
    val name: String?,

    @field:b_2("product_flag")
    val productFlag: String?,

    @field:b_2("base_price_min")
    val basePriceMin: String?,

    @field:b_2("base_price_max")
    val basePriceMax: String?,

    @field:b_2("price_min")
    val priceMin: String?,

    @field:b_2("price_max")
    val priceMax: String?,

    @field:b_2("main_list_image")
    val mainListImage: String?,

    @field:b_2("product_notice_detail")
    val productNoticeDetail: String?,

    @field:b_2("fc_products_type")
    val fcProductsType: String?,

    @field:b_2("create_date")
    val createDate: String?,
  )
}
