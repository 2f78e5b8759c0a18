/*
 * Models the store API reply that carries product flags, read from the JSON keys named in
 * SerializedName. It satisfies StoreApiResponse through the overriding status, code and message
 * fields.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import com.google.gson.annotations.SerializedName
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.StoreApiResponse

data class StoreProductFlagApiResponse(
    @SerializedName("status")
    override val status: Boolean?,
    @SerializedName("code")
    override val code: Int?,
    @SerializedName("message")
    override val message: String?,
    @SerializedName("product_flags")
    val productFlags: List<ProductFlag>?
) : StoreApiResponse {

    /**
     * One flag entry. Every field is nullable, so a key missing from the JSON leaves that field
     * null.
     */
    data class ProductFlag(
        @SerializedName("product_flag_sort")
        val productFlagSort: Int?,
        @SerializedName("status")
        val status: String?,
        @SerializedName("bg_color_code")
        val bgColorCode: String?
    )
}
