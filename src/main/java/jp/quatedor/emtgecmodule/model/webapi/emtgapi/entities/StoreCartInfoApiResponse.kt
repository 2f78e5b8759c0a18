/*
 * Gson model of the cart-info reply, holding the shared status, code and message fields of
 * StoreApiResponse plus a list of cart entries.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import com.google.gson.annotations.SerializedName

import jp.quatedor.emtgecmodule.model.webapi.emtgapi.StoreApiResponse

data class StoreCartInfoApiResponse(
    @SerializedName("status") override val status: Boolean?,
    @SerializedName("code") override val code: Int?,
    @SerializedName("message") override val message: String?,
    @SerializedName("cart_info") val cartInfo: List<CartInfo>?
) : StoreApiResponse {
    /**
     * Quantity and amount arrive as strings, and any field is null when its key is absent from the
     * JSON.
     */
    data class CartInfo(
        @SerializedName("quantity") val quantity: String?,
        @SerializedName("amount") val amount: String?,
        @SerializedName("url") val url: String?
    )
}
