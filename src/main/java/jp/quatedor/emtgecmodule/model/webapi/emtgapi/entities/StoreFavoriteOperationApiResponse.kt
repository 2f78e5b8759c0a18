package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import c4.b_2
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.StoreApiResponse

/**
 * Carries only the shared status fields, with no payload.
 */
data class StoreFavoriteOperationApiResponse(
  @field:b_2("status")
  override val status: Boolean?,

  @field:b_2("code")
  override val code: Int?,

  @field:b_2("message")
  override val message: String?,
) : StoreApiResponse
