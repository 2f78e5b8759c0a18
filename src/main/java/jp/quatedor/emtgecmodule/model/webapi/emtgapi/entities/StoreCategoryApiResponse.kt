/*
 * Gson model of the category-list reply, carrying the StoreApiResponse status fields and a flat
 * list of categories read from the "categorys" key.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import com.google.gson.annotations.SerializedName

import jp.quatedor.emtgecmodule.model.webapi.emtgapi.StoreApiResponse

data class StoreCategoryApiResponse(
    @SerializedName("status") override val status: Boolean?,
    @SerializedName("code") override val code: Int?,
    @SerializedName("message") override val message: String?,
    @SerializedName("categorys") val categorys: List<Category>?
) : StoreApiResponse {
    /**
     * Every field, including level and rank, is a nullable String, so callers convert numeric
     * values themselves and handle missing keys.
     */
    data class Category(
        @SerializedName("category_id") val categoryId: String?,
        @SerializedName("category_name") val categoryName: String?,
        @SerializedName("parent_category_id") val parentCategoryId: String?,
        @SerializedName("level") val level: String?,
        @SerializedName("rank") val rank: String?
    )
}
