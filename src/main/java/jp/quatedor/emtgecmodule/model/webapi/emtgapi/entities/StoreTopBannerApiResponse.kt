/*
 * Gson maps the store top banner reply into this class, which carries the shared StoreApiResponse
 * status, code and message plus the banner list.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import com.google.gson.annotations.SerializedName
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.StoreApiResponse

data class StoreTopBannerApiResponse(
    @SerializedName("status") override val status: Boolean?,
    @SerializedName("code") override val code: Int?,
    @SerializedName("message") override val message: String?,
    @SerializedName("top_banners") val topBanners: List<TopBanner>?
) : StoreApiResponse {

    /**
     * Each entry is one item of "top_banners"; every field is nullable, so a key missing from the
     * JSON leaves that field null.
     */
    data class TopBanner(
        @SerializedName("top_banner") val topBanner: String?,
        @SerializedName("url") val url: String?,
        @SerializedName("width") val width: Int?,
        @SerializedName("height") val height: Int?
    )
}
