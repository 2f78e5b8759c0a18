/*
 * Gson maps the verification ID reply into this class: the StoreApiResponse status fields plus two
 * nullable IDs from the keys verificationId01 and verificationId02.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import com.google.gson.annotations.SerializedName
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.StoreApiResponse

data class VerificationIdApiResponse(
    @SerializedName("status") override val status: Boolean?,
    @SerializedName("code") override val code: Int?,
    @SerializedName("message") override val message: String?,
    @SerializedName("verificationId01") val verificationId01: String?,
    @SerializedName("verificationId02") val verificationId02: String?
) : StoreApiResponse
