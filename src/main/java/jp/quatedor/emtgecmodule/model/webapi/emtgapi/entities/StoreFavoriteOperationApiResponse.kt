/*
 * Carries only the status, code and message of a favorite update, so callers learn success or
 * failure but get no product data.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import com.google.gson.annotations.SerializedName
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.StoreApiResponse

data class StoreFavoriteOperationApiResponse(
  @field:SerializedName("status")
  override val status: Boolean?,

  @field:SerializedName("code")
  override val code: Int?,

  @field:SerializedName("message")
  override val message: String?,
) : StoreApiResponse
